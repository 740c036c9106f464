/* Replacement for TreeRecyclerView (com.baozi.treerecyclerview, not served by a registry):
 * TreeItem, one row of the tree, bound to one bean. */
package com.baozi.treerecyclerview.item;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TreeItem<D> {

    protected D data;
    private TreeItemGroup parentItem;

    public abstract int getLayoutId();

    public abstract void onBindViewHolder(com.baozi.treerecyclerview.base.ViewHolder holder);

    public void onClick(com.baozi.treerecyclerview.base.ViewHolder holder) {
    }

    public void getItemOffsets(Rect outRect, RecyclerView.LayoutParams layoutParams, int position) {
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    public TreeItemGroup getParentItem() {
        return parentItem;
    }

    public void setParentItem(TreeItemGroup parentItem) {
        this.parentItem = parentItem;
    }
}
