package com.baozi.treerecyclerview.e;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Replacement for TreeRecyclerView's BaseItem (com.baozi.treerecyclerview.item.TreeItem, not
 * served; here under the shortened name its callers use): one row of the tree, with its data, its
 * layout and its parent group.
 */
public abstract class a<D> {
    protected D data;
    private b parentItem;
    private com.baozi.treerecyclerview.a.a adapter;

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    public b getParentItem() {
        return parentItem;
    }

    public void setParentItem(b parentItem) {
        this.parentItem = parentItem;
    }

    public abstract int getLayoutId();

    public abstract void onBindViewHolder(com.baozi.treerecyclerview.c.b holder);

    /**
     * A tap on the row.
     */
    public void onClick(com.baozi.treerecyclerview.c.b holder) {
    }

    /**
     * The space around the row, as in RecyclerView.ItemDecoration.
     */
    public void getItemOffsets(Rect outRect, RecyclerView.LayoutParams layoutParams, int position) {
    }

    /**
     * The adapter that shows the row, null while it isn't shown.
     */
    public com.baozi.treerecyclerview.a.a getAdapter() {
        return adapter;
    }

    public void setAdapter(com.baozi.treerecyclerview.a.a adapter) {
        this.adapter = adapter;
    }
}
