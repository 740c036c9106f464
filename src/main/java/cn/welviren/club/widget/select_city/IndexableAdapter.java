package cn.welviren.club.widget.select_city;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 索引列表的数据适配器: 标题行 (字母) 和内容行各自建、绑 ViewHolder. 数据交给 IndexableLayout 按拼音分组排序.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {

    public interface OnItemContentClickListener<T> {
        /**
         * @param originalPosition 在 setDatas 列表里的位置
         * @param currentPosition  在排好序的列表里的位置
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    private final DataSetObservable observable = new DataSetObservable();
    private List<T> datas;
    private OnItemContentClickListener<T> itemContentClickListener;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setData(List<T> datas) {
        setDatas(datas);
    }

    public List<T> getItems() {
        return datas;
    }

    /** 数据列表内容变了: 重新分组排序并刷新. */
    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.itemContentClickListener = listener;
    }

    public OnItemContentClickListener<T> getOnItemContentClickListener() {
        return itemContentClickListener;
    }

    void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
