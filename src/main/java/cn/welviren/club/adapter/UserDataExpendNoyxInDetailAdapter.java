/*
 * Shows a detail screen as a header at position 0, followed by one row per inner list in data.
 * Each row holds a nested vertical RecyclerView listing that group's entries with a name, a kg
 * amount and a count. attachHeaderData only stores the header strings without notifying, so it
 * must run before the header binds, or be followed by a notify call. Each content bind builds a
 * fresh inner adapter over that group's list.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.UserDataExpendNoyxIndetailBean;

import java.util.List;
import java.util.Locale;

/**
 * 功能:跟练或者获取能量详情内页
 */
public class UserDataExpendNoyxInDetailAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Each inner list is one group, rendered as one nested list row.
     */
    private List<List<UserDataExpendNoyxIndetailBean.ResultListBean>> data;

    private final int LAYOUT_TYPE_HEADER = 1;
    private final int LAYOUT_TYPE_CONT = 0;
    private final int LAYOUT_TYPE_EMPTY = -1;

    private String headerName;
    private String headerValue;
    private String headerDate;

    /**
     * The list is held as given, so later changes need a notify call on this adapter.
     */
    public UserDataExpendNoyxInDetailAdapter(Context context, List<List<UserDataExpendNoyxIndetailBean.ResultListBean>> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }


    public void attachHeaderData(String name, String value, String date) {
        this.headerName = name;
        this.headerValue = value;
        this.headerDate = date;
    }

    @Override
    public int getItemCount() {
        // One extra item for the header. For example, 3 groups give 4 items: the header plus rows
        // 1 to 3.
        return (data == null ? 0 : data.size()) + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VhHeader) {
            VhHeader headerHolder = (VhHeader) holder;
            headerHolder.tvName.setText(headerName);
            headerHolder.tvValue.setText(headerValue);
            headerHolder.tvDate.setText(headerDate);

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) headerHolder.itemView.getLayoutParams();
            // A 1-pixel gap below the header (not dp), set on every bind.
            lp.bottomMargin = 1;
            headerHolder.itemView.setLayoutParams(lp);
        } else if (holder instanceof VhCont) {
            VhCont vhCont = (VhCont) holder;
            // Shifts the position by one for the header, so position 1 maps to group 0.
            final List<UserDataExpendNoyxIndetailBean.ResultListBean> list = data.get(position - 1);
            // A new inner adapter is built on each bind. It reads the current group through list,
            // which the dashline check below also uses.
            UnicoRecyAdapter<UserDataExpendNoyxIndetailBean.ResultListBean> adapter = new UnicoRecyAdapter<UserDataExpendNoyxIndetailBean.ResultListBean>(context, list, R.layout.item_user_data_expend_noyx_initem) {
                @Override
                public void convert(UnicoViewsHolder holder, UserDataExpendNoyxIndetailBean.ResultListBean bean, int position) {
                    holder.setTvTxt(R.id.item_user_data_expend_noyx_initem_tv_index, bean.name);
                    // %s uses the value's string form, so a kg count of 12.5 shows as "12.5kg".
                    holder.setTvTxt(R.id.item_user_data_expend_noyx_initem_tv_value, String.format(Locale.CHINESE, "%skg", bean.getKgCount()));
                    holder.setTvTxt(R.id.item_user_data_expend_noyx_initem_tv_count, String.format(Locale.CHINESE, "%s次", bean.getKgCountNum()));
                    // Hides the dashed separator only under the last entry of the group. For
                    // example, with 3 entries, the entry at index 2 has no dashline.
                    holder.getView(R.id.item_user_data_expend_noyx_initem_dashline).setVisibility(
                            position == list.size() - 1
                                    ? View.GONE
                                    : View.VISIBLE
                    );
                }
            };
            // Replaces any adapter a recycled holder still had from its previous group.
            vhCont.recyclerView.setAdapter(adapter);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Position 0 is the header and every other position is a content row. Any other type
        // yields null.
        return viewType == LAYOUT_TYPE_HEADER
                ? new VhHeader(inflater.inflate(R.layout.header_user_data_expend_noyx_indetail, parent, false))
                : viewType == LAYOUT_TYPE_CONT
                ? new VhCont(inflater.inflate(R.layout.item_user_data_expend_noyx_indetail, parent, false))
                : null;
    }

    @Override
    public int getItemViewType(int position) {
        // Content rows begin at position 1, which matches the offset used in onBindViewHolder.
        return position == 0 ? LAYOUT_TYPE_HEADER : LAYOUT_TYPE_CONT;
    }

    class VhHeader extends RecyclerView.ViewHolder {
        TextView tvName, tvValue, tvDate;

        public VhHeader(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.header_user_data_expend_noyx_indetail_tv_name);
            tvValue = (TextView) itemView.findViewById(R.id.header_user_data_expend_noyx_indetail_tv_value);
            tvDate = (TextView) itemView.findViewById(R.id.header_user_data_expend_noyx_indetail_tv_date);
        }
    }

    class VhCont extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;

        /**
         * The nested list is set up once per holder rather than on each bind.
         */
        VhCont(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.item_user_data_expend_noyx_indetail_list);
            // Nested scrolling is disabled so the outer list handles the scrolling, and the inner
            // list is kept from taking focus.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setHasFixedSize(true);
        }
    }


    class VhEmpty extends RecyclerView.ViewHolder {

        public VhEmpty(View itemView) {
            super(itemView);

        }
    }


}
