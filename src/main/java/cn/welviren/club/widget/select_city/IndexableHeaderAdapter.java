package cn.welviren.club.widget.select_city;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 索引列表顶部的一组固定行 (如"定位/热门城市"): index 是它在右侧索引条上的字, indexTitle 是组标题 (null 时不显示标题行).
 * getItemViewType 给出这组行的视图类型, 不能与其他组相同.
 */
public abstract class IndexableHeaderAdapter<T> {

    private final String index;
    private final String indexTitle;
    private final List<T> datas = new ArrayList<>();
    private Runnable onChanged;

    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        this.index = index;
        this.indexTitle = indexTitle;
        if (datas != null) this.datas.addAll(datas);
    }

    public String getIndex() {
        return index;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    public List<T> getDatas() {
        return datas;
    }

    /** 组里的行内容变了 (行数不变): 让所在的 IndexableLayout 重新绑定. */
    public void notifyHeaderChanged() {
        if (onChanged != null) onChanged.run();
    }

    void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);
}
