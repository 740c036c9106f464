package cn.welviren.club.ui.my.tkcard;

import e.j.a.j.e_2;

/**
 * 团操卡 screens: the top-up page takes the card offer (onTkcardDataLoaded), the record page the
 * pages of its records (onDataLoaded); both are told when a request fails.
 */
public interface TkcardDataView {

    default void onTkcardDataLoaded(e_2<String> httpResponse) {
    }

    default void onDataLoaded(e_2<String> res) {
    }

    void onLoadFailed();
}
