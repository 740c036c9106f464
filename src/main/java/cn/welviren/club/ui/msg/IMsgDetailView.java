package cn.welviren.club.ui.msg;

import com.lzy.okgo.model.Response;

public interface IMsgDetailView {
    void onLoaded(Response<String> data);

    /**
     * position is handed back exactly as it was passed to the delete request, so the view can tell
     * which row the response belongs to.
     */
    void onDeleted(Response<String> data, int position);

    void onFailed();

    void onLoadedDDMall(Response<String> response);
}
