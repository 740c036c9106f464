/*
 * Base adapter for ListView rows. getView gets a ViewsHolder for itemLayoutId, which may reuse
 * convertView, passes it with the item to the subclass's convert, and returns the holder's view. A
 * subclass only supplies convert. setData swaps the list and refreshes the view.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class GeneralAdapter<T> extends BaseAdapter {

    protected LayoutInflater inflater;
    // 总的数据
    protected List<T> data;
    //布局ID
    protected final int itemLayoutId;
    //上下文
    protected Context context;

    /**
     * 通用适配器Adapter-包含View 初始化 & 通用适配
     *
     * @param context      上下文
     * @param data         List 数据
     * @param layoutResId Item_layoutResId
     */
    public GeneralAdapter(Context context, List<T> data, int layoutResId) {
        itemLayoutId = layoutResId;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
    }

    /**
     * 抽象类 公共回调 item绑定数据
     *
     * @param viewsHolder ViewHolder
     * @param bean        bean-T
     * @param position    Item 数据位置
     */
    public abstract void convert(ViewsHolder viewsHolder, T bean, int position);

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across data changes.
        return position;
    }

    @Override
    public T getItem(int position) {
        // Unlike getCount, this checks neither for null data nor for the range of position.
        return data.get(position);
    }

    @Override
    public int getCount() {
        // Null data shows an empty list instead of throwing.
        return data == null ? 0 : data.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewsHolder viewHolder = getViewHolder(position, convertView, parent);
        convert(viewHolder, getItem(position), position);

        return viewHolder.getConvertView();
    }


    private ViewsHolder getViewHolder(int position, View convertView, ViewGroup parent) {
        return ViewsHolder.get(context, convertView, parent, itemLayoutId, position);
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

}
