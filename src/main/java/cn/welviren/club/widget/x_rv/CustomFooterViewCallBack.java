/*
 * The callback through which XRecyclerView drives a caller-supplied footer view in place of
 * LoadingMoreFooter. Each call passes that view back when loading starts, when it completes, or
 * when the no-more state changes.
 */
package cn.welviren.club.widget.x_rv;

import android.view.View;

/**
 * 自定义加载更多底部视图的回调: XRecyclerView 在加载开始、结束和没有更多时调用.
 */
public interface CustomFooterViewCallBack {

    void onLoadingMore(View yourRealFootView);

    void onLoadMoreComplete(View yourRealFootView);

    void onSetNoMore(View yourRealFootView, boolean isNoMore);
}
