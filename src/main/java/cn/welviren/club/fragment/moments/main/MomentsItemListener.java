package cn.welviren.club.fragment.moments.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.bean.moment.MomentsMainListBean;

import com.lzy.okgo.model.Response;

/**
 * Callbacks of a moments list screen: a page loaded or failed, and the menu asked for on one item
 * (long press or the "more" button). A screen overrides only what it uses.
 */
public interface MomentsItemListener {

    /* 列表数据返回 */
    default void onListLoaded(Response<String> response) {
    }

    /* 请求失败 */
    default void onLoadFailed() {
    }

    /* 长按动态 */
    default void onItemLongPress(View parent, MomentsMainListBean itemBean, RecyclerView.ViewHolder holder) {
        showReportMenu(parent, itemBean, holder);
    }

    /* 举报/删除菜单 */
    default void showReportMenu(View v, MomentsMainListBean bean, RecyclerView.ViewHolder holder) {
    }
}
