/* Replacement for TreeRecyclerView (com.baozi.treerecyclerview, not served by a registry), under the
 * shortened names its callers use: e.b is TreeItemGroup, a row with child rows (built by initChild
 * from its bean) that it shows while expanded. */
package com.baozi.treerecyclerview.e;

import java.util.ArrayList;
import java.util.List;

public abstract class b<D> extends a<D> {

    private boolean expand;
    private List<a> child = new ArrayList<>();
    private Runnable onChanged;

    public abstract List<a> initChild(D data);

    @Override
    public void setData(D data) {
        super.setData(data);
        List<a> c = initChild(data);
        child = c == null ? new ArrayList<>() : c;
    }

    public List<a> getChild() {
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
