/* Replacement for TreeRecyclerView (com.baozi.treerecyclerview, not served by a registry):
 * ItemHelperFactory, which makes one item of the given class for each bean (createItems: top-level
 * items, createTreeItemList: children of a group). */
package com.baozi.treerecyclerview.factory;

import com.baozi.treerecyclerview.item.TreeItem;

import java.util.ArrayList;
import java.util.List;

public class ItemHelperFactory {

    public static List<TreeItem> createItems(List<?> data, Class<? extends TreeItem> itemClass) {
        return createTreeItemList(data, itemClass, null);
    }

    @SuppressWarnings("unchecked")
    public static List<TreeItem> createTreeItemList(List<?> data, Class<? extends TreeItem> itemClass, com.baozi.treerecyclerview.item.TreeItemGroup parent) {
        List<TreeItem> items = new ArrayList<>();
        if (data == null) return items;
        for (Object d : data) {
            try {
                TreeItem item = itemClass.getDeclaredConstructor().newInstance();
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
