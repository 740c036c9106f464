/*
 * Snaps a RecyclerView's items to its start edge when gravity is START, LEFT or TOP, and otherwise
 * to the center through the LinearSnapHelper behaviour, then reports each newly settled adapter
 * position. attachToRecyclerView moves a private scroll listener onto the new list before handing
 * that list to the base helper. When scrolling goes idle, the listener asks findSnapView for the
 * settled view and notifies only if its position differs from the last one reported. For start
 * gravity, findSnapView picks the first visible item or the one after it.
 * calculateDistanceToFinalSnap then returns the offset that lines up that item's decorated start
 * with the padded start.
 */
package cn.welviren.club.widget.snaphelp;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 按 gravity 吸附的 SnapHelper: Gravity.START 让项对齐列表起始边, 其他值居中对齐.
 * 每次停稳在新的一项时回调 SnapListener.onSnap(位置).
 */
public class GravitySnapHelper extends LinearSnapHelper {

    public interface SnapListener {
        void onSnap(int position);
    }

    private final int gravity;
    private SnapListener snapListener;
    /**
     * Starts at NO_POSITION, so the first idle on any valid item fires. Later idles on the same
     * item are swallowed.
     */
    private int lastSnapped = RecyclerView.NO_POSITION;
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            // Only the idle state is handled, so dragging and settling never produce a callback.
            if (newState != RecyclerView.SCROLL_STATE_IDLE || snapListener == null) return;
            RecyclerView.LayoutManager lm = rv.getLayoutManager();
            if (lm == null) return;
            View snap = findSnapView(lm);
            if (snap == null) return;
            int pos = rv.getChildAdapterPosition(snap);
            if (pos != RecyclerView.NO_POSITION && pos != lastSnapped) {
                lastSnapped = pos;
                snapListener.onSnap(pos);
            }
        }
    };

    public GravitySnapHelper(int gravity) {
        this(gravity, null);
    }

    public GravitySnapHelper(int gravity, SnapListener listener) {
        this.gravity = gravity;
        this.snapListener = listener;
    }

    public void setSnapListener(SnapListener listener) {
        this.snapListener = listener;
    }

    @Override
    public void attachToRecyclerView(RecyclerView rv) throws IllegalStateException {
        // Taking the listener off the previous list stops it reporting for that list. Re-attaching
        // the same list removes and re-adds the listener, so it never ends up registered twice.
        if (recyclerView != null) recyclerView.removeOnScrollListener(scrollListener);
        recyclerView = rv;
        if (rv != null) rv.addOnScrollListener(scrollListener);
        super.attachToRecyclerView(rv);
    }

    private boolean isStart() {
        // TOP counts as start so vertical lists can ask for it. Any other value, such as CENTER or
        // BOTTOM, takes the centering path of the base class.
        return gravity == Gravity.START || gravity == Gravity.LEFT || gravity == Gravity.TOP;
    }

    private OrientationHelper helper(RecyclerView.LayoutManager lm) {
        return lm.canScrollHorizontally() ? OrientationHelper.createHorizontalHelper(lm)
                : OrientationHelper.createVerticalHelper(lm);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager lm, @NonNull View targetView) {
        if (!isStart()) return super.calculateDistanceToFinalSnap(lm, targetView);
        OrientationHelper h = helper(lm);
        // Example: decorated start at -30 px with 8 px start padding gives d = -38, so the list
        // scrolls back 38 px and the item edge meets the padding.
        int d = h.getDecoratedStart(targetView) - h.getStartAfterPadding();
        return lm.canScrollHorizontally() ? new int[]{d, 0} : new int[]{0, d};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        if (!isStart() || !(lm instanceof LinearLayoutManager)) return super.findSnapView(lm);
        LinearLayoutManager llm = (LinearLayoutManager) lm;
        int first = llm.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) return null;
        // Once the adapter's last item is completely visible, it becomes the snap view, so the
        // list is not pulled back from its end.
        if (llm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1) {
            return lm.findViewByPosition(llm.findLastCompletelyVisibleItemPosition());
        }
        View child = lm.findViewByPosition(first);
        OrientationHelper h = helper(lm);
        if (child == null) return null;
        // Keeps the first item when at least half of it is still on screen. Example: for an item
        // 200 px tall, an end at 120 px (120 >= 100) keeps it, while an end at 80 px moves on to
        // the next item.
        boolean mostlyVisible = h.getDecoratedEnd(child) >= h.getDecoratedMeasurement(child) / 2 && h.getDecoratedEnd(child) > 0;
        // If the next item has no laid-out view, findViewByPosition gives null and no snap
        // happens.
        return mostlyVisible ? child : lm.findViewByPosition(first + 1);
    }
}
