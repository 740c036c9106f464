/*
 * Draws solid divider bars between RecyclerView items. getItemOffsets reserves space after every
 * item except the last, and onDraw paints a rectangle into that space. Both use the same isLast
 * and horizontal checks, so the reserved gap and the painted bar line up. Orientation is read from
 * the LinearLayoutManager on each call, and any other layout manager is treated as vertical.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分隔线: 竖直列表在每行下方画 dividerHeightDp 高的线, 水平列表在每项右侧画 dividerWidthDp 宽的线, 颜色 dividerColor.
 * 最后一项后面不画.
 */
public class FloatingItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int dividerWidth;
    private final int dividerHeight;

    public FloatingItemDecoration(Context context, int dividerColor, float dividerWidthDp, float dividerHeightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
        // The dp sizes are converted once and floored at 1px. So 0.3dp at density 2 (0.6, rounds
        // to 1) and even 0dp both still give a 1px divider.
        dividerWidth = Math.max(1, Math.round(dividerWidthDp * density));
        dividerHeight = Math.max(1, Math.round(dividerHeightDp * density));
    }

    private static boolean horizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
    }

    private static boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int pos = parent.getChildAdapterPosition(view);
        // A missing adapter and a view with no adapter position both count as last, so they get no
        // divider. With 5 items, position 4 is the last.
        return adapter == null || pos == RecyclerView.NO_POSITION || pos >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (horizontal(parent)) {
            // Horizontal lists reserve space to the right of each item; vertical lists reserve it
            // at the bottom.
            outRect.set(0, 0, dividerWidth, 0);
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean hor = horizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (hor) {
                // The bar starts after the child's right margin, because the decoration offset
                // lies outside the margin.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, child.getTop(), left + dividerWidth, child.getBottom(), paint);
            } else {
                int top = child.getBottom() + lp.bottomMargin;
                // Vertical dividers span the list's width between its paddings, not just the
                // child's width.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerHeight, paint);
            }
        }
    }
}
