package cn.welviren.club.widget.cardswipelayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 卡片滑动回调; direction 为 ItemTouchHelper.LEFT/RIGHT/UP/DOWN
 */
public interface OnSwipeCardListener<T> {

    /**
     * 顶部卡片正被拖动: ratio 为拖动距离占滑出阈值的比例 (-1..1), offset 为拖动距离
     */
    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, float offset, int direction);

    /**
     * 顶部卡片滑出, t 为它的数据
     */
    void onSwipedOut(RecyclerView.ViewHolder viewHolder, T t, int direction);

    /**
     * 卡片全部滑完 (不循环时)
     */
    void onSwipedClear();
}
