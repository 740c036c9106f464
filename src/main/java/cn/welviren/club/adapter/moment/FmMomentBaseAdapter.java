/*
 * Shared base for the moment-feed RecyclerView adapters. Subclasses create and bind rows, then
 * call bindFollowButton and bindClickListeners to style the follow button and wire each tap. A tap
 * is first counted in analytics, and some taps also report a view event to MomentsMainCallback. It
 * then passes the guest check in canInteract and the fast-double-click guard before opening a
 * detail, review or user-home screen, or before handing like, favorite, follow and more actions to
 * the callback or moreListener. Like taps also flip the bean's islike flag and count in place, so
 * the row changes without a rebind. fmFollow changes both follow-button visibility and the
 * position handed to the callback.
 */
package cn.welviren.club.adapter.moment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.callback.BaseCallback;
import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.fragment.BaseFragmentWrapper;
import cn.welviren.club.fragment.moments.FmSunpigMoments;
import cn.welviren.club.fragment.moments.main.FmMomentsMain;
import cn.welviren.club.fragment.moments.main.MomentsMainCallback;
import cn.welviren.club.ui.moments.detail.MomentsDetailActivity;
import cn.welviren.club.ui.moments.index.MomentUserHomeActivity;
import cn.welviren.club.ui.moments.review.MomentsReviewActivity;
import cn.welviren.club.utils.EMomentsViews;
import cn.welviren.club.utils.FmSunpigMomentsVhContent;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzPopSoundUtil;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.SysUtils;

import java.util.List;
import java.util.Locale;

public abstract class FmMomentBaseAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes that subclasses compare against each bean's empty_flag: 0 is a normal moment
     * row and -1 the placeholder row.
     */
    public final int typeFooter = 1;
    public final int typeContent = 0;
    public final int typeEmpty = -1;

    public Context context;
    public List<MomentsMainListBean> dataList;
    public LayoutInflater inflater;
    public MomentsMainCallback callback;
    public BaseFragmentWrapper fragmentWrapper;
    /**
     * True when the adapter shows the follow feed. It hides every follow button and cancels the
     * minus-one position shift in follow and favorite callbacks.
     */
    public boolean fmFollow;
    /**
     * Optional receiver of more-button taps; while it is null a more tap is only counted in
     * analytics.
     */
    public BaseCallback moreListener;


    public FmMomentBaseAdapter(Context c, List<MomentsMainListBean> list, MomentsMainCallback callback, BaseFragmentWrapper fragmentWrapper)
    {
        this.context = c;
        this.dataList = list;
        this.callback = callback;
        this.fragmentWrapper = fragmentWrapper;
        // Built once from the given context and reused by subclasses in onCreateViewHolder.
        inflater = LayoutInflater.from(c);
    }

    public void setFmFollow(boolean isFmFollow)
    {
        this.fmFollow = isFmFollow;
    }

    public void bindFollowButton(FmSunpigMomentsVhContent holder, MomentsMainListBean M)
    {
        String userId = M.getMemberId();
        // A row without a member id cannot be followed, so the button is hidden and none of the
        // styling below is applied.
        if (TextUtils.isEmpty(userId))
        {
            holder.btnFollow.setVisibility(View.GONE);
            return;
        }

        int friendType = M.getType();

        // Visible only outside the follow feed, for another user's moment, with a relation other
        // than 1 or 2; e.g. type 0 from another member shows "+关注".
        holder.btnFollow.setVisibility((fmFollow || userId.equals(GzSpUtil.instance().userId()) || friendType == 1 || friendType == 2) ?
                View.GONE : View.VISIBLE);

        Drawable drawable;
        // Types 1 and 2 are styled even though hidden, and are disabled so taps do not fire. Any
        // other type keeps the text and colors of the previous binding and only loses its icon.
        if (friendType == 0)
        {
            drawable = null;
            holder.btnFollow.setTextColor(context.getResources().getColor(R.color.color_main_theme));
            holder.btnFollow.setEnabled(true);
            holder.btnFollow.setSelected(true);
            holder.btnFollow.setText("+关注");
        } else if (friendType == 1)
        {
            drawable = null;
            holder.btnFollow.setTextColor(context.getResources().getColor(R.color.color_main_theme));
            holder.btnFollow.setEnabled(false);
            holder.btnFollow.setSelected(true);
            holder.btnFollow.setText("已关注");
        } else if (friendType == 2)
        {
            drawable = context.getResources().getDrawable(R.mipmap.icon_moments_follow_state_mutal);
            holder.btnFollow.setTextColor(context.getResources().getColor(R.color.color_grey_900));
            holder.btnFollow.setEnabled(false);
            holder.btnFollow.setSelected(false);
            holder.btnFollow.setText("互相关注");
        } else
        {
            drawable = null;
        }

        if (drawable != null)
        {
            // setCompoundDrawables draws with the drawable's own bounds, so without this the
            // mutual-follow icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }

        // Passing null also removes a mutual icon left on a recycled holder.
        holder.btnFollow.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Runs on every bind because the lambdas capture this bean, holder and pos; a recycled holder
     * would otherwise act on the item it showed before.
     */
    public void bindClickListeners(FmSunpigMomentsVhContent holder, MomentsMainListBean bean, int pos)
    {
        /* 打开用户主页 */
        holder.avatar.setOnClickListener(v -> openUserHome(bean, v));

        /* 打开评论页 */
        holder.reviewRoot.setOnClickListener(v -> openReviews(bean, v));

        /* 点赞 */
        holder.likeRoot.setOnClickListener(v -> onLikeClick(bean, pos, holder, v));

        /* 收藏 */
        holder.favoriteRoot.setOnClickListener(v -> onFavoriteClick(bean, pos, v));

        /* 关注 */
        holder.btnFollow.setOnClickListener(v -> onFollowClick(pos, bean, v));

        /* 更多 */
        holder.btnGenrate.setOnClickListener(v -> onMoreClick(bean, holder, v));

        /* 动态详情 */
        holder.itemView.setOnClickListener(v -> openDetail(bean, v));
    }

    private void openDetail(MomentsMainListBean bean, View v)
    {
        // Reported before the guest check, so the event is recorded even when canInteract blocks
        // the navigation.
        callback.onViewEvent(bean.getMsginfoId(), EMomentsViews.MOMENT_DETAIL);

        if (!canInteract()) return;

        // The whole bean is passed as the extra, not just its id.
        if (!SysUtils.isFastDoubleClick()) context.startActivity(new Intent(context, MomentsDetailActivity.class)
                .putExtra("sunpig_moment_item", bean));
    }

    private void onMoreClick(MomentsMainListBean bean, FmSunpigMomentsVhContent holder, View v)
    {
        // Counted before the double-click guard, so rapid taps are all counted; the more action
        // has no guest check.
        GzJAnalysisHelper.eventCount(context, "圈子_点点点");
        if (!SysUtils.isFastDoubleClick())
        {
            if (moreListener != null)
                moreListener.onMoreClick(v, bean, holder);
        }

    }

    private void onFollowClick(int pos, MomentsMainListBean bean, View v)
    {
        GzJAnalysisHelper.eventCount(context, "圈子_加关注");
        if (!canInteract()) return;

        GzLog.e("FmMomentBaseAdapter", "onClick: " + "关注\n" + pos + "  isFmFollow=" + fmFollow);
        if (!SysUtils.isFastDoubleClick())
        {
            // A blank button label stops the follow request.
            if (!TextUtils.isEmpty(((TextView) v).getText().toString().trim()))
            {
                // The first argument tells the callback which feed the tap came from. Outside the
                // follow feed the position drops by one, e.g. pos 4 from the star adapter
                // (position 3) becomes 3 again.
                if (callback != null) callback.onFollow((fmFollow ? 1 : 0), bean,
                        pos - (fmFollow ? 0 : 1), this);
            }
        }
    }

    private void onFavoriteClick(MomentsMainListBean bean, int pos, View v)
    {
        GzJAnalysisHelper.eventCount(context, "圈子_五角星");
        if (callback != null)
        {
            // iscollect 0 counts as favorited, so tapping a favorited row reports UNFAVORITE. This
            // is sent before the guest check, and the bean is not changed here.
            callback.onViewEvent(bean.getMsginfoId(), bean.iscollect == 0 ? EMomentsViews.UNFAVORITE : EMomentsViews.FAVORITE);
        }

        if (!canInteract()) return;

        GzLog.e("FmMomentBaseAdapter", "onClick: " + "收藏\n" + pos + "  isFmFollow=" + fmFollow);
        if (!SysUtils.isFastDoubleClick())
        {
            if (callback != null) callback.onFavorite(bean,
                    pos - (fmFollow ? 0 : 1), this);
        }
    }

    private void onLikeClick(MomentsMainListBean bean, int pos, FmSunpigMomentsVhContent holder, View v)
    {
        GzJAnalysisHelper.eventCount(context, "圈子_桃心");

        if (!canInteract()) return;

        if (!SysUtils.isFastDoubleClick())
        {
            // The callback gets the bean before its flag flips below, and the like callback gets
            // pos without the shift used for follow and favorite.
            if (callback != null) callback.onLike(bean, pos, this);
            GzPopSoundUtil.instance(context).play();
            // islike 0 means currently liked (ivLike selected), so this branch unlikes: islike
            // becomes 1 and the ternary yields -1, e.g. 12 likes become 11.
            if (bean.islike == 0)
            {
                callback.onViewEvent(bean.getMsginfoId(), EMomentsViews.UNLIKE);
                bean.islike = 1;
                bean.setLikesCount(bean.getLikesCount() + (bean.islike == 1 ? -1 : 1));
                holder.ivLike.setSelected(false);
                holder.tvLikeCount.setText(String.format(Locale.getDefault(), "%d", bean.getLikesCount()));
            } else
            {
                callback.onViewEvent(bean.getMsginfoId(), EMomentsViews.LIKE);
                // Liking: islike becomes 0, the ternary yields +1 (11 becomes 12), and the like
                // animation plays.
                bean.islike = 0;
                bean.setLikesCount(bean.getLikesCount() + (bean.islike == 0 ? 1 : -1));
                holder.likeLayout.playLikeAnim();
                holder.ivLike.setSelected(true);
                holder.tvLikeCount.setText(String.format(Locale.getDefault(), "%d", bean.getLikesCount()));
            }
        }
    }

    private void openReviews(MomentsMainListBean bean, View v)
    {
        GzJAnalysisHelper.eventCount(context, "圈子_评论按钮");

        // Reported before the guest check, like the detail event.
        callback.onViewEvent(bean.getMsginfoId(), EMomentsViews.PRE_REVIEW_LIST);

        if (!canInteract()) return;

        if (!SysUtils.isFastDoubleClick())
            context.startActivity(new Intent(context, MomentsReviewActivity.class)
                    .putExtra("moments_review_item_id", bean.getMsginfoId())
            );
    }

    private void openUserHome(MomentsMainListBean bean, View v)
    {
        GzJAnalysisHelper.eventCount(context, "圈子_动态头像");

        if (!canInteract()) return;

        // The user-home screen is opened by member id only.
        if (!SysUtils.isFastDoubleClick()) context.startActivity(new Intent(context, MomentUserHomeActivity.class)
                .putExtra("moments_index_user_id", bean.getMemberId()));
    }

    /**
     * 用于判断游客状态
     */
    public boolean canInteract()
    {
        // Only an FmMomentsMain wrapper nested in FmSunpigMoments defers to checkLoggedIn; a null
        // wrapper or any other host allows every action.
        if (fragmentWrapper != null && fragmentWrapper instanceof FmMomentsMain)
        {
            Fragment parentFragment = fragmentWrapper.getParentFragment();
            if (parentFragment != null && parentFragment instanceof FmSunpigMoments)
            {
                FmSunpigMoments fmSunpigMoments = (FmSunpigMoments) parentFragment;
                return fmSunpigMoments.checkLoggedIn();
            }
        }
        return true;
    }

    public void setMoreListener(BaseCallback moreListener)
    {
        this.moreListener = moreListener;
    }

    /**
     * Holder for the placeholder row; it carries no data and gets no listeners.
     */
    public class VhEmpty extends RecyclerView.ViewHolder
    {
        VhEmpty(View itemView)
        {
            super(itemView);
        }
    }

}
