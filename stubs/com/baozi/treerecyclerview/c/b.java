package com.baozi.treerecyclerview.c;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Replacement for TreeRecyclerView's ViewHolder (com.baozi.treerecyclerview.base.ViewHolder, not
 * served; here under the shortened name its callers use): a row whose views are found once by id.
 */
public class b extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public b(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
