package com.baozi.treerecyclerview.a;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for TreeRecyclerView's TreeRecyclerAdapter (com.baozi.treerecyclerview.adpater, not
 * served; here under the shortened name its callers use): shows a tree of rows, flattened as its
 * type says; a tap goes to the row's onClick (groups open and close themselves there); each row
 * sets its own offsets. c() is its item manager, whose i(items) replaces all rows.
 */
public class a extends RecyclerView.Adapter<com.baozi.treerecyclerview.c.b> {
    private final b type;
    private final List<com.baozi.treerecyclerview.e.a> roots = new ArrayList<>();
    private final List<com.baozi.treerecyclerview.e.a> shown = new ArrayList<>();
    private final Items items = new Items();

    public a(b type) {
        this.type = type == null ? b.SHOW_DEFAULT : type;
    }

    /**
     * The item manager.
     */
    public Items c() {
        return items;
    }

    public class Items {
        /**
         * replaceAllItem
         */
        public void i(List<com.baozi.treerecyclerview.e.a> list) {
            roots.clear();
            if (list != null) {
                roots.addAll(list);
            }
            notifyTreeChanged();
        }
    }

    /**
     * Rebuilds the shown rows after a change of rows or of a group's state.
     */
    public void notifyTreeChanged() {
        shown.clear();
        for (com.baozi.treerecyclerview.e.a item : roots) {
            add(item);
        }
        notifyDataSetChanged();
    }

    private void add(com.baozi.treerecyclerview.e.a item) {
        item.setAdapter(this);
        shown.add(item);
        if (item instanceof com.baozi.treerecyclerview.e.b && type != b.SHOW_DEFAULT) {
            com.baozi.treerecyclerview.e.b group = (com.baozi.treerecyclerview.e.b) item;
            if (type == b.SHOW_ALL || group.isExpand()) {
                for (Object child : group.getChild()) {
                    add((com.baozi.treerecyclerview.e.a) child);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public int getItemViewType(int position) {
        return shown.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public com.baozi.treerecyclerview.c.b onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        return new com.baozi.treerecyclerview.c.b(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final com.baozi.treerecyclerview.c.b holder, int position) {
        final com.baozi.treerecyclerview.e.a item = shown.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.onClick(holder);
            }
        });
        item.onBindViewHolder(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (parent.getAdapter() == a.this && position >= 0 && position < shown.size()) {
                    shown.get(position).getItemOffsets(outRect, (RecyclerView.LayoutParams) view.getLayoutParams(), position);
                }
            }
        });
    }
}
