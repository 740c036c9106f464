/* Replacement for TreeRecyclerView (com.baozi.treerecyclerview, not served by a registry):
 * TreeRecyclerAdapter. It shows the top-level items and, with SHOW_EXPAND, the children of expanded
 * groups (SHOW_ALL: every child); a click goes to the row's item; getItemManager() gives its item
 * manager, whose replaceAllItem(list) replaces all items. */
package com.baozi.treerecyclerview.adpater;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baozi.treerecyclerview.item.TreeItemGroup;

import java.util.ArrayList;
import java.util.List;

public class TreeRecyclerAdapter extends RecyclerView.Adapter<com.baozi.treerecyclerview.base.ViewHolder> {

    /** The item manager: replaces the adapter's items. */
    public class Manager {
        public void replaceAllItem(List<com.baozi.treerecyclerview.item.TreeItem> items) {
            roots.clear();
            if (items != null) roots.addAll(items);
            rebuild();
        }
    }

    private final com.baozi.treerecyclerview.adpater.TreeRecyclerType type;
    private final List<com.baozi.treerecyclerview.item.TreeItem> roots = new ArrayList<>();
    private final List<com.baozi.treerecyclerview.item.TreeItem> shown = new ArrayList<>();
    private final Manager manager = new Manager();

    public TreeRecyclerAdapter(com.baozi.treerecyclerview.adpater.TreeRecyclerType type) {
        this.type = type == null ? com.baozi.treerecyclerview.adpater.TreeRecyclerType.SHOW_EXPAND : type;
    }

    public Manager getItemManager() {
        return manager;
    }

    private void rebuild() {
        shown.clear();
        for (com.baozi.treerecyclerview.item.TreeItem item : roots) add(item);
        notifyDataSetChanged();
    }

    private void add(com.baozi.treerecyclerview.item.TreeItem item) {
        shown.add(item);
        if (item instanceof TreeItemGroup) {
            TreeItemGroup group = (TreeItemGroup) item;
            group.setOnChanged(this::rebuild);
            if (type == com.baozi.treerecyclerview.adpater.TreeRecyclerType.SHOW_ALL || group.isExpand()) {
                for (Object child : group.getChild()) add((com.baozi.treerecyclerview.item.TreeItem) child);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return shown.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public com.baozi.treerecyclerview.base.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        final com.baozi.treerecyclerview.base.ViewHolder holder = new com.baozi.treerecyclerview.base.ViewHolder(v);
        v.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && pos < shown.size()) shown.get(pos).onClick(holder);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull com.baozi.treerecyclerview.base.ViewHolder holder, int position) {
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
