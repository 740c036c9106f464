/*
 * Up to showCount items are laid out at one top-centered spot, then stacked with scale and
 * translationY, with position 0 on top. onAttachedToWindow stores the RecyclerView and attaches
 * the touch helper. The top card's touch listener starts a swipe on each ACTION_DOWN; that is how
 * swipes begin, because CardTouchHelperCallback disables ItemTouchHelper's own swipe detection.
 * Each layout pass scraps and re-adds the views, resetting the transforms left by dragging.
 */
package cn.welviren.club.widget.cardswipelayout;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.widget.cardswipelayout.utils.ReItemTouchHelper;

/**
 * 把 RecyclerView 的前 showCount 项叠成一摞卡片: 位置 0 在最上面, 下面每张依次缩小并下移;
 * 按下顶部卡片时交给 ReItemTouchHelper 开始滑动. 挂到 RecyclerView 上时同时挂上 touchHelper.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {

    private final ReItemTouchHelper touchHelper;
    private final CardSetting setting;
    /**
     * Null until onAttachedToWindow runs; layout and the touch listener both check it.
     */
    private RecyclerView recyclerView;

    public CardLayoutManager(ReItemTouchHelper touchHelper, CardSetting setting) {
        this.touchHelper = touchHelper;
        this.setting = setting;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        touchHelper.attachToRecyclerView(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Everything is scrapped so that each pass re-adds the views in stacking order.
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(getItemCount(), setting.getShowCount());
        if (count == 0) return;
        // The gap is 0 if layout runs before attachment.
        float gap = recyclerView == null ? 0 : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                setting.getCardTranslateDp(), recyclerView.getResources().getDisplayMetrics());
        // 从最下面一张加起, 位置 0 最后加, 画在最上面
        for (int pos = count - 1; pos >= 0; pos--) {
            View view = recycler.getViewForPosition(pos);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            // Cards are centered horizontally in the padded area and share the same top.
            int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - w) / 2;
            int top = getPaddingTop();
            layoutDecoratedWithMargins(view, left, top, left + w, top + h);
            // Recycled views may carry translationX and rotation left by a drag or by
            // swipeManually; both are reset here.
            view.setTranslationX(0f);
            view.setRotation(0f);
            // With the defaults (0.08 and 14 dp), position 1 is scaled to 0.92 and shifted 14 dp
            // down, and position 2 to 0.84 and 28 dp.
            float scale = 1 - pos * setting.getCardScale();
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationY(pos * gap);
            if (pos == 0) {
                // startSwipe is called on down, and returning false lets the event continue to the
                // card's own handling.
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && recyclerView != null) {
                            touchHelper.startSwipe(recyclerView.getChildViewHolder(v));
                        }
                        return false;
                    }
                });
            } else {
                // Views are reused, so lower cards have any top-card listener cleared.
                view.setOnTouchListener(null);
            }
        }
    }
}
