package cn.welviren.club.fragment.club.level;

import e.j.a.j.e_2;

/**
 * 等级明细视图: 健身等级 / 消费等级
 */
public interface LevelDetailView {

    void onLoaded(e_2<String> response);

    void onLoadFailed(String msg);
}
