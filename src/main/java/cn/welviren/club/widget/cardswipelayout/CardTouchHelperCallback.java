/*
 * This ItemTouchHelper callback is tied to a RecyclerView and to the same List the adapter shows.
 * Only adapter position 0 gets swipe flags, and dragging is off; swipes start when
 * CardLayoutManager calls startSwipe. During a swipe, onChildDraw tilts the top card and calls
 * moveUnderCards so the cards beneath grow into the slot above. onSwiped edits the list, refreshes
 * the adapter and notifies the listener; ReItemTouchHelper.swipeManually also calls it directly.
 */
package cn.welviren.club.widget.cardswipelayout;

import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 卡片堆的拖动规则: 只有顶部卡片 (位置 0) 能滑; 拖动时顶部卡片跟着转一点, 下面的卡片渐渐
 * 放大上移到上一张的位置; 滑出后从数据里取出 (循环时放回最后) 并刷新.
 */
public class CardTouchHelperCallback<T> extends ItemTouchHelper.Callback {

    private final RecyclerView recyclerView;
    /**
     * This is the adapter's own list, because onSwiped changes it in place before
     * notifyDataSetChanged.
     */
    private final List<T> data;
    private final CardSetting setting;

    public CardTouchHelperCallback(RecyclerView recyclerView, List<T> data, CardSetting setting) {
        this.recyclerView = recyclerView;
        this.data = data;
        this.setting = setting;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public CardSetting getSetting() {
        return setting;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder) {
        // Only the top card gets swipe directions.
        int swipe = holder.getAdapterPosition() == 0 ? setting.getSwipeDirection() : 0;
        return makeMovementFlags(0, swipe);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // 由 CardLayoutManager 在按下顶部卡片时 startSwipe
        return false;
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return setting.getSwipeThreshold();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        // A stale position or NO_POSITION (-1) falls back to 0, the top card.
        if (pos < 0 || pos >= data.size()) pos = 0;
        if (data.isEmpty()) return;
        // The item is removed from the front; in loop mode it goes back at the end, so the deck
        // cycles.
        T item = data.remove(pos);
        if (setting.isLoop()) data.add(item);
        // Clears the tilt on the view, which the adapter may reuse.
        viewHolder.itemView.setRotation(0f);
        // A full refresh makes CardLayoutManager lay out the new top cards again.
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
        OnSwipeCardListener<T> listener = (OnSwipeCardListener<T>) setting.getSwipeListener();
        if (listener != null) {
            listener.onSwipedOut(viewHolder, item, direction);
            // The list can only become empty with loop off, since loop mode adds the item back
            // right after removing it.
            if (data.isEmpty()) listener.onSwipedClear();
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, rv, holder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) return;
        View top = holder.itemView;
        // The swipe axis is the one with the larger offset.
        boolean horizontal = Math.abs(dX) >= Math.abs(dY);
        float threshold = (horizontal ? rv.getWidth() : rv.getHeight()) * setting.getSwipeThreshold();
        float offset = horizontal ? dX : dY;
        // With width 1000 and threshold 0.3 the limit is 300 px. dX of -150 gives ratio -0.5 and a
        // tilt of -7.5° at the default 15°, and anything beyond 300 px clamps to -1. A zero
        // threshold gives 0 and avoids dividing by zero.
        float ratio = threshold <= 0 ? 0 : Math.max(-1f, Math.min(1f, offset / threshold));
        top.setRotation(horizontal ? ratio * setting.getRotateDegree() : 0f);
        // Only the magnitude is passed, so a left or right swipe moves the lower cards the same
        // way.
        moveUnderCards(rv, top, Math.abs(ratio));

        int direction;
        if (horizontal) direction = dX < 0 ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT;
        else direction = dY < 0 ? ItemTouchHelper.UP : ItemTouchHelper.DOWN;
        @SuppressWarnings("unchecked")
        OnSwipeCardListener<T> listener = (OnSwipeCardListener<T>) setting.getSwipeListener();
        // A zero offset fires no callback while the card rests.
        if (listener != null && offset != 0) listener.onSwiping(holder, ratio, offset, direction);
    }

    /**
     * 顶部卡片拖走 fraction (0..1) 时, 下面每张卡片向上一层的大小和位置靠拢
     */
    void moveUnderCards(RecyclerView rv, View top, float fraction) {
        // Uses the same dp gap as CardLayoutManager, so at fraction 1 each card lands exactly at
        // the laid-out spot of the level above.
        float gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, setting.getCardTranslateDp(),
                rv.getResources().getDisplayMetrics());
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (child == top) continue;
            int level = rv.getChildAdapterPosition(child);
            // Skips children without a position (-1) and position 0.
            if (level <= 0) continue;
            // With the defaults, level 2 at fraction 0.5 gives l = 1.5, scale 0.88 and a 21 dp
            // offset; at fraction 1 it matches level 1's layout.
            float l = level - fraction;
            child.setScaleX(1 - l * setting.getCardScale());
            child.setScaleY(1 - l * setting.getCardScale());
            child.setTranslationY(l * gap);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder) {
        super.clearView(rv, holder);
        // Resets the tilt when the interaction ends, including swipes that snap back.
        holder.itemView.setRotation(0f);
    }
}
