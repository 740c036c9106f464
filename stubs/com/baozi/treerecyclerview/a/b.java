/* Replacement for TreeRecyclerView (com.baozi.treerecyclerview, not served by a registry), under the
 * shortened names its callers use: a.b is TreeRecyclerType, which rows the adapter shows
 * (SHOW_EXPAND: groups, and the children of expanded groups). */
package com.baozi.treerecyclerview.a;

public enum b {
    SHOW_ALL,
    SHOW_EXPAND,
    SHOW_DEFAULT
}
