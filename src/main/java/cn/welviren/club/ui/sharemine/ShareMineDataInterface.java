/*
 * Callback a view implements to receive the raw share-data response.
 */
package cn.welviren.club.ui.sharemine;

import com.lzy.okgo.model.Response;

public interface ShareMineDataInterface {
    void getSareDataList(Response<String> response);
}
