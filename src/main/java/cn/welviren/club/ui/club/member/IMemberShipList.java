/*
 * Callbacks the membership card list screen receives: raw response or failure.
 */
package cn.welviren.club.ui.club.member;

import com.lzy.okgo.model.Response;

public interface IMemberShipList {
    void onListLoaded(Response<String> data);

    void onLoadFailed();
}
