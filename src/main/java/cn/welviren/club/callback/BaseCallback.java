package cn.welviren.club.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.fragment.moments.main.MomentsItemListener;

import e.j.a.j.e_2;

/**
 * Callbacks of a moments list screen: a page arrived or failed (under either of the two names the
 * screens use) and the "more" button of one moment was tapped, which opens the screen's report menu.
 * A screen overrides what it uses.
 */
public interface BaseCallback extends MomentsItemListener {

    default void onResponse(e_2<String> resp) {
        onDataLoaded(resp);
    }

    default void onDataLoaded(e_2<String> response) {
    }

    default void onLoadFailed() {
        onDataError();
    }

    default void onDataError() {
    }

    /* 动态右上角"更多" */
    default void onMoreClick(View v, MomentsMainListBean bean, RecyclerView.ViewHolder holder) {
        showReportMenu(v, bean, holder);
    }
}
