/*
 * Mutable settings shared by CardLayoutManager, CardTouchHelperCallback and ReItemTouchHelper.
 * Each of them reads these values at layout or drag time, so a change applies on the next layout
 * or drag. Only showCount, swipe direction, loop and the listener have setters; scale, offset,
 * threshold and rotation keep their defaults.
 */
package cn.welviren.club.widget.cardswipelayout;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * 卡片堆的设置: 叠几张, 下面每张缩小和下移多少, 可滑方向, 滑出阈值, 滑出后是否放回最后 (循环)
 */
public class CardSetting {

    /**
     * Stored with a wildcard type. The callback casts it back to its own T, so the listener's type
     * has to match the data list's.
     */
    private OnSwipeCardListener<?> swipeListener;
    private int showCount = 3;
    /**
     * Each level below the top shrinks by this fraction (8% per level).
     */
    private float cardScale = 0.08f;
    private float cardTranslateDp = 14f;
    /**
     * Fraction of the RecyclerView's width or height that the card has to pass.
     */
    private float swipeThreshold = 0.3f;
    private float rotateDegree = 15f;
    /**
     * ItemTouchHelper direction flags.
     */
    private int swipeDirection = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    private boolean loop = true;

    public <T> void setSwipeListener(OnSwipeCardListener<T> listener) {
        this.swipeListener = listener;
    }

    public OnSwipeCardListener<?> getSwipeListener() {
        return swipeListener;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        // Clamped to at least 1, so the top card is laid out whenever there is data.
        this.showCount = Math.max(1, showCount);
    }

    public float getCardScale() {
        return cardScale;
    }

    public float getCardTranslateDp() {
        return cardTranslateDp;
    }

    public float getSwipeThreshold() {
        return swipeThreshold;
    }

    public float getRotateDegree() {
        return rotateDegree;
    }

    public int getSwipeDirection() {
        return swipeDirection;
    }

    public void setSwipeDirection(int swipeDirection) {
        this.swipeDirection = swipeDirection;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }
}
