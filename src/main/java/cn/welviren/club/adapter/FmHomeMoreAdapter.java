/*
 * Shows a store list with a search header at adapter position 0, followed by one row per bean, so
 * each data index is the adapter position minus one. getItemViewType returns the header type for
 * position 0 and otherwise the bean's own flag_empty value. onCreateViewHolder matches that value
 * against TYPE_NORMAL and TYPE_EMPTY to build either a store row or an empty-state view. Binding a
 * store row loads its cover, name, membership-card status, tags and distance. Clicking the row or
 * any of its tags opens the store detail screen, and clicking the header opens search.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.FmHome_MoreListBean;
import cn.welviren.club.bean.ldd.HomeCoachTagListBean;
import cn.welviren.club.ui.home.club_detail.ClubDetailActivity;
import cn.welviren.club.ui.home.search.SearchActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.CornerImageView;
import cn.welviren.club.widget.flow_tag.FlowTagLayout;

import java.util.List;
import java.util.Locale;

/**
 * This is a raw adapter, so onBindViewHolder tells the holder kinds apart with instanceof checks.
 */
public class FmHomeMoreAdapter extends RecyclerView.Adapter {


    /**
     * The three view types are 1, 0 and -1. Beans must hold 0 or -1 in flag_empty, because that
     * value is returned directly as the view type.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_NORMAL = TYPE_HEADER - 1;
    private static final int TYPE_EMPTY = TYPE_NORMAL - 1;

    private Context context;
    private List<FmHome_MoreListBean> data;
    private LayoutInflater inflater;


    public FmHomeMoreAdapter(Context context, List<FmHome_MoreListBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    private String convertChar(int resId) {
        return context.getResources().getString(resId);
    }


    @Override
    public int getItemCount() {
        // The extra slot is the search header, so a null or empty list still shows it. For
        // example, three beans give four items.
        int size = null == data ? 0 : data.size();
        return size + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        // Data index is position - 1. Position 1 reads the first bean.
        return null == data ? TYPE_NORMAL : data.get(position - 1).getFlag_empty();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FmMoreViewHolder) {
            // The one-slot shift for the header applies here too.
            final FmHome_MoreListBean bean = data.get(position - 1);
            GzImgLoader.instance().displayImg(context, bean.getPicUrl(),
                    ((FmMoreViewHolder) holder).ivCover, R.mipmap.icon_place_holder_club_list_tongdian);
            ((FmMoreViewHolder) holder).tvClubName.setText(GzCharTool.formatStoreNameInitCenterLast(bean.getDepartmentName()));

            // A currency-card flag of 1 shows the status row with fixed text, colour and icon. Any
            // other value hides the row, so recycled holders don't keep it.
            if (bean.getCurrencyCardStore() == 1) {
                ((FmMoreViewHolder) holder).ll_item_fm_user_status.setVisibility(View.VISIBLE);
                ((FmMoreViewHolder) holder).tvStatus.setText("会籍卡可通门店");
                ((FmMoreViewHolder) holder).tvStatus.setTextColor(context.getResources().getColor(R.color.color_bdb197));
                ((FmMoreViewHolder) holder).imageViewStatus.setImageResource(R.mipmap.icon_tongdian_mark1);
            } else {
                ((FmMoreViewHolder) holder).ll_item_fm_user_status.setVisibility(View.GONE);
            }
            //标签
            final List<HomeCoachTagListBean> instrument = bean.getInstrument();
            // getInstrument must return a non-null list here, because size() is called on it
            // directly.
            if (instrument.size() != 0) {
                ((FmMoreViewHolder) holder).flowTagLayout.setVisibility(View.VISIBLE);
                // A fresh tag adapter is created on each bind. Every tag's click opens the same
                // store detail screen as the row, using the captured bean's store id.
                GeneralAdapter<HomeCoachTagListBean> adapter = new GeneralAdapter<HomeCoachTagListBean>(context, instrument, R.layout.layout_tag_fm_home_near2nd_coach) {
                    @Override
                    public void convert(ViewsHolder holder, HomeCoachTagListBean tagBean, int position) {
                        TextView textView = (TextView) holder.getView(R.id.layout_tag_fm_home_near2nd_coach_text);
                        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                        margin.leftMargin = ViewUtils.dp2px(context, 3);
                        margin.rightMargin = ViewUtils.dp2px(context, 3);
                        margin.bottomMargin = ViewUtils.dp2px(context, 2);
                        textView.setLayoutParams(margin);
                        textView.setText("" + tagBean.getTagName());
                        textView.setOnClickListener(view -> context.startActivity(new Intent(context, ClubDetailActivity.class)
                                .putExtra("sunpig_club_id", bean.getStoreId())));
                    }
                };
                ((FmMoreViewHolder) holder).flowTagLayout.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                ((FmMoreViewHolder) holder).flowTagLayout.setVisibility(View.GONE);
            }


            double distances = bean.getDistances();
            // The distance is shown only when positive. Values below 0.1 show "<100m". Values of
            // 50 or more are truncated to whole kilometres, so 73.8 gives "73km". Anything else
            // shows two decimals, so 1.234 gives "1.23km". The default locale may use a comma as
            // the decimal separator.
            if (distances <= 0) {
                ((FmMoreViewHolder) holder).tvDistance.setVisibility(View.GONE);
            } else {
                ((FmMoreViewHolder) holder).tvDistance.setVisibility(View.VISIBLE);
                ((FmMoreViewHolder) holder).tvDistance.setText(distances < 0.1
                        ? "<100m"
                        : (distances >= 50
                        ? String.format(Locale.getDefault(), "%dkm", (int) distances)
                        : String.format(Locale.getDefault(), "%.2fkm", distances)));
            }

            // Distance is only shown with a known user location and GPS enabled
            String user_x = GzSpUtil.instance().userLocX();
            String user_y = GzSpUtil.instance().userLocY();
            // An empty stored coordinate counts as 0. This check runs after the distance
            // formatting, so it has the final say on the distance view's visibility and re-applies
            // the distances <= 0 rule when the location is usable.
            double lng = TextUtils.isEmpty(user_x) ? 0 : Double.parseDouble(user_x);
            double lat = TextUtils.isEmpty(user_y) ? 0 : Double.parseDouble(user_y);
            if (lng == 0 || lat == 0 || !SysUtils.checkGpsOpen(context)) {
                ((FmMoreViewHolder) holder).tv_addrass_icon.setVisibility(View.GONE);
                ((FmMoreViewHolder) holder).tvDistance.setVisibility(View.GONE);
            } else {
                ((FmMoreViewHolder) holder).tv_addrass_icon.setVisibility(View.VISIBLE);
                ((FmMoreViewHolder) holder).tvDistance.setVisibility(distances <= 0 ? View.GONE : View.VISIBLE);
            }

            // A row click records an analytics event and then opens the store detail screen with
            // the bean's store id.
            holder.itemView.setOnClickListener(view -> {
                GzJAnalysisHelper.eventCount(context, "更多门店_区域_门店列表");
                context.startActivity(new Intent(context, ClubDetailActivity.class)
                        .putExtra("sunpig_club_id", bean.getStoreId())
                );
            });
        } else if (holder instanceof FmMoreHeaderViewHolder) {
            // The header has no data to bind; it only gets a click listener that records an event
            // and opens the search screen.
            holder.itemView.setOnClickListener(view -> {
                GzJAnalysisHelper.eventCount(context, "更多门店_搜索");
                context.startActivity(new Intent(context, SearchActivity.class));
            });
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A holder is built only for the three known view types; any other type leaves it null.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.layout_fm_home_more_search, parent, false);
            holder = new FmMoreHeaderViewHolder(view);
        } else if (viewType == TYPE_NORMAL) {
            View view = inflater.inflate(R.layout.item_fm_search_list_club, parent, false);
            holder = new FmMoreViewHolder(view);
        } else if (viewType == TYPE_EMPTY) {
            // The empty state is built in code by ViewUtils with a placeholder icon and text,
            // rather than inflated from a layout.
            holder = new VhEmpty(ViewUtils.addListEmptyView(
                    context, R.mipmap.icon_place_holder_failed, "暂无门店"));
        }
        return holder;
    }

    class FmMoreHeaderViewHolder extends RecyclerView.ViewHolder {

        FmMoreHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    class FmMoreViewHolder extends RecyclerView.ViewHolder {

        CornerImageView ivCover;
        TextView tvClubName;
        TextView tvScore;
        TextView tvMinPrice;
        TextView tvDistance;
        TextView tvStatus;
        FlowTagLayout flowTagLayout;
        View border;
        LinearLayout layoutDistance;
        ImageView tv_addrass_icon;
        LinearLayout ll_item_fm_user_status;
        ImageView imageViewStatus;

        /**
         * All child views are looked up once here and reused on every bind of this holder.
         */
        FmMoreViewHolder(View itemView) {
            super(itemView);
            border = itemView.findViewById(R.id.item_search_border);
            ivCover = itemView.findViewById(R.id.item_search_iv_cover);
            tvScore = itemView.findViewById(R.id.item_search_tv_score);
            tvClubName = itemView.findViewById(R.id.item_search_tv_club_name);
            tvMinPrice = itemView.findViewById(R.id.item_search_tv_card_price);
            tvDistance = itemView.findViewById(R.id.item_search_tv_distance);
            tvStatus = itemView.findViewById(R.id.item_search_tv_card_status);
            ll_item_fm_user_status = itemView.findViewById(R.id.ll_item_fm_user_status);
            imageViewStatus = itemView.findViewById(R.id.iv_item_fm_user_card_status);
            flowTagLayout = itemView.findViewById(R.id.item_fm_home_list_tags);
            tv_addrass_icon = itemView.findViewById(R.id.iv_addrassicon);
        }
    }

    class VhEmpty extends RecyclerView.ViewHolder {
        public VhEmpty(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setSelectedCity(String city) {
    }
}
