/*
 * Adapter for a user's liked or favorited moments. It uses the feed's row layout but has its own
 * copies of the bind and tap logic, which report to MomentsLikesCallback. Only when listType is 0
 * does a like tap also flip the bean's islike flag and count on screen. Rows get a full bind when
 * there are no payloads; with payloads only the counts, like and favorite state, the more button
 * and the listeners are refreshed. There is no guest check and no follow listener, and the more
 * button is restyled in code into an icon.
 */
package cn.welviren.club.adapter.moment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.callback.BaseCallback;
import cn.welviren.club.bean.ImgBean;
import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.fragment.moments.likes.MomentsLikesCallback;
import cn.welviren.club.ui.moments.detail.MomentsDetailActivity;
import cn.welviren.club.ui.moments.index.MomentUserHomeActivity;
import cn.welviren.club.ui.moments.review.MomentsReviewActivity;
import cn.welviren.club.utils.EMomentsViews;
import cn.welviren.club.utils.FmSunpigMomentsVhContent;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzExpendTextUtil;
import cn.welviren.club.utils.GzPopSoundUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.ViewUtils;

import java.util.List;
import java.util.Locale;

/**
 * 功能：用户收藏/点赞列表
 */
public class FmMomentsFavoListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MomentsMainListBean> dataList;
    private MomentsLikesCallback likesCallback;
    /**
     * Any other value leaves the like state to the callback and the next rebind.
     */
    private int listType; //0 点赞列表
    private LayoutInflater inflater;
    /**
     * While this is null, taps on the more button do nothing.
     */
    private BaseCallback moreListener;

    public FmMomentsFavoListAdapter(Context c, List<MomentsMainListBean> ds, MomentsLikesCallback callback, int type)
    {
        this.likesCallback = callback;
        this.context = c;
        this.dataList = ds;
        listType = type;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // 0 is a moment row and -1 the "暂无数据" placeholder; other values get no holder.
        if (viewType == 0)
        {
            return new FmSunpigMomentsVhContent(inflater.inflate(R.layout.item_moments_main_list, parent, false));
        } else if (viewType == -1)
        {
            return new EmptyHolder(ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无数据"));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads)
    {
        if (holder instanceof FmSunpigMomentsVhContent)
        {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // The first row sits 5dp from the top and the others 10dp, set before the null-bean
            // check.
            lp.topMargin = ViewUtils.dp2px(context, position == 0 ? 5 : 10);
            holder.itemView.setLayoutParams(lp);

            MomentsMainListBean bean = dataList.get(position);
            if (bean == null) return;

            final FmSunpigMomentsVhContent vh = (FmSunpigMomentsVhContent) holder;
            if (payloads == null || payloads.isEmpty())
            {
                vh.avatar.setImage(bean.getImage());
                vh.tvNickname.setText(GzCharTool.parseRemarkOrNickname(bean.nickName, bean.remarkName));
                vh.ivGender.setImageDrawable(GzCharTool.gender2Img(context, bean.getSex()));
                // The top tag is always hidden in this list; only the boutique tag can show, when
                // boutique is "0".
                vh.tagLayout.show(false, !TextUtils.isEmpty(bean.boutique) && bean.boutique.equals("0"));
                bindImages(vh, bean);

                vh.tvPublishDate.setText(GzCharTool.formatDate4Moments(bean.getRegdate()));

                //内容
                if (!TextUtils.isEmpty(bean.content))
                {
                    vh.tvContent.setVisibility(View.VISIBLE);
                    GzExpendTextUtil expanText = new GzExpendTextUtil(vh.tvContent, bean.content,
                            (dialog, view) -> onExpandTextClick(bean, dialog, view));
                    expanText.createString();
                } else
                {
                    vh.tvContent.setVisibility(View.GONE);
                }

                //定位 地址
                String lps = bean.getLocateName();
                if (!TextUtils.isEmpty(lps))
                {
                    vh.tvLoc.setVisibility(View.VISIBLE);
                    vh.tvLoc.setText(lps);
                } else
                {
                    vh.tvLoc.setVisibility(View.GONE);
                }

                //话题点击事件绑定
                GzCharTool.converTopics2ClickSpan(vh.layoutTopics, bean.topicList);
            }

            // Runs on every bind, outside the payload check, so a recycled holder always shows the
            // icon-only more button.
            setupMoreButton(vh.btnGenrate);

            /*more的事件在每次绑定时都重新设置*/
            vh.btnGenrate.setOnClickListener(v -> onMoreClick(bean, vh, v));

            vh.tvLikeCount.setText(String.format(Locale.getDefault(), "%d", bean.getLikesCount()));
            vh.btnReview.setText(String.format(Locale.getDefault(), "%d", bean.getCommentCount()));
            vh.ivLike.setSelected(bean.islike == 0);
            vh.btnFavorite.setSelected(bean.iscollect == 0);

            //事件
            bindClickListeners(vh, bean, position + 1);
        }
    }

    private void onExpandTextClick(MomentsMainListBean bean, Dialog dialog, View view)
    {
        likesCallback.onViewEvent(bean.getMsginfoId(), EMomentsViews.MOMENT_ALLTXT);
    }

    private void onMoreClick(MomentsMainListBean bean, FmSunpigMomentsVhContent holder, View v)
    {
        // No analytics and no double-click guard apply to the more tap.
        if (moreListener != null)
            moreListener.onMoreClick(v, bean, holder);
    }

    /**
     * Sets only avatar, review, like, favorite and row taps; no listener is set on btnFollow here.
     */
    private void bindClickListeners(FmSunpigMomentsVhContent vh, MomentsMainListBean bean, int itemPos)
    {
        /* 打开用户主页 */
        vh.avatar.setOnClickListener(v -> openUserHome(bean, v));
        vh.reviewRoot.setOnClickListener(v -> openReviews(bean, v));
        vh.likeRoot.setOnClickListener(v -> onLikeClick(bean, itemPos, vh, v));
        vh.favoriteRoot.setOnClickListener(v -> onFavoriteClick(bean, itemPos, v));

        vh.itemView.setOnClickListener(v -> openDetail(bean, v));
    }

    private void openUserHome(MomentsMainListBean bean, View v)
    {
        // Only the double-click guard applies; no view event is reported.
        if (!SysUtils.isFastDoubleClick()) context.startActivity(new Intent(context, MomentUserHomeActivity.class)
                .putExtra("moments_index_user_id", bean.getMemberId()));
    }

    private void openReviews(MomentsMainListBean bean, View v)
    {
        if (!SysUtils.isFastDoubleClick())
        {
            // Reported only after the double-click guard passes, whereas the feed adapter reports
            // before its checks.
            likesCallback.onViewEvent(bean.getMsginfoId(), EMomentsViews.PRE_REVIEW_LIST);

            context.startActivity(new Intent(context, MomentsReviewActivity.class)
                    .putExtra("moments_review_item_id", bean.getMsginfoId())
            );
        }
    }

    private void onLikeClick(MomentsMainListBean bean, int itemPos, FmSunpigMomentsVhContent vh, View v)
    {
        // A null callback makes like taps do nothing at all, not even the sound.
        if (!SysUtils.isFastDoubleClick() && likesCallback != null)
        {
            likesCallback.onLike(bean, itemPos, this);
            GzPopSoundUtil.instance(context).play();

            // In other list types the tap only notifies the callback and plays the sound; the row
            // keeps its old state until rebound.
            if (listType == 0)
            {
                if (bean.islike == 0) //取消点赞
                {
                    likesCallback.onViewEvent(bean.getMsginfoId(), EMomentsViews.UNLIKE);
                    bean.islike = 1;
                    // islike 0 meant liked, so the count drops by one, e.g. 12 becomes 11.
                    bean.setLikesCount(bean.getLikesCount() - 1);
                    vh.ivLike.setSelected(false);
                    vh.tvLikeCount.setText(String.format(Locale.getDefault(), "%d", bean.getLikesCount()));
                } else //点赞
                {
                    likesCallback.onViewEvent(bean.getMsginfoId(), EMomentsViews.LIKE);
                    bean.islike = 0;
                    // Likes go up by one, e.g. 11 becomes 12, and the like animation plays.
                    bean.setLikesCount(bean.getLikesCount() + 1);

                    vh.likeLayout.playLikeAnim();
                    vh.ivLike.setSelected(true);
                    vh.tvLikeCount.setText(String.format(Locale.getDefault(), "%d", bean.getLikesCount()));
                }
            }
        }
    }

    private void onFavoriteClick(MomentsMainListBean bean, int itemPos, View v)
    {
        if (!SysUtils.isFastDoubleClick() && likesCallback != null)
        {
            // iscollect 0 counts as favorited, so the event sent is UNFAVORITE. The bean and the
            // star icon are left unchanged here.
            likesCallback.onViewEvent(bean.getMsginfoId(), bean.iscollect == 0 ? EMomentsViews.UNFAVORITE : EMomentsViews.FAVORITE);
            likesCallback.onFavorite(bean, itemPos, this);
        }
    }

    private void openDetail(MomentsMainListBean bean, View v)
    {
        if (!SysUtils.isFastDoubleClick())
        {
            likesCallback.onViewEvent(bean.getMsginfoId(), EMomentsViews.MOMENT_DETAIL);
            // Only the moment id is passed, under its own key, whereas the feed adapter passes the
            // whole bean.
            context.startActivity(new Intent(context, MomentsDetailActivity.class)
                    .putExtra("sunpig_moment_item_momentid", bean.getMsginfoId()));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Null payloads give a full bind.
        onBindViewHolder(holder, position, null);
    }

    @Override
    public int getItemCount()
    {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // The row type comes from each bean's empty_flag, so every bean needs 0 or -1.
        return dataList.get(position).empty_flag;
    }

    /**
     * Placeholder holder with no bound data or listeners.
     */
    class EmptyHolder extends RecyclerView.ViewHolder
    {
        public EmptyHolder(View itemView)
        {
            super(itemView);
        }
    }

    //更多按钮样式写在代码中
    private void setupMoreButton(TextView view)
    {
        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_moments_list_more);
        // The bounds are needed because setCompoundDrawables uses them; the icon goes on the
        // right, and the cleared background and text leave only the icon showing.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
        view.setBackground(null);
        view.setText("");
    }

    private void bindImages(FmSunpigMomentsVhContent view, MomentsMainListBean bean)
    {
        // Unlike the feed adapter, no position key is given to the grid.
        view.nineImgLayout.setData(bean.pic);
        view.nineImgLayout.addIClickPhotoListener((p, bean1) -> onImgPreviewClick(bean, p, bean1));

        // The 10dp bottom padding applies only when there are pictures.
        view.rootMainTxt.setPadding(ViewUtils.dp2px(context, 16), 0, ViewUtils.dp2px(context, 16),
                (bean.pic == null || bean.pic.isEmpty() ? 0 : ViewUtils.dp2px(context, 10)));
    }

    private void onImgPreviewClick(MomentsMainListBean bean, int p, ImgBean bean1)
    {
        likesCallback.onViewEvent(bean.getMsginfoId(), EMomentsViews.IMG_PREVIEW);
    }

    /**
     * Can be set after construction; each tap reads the current value.
     */
    public void setMoreListener(BaseCallback moreListener)
    {
        this.moreListener = moreListener;
    }


}
