/*
 * Callback pair for a level-detail screen: the raw response or failure text.
 */
package cn.welviren.club.fragment.club.level;

import com.lzy.okgo.model.Response;

/**
 * 等级明细视图: 健身等级 / 消费等级
 */
public interface LevelDetailView {

    void onLoaded(Response<String> response);

    void onLoadFailed(String msg);
}
