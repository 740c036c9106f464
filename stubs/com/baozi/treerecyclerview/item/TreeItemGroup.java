/* Replacement for TreeRecyclerView (com.baozi.treerecyclerview, not served by a registry):
 * TreeItemGroup, a row with child rows (built by initChild from its bean) that it shows while
 * expanded. */
package com.baozi.treerecyclerview.item;

import java.util.ArrayList;
import java.util.List;

public abstract class TreeItemGroup<D> extends TreeItem<D> {

    private boolean expand;
    private List<TreeItem> child = new ArrayList<>();
    private Runnable onChanged;

    public abstract List<TreeItem> initChild(D data);

    @Override
    public void setData(D data) {
        super.setData(data);
        List<TreeItem> c = initChild(data);
        child = c == null ? new ArrayList<>() : c;
    }

    public List<TreeItem> getChild() {
        return child;
    }

    public boolean isCanExpand() {
        return true;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        if (!isCanExpand() && expand) return;
        boolean changed = this.expand != expand;
        this.expand = expand;
        if (changed && onChanged != null) onChanged.run();
    }

    /** The adapter showing this group: it lays its rows out again when the group opens or closes. */
    public void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }
}
