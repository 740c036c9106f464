package cn.welviren.club.ui.my.tkcard;

import com.lzy.okgo.model.Response;

/**
 * 团操卡 screens: the top-up page takes the card offer (onTkcardDataLoaded), the record page the
 * pages of its records (onDataLoaded); both are told when a request fails.
 */
public interface TkcardDataView {

    default void onTkcardDataLoaded(Response<String> httpResponse) {
    }

    default void onDataLoaded(Response<String> res) {
    }

    void onLoadFailed();
}
