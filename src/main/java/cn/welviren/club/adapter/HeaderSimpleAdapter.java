/*
 * Header for an indexable city list. Its content view is a three-column grid of city names taken
 * from a HeaderEntitiy. Tapping a city passes the city's name to the registered listener.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.HeaderCityBean;
import cn.welviren.club.bean.HeaderEntitiy;
import cn.welviren.club.widget.select_city.IndexableHeaderAdapter;

import java.util.List;

public class HeaderSimpleAdapter extends IndexableHeaderAdapter<HeaderEntitiy> {

    /**
     * A fixed view type keeps this header's holders apart from other row types; its value must not
     * clash with other view types used in the same list.
     */
    private final int TYPE_HEADER = 1001;
    private LayoutInflater inflater;
    private Context context;
    private IClickHeaderLocCityListener listener;


    public HeaderSimpleAdapter(Context context, String index, String indexTitle, List<HeaderEntitiy> datas) {
        super(index, indexTitle, datas);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType() {
        return TYPE_HEADER;
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one. If it is null, city taps
     * do nothing beyond the base handling.
     */
    public void addIClickHeaderLocCityListener(IClickHeaderLocCityListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.meituan_item_header, parent, false);
        return new TitleVH(view);
    }

    /**
     * Each bind builds a new grid adapter from the entity's city list and replaces the previous
     * one.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, HeaderEntitiy entity) {
        ((TitleVH) holder).rc.setAdapter(new UnicoRecyAdapter<HeaderCityBean>(context, entity.getHeaderCitys(), R.layout.item_loc_header_layout) {
            @Override
            public void convert(UnicoViewsHolder holder, HeaderCityBean bean, int position) {
                holder.setTvTxt(R.id.item_loc_header_tv_city, bean.getCityName());
            }

            @Override
            protected void itemClickObtain(View view, HeaderCityBean cityBean, int pos) {
                // The base handling runs first; the name then goes to the listener only if one is
                // set.
                super.itemClickObtain(view, cityBean, pos);
                if (HeaderSimpleAdapter.this.listener != null)
                    HeaderSimpleAdapter.this.listener.onClickLocCity(cityBean.getCityName());
            }
        });
    }

    private class TitleVH extends RecyclerView.ViewHolder {
        RecyclerView rc;

        TitleVH(View itemView) {
            super(itemView);
            rc = itemView.findViewById(R.id.mih_header_recycler_view);
            // The layout manager is set once per holder in the constructor, so binding only swaps
            // the adapter.
            rc.setLayoutManager(new GridLayoutManager(context, 3));
        }
    }


    public interface IClickHeaderLocCityListener {
        void onClickLocCity(String locCity);
    }

}
