package com.baozi.treerecyclerview.a;

/**
 * Replacement for TreeRecyclerView's TreeRecyclerType (not served; here under the shortened name
 * its callers use): SHOW_DEFAULT shows the top rows only, SHOW_EXPAND also the children of the
 * groups that are expanded, SHOW_ALL every row.
 */
public enum b {
    SHOW_DEFAULT, SHOW_EXPAND, SHOW_ALL
}
