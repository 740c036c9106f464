/*
 * Feeds a RecyclerView with one mixed list in which each entry's empty_flag picks the row kind: a
 * profile header, a moment card, or an empty placeholder. Header rows are filled from a separately
 * supplied MomentUserIndexTopBean, and moment rows from the matching MomentsMainListBean. Both row
 * kinds split binding into a full pass, run only when no payload is given, and an always-run pass
 * for counters, dates and click handlers. Clicks are reported through MomentsUserListener and the
 * analytics helper, or open other activities. Follow state and the row "more" button go out
 * through a separate RelationListener. viewMode switches the header between two layouts of stats
 * and follow controls.
 */
package cn.welviren.club.adapter.moment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.callback.BaseCallback;
import cn.welviren.club.bean.ImgBean;
import cn.welviren.club.bean.MomentUserIndexTopBean;
import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.ui.home.club_detail.ClubDetailActivity;
import cn.welviren.club.ui.moments.detail.MomentsDetailActivity;
import cn.welviren.club.ui.moments.index.MomentUserHomeActivity;
import cn.welviren.club.ui.moments.like.MyMomentsFavoLikeActivity;
import cn.welviren.club.ui.moments.review.MomentsReviewActivity;
import cn.welviren.club.ui.moments.stars.MomentsStarsListActivity;
import cn.welviren.club.ui.moments.user_moments.MomentsUserListener;
import cn.welviren.club.utils.EMomentsViews;
import cn.welviren.club.utils.FmSunpigMomentsVhContent;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzExpendTextUtil;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzPicSelector;
import cn.welviren.club.utils.GzPopSoundUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzAvatarView;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 圈子 - 个人主页 / 圈子头像列表
 */
public class UserMomentsIndexAdapter extends RecyclerView.Adapter {

    /**
     * These three values must equal the empty_flag values stored on list entries, because
     * getItemViewType returns that flag unchanged; any other flag makes onCreateViewHolder return
     * null.
     */
    public final int typeHeader = 0x01;
    public final int typeItem = 0x00;
    public final int typeEmpty = -0x01;

    private Context context;
    private LayoutInflater inflater;

    /**
     * The constructor stores the caller's list reference itself, so header, moment and empty
     * entries all share one index space with adapter positions.
     */
    private List<MomentsMainListBean> moments;
    /**
     * Stays null until setHeaderInfo is called; header rows bind nothing while it is null.
     */
    private MomentUserIndexTopBean headerInfo;

    /**
     * Sent as the list id when the follow and fan counts are tapped.
     */
    private String userId;


    /**
     * Optional: every use is null-checked, so with no listener, relation changes and "more" clicks
     * are simply not forwarded.
     */
    private RelationListener headerListener;
    private MomentsUserListener momentsListener;
    /**
     * 0 shows the combined favorites-and-likes count and hides the follow button; 1 shows the
     * follow button with relation text; analytics event names also differ by mode.
     */
    private int viewMode;


    public UserMomentsIndexAdapter(Context context, List<MomentsMainListBean> moments, int viewMode, String userId) {
        this.context = context;
        this.moments = moments;
        this.viewMode = viewMode;
        this.userId = userId;
        this.inflater = LayoutInflater.from(context);
    }

    public void setMomentsListener(MomentsUserListener momentsListener) {
        this.momentsListener = momentsListener;
    }

    /**
     * Only stores the bean; the caller must notify the header position for the new data to be
     * drawn.
     */
    public void setHeaderInfo(MomentUserIndexTopBean headerInfo) {
        this.headerInfo = headerInfo;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the entry's empty_flag, so a header row is created only for entries flagged
        // 0x01.
        if (viewType == typeHeader) {
            return new HeaderViewHolder(inflater.inflate(R.layout.header_user_moments_index, parent, false));
        } else if (viewType == typeItem) {
            return new FmSunpigMomentsVhContent(inflater.inflate(R.layout.item_moments_main_list, parent, false));
        } else if (viewType == typeEmpty) {
            // The empty row's view is built in code by ViewUtils with a failure image and a "no
            // moments" caption, not inflated from XML.
            return new EmptyViewHolder(ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无动态"));
        }
        // Reached for any flag outside the three constants; callers must never store other values
        // in empty_flag.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Delegates with null payloads, which the payload overload treats the same as an empty
        // list, so a full bind runs.
        onBindViewHolder(holder, i, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i, @NonNull List payloads) {

        // Holder type, not position, chooses the branch, so a header entry can sit at any index in
        // the list.
        if (holder instanceof HeaderViewHolder) {
            if (headerInfo == null)
                return;
            HeaderViewHolder vhHead = (HeaderViewHolder) holder;
            //先判断是否有局部刷新
            if (payloads == null || payloads.isEmpty()) {
                //头像背景、头像
                GzImgLoader.instance().displayImgByBlur(context,
                        headerInfo.getPic(),
                        vhHead.bgImage,
                        new ColorDrawable(context.getResources().getColor(R.color.color_grey_100)));
                // The same picture URL feeds both the blurred background above and the avatar, so
                // the two always match.
                vhHead.avatar.setImage(headerInfo.getPic());
                //性别图标
                vhHead.genderIcon.setImageDrawable(GzCharTool.gender2Img(context, headerInfo.getSex(), true));
                //昵称、备注
                vhHead.nameText
                        .setText(GzCharTool
                                .parseRemarkOrNickname(headerInfo.getNickName(),
                                        headerInfo.getRemarkName()));
                //收藏点赞、关注、粉丝
                vhHead.subCountText.setText(buildStatsText());
                //全部动态有几条
                vhHead.momentsCountText
                        .setText(String.format(Locale.getDefault(), "全部动态(%d)条", headerInfo.getMsginfoCount()));
                // Hides the "all moments (n)" line when the count is zero; for example, 0 gives
                // GONE and 4 gives a visible "全部动态(4)条".
                vhHead.momentsCountText
                        .setVisibility(headerInfo.getMsginfoCount() != 0 ? View.VISIBLE : View.GONE);
            }
            // Sits outside the payload check, so even a partial refresh updates the club link and
            // follow button after headerInfo's relationship changes.
            bindHeaderInfo(vhHead.starStateBtn, vhHead.clubText);
            vhHead.starStateBtn.setOnClickListener(v -> onHeaderAvatarClick(vhHead, v));
            vhHead.avatar.setOnClickListener(v -> previewHeaderPic(v));

        } else if (holder instanceof FmSunpigMomentsVhContent) {
            //除第一条外，动态上方有10dp的margin
            ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // Position 0 gets no top margin and every later card gets 10dp; the layout params are
            // written back so the change takes effect.
            lps.topMargin = ViewUtils.dp2px(context, (i == 0) ? 0 : 10);
            holder.itemView.setLayoutParams(lps);

            // The adapter position indexes moments directly; a null entry leaves the recycled view
            // showing its old contents after the margin update.
            MomentsMainListBean msg = moments.get(i);
            if (msg == null)
                return;

            FmSunpigMomentsVhContent vhContent = (FmSunpigMomentsVhContent) holder;
            //局部刷新
            if (payloads == null || payloads.isEmpty()) {
                //头像  昵称、性别
                vhContent.avatar.setImage(msg.getImage());
                // A remark name, when present, takes priority over the nickname through
                // parseRemarkOrNickname.
                vhContent.tvNickname.setText(GzCharTool.parseRemarkOrNickname(msg.nickName, msg.remarkName));
                vhContent.ivGender.setImageDrawable(GzCharTool.gender2Img(context, msg.getSex()));
                //是否精华贴
                vhContent.tagLayout.show(false, !TextUtils.isEmpty(msg.boutique) && msg.boutique.equals("0"));
                //图片、文字内容全文
                bindImages(vhContent, msg);
                // An empty content string hides the text view; otherwise GzExpendTextUtil builds
                // the collapsible text, and its full-text callback only reports a view event.
                if (!TextUtils.isEmpty(msg.content)) {
                    vhContent.tvContent.setVisibility(View.VISIBLE);
                    new GzExpendTextUtil(vhContent.tvContent, msg.content,
                            (dialog, view) -> onFullTextClick(msg, dialog, view))
                            .createString();
                } else {
                    vhContent.tvContent.setVisibility(View.GONE);
                }
                String locateName = msg.getLocateName();
                if (!TextUtils.isEmpty(locateName)) {
                    vhContent.tvLoc.setVisibility(View.VISIBLE);
                    vhContent.tvLoc.setText(locateName);
                } else {
                    vhContent.tvLoc.setVisibility(View.GONE);
                }
                //动态标签
                GzCharTool.converTopics2ClickSpan(vhContent.layoutTopics, msg.topicList);
            }
            // Date, poster button, counters, selection state and click handlers are rebound even
            // on payload refreshes, so a like or favorite payload updates these without reloading
            // images.
            vhContent.tvPublishDate.setText(GzCharTool.formatDate4Moments(msg.getRegdate()));

            //生成海报
            bindGenerateButton(vhContent, msg);
            //点赞、评论、收藏
            vhContent.tvLikeCount.setText(String.format(Locale.getDefault(), "%d", msg.getLikesCount()));
            vhContent.btnReview.setText(String.format(Locale.getDefault(), "%d", msg.getCommentCount()));
            // An islike or iscollect of 0 means the item is liked or collected, so 0 draws the
            // icon as selected.
            vhContent.ivLike.setSelected(msg.islike == 0);
            vhContent.btnFavorite.setSelected(msg.iscollect == 0);

            // Handlers receive i + 1 rather than i as the position they pass to the listener.
            bindItemClicks(vhContent, msg, i + 1);
        }
    }

    //点击 - 关注状态按钮
    private void onHeaderAvatarClick(HeaderViewHolder vhHead, View v) {
        // Logs the follow-button analytics event before passing the click on.
        GzJAnalysisHelper.eventCount(context, "圈子_头像_关注");
        // Passes this adapter and the header holder so the listener can change the relationship
        // and refresh the header row itself.
        momentsListener.onFollowStateClick(headerInfo, this, vhHead);
    }

    //点击预览头部头像大图
    private void previewHeaderPic(View v) {
        // Returns early on an empty picture URL, since there is nothing to preview.
        String pic = headerInfo.getPic();
        if (TextUtils.isEmpty(pic))
            return;
        // GzPicSelector needs an Activity, so a non-Activity context silently skips the preview.
        if (context == null || !(context instanceof Activity))
            return;
        final ArrayList<LocalMedia> urls = new ArrayList<>();
        final LocalMedia lm = new LocalMedia();
        lm.setPath(pic);
        urls.add(lm);
        // Opens a one-image preview starting at index 0, with the tapped avatar view passed in as
        // the paired view; the launch callback returns that same view for any position.
        GzPicSelector.with(((Activity) context))
                .tag(0)
                .urls(urls)
                .enter(0)
                .pairView(v)
                .launch((clipView, pos) -> v);
    }

    /*
     * 点击预览全文
     * */
    private void onFullTextClick(MomentsMainListBean msg, Dialog dialog, View view) {
        // Only records a full-text view event; the expanded text itself is handled by
        // GzExpendTextUtil.
        momentsListener.reportView(msg.getMsginfoId(), EMomentsViews.MOMENT_ALLTXT);
    }

    //item 各点击事件
    private void bindItemClicks(FmSunpigMomentsVhContent vhContent, MomentsMainListBean msg, int pos) {
        // Handlers are re-set on every bind so recycled views capture the current msg and position
        // instead of stale ones.
        vhContent.likeRoot.setOnClickListener(view -> onLikeClick(msg, pos, vhContent, view));
        vhContent.reviewRoot.setOnClickListener(view -> onReviewClick(msg, view));
        vhContent.favoriteRoot.setOnClickListener(view -> onFavoriteClick(msg, pos, view));
        vhContent.itemView.setOnClickListener(v -> onItemClick(msg, v));
        vhContent.avatar.setOnClickListener(view -> onItemAvatarClick(msg, view));
    }


    //点击 - 点赞
    private void onLikeClick(MomentsMainListBean msg, int pos, FmSunpigMomentsVhContent vhContent, View view) {
        // Rapid repeat taps are dropped before any event, sound or state change happens.
        if (SysUtils.isFastDoubleClick())
            return;
        GzJAnalysisHelper.eventCount(context, "圈子_头像_点赞");
        // The listener is told first; the local toggle below then updates msg and the views
        // immediately without waiting for a rebind.
        if (momentsListener != null)
            momentsListener.onLikeClick(msg, pos, this);
        GzPopSoundUtil.instance(context).play();
        //点赞 / 取消点赞
        if (msg.islike == 0) {
            // Already liked (islike 0): reports an unlike, sets islike to 1 and lowers the count,
            // so 5 likes become 4 and the icon is deselected.
            momentsListener.reportView(msg.getMsginfoId(), EMomentsViews.UNLIKE);
            msg.islike = 1;
            msg.setLikesCount(msg.getLikesCount() - 1);
            vhContent.ivLike.setSelected(false);
            vhContent.tvLikeCount.setText(String.format(Locale.getDefault(), "%d", msg.getLikesCount()));
        } else {
            momentsListener.reportView(msg.getMsginfoId(), EMomentsViews.LIKE);
            // Not liked: sets islike to 0 and raises the count, so 5 becomes 6, then plays the
            // like animation and selects the icon.
            msg.islike = 0;
            msg.setLikesCount(msg.getLikesCount() + 1);
            vhContent.likeLayout.startLikeAnim();
            vhContent.ivLike.setSelected(true);
            vhContent.tvLikeCount.setText(String.format(Locale.getDefault(), "%d", msg.getLikesCount()));
        }
    }

    //点击 - 评论
    private void onReviewClick(MomentsMainListBean msg, View view) {
        if (SysUtils.isFastDoubleClick())
            return;
        momentsListener.reportView(msg.getMsginfoId(), EMomentsViews.PRE_REVIEW_LIST);
        GzJAnalysisHelper.eventCount(context, "圈子_头像_评论");
        // Opens the comment screen keyed by the moment's id, after reporting the comment-list
        // view.
        context.startActivity(new Intent(context, MomentsReviewActivity.class)
                .putExtra("moments_review_item_id",
                        msg.getMsginfoId()));
    }

    //点击 - 收藏,取消收藏
    private void onFavoriteClick(MomentsMainListBean msg, int pos, View view) {
        if (SysUtils.isFastDoubleClick())
            return;
        // The event is chosen from the state before the tap: iscollect 0 reports UNFAVORITE, any
        // other value reports FAVORITE.
        momentsListener.reportView(msg.getMsginfoId(), msg.iscollect == 0 ? EMomentsViews.UNFAVORITE : EMomentsViews.FAVORITE);
        GzJAnalysisHelper.eventCount(context, "圈子_头像_收藏");
        // Unlike the like handler, nothing is changed locally; the favorite icon only changes when
        // the listener updates iscollect and the row is rebound.
        momentsListener.onFavoriteClick(msg, pos, this);
    }

    //点击 - 整项，跳转详情
    private void onItemClick(MomentsMainListBean msg, View v) {
        if (SysUtils.isFastDoubleClick())
            return;
        momentsListener.reportView(msg.getMsginfoId(), EMomentsViews.MOMENT_DETAIL);
        // Tapping anywhere else on the card opens the moment's detail screen.
        context.startActivity(new Intent(context, MomentsDetailActivity.class)
                .putExtra("sunpig_moment_item_momentid",
                        msg.getMsginfoId()));
    }

    //点击 - 头像，跳转 user-home
    private void onItemAvatarClick(MomentsMainListBean msg, View view) {
        if (SysUtils.isFastDoubleClick())
            return;
        // Opens that author's profile using the moment's member id; no view event is reported for
        // this tap.
        context.startActivity(new Intent(context, MomentUserHomeActivity.class)
                .putExtra("moments_index_user_id",
                        msg.getMemberId()));
    }


    //绑定生成海报节点
    private void bindGenerateButton(FmSunpigMomentsVhContent vhContent, MomentsMainListBean msg) {
        // Reuses the poster button as an icon-only "more" button: a right drawable, no background
        // and no text.
        Drawable right = context.getResources().getDrawable(R.mipmap.icon_moments_list_more);
        // setCompoundDrawables draws using the drawable's own bounds, so without these bounds the
        // icon would be drawn at zero size.
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        vhContent.btnGenrate.setCompoundDrawables(null, null, right, null);
        vhContent.btnGenrate.setBackground(null);
        vhContent.btnGenrate.setText("");
        vhContent.btnGenrate.setOnClickListener(v -> onGenerateClick(vhContent, msg, v));
    }

    //点击 - 生成海报
    private void onGenerateClick(FmSunpigMomentsVhContent vhContent, MomentsMainListBean msg, View view) {
        // The "more" action is forwarded only to the relation listener, together with the button
        // as an anchor view; with no listener the tap does nothing.
        if (headerListener != null)
            headerListener.onMoreClick(vhContent.btnGenrate, msg, vhContent);
    }

    //绑定图片
    private void bindImages(FmSunpigMomentsVhContent vhContent, MomentsMainListBean msg) {
        // Image taps inside the nine-grid are only reported as preview events here.
        vhContent.nineImgLayout.setData(msg.pic);
        vhContent.nineImgLayout
                .addIClickPhotoListener((position, imgBean) -> onImageClick(msg, position, imgBean));

        // Keeps 16dp side padding and adds 10dp bottom padding only when the moment has at least
        // one picture; null or empty lists get 0.
        vhContent.rootMainTxt.setPadding(ViewUtils.dp2px(context, 16),
                0,
                ViewUtils.dp2px(context, 16),
                (msg.pic != null && !msg.pic.isEmpty()) ? ViewUtils.dp2px(context, 10) : 0);
    }

    //点击 - 大图预览
    private void onImageClick(MomentsMainListBean msg, int position, ImgBean imgData) {
        //上报
        momentsListener.reportView(msg.getMsginfoId(), EMomentsViews.IMG_PREVIEW);
    }


    //绑定圈子头部信息
    private void bindHeaderInfo(TextView starStateBtn, TextView clubC) {
        // The full department name is always shown; it becomes a tappable link only when a store
        // id is present.
        SpannableString spanClubName = new SpannableString(headerInfo.getDepartmentName());
        if (!TextUtils.isEmpty(headerInfo.getStoreId())) {
            spanClubName.setSpan(new ClickableSpan() {
                                     @Override
                                     public void onClick(View widget) {
                                         // The link opens the club in every mode, but the
                                         // analytics event is logged only when viewMode is not 0.
                                         if (viewMode != 0)
                                             GzJAnalysisHelper.eventCount(context, "圈子_头像_门店名称");
                                         context.startActivity(new Intent(context, ClubDetailActivity.class)
                                                 .putExtra("sunpig_club_id",
                                                         headerInfo.getStoreId()));
                                     }

                                     @Override
                                     public void updateDrawState(TextPaint ds) {
                                         // Calls super first so the default link style applies,
                                         // then forces white underlined text.
                                         super.updateDrawState(ds);
                                         ds.setColor(context.getResources().getColor(R.color.color_white));
                                         ds.setUnderlineText(true);
                                     }
                                 }
                    , 0, headerInfo.getDepartmentName().length()
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The span gets clicks only because HeaderViewHolder sets LinkMovementMethod on this
        // TextView.
        clubC.setText(spanClubName);
        //关注状态
        starStateBtn.setVisibility(viewMode == 0 ? View.GONE : View.VISIBLE);
        // Follow text and icon are set only in mode 1; in mode 0 the button was just hidden.
        if (viewMode == 1) {
            int relation = headerInfo.getRelationship();
            // Relation 0 and 1 show text only, and 2 adds the mutual-follow icon; any other value
            // keeps the previous text and clears the icon.
            Drawable left = null;
            if (relation == 0) {
                starStateBtn.setText("+关注");
            } else if (relation == 1) {
                starStateBtn.setText("已关注");
            } else if (relation == 2) {
                left = context.getResources().getDrawable(R.mipmap.icon_moments_follow_state_mutal);
                starStateBtn.setText("互相关注");
            }
            if (left != null)
                left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            // Always called, so a null left drawable removes an icon left over from an earlier
            // mutual state.
            starStateBtn.setCompoundDrawables(left, null, null, null);
            // Tints the button's existing background with the fixed color using SRC_ATOP; the
            // background drawable must exist or this call throws.
            starStateBtn.getBackground()
                    .setColorFilter(((int) 0x99ffffff), PorterDuff.Mode.SRC_ATOP);

            // Reports the current relation on each header bind, not only when it changes.
            if (headerListener != null)
                headerListener.onRelationChanged(relation);
        }
    }

    //构造关注、粉丝
    private SpannableString buildStatsText() {
        // In mode 0 the favorites-and-likes part is the sum of the two counts, for example 8 + 4
        // gives "收藏与点赞 12 | ".
        StringBuilder builder = new StringBuilder();
        if (viewMode == 0) {
            builder.append("收藏与点赞 ")
                    .append(headerInfo.getCollectioncount() + headerInfo.getLikescount())
                    .append(" | ");
        }
        // Mode 1 with 3 follows and 7 fans gives "关注 3 | 粉丝 7"; mode 0 puts the favorites part in
        // front, so the string always contains at least one bar.
        String pre = builder
                .append("关注 ")
                .append(headerInfo.getFollowcount())
                .append(" | ")
                .append("粉丝 ")
                .append(headerInfo.getFanscount())
                .toString();
        SpannableString spanBlader = new SpannableString(pre);

        if (viewMode == 0) {
            // In mode 0 the first bar closes the favorites part; the span runs up to and including
            // it.
            int barIndexLeft = pre.indexOf("|");
            if (barIndexLeft <= -1) return spanBlader;
            spanBlader.setSpan(new ClickableSpan() {
                                   @Override
                                   public void onClick(View widget) {
                                       GzJAnalysisHelper.eventCount(context, "圈子_我的个人主页_收藏与点赞");
                                       context.startActivity(new Intent(context, MyMomentsFavoLikeActivity.class));
                                   }

                                   @Override
                                   public void updateDrawState(TextPaint ds) {
                                       super.updateDrawState(ds);
                                       ds.setColor(context.getResources().getColor(R.color.color_white));
                                       ds.setUnderlineText(false);
                                   }
                               }
                    , 0, barIndexLeft + 1
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The last bar separates follows from fans; with "关注 3 | 粉丝 7" it is at index 5, so
        // follows span [0,5) and fans span [5,10).
        int barIndexRight = pre.lastIndexOf("|");
        if (barIndexRight <= -1) return spanBlader;
        // Starts at the first "关注", which never falls inside the favorites label, so in mode 0 it
        // begins after the first bar.
        spanBlader.setSpan(new ClickableSpan() {
                               @Override
                               public void onClick(View widget) {
                                   GzJAnalysisHelper.eventCount(context, viewMode == 0 ? "圈子_我的个人主页_关注" : "圈子_头像_关注数");
                                   context.startActivity(new Intent(context, MomentsStarsListActivity.class)
                                           .putExtra("moments_stars_list_type", 0)
                                           .putExtra("moments_stars_list_id",
                                                   userId));
                               }

                               @Override
                               public void updateDrawState(TextPaint ds) {
                                   super.updateDrawState(ds);
                                   ds.setColor(context.getResources().getColor(R.color.color_white));
                                   ds.setUnderlineText(false);
                               }
                           }
                , pre.indexOf("关注"), barIndexRight
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The fans span starts at the last bar and runs to the end of the string, so tapping the
        // bar itself opens the fan list.
        spanBlader.setSpan(new ClickableSpan() {
                               @Override
                               public void onClick(View widget) {
                                   GzJAnalysisHelper.eventCount(context, viewMode == 0 ? "圈子_我的个人主页_粉丝" : "圈子_头像_粉丝数");
                                   context.startActivity(new Intent(context, MomentsStarsListActivity.class)
                                           .putExtra("moments_stars_list_type", 1)
                                           .putExtra("moments_stars_list_id",
                                                   userId));
                               }

                               @Override
                               public void updateDrawState(TextPaint ds) {
                                   super.updateDrawState(ds);
                                   ds.setColor(context.getResources().getColor(R.color.color_white));
                                   ds.setUnderlineText(false);
                               }
                           }
                , barIndexRight, pre.length()
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanBlader;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, but getItemViewType has no such check, so it depends on
        // this count being 0.
        return moments == null ? 0 : moments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind is stored on the data entry; see the type constants for the allowed values.
        return moments.get(position).empty_flag;
    }

    /**
     * Supplies the listener used for relation reports and the "more" button; it can be replaced at
     * any time and takes effect on the next bind or click.
     */
    public void setRelationListener(RelationListener headerListener) {
        this.headerListener = headerListener;
    }


    //header viewholder
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView bgImage;              //背景
        GzAvatarView avatar;            //头像
        ImageView genderIcon;           //性别
        TextView nameText;              //昵称、备注
        TextView clubText;              //会所名称
        TextView subCountText;          //收藏点赞、关注、粉丝
        TextView starStateBtn;          //关注、互相关注
        TextView momentsCountText;      //全部动态

        /**
         * Looks up every header view once per holder; a missing id would leave a null field that
         * the bind code dereferences.
         */
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            //header
            bgImage = itemView.findViewById(R.id.header_moments_index_bg);
            avatar = itemView.findViewById(R.id.header_moments_index_iv_avatar);
            genderIcon = itemView.findViewById(R.id.header_moments_index_iv_gender);
            nameText = itemView.findViewById(R.id.header_moments_index_tv_name);
            clubText = itemView.findViewById(R.id.header_moments_index_tv_club);
            subCountText = itemView.findViewById(R.id.header_moments_index_tv_sub_count);
            starStateBtn = itemView.findViewById(R.id.header_moments_index_btn_star_state);
            momentsCountText = itemView.findViewById(R.id.header_moments_index_tv_moments_count);

            // Both header text views need LinkMovementMethod or their ClickableSpans never receive
            // taps.
            subCountText.setMovementMethod(LinkMovementMethod.getInstance());
            clubText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Holds only the placeholder view and is never bound, since onBindViewHolder ignores this
     * holder type.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Extends BaseCallback, so implementers also provide the onMoreClick used by the "more"
     * button.
     */
    public interface RelationListener extends BaseCallback {

        /**
         * 头像关注状态改变
         *
         * @param relation 0- +关注  1-已关注   2-互相关注
         */
        void onRelationChanged(int relation);
    }

}
