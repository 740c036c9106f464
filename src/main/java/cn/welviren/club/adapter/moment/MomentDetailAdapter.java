/*
 * Drives a moment detail list in which position 0 is a header showing the post, its author, follow
 * state, like and comment counts and up to nine liker avatars, and positions 1 onward map to
 * entries of the reviews list shifted by one. Each review's empty_flag picks between a review row
 * and a "no comments" placeholder. The header binds nothing until updateMoment has supplied a
 * bean, and likes come from setLikes. User actions go to MomentDetailCallback or the optional
 * OnReviewItemClickListener, while profile and like-list screens are opened here directly. A bind
 * with payloads skips the static header fields and refreshes only the follow button, counts and
 * liker avatars.
 */
package cn.welviren.club.adapter.moment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.moment.MomentDetailDataBean;
import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.bean.moment.MomentsReviewListBean;
import cn.welviren.club.ui.moments.detail.MomentDetailCallback;
import cn.welviren.club.ui.moments.index.MomentUserHomeActivity;
import cn.welviren.club.ui.moments.stars.MomentsStarsListActivity;
import cn.welviren.club.utils.EMomentsViews;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.GzMomentTagLayout;
import cn.welviren.club.widget.MessageDialog;
import cn.welviren.club.widget.ninegrid.GzNineImgLayout;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class MomentDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Read once at construction, so bindReview compares each review's member id against this
     * snapshot, while bindFollowButton reads the current id from GzSpUtil on every bind.
     */
    private String userId = "";//这个用于判断评论是否是登录用户的，为null则为未登录
    /**
     * Held by reference; getItemCount, getItemViewType and bindReview read it directly, so callers
     * changing it must notify the adapter themselves.
     */
    private List<MomentsReviewListBean> reviews;

    /**
     * The first updateMoment stores the passed bean itself; later calls hand the new bean to
     * copyOf on this stored instance instead of replacing it.
     */
    private MomentsMainListBean mainBean;
    /**
     * Holds at most nine entries because setLikes trims longer lists, matching the nine-column
     * grid built in HeaderViewHolder.
     */
    private LinkedList<MomentDetailDataBean.MomentDetailLikeBean> likes;
    private MomentDetailCallback callback;

    /**
     * These values are what getItemViewType returns; for review rows the value comes straight from
     * empty_flag, so 0 and -1 must be the flags used for real reviews and the placeholder.
     */
    private final int viewTypeHeader = 1;
    private final int viewTypeContent = 0;
    private final int viewTypeEmpty = -1;

    public MomentDetailAdapter(Context context,
                               List<MomentsReviewListBean> reviews,
                               MomentDetailCallback callback) {
        this.context = context;
        this.reviews = reviews;
        this.inflater = LayoutInflater.from(context);
        this.userId = GzSpUtil.instance().userId();
        this.callback = callback;
    }

    /**
     * notifyDataSetChanged rebinds every row without payloads, so the header takes the full bind
     * path.
     */
    public void updateMoment(MomentsMainListBean g, boolean full_update) {
        if (mainBean == null)
            mainBean = g;
        else
            mainBean.copyOf(g);

        notifyDataSetChanged();
    }

    /**
     * Keeps only the first nine likes: with twelve, a new list with elements 0 to 8 is stored;
     * with nine or fewer, the passed list itself is stored. No notify happens here, so the header
     * shows the change on its next bind.
     */
    public void setLikes(LinkedList<MomentDetailDataBean.MomentDetailLikeBean> f) {
        LinkedList<MomentDetailDataBean.MomentDetailLikeBean> tmp = new LinkedList<>();

        if (f != null) {
            if (f.size() > 9) {
                tmp.addAll(f.subList(0, 9));
                likes = tmp;
            } else
                likes = f;
        }

        // A null argument keeps the previous likes, and if there were none an empty list is set so
        // bindLikes never sees null from this path.
        if (likes == null)
            likes = new LinkedList<>();
    }

    public LinkedList<MomentDetailDataBean.MomentDetailLikeBean> getLikes() {
        return likes;
    }

    public List<MomentsReviewListBean> getReviews() {
        return reviews;
    }

    /**
     * Review rows always bind fully; payloads only change how much of the header is rebound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, List payloads) {
        if (holder instanceof VhContent)
            bindReview((VhContent) holder, position);
        else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder c_holder = (HeaderViewHolder) holder;
            // Until updateMoment has run there is nothing to show, and the header stays as
            // inflated.
            if (mainBean == null) return;

            // Empty or null payloads mean a full bind, including the call made by the two-argument
            // onBindViewHolder.
            if (payloads == null || payloads.isEmpty()) {
                c_holder.avatarView.setImage(mainBean.getImage());
                c_holder.genderView.setImageDrawable(GzCharTool.gender2Img(context, mainBean.getSex()));
                c_holder.nicknameView.setText(GzCharTool.parseRemarkOrNickname(mainBean.nickName, mainBean.remarkName));
                c_holder.nicknameView.setTextColor(context.getResources().getColor(R.color.color_moment_main_nickname));
                c_holder.publishDateView.setText(GzCharTool.formatDate4Moments(mainBean.getRegdate()));

                if (!TextUtils.isEmpty(mainBean.content)) {
                    c_holder.contentView.setVisibility(View.VISIBLE);
                    c_holder.contentView.setText(mainBean.content);
                    // The long-press covers the whole header item, and the action is reported
                    // before the copy, so it is reported even when copying fails.
                    c_holder.itemView.setOnLongClickListener(v -> {
                        callback.onMomentAction(mainBean.getMsginfoId(), EMomentsViews.COPY_MOMENT_CONT);
                        if (SysUtils.copy2Clipboard(context, mainBean.content)) {
                            GzToastTool.instance(context).show("帖子内容已复制到剪贴板");
                        }
                        return true;
                    });
                } else c_holder.contentView.setVisibility(View.GONE);

                //九宫格（兼容单张图片）
                c_holder.imageLayout.setData("0", mainBean.pic);
                c_holder.imageLayout.addIClickPhotoListener((pos, bean) -> {
                    callback.onMomentAction(mainBean.getMsginfoId(), EMomentsViews.IMG_PREVIEW);
                });

                String localtion_name = mainBean.getLocateName();
                if (!TextUtils.isEmpty(localtion_name)) {
                    c_holder.locationView.setVisibility(View.VISIBLE);
                    c_holder.locationView.setText(localtion_name);
                } else c_holder.locationView.setVisibility(View.GONE);

                //点击头像打开用户主页
                c_holder.avatarView.setOnClickListener(v -> {
                    context.startActivity(new Intent(context, MomentUserHomeActivity.class).
                            putExtra("moments_index_user_id", mainBean.getMemberId()));
                });

                // The first flag is true when getIstop() returns 0, the second only when boutique
                // is non-empty and equals "0".
                c_holder.tagLayout.show(
                        mainBean.getIstop() == 0,                           //置顶
                        !TextUtils.isEmpty(mainBean.boutique) && mainBean.boutique.equals("0")  //精品
                );

                //填充话题，监听点击事件
                c_holder.topicsLayout.setMovementMethod(LinkMovementMethod.getInstance());
                GzCharTool.converTopics2ClickSpan(c_holder.topicsLayout, mainBean.topicList);
            }

            // Runs on payload binds too, so a follow state change can be shown by notifying
            // position 0 with any payload.
            bindFollowButton(c_holder);

            // Example: 150 likes sets over_limit, clamps to 99 and shows "99+赞"; exactly 99 shows
            // "99赞".
            int like_count = mainBean.getLikesCount();
            GzLog.e("MomentDetailAdapter", "onBindViewHolder: " + "点赞\n" + like_count + " payload=" + payloads);
            //超过99时显示“99+赞”
            boolean over_limit = like_count > 99;
            if (over_limit)
                like_count = 99;
            c_holder.likeCountView.setText(String.format(Locale.getDefault(), "%d" + (over_limit ? "+" : "") + "赞", like_count));
            c_holder.reviewsCountView.setText(String.format(Locale.getDefault(), "%d评论", mainBean.getCommentCount()));

            //绑定点赞数据
            bindLikes(c_holder);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Passing null payloads sends every plain bind down the full header path.
        this.onBindViewHolder(holder, position, null);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The empty type builds its view in code through ViewUtils instead of inflating a layout.
        if (viewType == viewTypeHeader) {
            return new HeaderViewHolder(
                    inflater.inflate(R.layout.header_moment_detail, parent, false));
        }

        if (viewType == viewTypeContent) {
            return new VhContent(inflater.inflate(R.layout.item_moments_review_list, parent, false));
        }

        if (viewType == viewTypeEmpty) {
            return new EmptyViewHolder(ViewUtils.addListEmptyView(context, -1, "暂无评论", 160));
        }

        return null;
    }

    @Override
    public int getItemCount() {
        // The extra one is the header, so with null or empty reviews the list still has one item.
        return (reviews == null ? 0 : reviews.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        //0 显示头部信息
        if (position == 0) return viewTypeHeader;

        // Position is shifted by one to skip the header, e.g. position 1 reads reviews[0].
        return reviews.get(position - 1).empty_flag;
    }

    void bindReview(VhContent holder, int pos) {
        // Same shift as getItemViewType: adapter position pos maps to reviews[pos - 1].
        MomentsReviewListBean bean = reviews.get(pos - 1);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // The first review, at position 1, gets a 5dp gap below the header; later rows get 1px,
        // set on every bind because holders are recycled.
        params.topMargin = pos == 1 ? ViewUtils.dp2px(context, 5.0F) : 1;
        holder.itemView.setLayoutParams(params);

        holder.avatarView.setImage(bean.getPic());
        holder.genderView.setImageDrawable(GzCharTool.gender2Img(context, bean.getSex()));

        //@谁
        if (TextUtils.isEmpty(bean.getContent()))
            holder.contentView.setVisibility(View.GONE);
        else {
            holder.contentView.setVisibility(View.VISIBLE);
            // Builds "@name: content" when a reply-to name exists, otherwise just the content.
            StringBuilder sb = new StringBuilder();
            String name = GzCharTool.parseRemarkOrNicknameOfReview(
                    bean.getNickName2(),
                    bean.getRemarkName2());

            if (!TextUtils.isEmpty(name))
                sb.append("@").append(name).append(": ");

            sb.append(bean.getContent());

            //高亮被回复者
            SpannableString ss = new SpannableString(sb.toString());
            // The span covers "@" plus the name plus the colon: for name "Amy" it colours indices
            // 0 to 5, i.e. "@Amy:". It is applied only for type 2 reviews with a name.
            if (bean.getType() == 2 && !TextUtils.isEmpty(name)) {
                ss.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(R.color.color_main_theme)),
                        0, name.length() + 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            holder.contentView.setText(ss);
        }

        holder.nameView.setText(GzCharTool.parseRemarkOrNickname(bean.getNickName(), bean.getRemarkName()));
        holder.dateView.setText(
                GzCharTool.formatDate4Moments(bean.getRegdate())
        );

        //是否显示删除按钮
        holder.deleteButton.setVisibility(
                userId != null && userId.equals(bean.getMemberId())
                        ? View.VISIBLE : View.GONE
        );
        // Listeners are reset on every bind so they capture this row's bean and pos rather than
        // those of a recycled holder's previous item.
        holder.itemView.setOnClickListener(v -> {
            onReviewClicked(bean, pos, v);
        });
        holder.deleteButton.setOnClickListener(v -> {
            onDeleteReviewClick(bean, holder, v);
        });
        holder.itemView.setOnLongClickListener(v -> {
            return onReviewLongClick(bean, v);
        });
        /**
         * 直接打开用户主页
         */
        holder.avatarView.setOnClickListener(v -> {
            openReviewerHome(bean, v);
        });
    }

    //点击评论
    private void onReviewClicked(MomentsReviewListBean bean, int pos, View v) {
        // No listener registered means a tap on a review does nothing.
        if (reviewClickListener != null) {
            reviewClickListener.onReviewClick(bean, pos);
        }
    }

    //删除评论
    private void onDeleteReviewClick(MomentsReviewListBean bean, VhContent holder, View v) {
        // Taps in quick succession are ignored, and without a callback no deletion can be carried
        // out.
        if (SysUtils.isFastDoubleClick() || callback == null)
            return;

        // The action is reported as soon as the dialog opens, before the user confirms or cancels.
        callback.onMomentAction(mainBean.getMsginfoId(), EMomentsViews.DELREVIEW);
        MessageDialog.with(context)
                .setMessage("确定删除吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, v1) -> {
                    confirmDeleteReview(bean, holder, dialog, v1);
                }).show();
    }

    //确认删除评论
    private void confirmDeleteReview(MomentsReviewListBean bean, VhContent holder, Dialog dialog, View v) {
        // The dialog is dismissed first; the callback receives this adapter and the holder so it
        // can update the list once the review is removed.
        dialog.dismiss();
        callback.deleteReview(bean, this, holder);
    }

    //长按复制评论
    private boolean onReviewLongClick(MomentsReviewListBean bean, View v) {
        // Reported before copying; returning true consumes the long-press so the row's click does
        // not also fire.
        callback.onMomentAction(mainBean.getMsginfoId(), EMomentsViews.COPY_REVIEW);
        if (SysUtils.copy2Clipboard(context, bean.getContent())) {
            GzToastTool.instance(context).show("评论内容已复制到剪贴板");
        }
        return true;
    }

    //评论者打开用户主页
    private void openReviewerHome(MomentsReviewListBean bean, View v) {
        context.startActivity(new Intent(context, MomentUserHomeActivity.class)
                .putExtra("moments_index_user_id", bean.getMemberId()));
    }

    /**
     * Resolves header views once; per-item state is set in onBindViewHolder, bindFollowButton and
     * bindLikes.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView genderView;
        GzAvatarView avatarView;
        TextView nicknameView;
        TextView publishDateView;
        TextView contentView;
        GzNineImgLayout imageLayout;
        TextView locationView;
        TextView generateButton;
        TextView followButton;
        GzMomentTagLayout tagLayout;
        TextView topicsLayout;

        RecyclerView likesList;
        TextView reviewsCountView;
        TextView likeCountView;
        LinearLayout likeRoot;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            likeRoot = itemView.findViewById(R.id.amd_center_like_root);
            reviewsCountView = itemView.findViewById(R.id.amd_reviews_tv_count);
            likesList = itemView.findViewById(R.id.amd_likes_list_layout);
            likeCountView = itemView.findViewById(R.id.amd_center_tv_like_count);
            locationView = itemView.findViewById(R.id.amd_content_tv_publish_loc);
            imageLayout = itemView.findViewById(R.id.amd_content_nine_img_root);
            contentView = itemView.findViewById(R.id.amd_content_tv_moment);
            generateButton = itemView.findViewById(R.id.header_item_moments_main_list_btn_genrate);
            followButton = itemView.findViewById(R.id.header_item_moments_main_list_btn_follow);
            publishDateView = itemView.findViewById(R.id.header_item_moments_main_list_tv_publish_date);
            tagLayout = itemView.findViewById(R.id.header_item_moments_main_list_tag_layout);
            nicknameView = itemView.findViewById(R.id.header_item_moments_main_list_tv_nickname);
            genderView = itemView.findViewById(R.id.header_item_moments_main_list_iv_gender);
            avatarView = itemView.findViewById(R.id.header_item_moments_main_list_iv_avatar);
            topicsLayout = itemView.findViewById(R.id.amd_content_topics_layout);

            //详情页不显示生成按钮
            generateButton.setVisibility(View.GONE);
            followButton.setVisibility(View.VISIBLE);

            // Nine columns fit the at most nine avatars kept by setLikes on one row.
            likesList.setLayoutManager(new GridLayoutManager(context, 9));
            likesList.setHasFixedSize(true);
            likesList.setNestedScrollingEnabled(false);
            likesList.setFocusable(false);

            //位置文本设为选中状态
            locationView.setSelected(true);
        }
    }

    /**
     * 绑定关注按钮状态
     */
    void bindFollowButton(HeaderViewHolder holder) {
        // Without a post author id there is no one to follow, so the button is hidden.
        if (mainBean == null || TextUtils.isEmpty(mainBean.getMemberId())) {
            holder.followButton.setVisibility(View.GONE);
            return;
        }

        final String id = mainBean.getMemberId();
        final int type = mainBean.getType();


        // Only shown when the author is not the logged-in user and type is neither 1 nor 2;
        // styling below still runs for the hidden cases.
        holder.followButton.setVisibility(
                id.equals(GzSpUtil.instance().userId()) || type == 1 || type == 2
                        ? View.GONE : View.VISIBLE);

        //type  0关注 1已关注 2互相关注
        Drawable drawable = null;
        // Each branch sets colour, enabled and selected explicitly because a recycled header may
        // keep the previous state.
        if (type == 0) {
            holder.followButton.setTextColor(getColorOf(R.color.color_main_theme));
            holder.followButton.setEnabled(true);     //可点击
            holder.followButton.setSelected(true);    //背景颜色
            holder.followButton.setText("+关注");
        } else if (type == 1) {
            holder.followButton.setTextColor(getColorOf(R.color.color_main_theme));
            holder.followButton.setEnabled(false);
            holder.followButton.setSelected(true);
            holder.followButton.setText("已关注");
        } else if (type == 2) {
            drawable = context.getResources().getDrawable(R.mipmap.icon_moments_follow_state_mutal);
            holder.followButton.setTextColor(getColorOf(R.color.color_grey_900));
            holder.followButton.setEnabled(false);
            holder.followButton.setSelected(false);
            holder.followButton.setText("互相关注");
        }

        // setCompoundDrawables draws with the drawable's own bounds, so they are set from its
        // minimum size first.
        if (drawable != null)
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // Passing null for types 0 and 1 clears an icon left from an earlier mutual-follow bind.
        holder.followButton.setCompoundDrawables(drawable, null, null, null);
        holder.followButton.setOnClickListener(v -> {
            onFollowClick(v);
        });
    }

    //关注/取关/互相关注
    private void onFollowClick(View v) {
        // The callback gets the adapter so it can rebind the header after the follow request.
        if (callback != null && mainBean != null)
            callback.follow(mainBean, this);
    }

    /**
     * 绑定点赞数据
     */
    void bindLikes(HeaderViewHolder holder) {
        // Hides the whole like row when there are no likes, including before setLikes is first
        // called.
        if (likes == null || likes.isEmpty()) {
            holder.likeRoot.setVisibility(View.GONE);
        } else {
            holder.likeRoot.setVisibility(View.VISIBLE);

            //点赞的榜数据
            UnicoRecyAdapter recyAdapter = new UnicoRecyAdapter<MomentDetailDataBean.MomentDetailLikeBean>(
                    context, likes, R.layout.item_moment_detail_likes) {
                @Override
                public void convert(UnicoViewsHolder holder, MomentDetailDataBean.MomentDetailLikeBean bean, int pos) {
                    GzAvatarView avatar_view = (GzAvatarView) holder.getView(R.id.item_moment_detail_like_avatar);
                    // Fewer than nine likes shows every avatar; with exactly nine (the cap),
                    // positions 0 to 7 show avatars and position 8 shows the "more" icon.
                    if (dataList.size() < 9) {
                        avatar_view.setImage(bean.getImage());
                    } else {
                        if (pos == 8) {
                            avatar_view.setImage(R.mipmap.icon_moment_detail_like_more);
                        } else {
                            avatar_view.setImage(bean.getImage());
                        }
                    }
                }

                @Override
                protected void onItemClick(View v, MomentDetailDataBean.MomentDetailLikeBean bean, int pos) {
                    // mainBean is needed for the moment id and shows a toast instead when absent.
                    if (mainBean == null) {
                        GzToastTool.instance(context).show("数据异常");
                        return;
                    }

                    // Position 8 only exists when the list is full, so it opens the like list in
                    // the stars screen with type 2 instead of one liker's home page.
                    if (pos == 8) {
                        context.startActivity(new Intent(context, MomentsStarsListActivity.class)
                                .putExtra("moments_stars_list_type", 2)
                                .putExtra("moments_like_moment_id", mainBean.getMsginfoId()));
                    } else {
                        context.startActivity(new Intent(context, MomentUserHomeActivity.class)
                                .putExtra("moments_index_user_id", bean.getMemebrId()));
                    }
                }
            };

            // A new inner adapter is built on each bind, reading the current likes list.
            holder.likesList.setAdapter(recyAdapter);

            // Tapping the like row outside the avatars opens the same like list as the "more"
            // avatar.
            holder.likeRoot.setOnClickListener(v -> {
                onLikeListClick(v);
            });
        }
    }

    private void onLikeListClick(View v) {
        // Reports the action and then opens the stars list with type 2 for this moment.
        callback.onMomentAction(mainBean.getMsginfoId(), EMomentsViews.PRE_LIKE_LIST);
        context.startActivity(new Intent(context, MomentsStarsListActivity.class).
                putExtra("moments_stars_list_type", 2).
                putExtra("moments_like_moment_id", mainBean.getMsginfoId()));
    }

    /**
     * Holds the placeholder view built in onCreateViewHolder; nothing is bound to it.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Public so MomentDetailCallback.deleteReview can receive it.
     */
    public class VhContent extends RecyclerView.ViewHolder {
        GzAvatarView avatarView;
        ImageView genderView;
        TextView contentView;
        TextView nameView;
        TextView dateView;
        TextView deleteButton;

        public VhContent(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.item_moments_review_list_avatar);
            genderView = itemView.findViewById(R.id.item_moments_review_list_iv_gender);
            contentView = itemView.findViewById(R.id.item_moments_review_list_tv_content);
            nameView = itemView.findViewById(R.id.item_moments_review_list_tv_name);
            dateView = itemView.findViewById(R.id.item_moments_review_list_tv_date);
            deleteButton = itemView.findViewById(R.id.item_moments_review_list_btn_del);
        }
    }

    /**
     * A single listener; addOnReviewItemClickListener replaces any earlier one.
     */
    private OnReviewItemClickListener reviewClickListener;

    public interface OnReviewItemClickListener {
        void onReviewClick(MomentsReviewListBean bean, int pos);
    }

    public void addOnReviewItemClickListener(OnReviewItemClickListener listener) {
        this.reviewClickListener = listener;
    }

    /**
     * Resolves a colour resource through the adapter's context.
     */
    private int getColorOf(int resColor) {
        return context.getResources().getColor(resColor);
    }
}
