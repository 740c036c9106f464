/*
 * Binds receipt-style cards for a member's purchases, with adapterMode, inherited from
 * MineInfo4ClubBaseAdapter, choosing what each card shows. Modes 1 and 5 show a coaching package
 * with avatar, price per session length, coach, store and classes left; mode 3 shows purchase and
 * remaining counts; mode 4 shows a card's validity, leave days and stores. Context, inflater and
 * adapterMode come from the base class, and createContViewHolder and bindContViewHolder are the
 * overrides for content rows. bindContViewHolder sets the date and avatar, then parseTitle$Count
 * and parseCont fill the text for the mode, and finally it sets up the tap action and the folded
 * store list.
 */
package cn.welviren.club.adapter.club_detail;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.club_detail.MineCoachInfo4ClubListBean;
import cn.welviren.club.ui.club.detail.indetail.MineCoachInfo4ClubIndetailActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.widget.GzAvatarView;

import java.util.List;
import java.util.Locale;

/**
 * 俱乐部 - 我的 - 我的信息 - 会籍私教 小票
 */
public class MineCoachInfo4ClubAdapter extends MineInfo4ClubBaseAdapter<MineCoachInfo4ClubListBean>
{


    /**
     * Passes the list and viewtag straight to the base adapter; nothing else is set up here.
     */
    public MineCoachInfo4ClubAdapter(Context context, List<MineCoachInfo4ClubListBean> contdatas, int viewtag)
    {
        super(context, contdatas, viewtag);
    }

    @Override
    public RecyclerView.ViewHolder createContViewHolder(ViewGroup parent)
    {
        // Every content row uses the same card layout; the mode only changes which views are shown
        // and what they hold.
        return new VhCont(inflater.inflate(R.layout.item_mine_coach_info4_club, parent, false));
    }

    /**
     * Fills the body, validity line, store line and coach name for the current mode. Modes 1 and 5
     * show all of them, while every other mode first hides the line, coach name, validity and
     * store views and writes only tvCont. Mode 3 gives text like "总计购买10次", mode 4 a two-line
     * validity and leave-days text, and any other mode an empty tvCont.
     */
    private void parseCont(TextView tvCont, View line, TextView tvConts, TextView tvPrivateIs, MineCoachInfo4ClubListBean itemBean, TextView coachName)
    {
        StringBuilder sbcont = new StringBuilder();
        StringBuilder sbtv = new StringBuilder();
        if (adapterMode == 1)
        {
            String storeName = itemBean.getStoreName();
            // Only a non-empty store name writes the "服务门店：" line and makes tvPrivateIs visible.
            if (TextUtils.isEmpty(storeName))
            {
                sbtv.append("");

            } else
            {
                sbtv.append("服务门店：").append(storeName);
                tvPrivateIs.setVisibility(View.VISIBLE);
            }
            coachName.setText("教练：" + itemBean.getChnName());
            // The price is formatted by GzCharTool with 2 as its second argument and followed by
            // the session length, so a 60-minute session ends in "/60分钟".
            sbcont.append("¥").append(GzCharTool.formatNum4SportRecord(itemBean.getPrice(), 2)).append("/")
                    .append(itemBean.getDuration()).append("分钟");
            SpannableString spannableString = new SpannableString(sbcont.toString());
            line.setVisibility(View.VISIBLE);
            coachName.setVisibility(View.VISIBLE);
            tvConts.setVisibility(View.VISIBLE);
            tvCont.setText(spannableString);
            // An activate value of 1 shows the days left in the validity period; any other value
            // shows the course validity length, both from getSurplusDay.
            int nowStart = Integer.valueOf(itemBean.getActivate()).intValue();
            if (nowStart == 1)
            {
                tvConts.setText("有效期剩余" + itemBean.getSurplusDay() + "天");
            } else
            {
                tvConts.setText("课程有效期" + itemBean.getSurplusDay() + "天");
            }
            tvPrivateIs.setText(sbtv.toString());
        } else
        {
            // Hidden for all the modes handled below; mode 5 turns them back on.
            tvPrivateIs.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            coachName.setVisibility(View.GONE);
            tvConts.setVisibility(View.GONE);
            if (adapterMode == 3)
            {
                sbcont.append("总计购买")
                        .append(itemBean.getBuyNum())
                        .append("次");
            } else if (adapterMode == 4)
            {
                // An activated card shows its start and expiry dates joined by "至"; otherwise
                // "暂未开卡" replaces the dates. The leave days follow on a second line in both cases.
                if (itemBean.isActivate())
                {
                    sbcont.append("有效期: ")
                            .append(itemBean.getActivatedate())
                            .append("至")
                            .append(itemBean.getExpirydate())
                            .append("\n")
                            .append("剩余请假天数: ")
                            .append(itemBean.getLeave())
                            .append("天");
                } else
                {
                    sbcont.append("有效期: ")
                            .append("暂未开卡")
                            .append("\n")
                            .append("剩余请假天数: ")
                            .append(itemBean.getLeave())
                            .append("天");
                }
            } else if (adapterMode == 5)
            {
                // Mode 5 builds the same content as mode 1 does above.
                String storeName = itemBean.getStoreName();
                if (TextUtils.isEmpty(storeName))
                {
                    sbtv.append("");

                } else
                {
                    sbtv.append("服务门店：").append(storeName);
                    tvPrivateIs.setVisibility(View.VISIBLE);
                }
                coachName.setText("教练：" + itemBean.getChnName());
                sbcont.append("¥")
                        .append(GzCharTool.formatNum4SportRecord(itemBean.getPrice(), 2))
                        .append("/")
                        .append(itemBean.getDuration())
                        .append("分钟");
                SpannableString spannableString = new SpannableString(sbcont.toString());
                line.setVisibility(View.VISIBLE);
                coachName.setVisibility(View.VISIBLE);
                tvConts.setVisibility(View.VISIBLE);
                tvCont.setText(spannableString);
                int nowStart = Integer.valueOf(itemBean.getActivate()).intValue();
                if (nowStart == 1)
                {
                    tvConts.setText("有效期剩余" + itemBean.getSurplusDay() + "天");
                } else
                {
                    tvConts.setText("课程有效期" + itemBean.getSurplusDay() + "天");
                }
                tvPrivateIs.setText(sbtv.toString());
            }
            // Runs for every mode except 1, so in mode 5 it replaces the SpannableString set above
            // with the same text as a plain string.
            tvCont.setText(sbcont.toString());
        }
    }

    /**
     * Joins every available store name, each wrapped in 【】, into one line, so two stores give
     * "【A】【B】"; an empty list clears the text.
     */
    private void parseStoreNameMode(TextView texView, List<MineCoachInfo4ClubListBean.AvaliableStoresBean> storeList, int pos)
    {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < storeList.size(); i++)
        {
            stringBuilder.append("【").append(storeList.get(i).getName()).append("】");
        }
        texView.setText(stringBuilder.toString());
    }

    /**
     * Sets the title and the count text for the current mode. For the counts, the span from index
     * 2 to length - 1 covers only the number between the two-character prefix "剩余" and the
     * one-character unit, made bold at 18 with the true flag meaning dip units.
     */
    private void parseTitle$Count(VhCont holder, MineCoachInfo4ClubListBean itemBean)
    {
        if (adapterMode == 1)
        {
            String courseType = itemBean.getCoachtype();
            // An empty coach type shows the generic "综合私教课" title; otherwise the curriculum name
            // is shown.
            holder.tvTitle.setText(TextUtils.isEmpty(courseType) ? "综合私教课" : itemBean.getCurriculumName());
            // If the formatted count is "12", the text is "剩余12节" of length 5, so the spans run
            // from 2 to 4 and cover "12".
            String nodeNum = String.format(Locale.CHINA, "剩余%s节", GzCharTool.formatNum4SportRecord(itemBean.getSurplusClass()));
            SpannableString nodeSpa = new SpannableString(nodeNum);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18, true);
            nodeSpa.setSpan(new StyleSpan(Typeface.BOLD), 2, nodeSpa.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            nodeSpa.setSpan(sizeSpan, 2, nodeSpa.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.tvDaysCount.setText(nodeSpa);
        } else
        {
            if (adapterMode == 3)
            {
                holder.tvTitle.setText(itemBean.getShowerName());
                // Remaining uses are buyNum minus buy_ExpendNum; 10 bought and 3 used gives
                // "剩余7次".
                String dayNum = String.format(Locale.CHINA, "剩余%s次", String.valueOf((itemBean.getBuyNum() - itemBean.getBuy_ExpendNum())));
                SpannableString spannableString = new SpannableString(dayNum);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18, true);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(sizeSpan, 2, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvDaysCount.setText(spannableString);
            } else if (adapterMode == 4)
            {
                holder.tvTitle.setText(itemBean.getMemberShipName());
                // Mode 4 shows getRemindValue as it is, without the bold number span.
                holder.tvDaysCount.setText(itemBean.getRemindValue());
            } else if (adapterMode == 5)
            {
                itemBean.getCoachtype();

                // Mode 5 always shows the curriculum name, with no fallback title.
                holder.tvTitle.setText(itemBean.getCurriculumName());
                String nodeNum = String.format(Locale.CHINA, "剩余%s节", GzCharTool.formatNum4SportRecord(itemBean.getSurplusClass()));
                SpannableString nodeSpa = new SpannableString(nodeNum);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18, true);
                nodeSpa.setSpan(new StyleSpan(Typeface.BOLD), 2, nodeSpa.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                nodeSpa.setSpan(sizeSpan, 2, nodeSpa.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.tvDaysCount.setText(nodeSpa);
            }
        }
    }

    @Override
    public void bindContViewHolder(RecyclerView.ViewHolder holder, MineCoachInfo4ClubListBean itemBean, int pos)
    {
        if (holder instanceof VhCont)
        {
            final VhCont vhcont = (VhCont) holder;
            //购买时间
            vhcont.tvBuyDate.setText(String.format(Locale.getDefault(), "购买时间: %s", GzCharTool.formatDate4ClubDetail(itemBean.getRegdate())));

            //小头像
            if (adapterMode == 1 || adapterMode == 5)
            {
                // The avatar shows only in the coaching modes 1 and 5, with a square placeholder
                // image.
                vhcont.ivAvatar.setVisibility(View.VISIBLE);
                vhcont.ivAvatar.setImage(itemBean.getPic(), R.mipmap.icon_place_holder_square, false);
            } else
                vhcont.ivAvatar.setVisibility(View.GONE);

            //课程title 课程分类
            parseTitle$Count(vhcont, itemBean);

            // The coach name view is passed in as the last argument, after the item.
            parseCont(vhcont.tvCont, vhcont.line, vhcont.tvConts, vhcont.tvPrivateIs, itemBean, vhcont.tvCcName);


            //课程包详情
            vhcont.itemView.setOnClickListener(v -> {
                // Modes 1 and 5 open the package detail with the coach purchase id and mode 3 with
                // the voucher id; in mode 4 a tap does nothing.
                if (adapterMode == 1
                        || adapterMode == 3
                        || adapterMode == 5)
                {
                    //课程包详情 activity
                    MineCoachInfo4ClubIndetailActivity.obtain(context, adapterMode, adapterMode == 1 ? itemBean.getCoachbuyID() : (adapterMode == 3 ? itemBean.getVoucherId() : itemBean.getCoachbuyID()));
                }
            });

            //固定式年卡
            if (adapterMode == 4)
            {
                // The store detail section and the "N店通卡" mark show only when the card covers more
                // than one store, so 3 stores give "3店通卡"; the store names are written even for
                // single-store cards.
                if (itemBean.getStoreNum() > 1)
                {
                    vhcont.llStoreDetail.setVisibility(View.VISIBLE);
                    vhcont.tvTonDinaCard.setVisibility(View.VISIBLE);
                    vhcont.tvTonDinaCard.setText(String.format(Locale.CHINA, "%s店通卡", itemBean.getStoreNum()));
                } else
                {
                    vhcont.llStoreDetail.setVisibility(View.GONE);
                    vhcont.tvTonDinaCard.setVisibility(View.GONE);
                }
                parseStoreNameMode(vhcont.tvCardName, itemBean.getAvaliableStores(), pos);
            }

            // 门店列表默认折叠，点击按钮切换展开/折叠
            vhcont.tvTonDinaStore.setSelected(false);
            // Reset on every bind so a reused holder starts folded whatever state the previous
            // item left.
            vhcont.linearLayout.setVisibility(View.GONE);
            // A new listener replaces the previous one on each bind; the button's selected state
            // is the only record of whether the list is open.
            vhcont.tvTonDinaStore.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    //关闭
                    if (vhcont.tvTonDinaStore.isSelected())
                    {
                        vhcont.tvTonDinaStore.setSelected(false);
                        vhcont.linearLayout.setVisibility(View.GONE);
                    } else
                    {
                        //展开
                        vhcont.tvTonDinaStore.setSelected(true);
                        vhcont.linearLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }


    /**
     * Always reports a header to the base adapter for this list.
     */
    @Override
    public boolean hasHeader()
    {
        return true;
    }


    /**
     * Holds one card's views; the store detail views are filled only in mode 4, and the avatar is
     * shown only in modes 1 and 5.
     */
    private class VhCont extends RecyclerView.ViewHolder
    {
        TextView tvBuyDate;     //购买时间
        TextView tvTitle;
        TextView tvDaysCount;   //有效期天数 or类型
        TextView tvCont;
        GzAvatarView ivAvatar;
        View line;

        /**
         * tvConts holds the validity line, tvPrivateIs the store line and tvCcName the coach name,
         * all written by parseCont.
         */
        TextView tvConts, tvPrivateIs, tvCcName;
        //查看更多门店
        LinearLayout llStoreDetail;
        TextView tvTonDinaCard;   //标记是几个店通卡
        /**
         * Folding store list, opened and closed by tvTonDinaStore.
         */
        LinearLayout linearLayout;
        /**
         * Receives the 【】-joined store names from parseStoreNameMode.
         */
        TextView tvCardName;
        TextView tvTonDinaStore;//折叠，展开按钮


        VhCont(View root)
        {
            super(root);
            tvBuyDate = root.findViewById(R.id.item_mine_coach_info4_club_tv_regdate);
            tvTitle = root.findViewById(R.id.item_mine_coach_info4_club_tv_title);
            tvDaysCount = root.findViewById(R.id.item_mine_coach_info4_club_tv_dayscount);
            tvCont = root.findViewById(R.id.item_mine_coach_info4_club_tv_cont);
            ivAvatar = root.findViewById(R.id.item_mine_coach_info4_club_avatar);
            line = root.findViewById(R.id.item_mine_coach_info4_club_line);
            tvConts = root.findViewById(R.id.item_mine_coach_info4_club_tv_conts);
            tvPrivateIs = root.findViewById(R.id.tv_mine_info4_club_private_is_now);
            tvCcName = root.findViewById(R.id.item_mine_coach_info4_club_tv_coach_name);

            llStoreDetail = root.findViewById(R.id.ll_item_tondian_store_detail);
            tvTonDinaCard = root.findViewById(R.id.item_mine_tongdian_mark);//全部店通卡

            linearLayout = root.findViewById(R.id.ll_item_mine_info_tongdian);
            tvCardName = root.findViewById(R.id.item_mine_tongdian_card_store_name);

            tvTonDinaStore = root.findViewById(R.id.tv_item_mine_info4_tongdian_store);
        }
    }


}
