/*
 * Binds one store row under a brand group: cover image, formatted store name, a shared-card badge,
 * a tappable tag strip and a distance label. Tapping the row or any tag opens the club detail
 * screen with the store id and the brandId read from the parent group item, so the item needs a
 * parent whose data is a ClubBean. The distance label is shown only when the store distance is
 * positive, both saved user coordinates are non-zero and GPS is on. The context defaults to the
 * application context, which is why started activities carry FLAG_ACTIVITY_NEW_TASK.
 */
package cn.welviren.club.adapter.club_more;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.GzApp;
import cn.welviren.club.R;
import cn.welviren.club.adapter.GeneralAdapter;
import cn.welviren.club.adapter.ViewsHolder;
import cn.welviren.club.bean.club_more.ClubBean;
import cn.welviren.club.bean.ldd.HomeCoachTagListBean;
import cn.welviren.club.ui.home.club_detail.ClubDetailActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.CornerImageView;
import cn.welviren.club.widget.flow_tag.FlowTagLayout;

import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;

import java.util.List;
import java.util.Locale;

public class ClubStoreItem extends TreeItem<ClubBean.StoreBean> {

    private static final String TAG = "ClubStoreItem";

    /**
     * Defaults to the application context; setContext can replace it before binding.
     */
    private Context context = GzApp.context;


    @Override
    public int getLayoutId() {
        return R.layout.item_fm_search_list_club;
    }

    @Override
    public void getItemOffsets(Rect outRect, RecyclerView.LayoutParams parent, int itemPosition) {
        super.getItemOffsets(outRect, parent, itemPosition);
        // Leaves a 1-pixel gap above each store row, which acts as a divider.
        outRect.top = 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        holder.getView(R.id.item_search_border);

        CornerImageView image = (CornerImageView) holder.getView(R.id.item_search_iv_cover);
        TextView score = (TextView) holder.getView(R.id.item_search_tv_score);
        TextView club_name = (TextView) holder.getView(R.id.item_search_tv_club_name);
        TextView card_price = (TextView) holder.getView(R.id.item_search_tv_card_price);
        TextView distance = (TextView) holder.getView(R.id.item_search_tv_distance);
        TextView item_search_tv_card_status = (TextView) holder.getView(R.id.item_search_tv_card_status);
        LinearLayout ll_item_fm_user_status = (LinearLayout) holder.getView(R.id.ll_item_fm_user_status);
        ImageView iv_item_fm_user_card_status = (ImageView) holder.getView(R.id.iv_item_fm_user_card_status);
        FlowTagLayout item_fm_home_list_tags_rv = (FlowTagLayout) holder.getView(R.id.item_fm_home_list_tags);
        ImageView iv_addrassicon = (ImageView) holder.getView(R.id.iv_addrassicon);
        //数据拿到
        ClubBean.StoreBean bean = getData();

        GzImgLoader.instance().displayImg(context, bean.getPicUrl(), image, R.mipmap.icon_place_holder_club_list_tongdian);
        //门店名
        club_name.setText(GzCharTool.formatStoreNameInitCenterLast(bean.getDepartmentName()));


        // A value of 1 marks a store the membership card also works at: the badge row is shown
        // with its text and icon. Any other value hides the badge row.
        if (bean.getCurrencyCardStore() == 1) {
            ll_item_fm_user_status.setVisibility(View.VISIBLE);
            item_search_tv_card_status.setText("会籍卡可通门店");
            item_search_tv_card_status.setTextColor(context.getResources().getColor(R.color.color_bdb197));

            iv_item_fm_user_card_status.setImageResource(R.mipmap.icon_tongdian_mark1);


        } else {
            ll_item_fm_user_status.setVisibility(View.GONE);
        }


        List<HomeCoachTagListBean> instrument = bean.getInstrument();
        // The list is used directly, so the bean is expected to supply a non-null list. An empty
        // list hides the tag strip instead of building an adapter.
        if (instrument.size() != 0) {
            item_fm_home_list_tags_rv.setVisibility(View.VISIBLE);
            // A new adapter is built on every bind, so a recycled holder always shows the tags of
            // the current bean.
            BaseAdapter adapter = new GeneralAdapter<HomeCoachTagListBean>(context, instrument, R.layout.layout_tag_fm_home_near2nd_coach) {
                @Override
                public void convert(ViewsHolder holder, HomeCoachTagListBean tagBean, int position) {
                    TextView item = (TextView) holder.getView(R.id.layout_tag_fm_home_near2nd_coach_text);
                    // The cast assumes the tag view's layout params are margin params. The 3dp
                    // side margins and 2dp bottom margin space the tags apart.
                    ViewGroup.LayoutParams layoutParams = item.getLayoutParams();
                    ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = ViewUtils.dp2px(context, 3);
                    ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = ViewUtils.dp2px(context, 3);
                    ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = ViewUtils.dp2px(context, 2);
                    item.setLayoutParams(layoutParams);
                    item.setText(tagBean.getTagName() + "");
                    // A tag tap starts the same detail screen, with the same extras, as the row
                    // click set further down.
                    item.setOnClickListener(v ->
                                    context.startActivity(
                                            new Intent(context, ClubDetailActivity.class)
                                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    //门店id
                                                    .putExtra("sunpig_club_id", bean.getStoreId())
                                                    //添加品牌id
                                                    .putExtra("sunpig_sp_user_brand_id", ((ClubBean) ClubStoreItem.this.getParentItem().getData()).brandId)
                            )
                    );

                }
            };
            item_fm_home_list_tags_rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();


        } else {
            item_fm_home_list_tags_rv.setVisibility(View.GONE);
        }

        double dis = bean.getDistances();
        if (dis <= 0) distance.setVisibility(View.GONE);
        else {
            distance.setVisibility(View.VISIBLE);
            // Distance is in kilometres. For example, 0.05 shows as <100m, 3.456 as 3.46km, and
            // 72.9 as 72km because the int cast drops the fraction.
            String formatter = dis < 0.1
                    ? "<100m"
                    : dis >= 50 ?
                    String.format(Locale.getDefault(), "%dkm", (int) dis)
                    : String.format(Locale.getDefault(), "%.2fkm", dis);
            distance.setText(formatter);
        }
        String stringUserLocX = GzSpUtil.instance().userLocX();
        String stringUserLocY = GzSpUtil.instance().userLocY();
        // An empty stored coordinate becomes 0, which the check below treats as no location.
        double userLocX = TextUtils.isEmpty(stringUserLocX) ? 0 : Double.parseDouble(stringUserLocX);
        double userLocY = TextUtils.isEmpty(stringUserLocY) ? 0 : Double.parseDouble(stringUserLocY);
        // Overrides the visibility set above. If either coordinate is 0 or GPS is off, the pin
        // icon and the distance are both hidden. Otherwise the distance reappears only for a
        // positive value.
        if (userLocX == 0 || userLocY == 0 || !SysUtils.checkGpsOpen(context)) {
            iv_addrassicon.setVisibility(View.GONE);
            distance.setVisibility(View.GONE);
        } else {
            iv_addrassicon.setVisibility(View.VISIBLE);
            distance.setVisibility(dis > 0 ? View.VISIBLE : View.GONE);
        }

        // Records an analytics event, then opens the store detail screen; the brand id comes from
        // the parent group's data.
        holder.itemView.setOnClickListener(v -> {
            GzJAnalysisHelper.eventCount(context, "更多门店_区域_门店列表");

            Log.e(TAG, "onBindViewHolder:-------------选择俱乐部ID ："+((ClubBean) getParentItem().getData()).brandId);
            context.startActivity(new Intent(context, ClubDetailActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    //门店id
                    .putExtra("sunpig_club_id", bean.getStoreId())
                    //添加品牌id
                    .putExtra("sunpig_sp_user_brand_id", ((ClubBean) getParentItem().getData()).brandId)
            );
        });
    }

    /**
     * Replaces the context used for images, resources and starting activities; call it before the
     * item is bound.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Row clicks go through the listener set in onBindViewHolder, and this tree click hook does
     * nothing.
     */
    @Override
    public void onClick(ViewHolder holder) {

    }
}
