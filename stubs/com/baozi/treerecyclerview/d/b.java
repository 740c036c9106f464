package com.baozi.treerecyclerview.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for TreeRecyclerView's ItemHelperFactory (com.baozi.treerecyclerview.factory, not
 * served; here under the shortened name its callers use): rows of an item class for a list of
 * beans.
 */
public final class b {

    private b() {
    }

    /**
     * createItems: one row of iClass per bean (none for a null list).
     */
    public static List<com.baozi.treerecyclerview.e.a> b(List<?> data, Class<? extends com.baozi.treerecyclerview.e.a> iClass) {
        return c(data, iClass, null);
    }

    /**
     * createItems with a parent: the rows have the group as their parent.
     */
    @SuppressWarnings("unchecked")
    public static List<com.baozi.treerecyclerview.e.a> c(List<?> data, Class<? extends com.baozi.treerecyclerview.e.a> iClass,
                                                           com.baozi.treerecyclerview.e.b parent) {
        List<com.baozi.treerecyclerview.e.a> items = new ArrayList<>();
        if (data == null) {
            return items;
        }
        for (Object bean : data) {
            com.baozi.treerecyclerview.e.a item;
            try {
                item = iClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no public no-argument constructor in " + iClass, e);
            }
            item.setParentItem(parent);
            item.setData(bean);
            items.add(item);
        }
        return items;
    }
}
