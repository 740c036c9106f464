/*
 * Base adapter that binds a list of T, one layout per item, into a RecyclerView. Subclasses supply
 * itemViewType, convert and an empty view. Items typed -1 get the subclass's empty view; every
 * other type inflates layoutId into a UnicoViewsHolder. Both bind overloads run through the
 * payload version, which calls convert and then wires the item click to the two overridable
 * itemClickObtain hooks.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class UnicoRecyListEmptyAdapter<T> extends RecyclerView.Adapter {

    protected List<T> list;
    public Context context;

    /**
     * The type that selects the empty view. It is only used if the subclass's itemViewType returns
     * -1 for some position.
     */
    private int LAYOUT_TYPE_EMPTY = -1;

    private LayoutInflater inflater;
    /**
     * A single layout shared by every non-empty view type.
     */
    private int layoutId;
    private static final String TAG = "FmCouponDetailAdapter";

    public UnicoRecyListEmptyAdapter(Context context, List<T> list, int layoutId) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    //构建给子类使用
    protected abstract FrameLayout emptyView(Context context);

    /**
     * 多类型使用这个, 由子类实现
     * @param position 数据下标
     */
    protected abstract int itemViewType(int position);

    /**
     * Called on each bind of a non-empty item. payloads is null when the bind came through the
     * two-argument overload.
     */
    protected abstract void convert(UnicoViewsHolder holder, T bean, int position, List<Object> payloads);

    @Override
    public int getItemCount() {
        // Counts only list items, with no extra slot, so an empty list shows nothing at all unless
        // a subclass changes the count.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewType(position);
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Passes null payloads so that all binding logic lives in one place.
        onBindViewHolder(holder, position, null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == LAYOUT_TYPE_EMPTY
                ? new VhEmpty(emptyView(context))
                : new UnicoViewsHolder(inflater.inflate(layoutId, parent, false));
    }

    public int resColor(int resId) {
        return context.getResources().getColor(resId);
    }

    public String resString(int resId) {
        return context.getResources().getString(resId);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, List payloads) {
        if (holder instanceof UnicoViewsHolder) {
            // Empty-view holders are skipped, so they get no convert call and no click listener.
            final T bean = list.get(position);
            convert((UnicoViewsHolder) holder, bean, position, payloads);
            // A new listener is set on each bind, capturing the bean and position of that bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both hooks fire on every click: first the view-only form, then the form that
                    // also gets the holder.
                    itemClickObtain(v, bean, position);
                    itemClickObtain((UnicoViewsHolder) holder, v, bean, position);
                }
            });
        }
    }

    class VhEmpty extends RecyclerView.ViewHolder {

        public VhEmpty(View view) {
            super(view);
        }

    }

    /**
     * A no-op by default; subclasses override whichever form they need.
     */
    protected void itemClickObtain(View view, T item, int pos) {

    }

    protected void itemClickObtain(UnicoViewsHolder holder, View view, T item, int pos) {

    }
}
