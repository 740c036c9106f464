/*
 * Binds each comment of a moment into a row with avatar, gender icon, name, date and text, on top
 * of a base adapter that also takes an empty-state view. When there is a reply target, the text
 * gets an "@name: " prefix, which is colored in the theme color only when the comment type is 2.
 * Tapping the avatar opens that commenter's home page with their member id.
 */
package cn.welviren.club.adapter.moment;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.moment.MomentsReviewListBean;
import cn.welviren.club.ui.moments.index.MomentUserHome190509;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzAvatarView;

import java.util.List;

/**
 * Description 朋友圈评论列表
 */
public class MomentsReviewListAdapter extends UnicoRecyListEmptyAdapter<MomentsReviewListBean> {
    private static final String TAG = "MomentsReviewListAdapte";
    public String mineUserId = GzSpUtil.instance().userId();

    public MomentsReviewListAdapter(Context context, List<MomentsReviewListBean> list) {
        super(context, list, R.layout.item_moments_review_list);
    }

    @Override
    protected FrameLayout emptyView(Context context) {
        // Returned to the base adapter as its empty view, with the failed-load icon and the text
        // "暂无评论".
        return ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无评论");
    }

    @Override
    protected int itemViewType(int index) {
        // Each bean's empty_flag is used directly as its view type.
        return list.get(index).empty_flag;
    }

    @Override
    protected void convert(UnicoViewsHolder holder, MomentsReviewListBean element, int pos, List payloads) {
        ViewGroup.MarginLayoutParams pa = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // The first row gets 5dp above it; the rest get 1 raw pixel, a thin gap between rows.
        pa.topMargin = pos == 0 ? ViewUtils.dp2px(context, 5) : 1;
        holder.itemView.setLayoutParams(pa);

        GzAvatarView avatar = (GzAvatarView) holder.getView(R.id.item_moments_review_list_avatar);
        avatar.setImage(element.getPic());
        ((ImageView) holder.getView(R.id.item_moments_review_list_iv_gender))
                .setImageDrawable(GzCharTool.gender2Img(context, element.getSex()));
        //评论内容
        TextView tvContent = (TextView) holder.getView(R.id.item_moments_review_list_tv_content);
        // Empty content hides the text view, and the other branch makes it visible again because
        // rows are reused.
        if (TextUtils.isEmpty(element.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            final StringBuilder strb = new StringBuilder();
            // Reply target's display name, built from nickName2 and remarkName2; when it is empty,
            // no @ prefix is added.
            String rpNickname = GzCharTool.parseRemarkOrNicknameOfReview
                    (element.getNickName2(), element.getRemarkName2());
            if (!TextUtils.isEmpty(rpNickname)) {
                strb.append("@").append(rpNickname).append(": ");
            }
            strb.append(element.getContent());
            SpannableString sb = new SpannableString(strb.toString());
            //设置颜色
            if (element.getType() == 2 && !TextUtils.isEmpty(rpNickname)) {
                // The span ends at name length + 2 to cover "@", the name and ":" but not the
                // trailing space: in "@Tom: hi" it colors 0 to 5, which is "@Tom:".
                sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_main_theme)),
                        0, rpNickname.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvContent.setText(sb);
        }


        holder.setTvTxt(R.id.item_moments_review_list_tv_name,
                GzCharTool.parseRemarkOrNickname(element.getNickName(), element.getRemarkName()));
        holder.setTvTxt(R.id.item_moments_review_list_tv_date,
                GzCharTool.formatDate4Moments(element.getRegdate()));

        // Captured on each bind; the click sends it as moments_index_user_id to the user home
        // screen.
        final String usId = element.getMemberId();
        avatar.setOnClickListener(v -> {
            context.startActivity(new Intent(context, MomentUserHome190509.class)
                    .putExtra("moments_index_user_id", usId));
        });

    }
}
