/* Replacement for TreeRecyclerView (com.baozi.treerecyclerview, not served by a registry), under the
 * shortened names its callers use: a.a is TreeRecyclerAdapter. It shows the top-level items and,
 * with SHOW_EXPAND, the children of expanded groups (SHOW_ALL: every child); a click goes to the
 * row's item; c() gives its item manager, whose i(list) replaces all items. */
package com.baozi.treerecyclerview.a;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baozi.treerecyclerview.e.b;

import java.util.ArrayList;
import java.util.List;

public class a extends RecyclerView.Adapter<com.baozi.treerecyclerview.c.b> {

    /** The item manager: replaces the adapter's items. */
    public class Manager {
        public void i(List<com.baozi.treerecyclerview.e.a> items) {
            roots.clear();
            if (items != null) roots.addAll(items);
            rebuild();
        }
    }

    private final com.baozi.treerecyclerview.a.b type;
    private final List<com.baozi.treerecyclerview.e.a> roots = new ArrayList<>();
    private final List<com.baozi.treerecyclerview.e.a> shown = new ArrayList<>();
    private final Manager manager = new Manager();

    public a(com.baozi.treerecyclerview.a.b type) {
        this.type = type == null ? com.baozi.treerecyclerview.a.b.SHOW_EXPAND : type;
    }

    public Manager c() {
        return manager;
    }

    private void rebuild() {
        shown.clear();
        for (com.baozi.treerecyclerview.e.a item : roots) add(item);
        notifyDataSetChanged();
    }

    private void add(com.baozi.treerecyclerview.e.a item) {
        shown.add(item);
        if (item instanceof b) {
            b group = (b) item;
            group.setOnChanged(this::rebuild);
            if (type == com.baozi.treerecyclerview.a.b.SHOW_ALL || group.isExpand()) {
                for (Object child : group.getChild()) add((com.baozi.treerecyclerview.e.a) child);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return shown.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public com.baozi.treerecyclerview.c.b onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        final com.baozi.treerecyclerview.c.b holder = new com.baozi.treerecyclerview.c.b(v);
        v.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && pos < shown.size()) shown.get(pos).onClick(holder);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull com.baozi.treerecyclerview.c.b holder, int position) {
        shown.get(position).onBindViewHolder(holder);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                if (pos == RecyclerView.NO_POSITION || pos >= shown.size()) return;
                shown.get(pos).getItemOffsets(outRect, (RecyclerView.LayoutParams) view.getLayoutParams(), pos);
            }
        });
    }
}
