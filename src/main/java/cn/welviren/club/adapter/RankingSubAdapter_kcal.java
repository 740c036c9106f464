/*
 * Shows a ranking list in which each row carries a rank number, an avatar, a name with a sex icon,
 * and a value in kcal, km or kg chosen by setMode. The row layout is handed to the
 * UnicoRecyListEmptyAdapter base. convert fills each row, itemClickObtain opens the tapped
 * member's home screen, and emptyView supplies a placeholder image with an empty-ranking tip. The
 * decimal format passed in formats the kcal and kg values.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.FmRankingSubListBean;
import cn.welviren.club.ui.moments.index.MomentUserHome190509;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.CircleImageView;
import cn.welviren.club.widget.GzAvatarView;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class RankingSubAdapter_kcal extends UnicoRecyListEmptyAdapter<FmRankingSubListBean.ListBean> {
    private int mode = 0; // 0：kcal 1：km 2：kg
    /**
     * Supplied by the caller and used only for the kcal and kg modes, not km.
     */
    private DecimalFormat df;

    public RankingSubAdapter_kcal(Context context, List<FmRankingSubListBean.ListBean> list, DecimalFormat df) {
        super(context, list, R.layout.item_fm_ranking_sub_list);
        this.df = df;
    }

    @Override
    protected FrameLayout emptyView(Context context) {
        return ViewUtils.addListEmptyView(context,
                R.mipmap.icon_place_holder_failed,
                context.getResources().getString(R.string.sunpig_tip_ranking_list_empty)
        );
    }

    @Override
    protected int itemViewType(int position) {
        // The view type comes straight from each item's flag_empty value rather than from
        // position.
        return list.get(position).getFlag_empty();
    }

    /**
     * Changes only the unit label and the number format used on later binds; rows already bound
     * keep their text until they are bound again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void convert(UnicoViewsHolder holder, FmRankingSubListBean.ListBean item, int position, List list) {
        ViewGroup.MarginLayoutParams mlpRoot =
                (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Only the first row gets a 5dp top gap; the others are reset to 0 because a recycled view
        // may have held the first row.
        mlpRoot.topMargin = position == 0 ? ViewUtils.dp2px(context, 5) : 0;
        holder.itemView.setLayoutParams(mlpRoot);

        TextView tvIndex = (TextView) holder.getView(R.id.item_fm_ranking_sub_tv_index);
        TextView tvDataType = (TextView) holder.getView(R.id.item_fm_ranking_sub_tv_data_type);
        GzAvatarView ivAvatar = (GzAvatarView) holder.getView(R.id.item_fm_ranking_sub_iv_avatar);
        TextView tvName = (TextView) holder.getView(R.id.item_fm_ranking_sub_tv_name);
        TextView tvLevel = (TextView) holder.getView(R.id.item_fm_ranking_sub_tv_level);
        TextView tvData = (TextView) holder.getView(R.id.item_fm_ranking_sub_tv_data);

        // The level text is still set below, but the view stays hidden.
        tvLevel.setVisibility(View.GONE);

        Drawable drawable = null;

        // Positions 0 to 2, which are ranks 1 to 3, get the selected state and a green oval. Lower
        // ranks get a null background, which clears any oval left by recycling.
        if (position == 0 || position == 1 || position == 2) {
            tvIndex.setSelected(true);
            drawable = context.getResources().getDrawable(R.drawable.shape_oval_soild_green);
        } else {
            tvIndex.setSelected(false);
        }

        tvIndex.setBackground(drawable);
        // Rank is position plus one, taken from list order and not from the item.
        tvIndex.setText(String.valueOf(position + 1));

        // A mode outside 0, 1 and 2 leaves the unit label unchanged.
        if (mode == 0) {
            tvDataType.setText("kcal");
        } else if (mode == 2) {
            tvDataType.setText("kg");
        } else if (mode == 1) {
            tvDataType.setText("km");
        }

        String nameRemark = GzCharTool.parseRemarkOrNickname(item.getMemberName(), item.getRemarkName());
        tvName.setText(nameRemark);
        tvLevel.setText(item.getSubGradeName());

        // An empty number shows "0". In km mode the number is parsed as a float and printed with
        // two decimals, so "3.456" gives "3.46", with the separator following the default locale.
        // In other modes it is parsed as a double and formatted by df. A non-numeric value makes
        // the parse throw.
        String distance = TextUtils.isEmpty(item.getNumber()) ? "0" : String.format(
                Locale.getDefault(),
                mode == 1 ? "%.2f" : "%s",
                mode == 1 ? Float.parseFloat(item.getNumber()) : df.format(Double.parseDouble(item.getNumber())));
        tvData.setText(distance);

        ivAvatar.setImage(item.getPic());

        String sex = item.getSex();
        int sexImgId = -1;
        // Compound drawables are cleared first so a recycled row does not keep the previous
        // member's sex icon when sex is null or unrecognised.
        tvName.setCompoundDrawables(null, null, null, null);
        if (sex != null) {
            // Only 男 and 女 map to an icon; anything else gives -1 and no icon.
            sexImgId = sex.equals("男") ? R.mipmap.icon_male_online :
                    sex.equals("女") ? R.mipmap.icon_female_online : -1;

            if (sexImgId != -1) {
                Drawable drawableSex = context.getResources().getDrawable(sexImgId);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size before attaching; with empty bounds the icon would not show.
                drawableSex.setBounds(0, 0,
                        drawableSex.getMinimumWidth(),
                        drawableSex.getMinimumHeight()
                );
                tvName.setCompoundDrawables(null, null, drawableSex, null);
            }
        }
    }

    @Override
    protected void itemClickObtain(View itemView, FmRankingSubListBean.ListBean item, int position) {
        // The member id is passed under the extra key moments_index_user_id for the opened screen.
        context.startActivity(new Intent(context, MomentUserHome190509.class)
                .putExtra("moments_index_user_id", item.getMemberId()));

    }

    /*--------------------------------ViewHolder 区域--------------------------------*/
    class VHConn extends RecyclerView.ViewHolder {
        LinearLayout layoutRoot;
        GzAvatarView avatar;
        TextView tvIndex;
        TextView tvName;
        TextView tvLevel;
        TextView tvData;
        TextView tvDataType;

        public VHConn(View itemView) {
            super(itemView);
            layoutRoot = (LinearLayout) itemView.findViewById(R.id.layout_club_detail_content_root);
            avatar = (GzAvatarView) itemView.findViewById(R.id.item_fm_ranking_sub_iv_avatar);
            tvIndex = (TextView) itemView.findViewById(R.id.item_fm_ranking_sub_tv_index);
            tvName = (TextView) itemView.findViewById(R.id.item_fm_ranking_sub_tv_name);
            tvLevel = (TextView) itemView.findViewById(R.id.item_fm_ranking_sub_tv_level);

            tvData = (TextView) itemView.findViewById(R.id.item_fm_ranking_sub_tv_data);
            tvDataType = (TextView) itemView.findViewById(R.id.item_fm_ranking_sub_tv_data_type);
        }
    }

    class VHHeader extends RecyclerView.ViewHolder {

        CircleImageView avatar;
        TextView tvName;
        TextView tvLevel;
        TextView tvWholeData;
        TextView tvWholeType;
        TextView tvData;
        TextView tvDataType;

        public VHHeader(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.header_ranking_sub_tv_avatar);
            tvName = itemView.findViewById(R.id.header_ranking_sub_tv_name);
            tvLevel = itemView.findViewById(R.id.header_ranking_sub_tv_level);

            tvWholeData = itemView.findViewById(R.id.header_ranking_sub_tv_whole_data);
            tvWholeType = itemView.findViewById(R.id.header_ranking_sub_tv_whole_type);
            tvData = itemView.findViewById(R.id.header_ranking_sub_tv_data);
            tvDataType = itemView.findViewById(R.id.header_ranking_sub_tv_data_type);
        }
    }

}
