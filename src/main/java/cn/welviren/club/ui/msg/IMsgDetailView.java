package cn.welviren.club.ui.msg;

import e.j.a.j.e_2;

public interface IMsgDetailView {
    void onLoaded(e_2<String> data);

    /**
     * position is handed back exactly as it was passed to the delete request, so the view can tell
     * which row the response belongs to.
     */
    void onDeleted(e_2<String> data, int position);

    void onFailed();

    void onLoadedDDMall(e_2<String> response);
}
