/*
 * Shows a member's gym rankings as a header row followed by three stat rows: calories, weight and
 * distance. The constructor seeds three placeholder beans in that fixed order, and setData copies
 * incoming values into the slot matching each bean's type, so the rows never move or grow.
 * onBindViewHolder reads position minus one from that list, and renders each value with its unit
 * and each rank with its number enlarged. The header shows the name and avatar passed to setData
 * and opens the ranking screen on tap.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.FmClubRankingBean;
import cn.welviren.club.ui.ranking.RankingSubActivityKt;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.widget.GzAvatarView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FmClubMyRankingAdapter extends RecyclerView.Adapter {
    private static final String TAG = "FmClubMyRankingAdapter";

    private static final int LAYOUT_TYPE_$_HEAD = 0;
    private static final int LAYOUT_TYPE_$_CONN = 1;

    private Context context;
    private List<FmClubRankingBean> data;
    private LayoutInflater inflater;
    private DecimalFormat df;

    private String memberName;
    private String memberAvatar;

    public FmClubMyRankingAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        // Index 0 is type "3", index 1 is type "2" and index 2 is type "1", each starting at value
        // "0"; setData relies on these indices.
        data.add(new FmClubRankingBean("3", "0", 0));
        data.add(new FmClubRankingBean("2", "0", 0));
        data.add(new FmClubRankingBean("1", "0", 0));
        df = new DecimalFormat("######.##");
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header; positions 1 to 3 are the stat rows.
        return position == 0 ? LAYOUT_TYPE_$_HEAD : LAYOUT_TYPE_$_CONN;
    }

    @Override
    public int getItemCount() {
        int dsz = data == null ? 0 : data.size();
        // Three seeded rows plus the header give 4.
        return dsz + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == LAYOUT_TYPE_$_HEAD) {
            View vHead = inflater.inflate(R.layout.item_fm_club_ranking_header, parent, false);
            vh = new VHRankingHeader(vHead);
        } else {
            View vCon = inflater.inflate(R.layout.item_fm_club_ranking_conn, parent, false);
            vh = new VHRankingCon(vCon);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHRankingHeader) {
            VHRankingHeader vh = (VHRankingHeader) holder;
            vh.ivAvatar.setImage(memberAvatar);
            vh.tvName.setText(GzCharTool.parseRemarkOrNickname(memberName, ""));

            // A new listener is set on every bind; a tap counts an analytics event before starting
            // the ranking activity.
            vh.itemView.setOnClickListener(v-> {
                GzJAnalysisHelper.eventCount(context,"健身房_区域_我的排名");
                context.startActivity(new Intent(context, RankingSubActivityKt.class));
                });
        } else if (holder instanceof VHRankingCon) {
            VHRankingCon vh = (VHRankingCon) holder;
            // Position 1 reads index 0 (calories), position 2 reads weight and position 3 reads
            // distance.
            FmClubRankingBean bean = data.get(position - 1);

            String rankingType = bean.getType();
            String unit = "";
            // Type codes map to a label and unit: "1" is distance in km, "2" is weight in kg and
            // "3" is calories in kcal.
            if (rankingType.equals("1")) {
                rankingType = "里程";
                unit = "km";
            } else if (rankingType.equals("2")) {
                rankingType = "重量";
                unit = "kg";
            } else if (rankingType.equals("3")) {
                rankingType = "卡路里";
                unit = "kcal";
            }

            // An empty value shows as "0". Any other value is parsed as a double and handed to
            // GzCharTool with 2 as its second argument, and a non-numeric value throws
            // NumberFormatException.
            String valueStr = bean.value.equals("") ? "0" : GzCharTool.formatNum4SportRecord(Double.parseDouble(bean.value), 2);
            vh.tvName.setText(rankingType);
            // The unit is appended to the format pattern itself, giving a leading space, the
            // number and the unit, e.g. " 0kcal" for an empty calorie value.
            String valueUnit = String.format(Locale.getDefault(), " %s" + unit, valueStr);

            SpannableString spannableString = new SpannableString(valueUnit);
            // Each unit begins with k, so the span from 0 to the first k covers the space and the
            // number. In " 0kcal", indexOf gives 2, so " 0" is drawn at 24dp while the unit keeps
            // the view's size.
            spannableString.setSpan(new AbsoluteSizeSpan(24, true),
                    0, valueUnit.indexOf("k"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            vh.tvdata.setText(spannableString);

            // A null or empty store number shows as "0名". The span up to 名 scales the digits by
            // 1.5, so in "12名" the "12" is enlarged.
            String rnkStr = (TextUtils.isEmpty(bean.getStoreNum())?"0":bean.getStoreNum())+"名";
            SpannableString ss2 = new SpannableString(rnkStr);
            ss2.setSpan(new RelativeSizeSpan(1.5f),
                    0,rnkStr.indexOf("名"),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            vh.tvRanking.setText(ss2);

        }
    }

    /**
     * Updates the seeded beans in place without notifying, so rows show new values only when they
     * are next bound, such as after the caller notifies the adapter.
     */
    public void setData(List<FmClubRankingBean> data, String memberName, String memberAvatar) {
        this.memberName = memberName;
        this.memberAvatar = memberAvatar;

        // An incoming list longer than the three slots is ignored entirely, and only the name and
        // avatar are updated.
        if (data.size() <= this.data.size()) {
            for (int i = 0; i < data.size(); i++) {
                FmClubRankingBean bean = data.get(i);
                // Beans are routed by type, not by order: "1" fills index 2, "2" fills index 1 and
                // "3" fills index 0. Unknown types are skipped, and a later bean of the same type
                // overwrites an earlier one.
                if (bean.type.equals("1")) {
                    FmClubRankingBean temp = this.data.get(2);
                    temp.setMemberName(bean.getMemberName());
                    temp.setPic(bean.getPic());
                    temp.setStoreNum(bean.getStoreNum());
                    temp.value = bean.value;
                } else if (bean.type.equals("2")) {
                    FmClubRankingBean temp = this.data.get(1);
                    temp.setMemberName(bean.getMemberName());
                    temp.setPic(bean.getPic());
                    temp.setStoreNum(bean.getStoreNum());
                    temp.value = bean.value;
                } else if (bean.type.equals("3")) {
                    FmClubRankingBean temp = this.data.get(0);
                    temp.setMemberName(bean.getMemberName());
                    temp.setPic(bean.getPic());
                    temp.setStoreNum(bean.getStoreNum());
                    temp.value = bean.value;
                }
            }
        }
    }

    //健身房排名头部
    class VHRankingHeader extends RecyclerView.ViewHolder {
        GzAvatarView ivAvatar;
        TextView tvName;
        TextView btnRanking;

        VHRankingHeader(View itemView) {
            super(itemView);

            ivAvatar = (GzAvatarView) itemView.findViewById(R.id.item_fm_club_ranking_head_iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.item_fm_club_ranking_head_tv_name);
            btnRanking = (TextView) itemView.findViewById(R.id.item_fm_club_ranking_head_btn_ranking);
        }
    }

    //健身房排名内容
    class VHRankingCon extends RecyclerView.ViewHolder {
        TextView tvRanking;
        TextView tvName;
        TextView tvdata;

        VHRankingCon(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.item_fm_club_ranking_conn_tv_name);
            tvRanking = (TextView) itemView.findViewById(R.id.item_fm_club_ranking_conn_tv);
            tvdata = (TextView) itemView.findViewById(R.id.item_fm_club_ranking_conn_data);
        }
    }
}
