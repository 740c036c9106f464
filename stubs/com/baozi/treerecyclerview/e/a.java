/* Replacement for TreeRecyclerView (com.baozi.treerecyclerview, not served by a registry), under the
 * shortened names its callers use: e.a is TreeItem, one row of the tree, bound to one bean. */
package com.baozi.treerecyclerview.e;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public abstract class a<D> {

    protected D data;
    private b parentItem;

    public abstract int getLayoutId();

    public abstract void onBindViewHolder(com.baozi.treerecyclerview.c.b holder);

    public void onClick(com.baozi.treerecyclerview.c.b holder) {
    }

    public void getItemOffsets(Rect outRect, RecyclerView.LayoutParams layoutParams, int position) {
    }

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
}
