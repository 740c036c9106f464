/*
 * Shows one moment with its like list and paged reviews, and lets the user like, favorite, review,
 * reply, report, chat, unfollow or delete. init reads the moment or its id from the intent, binds
 * whatever is already known, and starts a refresh. onRefresh and onLoadMore ask the presenter for
 * a page, and results come back through the MomentsDetailView callbacks, which rebind momentBean
 * and refill the reviews list that the adapter shares. pageNum, replyMemberId and momentBean are
 * shared between the click handlers and these callbacks. momentBean stays null until the intent or
 * a loaded detail supplies it.
 */
package cn.welviren.club.ui.moments.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.welviren.club.R;
import cn.welviren.club.adapter.moment.MomentDetailAdapter;
import cn.welviren.club.bean.BaseDataRespose;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.moment.MomentDetailDataBean;
import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.bean.moment.MomentsReviewListBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.moments.index.MomentUserHomeActivity;
import cn.welviren.club.ui.moments.report.MomentsReportActivity;
import cn.welviren.club.utils.EMomentsViews;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzChatHelper;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzPopSoundUtil;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.GzDialogBottomSheet;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.likeview.GzLikeLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class MomentsDetailActivity extends BaseActivityWrapper implements ViewTreeObserver.OnGlobalLayoutListener,
        MomentDetailAdapter.OnReviewItemClickListener,
        MomentsDetailView,
        XRecyclerView.LoadingListener {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_moment_detail_iv_avatar)
    GzAvatarView layoutTitleMomentDetailIvAvatar;
    @BindView(R.id.layout_title_moment_detail_iv_gender)
    ImageView layoutTitleMomentDetailIvGender;
    @BindView(R.id.layout_title_moment_detail_tv_name)
    TextView layoutTitleMomentDetailTvName;
    @BindView(R.id.layout_title_moment_detail_root)
    LinearLayout layoutTitleMomentDetailRoot;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.amd_reviews_list_refresh_layout)
    GzRefreshLayout amdReviewsListRefreshLayout;
    @BindView(R.id.amd_bottom_iv_like)
    ImageView amdBottomIvLike;
    @BindView(R.id.amd_bottom_tv_like_count)
    TextView amdBottomTvLikeCount;
    @BindView(R.id.amd_bottom_layout_like_root)
    FrameLayout amdBottomLayoutLikeRoot;
    @BindView(R.id.amd_bottom_et_review_input)
    EditText amdBottomEtReviewInput;
    @BindView(R.id.amd_bottom_btn_review_publish)
    TextView amdBottomBtnReviewPublish;
    @BindView(R.id.amd_bottom_iv_favorite)
    TextView amdBottomIvFavorite;
    @BindView(R.id.amd_bottom_btn_favorite_root)
    FrameLayout amdBottomBtnFavoriteRoot;
    @BindView(R.id.amd_bottom_btn_like)
    GzLikeLayout amdBottomBtnLike;
    @BindView(R.id.amd_bottom_btn_review)
    FrameLayout amdBottomBtnReview;
    @BindView(R.id.amd_root)
    LinearLayout amdRoot;


    /**
     * Kept so onDestroy can release the bindings after the listeners have been removed.
     */
    private Unbinder unbinder;
    private GzLoadingDialog loadingDialog;
    private GzDialogBottomSheet bottomSheet;

    private String momentId; //动态id
    private MomentsMainListBean momentBean; //上个页面传入或接口返回的动态
    private MomentDetailAdapter adapter;

    /**
     * The adapter holds this same list instance, so it is cleared and appended in place and never
     * reassigned.
     */
    private List<MomentsReviewListBean> reviews = new ArrayList<>();
    private MomentDetailCallback presenter;
    private String replyMemberId; //评论回复的用户id，用于评论回复

    /**
     * 1 means the current request is a refresh. The load callbacks use it to pick which loading
     * animation to stop, and onDetailLoaded uses it to decide whether to clear old reviews.
     */
    private int pageNum = 1;

    @Override
    public void init() {
        unbinder = ButterKnife.bind(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        GzSlidr.init(this);

        // Runs before bindMomentInfo and the first load, which depend on momentBean or momentId
        // set here. finish does not stop the rest of init from running.
        parseIntent();

        layoutTitleTvTitle.setText("动态详情");
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        Drawable drawable = getResources().getDrawable(R.mipmap.icon_moments_list_more);
        // setCompoundDrawables draws nothing unless the drawable already has bounds, so they are
        // set to its natural size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        layoutTitleBtnRight.setCompoundDrawables(null, null, drawable, null);

        amdReviewsListRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        amdReviewsListRefreshLayout.setLoadingListener(this);
        amdReviewsListRefreshLayout.addOnScrollListener(scrollListener);

        //底部按钮设置
        amdBottomEtReviewInput.setFocusable(false);
        // With focus turned off, the first tap on the input reaches onViewClicked, which turns
        // focus on and opens the keyboard.
        amdBottomEtReviewInput.setFocusableInTouchMode(false);

        // Fires after every layout pass, so the bottom bar can react when the soft keyboard
        // appears or disappears.
        amdRoot.getViewTreeObserver().addOnGlobalLayoutListener(this);

        loadingDialog = GzLoadingDialog.attach(this);
        bottomSheet = GzDialogBottomSheet.attach(this);

        // The presenter must exist before initAdapter, because the adapter is handed it in its
        // constructor.
        presenter = new MomentDetailCallback();
        presenter.attach(this);

        initAdapter();
        bindMomentInfo();
        // Starts the first page load through the refresh path, so pageNum is 1 when the result
        // arrives.
        amdReviewsListRefreshLayout.refresh();
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_moments_detail;
    }

    /* 解析上个页面传过来的数据 */
    private void parseIntent() {
        Intent intent = getIntent();
        momentBean = intent.getParcelableExtra("sunpig_moment_item");
        momentId = intent.getStringExtra("sunpig_moment_item_momentid");
        // Either the bean or the id is enough to load the detail. Only when both are missing does
        // the page close.
        if (momentBean == null && TextUtils.isEmpty(momentId)) {
            GzToastTool.instance(MomentsDetailActivity.this).show("数据异常");
            finish();
        }
    }

    private void initAdapter() {
        adapter = new MomentDetailAdapter(MomentsDetailActivity.this, reviews, presenter);
        amdReviewsListRefreshLayout.setAdapter(adapter);
        adapter.addOnReviewItemClickListener(this);
    }

    /* 绑定动态信息 */
    private void bindMomentInfo() {
        if (momentBean == null) return;
        //动态
        momentId = momentBean.getMsginfoId();
        adapter.updateMoment(momentBean, false);
        //点赞、收藏图标
        amdBottomIvLike.setSelected(momentBean.islike == 0);
        amdBottomIvFavorite.setSelected(momentBean.iscollect == 0);

        layoutTitleMomentDetailIvAvatar.setImage(momentBean.getImage());
        layoutTitleMomentDetailIvGender.setImageDrawable(GzCharTool.gender2Img(this, momentBean.getSex()));
        layoutTitleMomentDetailTvName.setText(momentBean.getNickName());
    }

    @OnClick({
            R.id.layout_title_btn_back,
            R.id.layout_title_btn_right,
            R.id.amd_bottom_btn_review_publish,
            R.id.amd_bottom_et_review_input,
            R.id.amd_bottom_btn_like,
            R.id.layout_title_moment_detail_iv_avatar,
            R.id.amd_bottom_btn_favorite_root,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_moment_detail_iv_avatar: //标题用户头像，进入用户主页
                startActivity(new Intent(this, MomentUserHomeActivity.class)
                        .putExtra("moments_index_user_id", momentBean.getMemberId())
                );
                break;
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.amd_bottom_btn_review_publish: //发表或回复评论
                if (!SysUtils.isFastDoubleClick()) {
                    // The REVIEW action is recorded before sendReview checks the text, so it is
                    // logged even when an empty review is rejected.
                    if (momentBean != null) presenter.recordAction(momentBean.getMsginfoId(), EMomentsViews.REVIEW);
                    sendReview(replyMemberId);
                }
                break;

            case R.id.layout_title_btn_right:
                showActionSheet();
                break;
            case R.id.amd_bottom_et_review_input: //评论编辑框被点击
                // Only the first tap switches focus on and shows the keyboard. Later taps edit
                // normally.
                if (!amdBottomEtReviewInput.isFocusable()) {
                    amdBottomEtReviewInput.setFocusable(true);
                    amdBottomEtReviewInput.setFocusableInTouchMode(true);
                    amdBottomEtReviewInput.requestFocus();
                    SysUtils.showKeyboard(MomentsDetailActivity.this);
                }
                break;
            case R.id.amd_bottom_btn_like:
                if (!SysUtils.isFastDoubleClick() && momentBean != null) {
                    presenter.postLike(momentBean);
                    GzPopSoundUtil.instance(this).play();
                    // toggleLike changes the icon, count and like list locally straight away, and
                    // nothing here waits for postLike.
                    toggleLike();
                }
                break;
            case R.id.amd_bottom_btn_favorite_root: //收藏、取消收藏动态
                if (!SysUtils.isFastDoubleClick()) {
                    if (momentBean != null) {
                        // The action is chosen from the state before the toggle: iscollect 0 is
                        // reported as UNFAVORITE. The new state arrives through onFavoriteChanged.
                        presenter.recordAction(momentBean.getMsginfoId(), momentBean.iscollect == 0 ? EMomentsViews.UNFAVORITE : EMomentsViews.FAVORITE);
                        presenter.toggleFavorite(momentBean);
                    }
                }
                break;
        }
    }

    /* 发送评论 */
    private void sendReview(String replyMemberId) {
        // The event name depends on whether replyMemberId is set, which separates a reply from a
        // new review.
        GzJAnalysisHelper.eventCount(MomentsDetailActivity.this, TextUtils.isEmpty(replyMemberId) ? "圈子_动态评论详情_发表评论" : "圈子_动态评论详情_回复评论");
        String reviewTxt = amdBottomEtReviewInput.getText().toString().trim();
        if (TextUtils.isEmpty(reviewTxt)) {
            GzToastTool.instance(MomentsDetailActivity.this).show("请输入评论");
            return;
        }
        if (momentBean == null) {
            GzToastTool.instance(MomentsDetailActivity.this).show("数据异常");
            return;
        }
        // A null replyMemberId publishes a top-level review. Otherwise the review is sent as a
        // reply to that member. The outcome arrives in onReviewPublished.
        presenter.publishReview(reviewTxt, momentBean.getMsginfoId(), replyMemberId);
    }

    //展示动态操作action sheet
    private void showActionSheet() {
        if (momentBean == null) return;
        List<String> acts = new ArrayList<>();
        //直接根据type判断
        int type = momentBean.getType();
        //先判断是否是自己发布的动态
        type = GzSpUtil.instance().userId().equals(momentBean.getMemberId()) ? -1 : type;
        switch (type) {
            /* -1 自己：删除
               0 陌生人：举报
               1 关注：举报 取消关注
               2 好友：私聊 举报 取消关注 */
            case -1:
                acts.add("删除");
                break;
            case 0:
                acts.add("举报");
                break;
            case 1:
                acts.add("举报");
                acts.add("取消关注");
                break;
            case 2:
                acts.add("私聊");
                acts.add("举报");
                acts.add("取消关注");
                break;
            default:
                break;
        }
        bottomSheet = GzDialogBottomSheet.attach(this);
        // The listener gets an index into acts, which onActionSelected turns back into a label.
        bottomSheet.data(acts).listener((which) -> onActionSelected(acts, which)).play();
    }

    private void onActionSelected(List<String> actions, int which) {
        // Actions are matched by their label text, so these strings must stay identical to the
        // ones added in showActionSheet.
        String action = actions.get(which);
        if (action.equals("举报")) {
            presenter.recordAction(momentBean.getMsginfoId(), EMomentsViews.REPORT);
            startActivity(new Intent(MomentsDetailActivity.this, MomentsReportActivity.class)
                    .putExtra("moments_report_bean", momentBean)
            );
        } else if (action.equals("私聊")) {
            GzChatHelper.instance(MomentsDetailActivity.this).openPrivateChat(
                    momentBean.getImage(),
                    momentBean.getMemberId(),
                    GzCharTool.parseRemarkOrNickname(momentBean.nickName, momentBean.remarkName)
            );
        } else if (action.equals("取消关注")) {
            // The adapter is passed along with the moment to the unfollow call.
            presenter.unfollow(momentBean, adapter);
        } else if (action.equals("删除")) {
            presenter.deleteMoment(momentBean);
        }
    }

    @Override
    public void onGlobalLayout() {
        // Runs on every layout pass and re-reads keyboard visibility instead of tracking its
        // changes.
        setKeyboardVisible(SysUtils.isKeyboardShowing(MomentsDetailActivity.this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /* 移除监听，防止 Activity 内存泄漏 */
        if (amdRoot != null) amdRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (amdReviewsListRefreshLayout != null) amdReviewsListRefreshLayout.removeOnScrollListener(scrollListener);
        unbinder.unbind();
    }

    @Override
    public void onDetailLoaded(Response<String> response) {
        // Results can arrive after the page is gone, and then nothing is touched.
        if (isDestory()) return;
        if (amdReviewsListRefreshLayout != null) {
            if (pageNum == 1) amdReviewsListRefreshLayout.refreshComplete();
            else amdReviewsListRefreshLayout.loadMoreComplete();
        }
        GzLog.e("MomentsDetailActivity", "onLoaded: 动态详情\n" + response.body());
        // A TypeToken keeps the generic data type, so Gson builds MomentDetailDataBean objects
        // rather than plain maps.
        Type typeS = new TypeToken<BaseDataRespose<MomentDetailDataBean>>() {
        }.getType();
        BaseDataRespose<MomentDetailDataBean> responseBase = new Gson().fromJson(response.body(), typeS);
        if (responseBase.status == 0) {
            MomentDetailDataBean detailDataBean = responseBase.getData();
            if (detailDataBean != null) {
                MomentsMainListBean moment = detailDataBean.getDetail();
                LinkedList<MomentDetailDataBean.MomentDetailLikeBean> likes = detailDataBean.getLikes();
                List<MomentsReviewListBean> reviewsTemp = detailDataBean.getCommentList();
                //动态相关
                momentBean = moment;
                // The loaded moment replaces the one from the intent, and the header and bottom
                // icons are bound again from it.
                bindMomentInfo();
                //点赞列表
                if (likes != null && !likes.isEmpty()) Collections.reverse(likes);
                adapter.setLikes(likes);
                //评论列表
                if (reviewsTemp != null) {
                    // A first page replaces the earlier reviews, and later pages append to them.
                    // If the response has no review list at all, the reviews stay as they were.
                    if (pageNum == 1 && !reviews.isEmpty()) reviews.clear();
                    reviews.addAll(reviewsTemp);
                    // setNoMore receives the size of this page only, not of the whole list.
                    if (!reviews.isEmpty()) amdReviewsListRefreshLayout.setNoMore(reviewsTemp.size());
                    else {
                        // A single placeholder with empty_flag -1 is added when there are no
                        // reviews, so the list is never empty. The next first-page load clears it.
                        MomentsReviewListBean empList = new MomentsReviewListBean();
                        empList.empty_flag = -1;
                        reviews.add(empList);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            GzToastTool.instance(MomentsDetailActivity.this).show(responseBase.msg);
            //禁用标题右侧及底部按钮
            disableBottomButtons();
            // Any non-zero status disables the actions, and only status 80010 also closes the
            // page.
            if (responseBase.status == 80010) finish();
        }
    }

    /* 服务器返回异常时禁用按钮 */
    private void disableBottomButtons() {
        layoutTitleBtnRight.setEnabled(false);
        amdBottomBtnLike.setEnabled(false);
        amdBottomBtnReview.setEnabled(false);
        amdBottomBtnReviewPublish.setEnabled(false);
        amdBottomBtnFavoriteRoot.setEnabled(false);
    }

    /* 收藏、取消收藏 回调 */
    @Override
    public void onFavoriteChanged(boolean fav) {
        // The callback can arrive after the views have been unbound, so both the view and the page
        // state are checked.
        if (amdBottomIvFavorite == null || isDestory()) return;
        amdBottomIvFavorite.setSelected(fav);
    }

    @Override
    public void onReviewPublished(Response<String> response) {
        Gson gson = new Gson();
        BaseRespose respose = gson.fromJson(response.body(), BaseRespose.class);
        if (respose.status == 0) {
            SysUtils.hideKeyboard(MomentsDetailActivity.this, amdBottomEtReviewInput);
            amdBottomEtReviewInput.setText("");
            // Reloading from page 1 shows the new review and, through onRefresh, clears the reply
            // target and resets the hint.
            amdReviewsListRefreshLayout.refresh();
        } else {
            GzToastTool.instance(MomentsDetailActivity.this).show(respose.msg);
        }
    }

    @Override
    public void onMomentDeleted(Response<String> response) {
        Gson gson = new Gson();
        BaseRespose respose = gson.fromJson(response.body(), BaseRespose.class);
        if (respose.status == 0) {
            GzToastTool.instance(MomentsDetailActivity.this).show("删除成功!");
            // The bean is marked deleted and broadcast so a listening list screen can update its
            // entry before this page closes.
            momentBean.delete_flag = true;
            sendBroadcast(new Intent("sunpig.action_moment_main_refresh")
                    .putExtra("refresh_item_4_moment_main", momentBean)
            );
            finish();
        } else {
            GzToastTool.instance(MomentsDetailActivity.this).show(respose.msg);
        }
    }

    /* 数据加载失败，停止刷新动画 */
    @Override
    public void onLoadFailed() {
        if (amdReviewsListRefreshLayout != null) {
            // Stops whichever animation matches the request that failed, using the same pageNum
            // rule as onDetailLoaded.
            if (pageNum == 1) amdReviewsListRefreshLayout.refreshComplete();
            else amdReviewsListRefreshLayout.loadMoreComplete();
        }
        loadingDialog.cancel();
        GzToastTool.instance(MomentsDetailActivity.this).show(R.string.loading_data_failed);
    }

    /******     回调接口   **********************************************************************/

    @Override
    public void onRefresh() {
        // A refresh cancels any pending reply, so the next review is top-level again unless a
        // review is tapped.
        replyMemberId = null;
        amdBottomEtReviewInput.setHint(resString(R.string.sunpig_tip_moment_review_publish_hint));
        pageNum = 1;
        //加载动画由 动态详情回调的刷新和加载动画完成
        String refTime = "";
        // The first page is requested with an empty time reference.
        presenter.loadDetail(momentId, pageNum, refTime);
    }

    @Override
    public void onLoadMore() {
        // pageNum is raised before the request, so the response is treated as a load-more page.
        pageNum++;
        //以最后一条评论的时间作为分页参数
        String refTime = reviews == null ? "" : (reviews.isEmpty() ? "" :
                (TextUtils.isEmpty(reviews.get(reviews.size() - 1).getRegdate()) ? "" :
                        reviews.get(reviews.size() - 1).getRegdate()));
        presenter.loadDetail(momentId, pageNum, refTime);
    }

    @Override
    public void onReviewClick(MomentsReviewListBean reviewItem, int position) {
        String replyMemsId = reviewItem.getMemberId();
        // Reviews without a member id cannot be replied to, so the tap is ignored.
        if (replyMemsId == null) return;
        if (!amdBottomEtReviewInput.isFocusable()) {
            amdBottomEtReviewInput.setFocusable(true);
            amdBottomEtReviewInput.setFocusableInTouchMode(true);
            amdBottomEtReviewInput.requestFocus();
            SysUtils.showKeyboard(MomentsDetailActivity.this);
        }
        amdBottomEtReviewInput.setHint(String.format(Locale.getDefault(), "回复@%s:",
                GzCharTool.parseRemarkOrNickname(reviewItem.getNickName(), reviewItem.getRemarkName())));
        // Stored for the next publish tap, and cleared again by onRefresh.
        this.replyMemberId = replyMemsId;
    }

    //软键盘显示
    void setKeyboardVisible(boolean visible) {
        // While the keyboard is up, the like and favorite controls give way to the publish button,
        // and the reverse happens when it closes.
        amdBottomBtnFavoriteRoot.setVisibility(visible ? View.GONE : View.VISIBLE);
        amdBottomLayoutLikeRoot.setVisibility(visible ? View.GONE : View.VISIBLE);
        amdBottomBtnReviewPublish.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    //列表滑动时，标题切换
    void setTitleCollapsed(boolean collapsed) {
        // Collapsed shows the author's avatar and name row in place of the plain title text.
        layoutTitleMomentDetailRoot.setVisibility(collapsed ? View.VISIBLE : View.GONE);
        layoutTitleTvTitle.setVisibility(collapsed ? View.GONE : View.VISIBLE);
    }

    //点赞状态，点赞列表更新
    void toggleLike() {
        LinkedList<MomentDetailDataBean.MomentDetailLikeBean> likes = adapter.getLikes();
        // islike 0 means already liked, so this branch unlikes. For example, a count of 5 becomes
        // 4 and islike becomes 1.
        if (momentBean.islike == 0) {
            presenter.recordAction(momentBean.getMsginfoId(), EMomentsViews.UNLIKE);
            //取消点赞，更新点赞状态和点赞数
            momentBean.islike = 1;
            momentBean.setLikesCount(momentBean.getLikesCount() - 1);
            //取消点赞，点赞view更新
            amdBottomIvLike.setSelected(false);
            //点赞列表：当前人在集合里，移除集合
            if (likes != null) {
                MomentDetailDataBean.MomentDetailLikeBean likeCurrMem = null;
                String currMenId = GzSpUtil.instance().userId();
                for (MomentDetailDataBean.MomentDetailLikeBean each : likes) {
                    // Only the first entry whose member id matches the current user is removed.
                    if (currMenId.equals(each.getMemebrId())) {
                        likeCurrMem = each;
                        break;
                    }
                }
                if (likeCurrMem != null) likes.remove(likeCurrMem);
            }
        } else {
            presenter.recordAction(momentBean.getMsginfoId(), EMomentsViews.LIKE);
            momentBean.islike = 0;
            momentBean.setLikesCount(momentBean.getLikesCount() + 1);
            //点赞、点赞view更新
            amdBottomBtnLike.playLikeAnimation();
            amdBottomIvLike.setSelected(true);
            //点赞列表，直接添加一个列表
            if (likes == null) likes = new LinkedList<>();

            MomentDetailDataBean.MomentDetailLikeBean addLiker = new MomentDetailDataBean.MomentDetailLikeBean();
            addLiker.setImage(GzSpUtil.instance().userHeader());
            addLiker.setMemebrId(GzSpUtil.instance().userId());
            // The current user is put at the front, so the newest like shows first.
            likes.addFirst(addLiker);
        }
        // The adapter gets the possibly new list and the updated moment, so both the like list and
        // the count redraw.
        adapter.setLikes(likes);
        adapter.updateMoment(momentBean, true);
    }

    //列表滚动时切换标题
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager != null && manager instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
                int position = layoutManager.findFirstVisibleItemPosition();
                View itemView = layoutManager.findViewByPosition(position);
                if (itemView == null) return;
                // getTop is zero or negative for a partly scrolled-off first item, so its absolute
                // value is how far that item has moved up.
                int top = Math.abs(itemView.getTop());
                GzLog.e("MomentsDetailActivity", "onScrolled: \ntop=" + top + " position=" + position);
                // Near the top (position 0 or 1), the title stays expanded until the item has
                // moved more than 50dp. For example, 30dp keeps it expanded and 80dp collapses it.
                // Any later position is always collapsed.
                if (position <= 1) {
                    if (top <= ViewUtils.dp2px(getResources(), 50.0F)) {
                        setTitleCollapsed(false);
                    } else {
                        setTitleCollapsed(true);
                    }
                } else {
                    setTitleCollapsed(true);
                }
            }
        }
    };
}
