/*
 * Lists candidate locations for a moment post below a search header row at position 0. Adapter
 * positions are one ahead of data indexes: selectedPos stores an adapter position, and
 * getSelectedFlag subtracts one to read the bean. Tapping a location row moves the selection and
 * redraws the list. Tapping the header opens the location search screen for a result, passing the
 * map location set through attachMapLocation, or shows a toast when no location has been attached.
 */
package cn.welviren.club.adapter.moment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.moment.MomentPublishSelectLocListBean;
import cn.welviren.club.ui.moments.loc.MomentPublishSearchLocActivity;
import cn.welviren.club.ui.moments.loc.MomentPublishSelectLocActivity;
import cn.welviren.club.utils.GzToastTool;

import com.amap.api.location.AMapLocation;

import java.util.List;

public class MomentPublishSelectLocAdapter extends RecyclerView.Adapter {

    private static final String TAG = "MomentPublishSelectLocA";

    private Context context;
    private LayoutInflater inflater;

    final int LAYOUT_TYPE_HEADER = 0;
    final int LAYOUT_TYPE_NORMAL = 1;

    private List<MomentPublishSelectLocListBean> data;
    /**
     * Adapter position of the selected row. It starts at 1, so the first location is preselected;
     * 0 would point at the header.
     */
    public int selectedPos = 1;

    private AMapLocation location;

    public MomentPublishSelectLocAdapter(Context context, List<MomentPublishSelectLocListBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    public void attachMapLocation(AMapLocation l) {
        this.location = l;
    }

    public void setSelectedFlag(int pos) {
    }

    public void setSelectedFlag(MomentPublishSelectLocListBean posBean) {
    }

    public MomentPublishSelectLocListBean getSelectedFlag() {
        // Converts the adapter position to a data index: with selectedPos 3 this returns data[2].
        return data.get(selectedPos - 1);
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header, so a null or empty list still shows the search row.
        return (data == null ? 0 : data.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? LAYOUT_TYPE_HEADER : LAYOUT_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type yields null; getItemViewType only ever returns the two types handled
        // here.
        return viewType == LAYOUT_TYPE_HEADER
                ? new VhHeader(inflater.inflate(R.layout.layout_fm_home_more_search, parent, false))
                : viewType == LAYOUT_TYPE_NORMAL
                ? new VhContent(inflater.inflate(R.layout.item_search_preview_list_layout, parent, false))
                : null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Delegates to the payload overload with null payloads; that overload does not read
        // payloads.
        onBindViewHolder(holder, position, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (holder instanceof VhHeader) {
            holder.itemView.setOnClickListener(v -> {
                if (location == null) {
                    GzToastTool.instance(context).show("定位信息为空!");
                    return;
                }
                // The search screen is started with request code 102, and only when the context is
                // the select-location activity.
                if (context != null && context instanceof MomentPublishSelectLocActivity) {
                    ((MomentPublishSelectLocActivity) context).startActivityForResult(
                            new Intent(context, MomentPublishSearchLocActivity.class)
                                    .putExtra("moment_publish_search_pre_loc", location)
                            , 102
                    );
                }
            });

        } else if (holder instanceof VhContent) {
            // Skips the header row: adapter position 1 maps to data index 0.
            int itemPosition = position - 1;
            MomentPublishSelectLocListBean bean = data.get(itemPosition);
            VhContent vhContent = (VhContent) holder;

            vhContent.layout.setBackgroundColor(context.getResources().getColor(R.color.color_white));

            //设置名字
            String name = bean.getName();
            // The entry named 不显示位置 ("don't show location") is drawn in the theme color; every
            // other name is dark grey.
            vhContent.tvName.setTextColor(context.getResources().getColor(
                    (!TextUtils.isEmpty(name) && name.equals("不显示位置")) ? R.color.color_main_theme : R.color.color_grey_900));
            vhContent.tvName.setText(name);

            //设置地址信息
            if (TextUtils.isEmpty(bean.getAddr())) {
                vhContent.tvAddr.setVisibility(View.GONE);
            } else {
                vhContent.tvAddr.setText(bean.getAddr());
                vhContent.tvAddr.setVisibility(View.VISIBLE);
            }
            // Compares adapter positions, the same form in which selectedPos is stored.
            vhContent.tvSelector.setSelected(selectedPos == position);

            holder.itemView.setOnClickListener(v -> {
                // Stores the position captured at bind time; notifyDataSetChanged rebinds every
                // row, which clears the old selection mark.
                selectedPos = position;
                notifyDataSetChanged();
            });
        }
    }

    class VhHeader extends RecyclerView.ViewHolder {
        TextView tvSearch;

        public VhHeader(View itemView) {
            super(itemView);
            tvSearch = (TextView) itemView.findViewById(R.id.layout_fm_home_more_search_tv);
            tvSearch.setText("搜索附近位置");
        }
    }

    class VhContent extends RecyclerView.ViewHolder {

        LinearLayout layout;
        TextView tvName;
        TextView tvAddr;
        ImageView tvSelector;

        public VhContent(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.item_search_pre_layout);
            tvName = (TextView) itemView.findViewById(R.id.item_search_pre_tv_name);
            tvAddr = (TextView) itemView.findViewById(R.id.item_search_pre_tv_addr);
            tvSelector = (ImageView) itemView.findViewById(R.id.item_search_pre_tv_selector);
            // The selector icon is always visible; only its selected state marks the chosen row.
            tvSelector.setVisibility(View.VISIBLE);
        }
    }

}
