/* Replacement for TreeRecyclerView (com.baozi.treerecyclerview, not served by a registry):
 * TreeRecyclerType, which rows the adapter shows (SHOW_EXPAND: groups, and the children of expanded
 * groups). */
package com.baozi.treerecyclerview.adpater;

public enum TreeRecyclerType {
    SHOW_ALL,
    SHOW_EXPAND,
    SHOW_DEFAULT
}
