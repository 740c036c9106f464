package cn.welviren.club.adapter.moment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.adapter.UnicoViewsHolder;

import java.util.List;

/**
 * Base adapter for single-layout lists: every row inflates the same layoutId into a
 * UnicoViewsHolder, and subclasses fill it in convert. Binding attaches a click listener that
 * calls both itemClickObtain hooks with the item and its bind-time position, unless
 * isItemClickAvailable is overridden to return false.
 */
public abstract class UnicoRecyKolAdapter<T> extends RecyclerView.Adapter<UnicoViewsHolder> {

    public Context context;
    private LayoutInflater inflater;
    private int layoutId;
    protected List<T> list;

    public UnicoRecyKolAdapter(Context context, List<T> list, int layoutId) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Replaces the list reference and redraws every row; passing null shows zero rows.
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * No bounds check; positions outside the list throw, as List.get does.
     */
    public T getItem(int p) {
        return list.get(p);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public UnicoViewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one layout.
        View itemView = inflater.inflate(layoutId, parent, false);
        UnicoViewsHolder holder = new UnicoViewsHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull UnicoViewsHolder holder, int position) {
        // Full binds pass null payloads, so convert must accept null.
        onBindViewHolder(holder, position, null);
    }

    @Override
    public void onBindViewHolder(@NonNull UnicoViewsHolder holder, int position, List list) {
        // this.list is the data; the parameter named list holds the payloads.
        final T item = this.list.get(position);
        if (isItemClickAvailable()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both hooks fire on each tap, the view form first; position is the one
                    // captured at bind time.
                    itemClickObtain(view, item, position);
                    itemClickObtain(holder, view, item, position);
                }
            });
        }
        // Runs after the listener is set, so a subclass can replace that listener in convert.
        convert(holder, item, position, list);
    }

    public abstract void convert(UnicoViewsHolder holder, T element, int pos, List<Object> payloads);

    /**
     * Return false to skip attaching the row click listener.
     */
    protected boolean isItemClickAvailable() {
        return true;
    }

    protected void itemClickObtain(View view, T element, int pos) {
    }

    protected void itemClickObtain(UnicoViewsHolder holder, View view, T element, int pos) {
    }
}
