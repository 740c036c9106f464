package cn.welviren.club.adapter.moment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import cn.welviren.club.R;
import cn.welviren.club.bean.moment.MomentsContactListBean;
import cn.welviren.club.widget.select_city.IndexSearchBar;
import cn.welviren.club.widget.select_city.IndexableHeaderAdapter;

/**
 * 联系人列表顶部的搜索栏 (索引条上为 "搜"): one row holding an IndexSearchBar that reports focus and
 * text changes to the screen. setShowHeader(true) starts from an empty query (every contact);
 * setShowHeader(false) hides the row.
 */
public class MomentsContactIndexAdapter extends IndexableHeaderAdapter<String> {

    /* 点击联系人 */
    public interface ItemContentClickListener {
        void onItemContentClick(View view, int originalPosition, int currentPosition, MomentsContactListBean entity);
    }

    private final Context context;
    private final IndexSearchBar.SearchListener<MomentsContactListBean> searchListener;

    private MomentsContactIndexAdapter(Context context, IndexSearchBar.SearchListener<MomentsContactListBean> listener) {
        super("搜", null, new ArrayList<>());
        this.context = context;
        this.searchListener = listener;
    }

    public static MomentsContactIndexAdapter create(Context context, IndexSearchBar.SearchListener<MomentsContactListBean> listener) {
        return new MomentsContactIndexAdapter(context, listener);
    }

    /* 显示搜索栏时查询从空开始: 列出全部联系人 */
    public void setShowHeader(boolean show) {
        getDatas().clear();
        if (show) {
            getDatas().add("search");
            if (searchListener != null) searchListener.onSearchTextChanged("");
        }
    }

    @Override
    public int getItemViewType() {
        return 2147483001;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_moments_contact_search, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, String entity) {
        IndexSearchBar bar = holder.itemView.findViewById(R.id.item_moments_contact_search_bar);
        bar.setSearchListener(searchListener);
        bar.setOnClickListener(v -> searchListener.onSearchInputFocus(bar));
    }
}
