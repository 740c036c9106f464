/*
 * Holds the views of one post row in the moments list: author header, text, like, review and
 * favorite controls, location, view count, image grid and topics. Every view is looked up once in
 * the constructor and exposed as a public field, so the adapter can bind data without repeated
 * lookups. The item layout must contain each referenced id with a matching view type. Otherwise a
 * cast throws, or a null view makes the setup calls below fail.
 */
package cn.welviren.club.utils;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.GzExpendableTextView;
import cn.welviren.club.widget.GzMomentTagLayout;
import cn.welviren.club.widget.likeview.GzLikeLayout;
import cn.welviren.club.widget.ninegrid.GzNineImgLayout;


public class FmSunpigMomentsVhContent extends RecyclerView.ViewHolder {

    /**
     * Container for the post's main text block.
     */
    public LinearLayout rootMainTxt;

    public GzAvatarView avatar;
    public ImageView ivGender;
    public TextView tvNickname;
    public GzMomentTagLayout tagLayout;
    public TextView tvPublishDate;
    public TextView btnGenrate;
    public TextView btnFollow;

    public GzExpendableTextView tvCont;
    public TextView tvContent;

    public ImageView ivLike;
    public TextView tvLikeCount;
    public FrameLayout likeRoot;
    public GzLikeLayout likeLayout;

    public TextView btnReview;
    /**
     * Both btnFavorite and favoriteRoot are FrameLayouts from separate ids: the button and its
     * surrounding root.
     */
    public FrameLayout btnFavorite;
    public TextView tvLoc;

    public TextView tvViewsCount;
    public GzNineImgLayout nineImgLayout;

    public TextView layoutTopics;

    public LinearLayout reviewRoot;
    public FrameLayout favoriteRoot;

    public FmSunpigMomentsVhContent(View itemView) {
        super(itemView);
        rootMainTxt = (LinearLayout) itemView.findViewById(R.id.header_item_moments_main_list_main_txt_root);

        avatar = (GzAvatarView) itemView.findViewById(R.id.header_item_moments_main_list_iv_avatar);
        ivGender = (ImageView) itemView.findViewById(R.id.header_item_moments_main_list_iv_gender);
        tvNickname = (TextView) itemView.findViewById(R.id.header_item_moments_main_list_tv_nickname);
        tagLayout = (GzMomentTagLayout) itemView.findViewById(R.id.header_item_moments_main_list_tag_layout);
        tvPublishDate = (TextView) itemView.findViewById(R.id.header_item_moments_main_list_tv_publish_date);
        btnGenrate = (TextView) itemView.findViewById(R.id.header_item_moments_main_list_btn_genrate);
        btnFollow = (TextView) itemView.findViewById(R.id.header_item_moments_main_list_btn_follow);

        tvContent = (TextView) itemView.findViewById(R.id.header_item_moments_main_list_tv_main_txt);
        ivLike = (ImageView) itemView.findViewById(R.id.header_item_moments_main_list_iv_like);
        tvLikeCount = (TextView) itemView.findViewById(R.id.header_item_moments_main_list_tv_like_count);
        // likeRoot is the frame around the like control; likeLayout is the animated like view
        // inside it.
        likeRoot = (FrameLayout) itemView.findViewById(R.id.header_item_moments_main_list_layout_like);
        likeLayout = (GzLikeLayout) itemView.findViewById(R.id.header_item_moments_main_list_btn_like);

        btnReview = (TextView) itemView.findViewById(R.id.header_item_moments_main_list_btn_review);
        btnFavorite = (FrameLayout) itemView.findViewById(R.id.header_item_moments_main_list_btn_favorite);
        tvLoc = (TextView) itemView.findViewById(R.id.header_item_moments_main_list_tv_loc);
        tvViewsCount = (TextView) itemView.findViewById(R.id.header_item_moments_main_list_tv_views_count);
        nineImgLayout = (GzNineImgLayout) itemView.findViewById(R.id.header_item_moments_main_nine_img_layout);
        layoutTopics = (TextView) itemView.findViewById(R.id.header_item_moments_main_list_layout_topics);

        reviewRoot = (LinearLayout) itemView.findViewById(R.id.header_item_moments_main_list_review_root);
        favoriteRoot = (FrameLayout) itemView.findViewById(R.id.header_item_moments_main_list_btn_favorite_root);

        // Lets ClickableSpan links in the topics text respond to taps.
        layoutTopics.setMovementMethod(LinkMovementMethod.getInstance());
        // The nickname color is applied in code, overriding any color the layout sets.
        tvNickname.setTextColor(itemView.getContext().getResources().getColor(R.color.color_moment_main_nickname));

        // A TextView must be selected for marquee ellipsizing to scroll, if the layout uses it.
        tvLoc.setSelected(true);
    }

}
