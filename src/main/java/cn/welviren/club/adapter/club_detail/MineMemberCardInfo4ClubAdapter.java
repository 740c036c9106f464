/*
 * An adapter for member card and locker rows that always shows a header, then lays out each bean
 * according to adapterMode: 0 for cards, 4 for cards with a multi-store mark, and 2 for lockers by
 * locker name. Binding sets the title, the purchase or gift date and the remaining value, and
 * parseDataOfMode builds the multi-line detail text. The public groupType field changes that text
 * and how clicks route. Clicks on the mark views open MembershipDetailListActivity when checkType
 * is 1 or 2; otherwise the mark view calls the listener set through addListener, so that must be
 * set before such a click.
 */
package cn.welviren.club.adapter.club_detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.club_detail.MineMemberCardInfo4ClubListBean;
import cn.welviren.club.ui.club.member.MembershipDetailListActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.widget.GzAvatarView;

import java.util.List;
import java.util.Locale;

public class MineMemberCardInfo4ClubAdapter extends MineInfo4ClubBaseAdapter<MineMemberCardInfo4ClubListBean> {

    /**
     * When groupType is 1 or 2, clicks follow the group path; any non-zero value also adds a team
     * size line in mode 0.
     */
    public int groupType = 0;
    private IListener listener;

    public MineMemberCardInfo4ClubAdapter(Context context, List<MineMemberCardInfo4ClubListBean> data, int adapterMode) {
        super(context, data, adapterMode);
    }

    /**
     * Modes other than 0 and 2 leave the builder empty, so setText clears any text left from a
     * recycled row.
     */
    private void parseDataOfMode(TextView tvMemberCardCont, MineMemberCardInfo4ClubListBean bean) {
        StringBuilder stbld = new StringBuilder();
        switch (adapterMode) {
            case 0:
                //超级定制 特殊处理
                if (bean.getCardCategory().equals("overlordcard")) {
                    if (!bean.isActivate()) {
                        stbld.append("有效期: ").append("暂未开卡").append("\n")
                                .append("使用时间: ").append(parseMemberCardType(bean)).append("\n")
                                .append("适用门店：").append(bean.getStoreName());

                    } else {
                        stbld.append("有效期: ").append(bean.getActivatedate()).append("至").append(bean.getExpirydate()).append("\n")
                                .append("使用时间: ").append(parseMemberCardType(bean)).append("\n")
                                .append("适用门店：").append(bean.getStoreName());
                    }
                } else {
                    // A checkType of 1 puts the admission fee line first, ahead of validity.
                    if (bean.getCheckType() == 1) {
                        stbld.append("入场费: ").append(bean.getAdmisssion()).append("\n");
                    }
                    //卡未激活 显示：暂未开卡
                    stbld.append("有效期: ");
                    // An inactive card shows "暂未开卡" instead of a date range.
                    if (!bean.isActivate()) {
                        stbld.append("暂未开卡");
                    } else {
                        stbld.append(bean.getActivatedate()).append("至").append(bean.getExpirydate());
                    }
                    stbld.append("\n").append("使用时间: ").append(parseMemberCardType(bean)).append("\n")
                            .append("剩余请假天数：").append(bean.getSurplusLeave()).append("天");
                    // This test is any non-zero value, which is wider than isGroup's check for 1
                    // or 2.
                    if (groupType != 0)
                        stbld.append("\n").append(bean.getTeamSizeMax());
                }
                break;
            case 2:
                // The locker mode reuses start and end time as the validity range and shows the
                // department name.
                stbld.append("有效期: ").append(bean.getStartTime()).append("至").append(bean.getEndTime()).append("\n")
                        .append("适用门店: ").append(bean.getDepartmentName());
                break;
        }
        tvMemberCardCont.setText(stbld.toString());
    }

    //周一、三...
    private String parseMemberCardType(MineMemberCardInfo4ClubListBean bean) {
        // An empty or null weekDay gives the all-day label. Otherwise the result is the converted
        // weekday text, two spaces, then start-end, such as "<weekdays>  09:00-18:00".
        String time = "全天";

        String weekDay = bean.getWeekDay();
        if (TextUtils.isEmpty(weekDay))
            return time;
        else
            return String.format(Locale.CHINA, "%s  %s-%s", GzCharTool.char2WeekOfClubDetail(weekDay), bean.getStartTime(), bean.getEndTime());
    }

    /**
     * Each store name is wrapped in 【】 and joined with no separator, so stores A and B give
     * "【A】【B】", and an empty list gives empty text.
     */
    private void parseStoreNameMode(TextView textView,
                                    List<MineMemberCardInfo4ClubListBean.AvaliableStoresBean> avaliableStores,
                                    int position) {
        StringBuilder stbld = new StringBuilder();
        for (int i = 0; i < avaliableStores.size(); i++) {
            stbld.append("【").append(avaliableStores.get(i).getName()).append("】");
        }
        textView.setText(stbld.toString());
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void addListener(IListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createContViewHolder(ViewGroup parent) {
        // Every content row uses the same layout whatever the mode; VhCont hides parts of it.
        return new VhCont(inflater.inflate(R.layout.item_mine_coach_info4_club, parent, false));
    }

    @Override
    public void bindContViewHolder(RecyclerView.ViewHolder holder, final MineMemberCardInfo4ClubListBean bean, final int position) {
        if (holder instanceof VhCont) {
            // isGroup is captured once per bind, so the click listeners use the groupType value
            // from bind time.
            final boolean isGroup = groupType == 1 || groupType == 2;
            final VhCont vhCont = (VhCont) holder;
            if (adapterMode == 0) {
                vhCont.tvTitle.setText(bean.getTypeName());
                // The bean sets both mark views' visibility from groupType, and the store detail
                // block appears only for beans where isTD is true.
                bean.setCheckMoreVisible(vhCont.tvTonDinaCard, vhCont.item_mine_bwk_mark, groupType);
                vhCont.llStoreDetail.setVisibility(bean.isTD() ? View.VISIBLE : View.GONE);
                parseStoreNameMode(vhCont.tvCardName, bean.getAvaliableStores(), position);
            } else if (adapterMode == 4) {
                vhCont.tvTitle.setText(bean.getTypeName());


                // More than one store shows a label such as "3店通卡" for a count of 3, together with
                // the store detail block; one store or fewer hides both.
                if (bean.getStoreNum() > 1) {
                    vhCont.tvTonDinaCard.setVisibility(View.VISIBLE);
                    vhCont.tvTonDinaCard.setText(String.format(Locale.CHINA, "%s店通卡", bean.getStoreNum()));
                    vhCont.llStoreDetail.setVisibility(View.VISIBLE);
                } else {
                    vhCont.tvTonDinaCard.setVisibility(View.GONE);
                    vhCont.llStoreDetail.setVisibility(View.GONE);
                }
                parseStoreNameMode(vhCont.tvCardName, bean.getAvaliableStores(), position);

            } else if (adapterMode == 2) {
                vhCont.tvTitle.setText(bean.getLockerName());
            }
            // Only mode 0 "overlordcard" beans show the gift date; every other bean shows the
            // registration date.
            if (adapterMode == 0) {
                if (bean.getCardCategory().equals("overlordcard")) {
                    vhCont.tvBuyDate.setText("赠送时间: " + GzCharTool.formatDate4ClubDetail(bean.getGiveDate()));
                } else {
                    vhCont.tvBuyDate.setText("购买时间: " + GzCharTool.formatDate4ClubDetail(bean.getRegdate()));
                }
            } else {
                vhCont.tvBuyDate.setText("购买时间: " + GzCharTool.formatDate4ClubDetail(bean.getRegdate()));
            }
            vhCont.tvDaysCount.setText(bean.getRemindValue());
            parseDataOfMode(vhCont.tvCont, bean);
            // Holders are recycled, so the expanded store list is collapsed on each bind; without
            // this a row would inherit another row's open state.
            vhCont.tvTonDinaStore.setSelected(false);
            vhCont.linearLayout.setVisibility(View.GONE);


            // The selected state acts as the open flag, flipping the store list between shown and
            // hidden on each tap.
            vhCont.tvTonDinaStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vhCont.tvTonDinaStore.isSelected()) {
                        vhCont.tvTonDinaStore.setSelected(false);
                        vhCont.linearLayout.setVisibility(View.GONE);

                    } else {
                        vhCont.tvTonDinaStore.setSelected(true);
                        vhCont.linearLayout.setVisibility(View.VISIBLE);

                    }
                }
            });
            // Listeners are set again on each bind so that they capture the current bean. For
            // checkType 1 or 2, the group path opens details only when checkType is 2 and passes
            // groupType; the other path opens details for either type. Any other checkType calls
            // the listener with the charge voucher.
            vhCont.item_mine_bwk_mark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getCheckType() == 1 || bean.getCheckType() == 2) {
                        if (isGroup) {
                            //团课进入详情
                            if (bean.getCheckType() == 2)
                                context.startActivity(new Intent(context, MembershipDetailListActivity.class)
                                        .putExtra("buyId", bean.getVoucherId())
                                        .putExtra("cardType", bean.getCheckType())
                                        .putExtra("isActivate", bean.isActivate())
                                        .putExtra("groupType", groupType));
                        } else
                            //私课进入详情
                            context.startActivity(new Intent(context, MembershipDetailListActivity.class)
                                    .putExtra("buyId", bean.getVoucherId())
                                    .putExtra("cardType", bean.getCheckType())
                                    .putExtra("isActivate", bean.isActivate()));
                        //会员卡进详细费用
                    } else listener.onSelectDetail(bean.getChargeVoucher());
                }
            });
            // This follows the same routing as the mark view, but with no listener fallback, so
            // other checkTypes do nothing.
            vhCont.tvTonDinaCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //团课、私课 进入详情
                    if (bean.getCheckType() == 1 || bean.getCheckType() == 2) {
                        if (isGroup) {
                            //团课进入详情
                            if (bean.getCheckType() == 2)
                                context.startActivity(new Intent(context, MembershipDetailListActivity.class)
                                        .putExtra("buyId", bean.getVoucherId())
                                        .putExtra("cardType", bean.getCheckType())
                                        .putExtra("isActivate", bean.isActivate())
                                        .putExtra("groupType", groupType));
                        } else
                            //私课进入详情
                            context.startActivity(new Intent(context, MembershipDetailListActivity.class)
                                    .putExtra("buyId", bean.getVoucherId())
                                    .putExtra("cardType", bean.getCheckType())
                                    .putExtra("isActivate", bean.isActivate()));
                    }
                }
            });
        }
    }

    @Override
    public boolean hasHeader() {
        // Returning true makes position 0 always the header, so every bean sits one position
        // later.
        return true;
    }

    class VhCont extends RecyclerView.ViewHolder {

        LinearLayout linearLayout;

        TextView tvBuyDate, tvTitle, tvDaysCount, tvCont, tvTonDinaCard, tvCardName, item_mine_bwk_mark, tvTonDinaStore, item_icon_more;
        LinearLayout llStoreDetail;
        GzAvatarView ivAvatar;

        VhCont(View itemView) {
            super(itemView);
            tvBuyDate = (TextView) itemView.findViewById(R.id.item_mine_coach_info4_club_tv_regdate);
            tvTitle = (TextView) itemView.findViewById(R.id.item_mine_coach_info4_club_tv_title);
            tvDaysCount = (TextView) itemView.findViewById(R.id.item_mine_coach_info4_club_tv_dayscount);
            tvCont = (TextView) itemView.findViewById(R.id.item_mine_coach_info4_club_tv_cont);
            ivAvatar = (GzAvatarView) itemView.findViewById(R.id.item_mine_coach_info4_club_avatar);
            tvTonDinaCard = itemView.findViewById(R.id.item_mine_tongdian_mark);
            tvCardName = itemView.findViewById(R.id.item_mine_tongdian_card_store_name);
            item_mine_bwk_mark = itemView.findViewById(R.id.item_mine_bwk_mark);
            tvTonDinaStore = itemView.findViewById(R.id.tv_item_mine_info4_tongdian_store);
            linearLayout = itemView.findViewById(R.id.ll_item_mine_info_tongdian);
            llStoreDetail = itemView.findViewById(R.id.ll_item_tondian_store_detail);

            // The shared layout's avatar and the date view's drawables are not used by these rows,
            // so they are cleared once when the holder is created.
            ivAvatar.setVisibility(View.GONE);
            tvBuyDate.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Receives the charge voucher value when a card whose checkType is neither 1 nor 2 is tapped.
     */
    public interface IListener {
        void onSelectDetail(String uuid);
    }
}
