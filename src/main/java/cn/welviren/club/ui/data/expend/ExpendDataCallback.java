package cn.welviren.club.ui.data.expend;

import com.lzy.okgo.model.Response;

/**
 * 消耗数据请求回调 (ExpendDataPresenter -> 消耗数据页面)
 * <p>
 * Each screen answers the pair its requests use: the month chart onResponse / onRequestFailed,
 * the detail lists onDataLoaded with onLoadFailed or onDataError. The others do nothing.
 */
public interface ExpendDataCallback {

    /**
     * 月度消耗数据
     */
    default void onResponse(Response<String> response) {
    }

    default void onRequestFailed() {
    }

    /**
     * 消耗详情列表 / 器械使用详情
     */
    default void onDataLoaded(Response<String> response) {
    }

    default void onLoadFailed() {
    }

    default void onDataError() {
    }
}
