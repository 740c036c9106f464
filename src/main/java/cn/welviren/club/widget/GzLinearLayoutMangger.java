/*
 * Wraps LinearLayoutManager so that an exception thrown while collecting adjacent prefetch
 * positions during a scroll is logged and swallowed instead of propagating.
 */
package cn.welviren.club.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.utils.GzLog;

/**
 * Description : 解决LinearLayoutManager异常的问题
 */
public class GzLinearLayoutMangger extends LinearLayoutManager {

    private static final String TAG = "GzLinearLayoutMangger";

    public GzLinearLayoutMangger(Context context) {
        super(context);
    }

    /**
     * 捕获预取相邻位置时抛出的异常
     *
     * @param dx
     * @param dy
     * @param state
     * @param layoutPrefetchRegistry
     */
    @Override
    public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state,
                                                 RecyclerView.LayoutManager.LayoutPrefetchRegistry layoutPrefetchRegistry) {
        try {
            super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry);
        } catch (Exception e) {
            // Only the message is logged and prefetching for that pass is skipped; since only
            // Exception is caught, an Error still propagates.
            GzLog.e(TAG, "collectAdjacentPrefetchPositions: recyler 异常" + "\n" + e.getMessage());
        }
    }
}
