package cn.welviren.club.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 单一布局的通用 RecyclerView 适配器.
 * 子类在 convert (或 bindView / bindItem) 中绑定数据, 在 itemClickObtain (或 onItemClick) 中处理条目点击.
 */
public abstract class UnicoRecyAdapter<T> extends RecyclerView.Adapter<UnicoViewsHolder> {

    public    Context        context;
    protected List<T>        dataList;
    private   LayoutInflater inflater;
    private   int            layoutId;

    public UnicoRecyAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.dataList = list;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 绑定一条数据
     */
    public void convert(UnicoViewsHolder holder, T bean, int position) {
        bindView(holder, bean, position);
    }

    public void bindView(UnicoViewsHolder holder, T bean, int position) {
        bindItem(holder, bean, position);
    }

    public void bindItem(UnicoViewsHolder holder, T bean, int position) {
    }

    /**
     * 条目点击
     */
    protected void itemClickObtain(View view, T item, int pos) {
    }

    protected void itemClickObtain(UnicoViewsHolder holder, View view, T item, int pos) {
    }

    protected void onItemClick(View view, T item, int position) {
    }

    public List<T> getList() {
        return dataList;
    }

    public List<T> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @NonNull
    @Override
    public UnicoViewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UnicoViewsHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final UnicoViewsHolder holder, int position) {
        final int pos = position;
        final T bean = dataList.get(pos);
        convert(holder, bean, pos);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickObtain(v, bean, pos);
                itemClickObtain(holder, v, bean, pos);
                onItemClick(v, bean, pos);
            }
        });
    }
}
