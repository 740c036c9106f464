package cn.welviren.club.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.fragment.moments.main.MomentsItemListener;

import com.lzy.okgo.model.Response;

/**
 * Callbacks of a moments list screen: a page arrived or failed (under either of the two names the
 * screens use) and the "more" button of one moment was tapped, which opens the screen's report menu.
 * A screen overrides what it uses.
 */
public interface BaseCallback extends MomentsItemListener {

    default void onResponse(Response<String> resp) {
        onDataLoaded(resp);
    }

    default void onDataLoaded(Response<String> response) {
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
