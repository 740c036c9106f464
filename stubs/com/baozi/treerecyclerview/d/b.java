/* Replacement for TreeRecyclerView (com.baozi.treerecyclerview, not served by a registry), under the
 * shortened names its callers use: d.b is ItemHelperFactory, which makes one item of the given class
 * for each bean (b: top-level items, c: children of a group). */
package com.baozi.treerecyclerview.d;

import com.baozi.treerecyclerview.e.a;

import java.util.ArrayList;
import java.util.List;

public class b {

    public static List<a> b(List<?> data, Class<? extends a> itemClass) {
        return c(data, itemClass, null);
    }

    @SuppressWarnings("unchecked")
    public static List<a> c(List<?> data, Class<? extends a> itemClass, com.baozi.treerecyclerview.e.b parent) {
        List<a> items = new ArrayList<>();
        if (data == null) return items;
        for (Object d : data) {
            try {
                a item = itemClass.getDeclaredConstructor().newInstance();
                item.setParentItem(parent);
                item.setData(d);
                items.add(item);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + itemClass.getName(), e);
            }
        }
        return items;
    }
}
