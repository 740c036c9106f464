/*
 * Lays out one view per adapter item from left to right, wrapping to a new row when the next view
 * would overflow the width, and tracks which positions are selected. reloadData rebuilds all
 * children and the selection set from the adapter. It runs on setAdapter, on every change the
 * adapter signals, and on a checked-mode change while an adapter is set. Clicks update the set
 * through onTagClick, which restyles every child and notifies both listeners. onMeasure and
 * onLayout apply the same wrap rule, so the measured height matches the rows that get placed.
 */
package cn.welviren.club.widget.flow_tag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * 流式标签: 适配器的每一项是一个标签, 一行放不下就换行.
 * 选择模式 setTagCheckedMode: 0 只展示, 1 单选 (再点取消), 2 多选. 选中的标签 setSelected(true).
 */
public class FlowTagLayout extends ViewGroup {

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter adapter;
    private int checkedMode = FLOW_TAG_CHECKED_NONE;
    /**
     * Holds the selected child positions; the TreeSet keeps them ascending, which is the order
     * getSelectedList returns.
     */
    private final TreeSet<Integer> selected = new TreeSet<>();
    private OnTagSelectListener tagSelectListener;
    private OnTagSingleSelectListener tagSingleSelectListener;

    /**
     * Both data changes and invalidation rebuild everything, which discards the current selection
     * in favour of the adapter's initial one.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTagCheckedMode(int mode) {
        boolean changed = this.checkedMode != mode;
        this.checkedMode = mode;
        if (changed && adapter != null) reloadData();
    }

    public int getTagCheckedMode() {
        return checkedMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        this.tagSelectListener = listener;
    }

    /**
     * Shares its name with the list listener and is told apart by parameter type; both listeners
     * can be set at once, and both are called on a click.
     */
    public void setOnTagSelectListener(OnTagSingleSelectListener listener) {
        this.tagSingleSelectListener = listener;
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first so that its later changes no longer rebuild this
        // layout.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        reloadData();
    }

    public List<Integer> getSelectedList() {
        // Returns a copy, so callers cannot change the selection through the returned list.
        return new ArrayList<>(selected);
    }

    private void reloadData() {
        removeAllViews();
        selected.clear();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // convertView is null, so every rebuild asks the adapter for fresh views.
            View child = adapter.getView(i, null, this);
            // A tag starts selected only if the adapter implements OnInitSelectedPosition, marks
            // that position, and the mode allows it. In single mode only the first marked position
            // is taken, so marks on 2 and 5 select just 2. In none mode nothing starts selected.
            boolean isSel = adapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) adapter).isSelectedPosition(i)
                    && (checkedMode == FLOW_TAG_CHECKED_MULTI || (checkedMode == FLOW_TAG_CHECKED_SINGLE && selected.isEmpty()));
            if (isSel) selected.add(i);
            child.setSelected(isSel);
            // Children without layout params get wrap-content MarginLayoutParams, which measuring
            // and layout cast to.
            addView(child, child.getLayoutParams() != null ? child.getLayoutParams()
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // In none mode tags get no click listener and stay display-only.
            if (checkedMode != FLOW_TAG_CHECKED_NONE) {
                child.setOnClickListener(v -> onTagClick(position));
            }
        }
    }

    private void onTagClick(int position) {
        boolean nowSelected;
        // Clicking a selected tag deselects it in either mode. In single mode, clicking a
        // different tag replaces the old selection.
        if (selected.contains(position)) {
            selected.remove(position);
            nowSelected = false;
        } else {
            if (checkedMode == FLOW_TAG_CHECKED_SINGLE) selected.clear();
            selected.add(position);
            nowSelected = true;
        }
        // Child i corresponds to position i because reloadData adds exactly one child per item, in
        // order.
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(selected.contains(i));
        if (tagSingleSelectListener != null) tagSingleSelectListener.onItemSelect(this, position, nowSelected);
        if (tagSelectListener != null) tagSelectListener.onItemSelect(this, getSelectedList());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // This is the usable line width inside the padding; with an unspecified width, lines never
        // wrap.
        int maxLine = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            measureChildWithMargins(c, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
            int cw = c.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = c.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A wrap happens only when the line already holds a tag, so a tag wider than the line
            // sits alone on its own row. For example, with a 300 px line and three 120 px tags,
            // the third tag starts row two and that row's height is added.
            if (lineWidth + cw > maxLine && lineWidth > 0) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        // An exact width is used as given; otherwise the width is the widest row plus padding,
        // capped at the at-most size.
        int w = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(w, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
            int cw = c.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = c.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Uses the same test as onMeasure, counted from the left padding, so rows break where
            // measurement expected them to.
            if (x + cw > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin, top = y + lp.topMargin;
            c.layout(left, top, left + c.getMeasuredWidth(), top + c.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    /**
     * Only MarginLayoutParams are accepted, so the casts in measuring and layout hold; other
     * params are converted by generateLayoutParams.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
