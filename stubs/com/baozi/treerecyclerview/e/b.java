package com.baozi.treerecyclerview.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for TreeRecyclerView's TreeItemGroup (com.baozi.treerecyclerview.item.TreeItemGroup,
 * not served; here under the shortened name its callers use): a row with child rows, built from
 * its data by initChild; its children show while it is expanded.
 */
public abstract class b<D> extends a<D> {
    private List<a> child = new ArrayList<>();
    private boolean expand;

    @Override
    public void setData(D data) {
        super.setData(data);
        List<a> items = initChild(data);
        child = items == null ? new ArrayList<a>() : items;
        for (a item : child) {
            item.setParentItem(this);
        }
    }

    /**
     * The child rows for the data.
     */
    public abstract List<a> initChild(D data);

    public List<a> getChild() {
        return child;
    }

    public boolean isCanExpand() {
        return true;
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * Opens or closes the group; the adapter showing it redraws its rows.
     */
    public void setExpand(boolean expand) {
        if (expand && !isCanExpand()) {
            return;
        }
        this.expand = expand;
        if (getAdapter() != null) {
            getAdapter().notifyTreeChanged();
        }
    }
}
