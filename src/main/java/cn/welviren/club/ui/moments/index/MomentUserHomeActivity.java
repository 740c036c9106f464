/*
 * Drives a user's profile page in the moments feature: it reads a user id from the launching
 * intent, asks MomentUserHomePresenter for that user's data on every pull-to-refresh, and spreads
 * the JSON reply over a header, a status grid, a moments grid, a sport-record row and a course
 * list. Whether the viewed user is the signed-in user (isSelf) decides the status columns, the
 * background-change controls and the top-right title button. The loaded top data (topBean) is kept
 * so that title-bar scrolling, the follow menu and private chat can read it later. Pull offset and
 * header scale callbacks from the refresh layout recolour the title bar, zoom the header cover and
 * change the wave animation speed.
 */
package cn.welviren.club.ui.moments.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.GzPair;
import cn.welviren.club.bean.MomentUserIndexTopBean;
import cn.welviren.club.bean.moment.UserMomentHomeBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.home.club_detail.ClubDetailActivity;
import cn.welviren.club.ui.moments.detail.MomentsDetailActivity;
import cn.welviren.club.ui.moments.friends.MomentsContactsActivity;
import cn.welviren.club.ui.moments.like.MyMomentsFavoLikeActivity;
import cn.welviren.club.ui.moments.stars.MomentsStarsListActivity;
import cn.welviren.club.ui.moments.user_moments.UserMomentsIndexActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzChatHelper;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzSpanCenterVertical;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.GzDialogBottomSheet;
import cn.welviren.club.widget.MessageDialog;
import cn.welviren.club.widget.refresh.GzPullToRefresh;
import cn.welviren.club.widget.refresh.PullRefreshLayout;
import cn.welviren.club.widget.wave.WaveLoadingView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 用户首页
 */

public class MomentUserHomeActivity extends BaseActivityWrapper implements
        MomentUserHomeView,
        GzPullToRefresh.OnPullRefreshListener,
        PullRefreshLayout.PullListener,
        PullRefreshLayout.OnRefreshListener
{
    @BindView(R.id.amuh_pull_refresh_layout)
    GzPullToRefresh amuhPullRefreshLayout;
    @BindView(R.id.amuh_header_bg_filter)
    View            amuhHeaderBgFilter;
    @BindView(R.id.amuh_header_bg_cover_root)
    FrameLayout     amuhHeaderBgCoverRoot;
    @BindView(R.id.amuh_header_bg_iv_cover)
    ImageView       amuhHeaderBgIvCover;
    @BindView(R.id.amuh_header_wave_view)
    WaveLoadingView amuhHeaderWaveView;
    @BindView(R.id.amuh_header_user_info_root)
    LinearLayout    amuhHeaderUserInfoRoot;
    @BindView(R.id.amuh_header_tag_level)
    TextView        amuhHeaderTagLevel;
    @BindView(R.id.amuh_header_tv_nickname)
    TextView        amuhHeaderTvNickname;
    @BindView(R.id.amuh_header_tv_remark)
    TextView        amuhHeaderTvRemark;
    @BindView(R.id.amuh_header_btn_change_bg)
    View            amuhHeaderBtnChangeBg;
    @BindView(R.id.amuh_header_iv_avatar)
    GzAvatarView    amuhHeaderIvAvatar;
    @BindView(R.id.amuh_header_iv_gender)
    ImageView       amuhHeaderIvGender;
    @BindView(R.id.amuh_header_tv_club)
    TextView        amuhHeaderTvClub;

    @BindView(R.id.amuh_header_rv_user_status)
    RecyclerView amuhHeaderRvUserStatus;

    @BindView(R.id.amuh_moments_iv_more)
    ImageView     amuhMomentsIvMore;
    @BindView(R.id.amuh_header_root)
    FrameLayout   amuhHeaderRoot;
    @BindView(R.id.amuh_moments_rv_list)
    RecyclerView  amuhMomentsRvList;
    @BindView(R.id.amuh_moments_btn_root)
    LinearLayout  amuhMomentsBtnRoot;
    @BindView(R.id.amuh_nearby_lessons_root)
    LinearLayout  amuhNearLessonsRoot;
    @BindView(R.id.item_fm_self_tv_name)
    TextView      amuhSportRecordTitle;
    @BindView(R.id.item_fm_self_tv_more)
    TextView      amuhSportRecordMore;
    @BindView(R.id.item_fm_self_title_root)
    LinearLayout  amuhSportRecordBtnMore;
    @BindView(R.id.item_fm_self_mylesson_recycler_view)
    RecyclerView  amuhSportRecordRecyclerView;
    @BindView(R.id.amuh_near_lesson_recycler_view)
    RecyclerView  amuhNearLesssonRecyclerView;
    @BindView(R.id.amuh_near_lesson_title)
    TextView      amuhNearLesssonTitle;
    @BindView(R.id.layout_title_btn_back)
    ImageView     layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView      layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView      layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout   layoutTitleRoot;


    @BindView(R.id.layout_title_moment_detail_iv_avatar)
    GzAvatarView layoutTitleMomentDetailIvAvatar;
    @BindView(R.id.layout_title_moment_detail_iv_gender)
    ImageView    layoutTitleMomentDetailIvGender;
    @BindView(R.id.layout_title_moment_detail_tv_name)
    TextView     layoutTitleMomentDetailTvName;
    @BindView(R.id.layout_title_moment_detail_root)
    LinearLayout layoutTitleMomentDetailRoot;


    private Unbinder unbinder;
    /**
     * Id of the user whose page is shown; taken from the intent extra in init and passed to every
     * presenter call and child screen.
     */
    private String userId;
    /**
     * True when userId equals the id held by GzSpUtil; it is fixed once in init and read by the
     * setup, title and menu code after that.
     */
    private boolean isSelf = false;

    /**
     * Created and attached in init only after userId has passed its empty check, so every later
     * presenter call relies on init having got that far.
     */
    private MomentUserHomePresenter presenter;

    //用户状态
    private List<GzPair<String, String>>                  userStatusItems   = new ArrayList<>();
    /**
     * Adapter over userStatusItems; the code changes each pair's first value in place and then
     * calls notifyDataSetChanged instead of building a new list.
     */
    private UnicoRecyAdapter<GzPair<String, String>>      userStatusAdapter;
    //动态列表
    private List<UserMomentHomeBean.MsgInfo>              momentItems       = new ArrayList<>();
    private UnicoRecyAdapter<UserMomentHomeBean.MsgInfo>  momentsAdapter;
    //运动记录
    private List<GzPair<String, String>>                  sportRecordItems  = new ArrayList<>();
    private UnicoRecyAdapter<GzPair<String, String>>      sportRecordAdapter;
    //附近的课程
    private List<UserMomentHomeBean.Course>               lessonItems       = new ArrayList<>();
    private UnicoRecyAdapter<UserMomentHomeBean.Course>   lessonAdapter;

    private GzDialogBottomSheet bottomSheet;
    private GzLoadingDialog     loadingDialog;
    private MessageDialog       inputDialog;
    /**
     * Null until the first successful load sets it; updateTitleBar, the club click and the
     * private-chat action all check it before using it.
     */
    private MomentUserIndexTopBean topBean;
    /* 已关注/好友时右上角菜单: 私聊, 设置备注, 取消关注 */
    private List<String> followMenu;

    @Override
    public int layoutResId() {
        return R.layout.activity_moment_user_home;
    }

    @Override
    public void init() {
        unbinder = ButterKnife.bind(this);
        GzSlidr.init(this);

        StatusBarUtil.setTransparentForImageView(this, layoutTitleRoot);
        // An empty or missing id leaves nothing to load, so the screen shows a toast and closes
        // before any view or presenter setup.
        userId = getIntent().getStringExtra("moments_index_user_id");
        if (TextUtils.isEmpty(userId)) {
            GzToastTool.instance(this).show("用户异常!");
            finish();
            return;
        }
        // Comparing with the stored own id is the only test for isSelf; a null stored id simply
        // makes this false.
        if (userId.equals(GzSpUtil.instance().userId())) isSelf = true;

        // Only the owner may replace the header background, so the change button is disabled for
        // other users.
        amuhHeaderBtnChangeBg.setEnabled(isSelf);

        presenter = new MomentUserHomePresenter();
        presenter.attach(this);

        setupHeader();

        // Starts the first load through the refresh callback (onRefresh), so the initial request
        // and later pull-to-refresh share one path.
        amuhPullRefreshLayout.autoRefresh();

        // A pivot at the horizontal centre and top edge makes the scaling in onHeaderScale grow
        // the cover downward and out to both sides, keeping its top fixed under the status bar.
        amuhHeaderBgCoverRoot.setPivotX(getResources().getDisplayMetrics().widthPixels / 2);
        amuhHeaderBgCoverRoot.setPivotY(0);

        // Posting defers the wave start until the view has been laid out and measured.
        amuhHeaderWaveView.post(() -> startWaveAnimation());
    }

    private void startWaveAnimation() {
        amuhHeaderWaveView.startWave();
    }

    /**
     * Prepares the static parts of the page before any data arrives: header spacing,
     * refresh-layout limits and listeners, section titles, the dialogs, and then the recycler
     * views.
     */
    private void setupHeader() {
        int statusHeight = StatusBarUtil.getStatusBarHeight(this);
        ViewGroup.MarginLayoutParams llp = (ViewGroup.MarginLayoutParams) amuhHeaderUserInfoRoot.getLayoutParams();
        // Pushes the user info below the transparent status bar plus 50dp of title-bar space; for
        // example a 24px status bar at 3x density gives 24 + 150 = 174px.
        llp.topMargin = statusHeight + ViewUtils.dp2px(getResources(), 50);
        amuhHeaderUserInfoRoot.setLayoutParams(llp);

        layoutTitleBtnRight.setVisibility(View.GONE);

        amuhPullRefreshLayout.setPullListener((PullRefreshLayout.PullListener) this);
        amuhPullRefreshLayout.setOnPullRefreshListener((GzPullToRefresh.OnPullRefreshListener) this);
        amuhHeaderBgIvCover.setEnabled(isSelf);

        // For the owner the right button shows right away as "好友列表" in white; for others it stays
        // hidden until onUserHomeLoaded knows the relationship.
        if (isSelf) updateTitleRight(-1, true);
        layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back_white);
        amuhPullRefreshLayout.prepare();
        // Both pull directions are capped at 60dp; pulling up only ends the load-more state in
        // onLoading.
        amuhPullRefreshLayout.setPullDownMaxDistance(ViewUtils.dp2px(getResources(), 60));
        amuhPullRefreshLayout.setPullUpMaxDistance(ViewUtils.dp2px(getResources(), 60));
        amuhPullRefreshLayout.setOnRefreshListener(this);

        amuhSportRecordTitle.setText("运动记录");
        amuhSportRecordMore.setText("");
        amuhNearLesssonTitle.setText(isSelf ? "最近参与的课程" : "Ta最近参与的课程");

        bottomSheet = GzDialogBottomSheet.attach(this);
        loadingDialog = GzLoadingDialog.attach(this);
        inputDialog = MessageDialog.attach(this);

        setupRecyclerViews();
    }

    private void setupRecyclerViews() {
        // The owner gets a fourth status cell ("收藏与点赞"), so the column count matches the number of
        // items added below: 4 for self, 3 otherwise.
        amuhHeaderRvUserStatus.setLayoutManager(new GridLayoutManager(this, isSelf ? 4 : 3));
        amuhHeaderRvUserStatus.setHasFixedSize(true);
        amuhHeaderRvUserStatus.setNestedScrollingEnabled(false);
        amuhHeaderRvUserStatus.setFocusable(false);


        amuhMomentsRvList.setLayoutManager(new GridLayoutManager(this, 3));
        amuhMomentsRvList.setNestedScrollingEnabled(false);
        amuhMomentsRvList.setHasFixedSize(true);
        amuhMomentsRvList.setFocusable(false);


        //运动记录
        amuhSportRecordRecyclerView.setHasFixedSize(true);
        amuhSportRecordRecyclerView.setFocusable(false);
        amuhSportRecordRecyclerView.setNestedScrollingEnabled(false);
        amuhSportRecordRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The 16dp side margins work with the per-item gravity in the sport adapter so the three
        // values line up with the page edges.
        ViewGroup.MarginLayoutParams srlp = (ViewGroup.MarginLayoutParams) amuhSportRecordRecyclerView.getLayoutParams();
        srlp.leftMargin = ViewUtils.dp2px(getResources(), 16);
        srlp.rightMargin = ViewUtils.dp2px(getResources(), 16);
        amuhSportRecordRecyclerView.setLayoutParams(srlp);


        //附近的课程
        amuhNearLesssonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        amuhNearLesssonRecyclerView.setNestedScrollingEnabled(false);
        amuhNearLesssonRecyclerView.setHasFixedSize(true);
        amuhNearLesssonRecyclerView.setFocusable(false);


        // Both sections stay hidden until a load returns a non-empty list for them.
        amuhNearLessonsRoot.setVisibility(View.GONE);
        amuhMomentsBtnRoot.setVisibility(View.GONE);


        //用户状态
        {
            // The counts start as "0" placeholders; onUserHomeLoaded overwrites each first value
            // by index, so the order fans, follows, moments, favourites must match both that loop
            // and the click positions.
            userStatusItems.add(new GzPair<>("0", "粉丝"));
            userStatusItems.add(new GzPair<>("0", "关注"));
            userStatusItems.add(new GzPair<>("0", "动态"));
            if (isSelf) userStatusItems.add(new GzPair<>("0", "收藏与点赞"));

            userStatusAdapter = new UnicoRecyAdapter<GzPair<String, String>>(this, userStatusItems, R.layout.layout_simple_item_1)
            {
                @Override
                public void convert(UnicoViewsHolder holder, GzPair<String, String> pair, int position) {
                    // Builds "count\nlabel"; for example "12\n粉丝" has its newline at index 2, so
                    // characters 0–2 get the dark colour and 2–5 the lighter colour at 0.733 size.
                    String stat2 = pair.first + "\n" + pair.second;

                    TextView tv = holder.getView(R.id.layout_simple_item_text_1);
                    ViewGroup.LayoutParams lp = tv.getLayoutParams();
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    tv.setLayoutParams(lp);
                    tv.setLineSpacing(ViewUtils.dp2px(context, 2), 1.1f);
                    SpannableString span = new SpannableString(stat2);
                    span.setSpan(new ForegroundColorSpan(resColor(R.color.color_grey_800)), 0, stat2.lastIndexOf("\n"), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new ForegroundColorSpan(resColor(R.color.color_grey_500)), stat2.lastIndexOf("\n"), stat2.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(new RelativeSizeSpan(0.733f), stat2.lastIndexOf("\n"), stat2.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv.setText(span);
                }

                @Override
                protected void itemClickObtain(View v, GzPair<String, String> pair, int position) {
                    // Positions map to items added above: 0 fans (list type 1), 1 follows (list
                    // type 0), 2 the user's moments, 3 the owner's favourites and likes, which
                    // exists only when isSelf.
                    if (position == 0) {
                        startActivity(new Intent(context, MomentsStarsListActivity.class)
                                .putExtra("moments_stars_list_type", 1)
                                .putExtra("moments_stars_list_id", userId));
                    } else if (position == 1) {
                        startActivity(new Intent(context, MomentsStarsListActivity.class)
                                .putExtra("moments_stars_list_type", 0)
                                .putExtra("moments_stars_list_id", userId));
                    } else if (position == 2) {
                        startActivity(new Intent(context, UserMomentsIndexActivity.class)
                                .putExtra("moments_index_user_id", userId));
                    } else if (position == 3) {
                        startActivity(new Intent(context, MyMomentsFavoLikeActivity.class));
                    }
                }
            };
            amuhHeaderRvUserStatus.setAdapter(userStatusAdapter);
        }


        //动态列表
        {
            momentsAdapter = new UnicoRecyAdapter<UserMomentHomeBean.MsgInfo>(this, momentItems, R.layout.item_user_home_moments_layout)
            {
                @Override
                public void convert(UnicoViewsHolder holder, UserMomentHomeBean.MsgInfo msg, int position) {
                    // Sets 7dp side margins on every bind, because recycled item views keep
                    // whatever layout params they last had.
                    ViewGroup.MarginLayoutParams lplp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                    lplp.leftMargin = ViewUtils.dp2px(getResources(), 7);
                    lplp.rightMargin = ViewUtils.dp2px(getResources(), 7);
                    holder.itemView.setLayoutParams(lplp);

                    FrameLayout root = holder.getView(R.id.item_user_home_moments_content_root);
                    ImageView covr = holder.getView(R.id.item_user_home_moments_iv_cover);
                    // Type 0 shows the picture cover and type 1 shows the text content; each
                    // branch sets both views' visibility so a recycled cell does not keep the
                    // other mode.
                    int cType = msg.getType();
                    if (cType == 0) {
                        covr.setVisibility(View.VISIBLE);
                        root.setVisibility(View.GONE);
                        GzImgLoader.instance().displayImgAsBitmap(context, msg.getPic(), covr, R.mipmap.icon_place_holder_square);
                    } else if (cType == 1) {
                        covr.setVisibility(View.GONE);
                        root.setVisibility(View.VISIBLE);
                        TextView tv = holder.getView(R.id.item_user_home_moments_tv_content);
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextSize(14);
                        tv.setText(msg.getContent());
                    }
                }

                @Override
                protected void itemClickObtain(View v, UserMomentHomeBean.MsgInfo msg, int position) {
                    startActivity(new Intent(context, MomentsDetailActivity.class)
                            .putExtra("sunpig_moment_item_momentid", msg.getMsginfoId()));
                }
            };
            amuhMomentsRvList.setAdapter(momentsAdapter);
        }


        //运动记录
        {
            // Clears first so the three placeholder pairs are the whole list; the load loop writes
            // to indexes 0–2 in this order.
            sportRecordItems.clear();
            sportRecordItems.add(new GzPair<>("0", "总到店(次)"));
            sportRecordItems.add(new GzPair<>("0", "总里程(km)"));
            sportRecordItems.add(new GzPair<>("0", "总重量(kg)"));
            sportRecordAdapter = new UnicoRecyAdapter<GzPair<String, String>>(this, sportRecordItems, R.layout.item_moment_user_home_sport_record)
            {
                @Override
                public void convert(UnicoViewsHolder holder, GzPair<String, String> pair, int position) {
                    ViewGroup.MarginLayoutParams rlp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                    rlp.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    holder.itemView.setLayoutParams(rlp);

                    TextView tv1 = holder.getView(R.id.item_moment_user_home_sport_record_text1);
                    TextView tv2 = holder.getView(R.id.item_moment_user_home_sport_record_text2);
                    LinearLayout root = holder.getView(R.id.item_moment_user_home_sport_record_root);
                    FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) root.getLayoutParams();
                    // In the 3-column grid the first value hugs the left, the last the right and
                    // the middle one is centred.
                    flp.gravity = position == 0 ? Gravity.LEFT | Gravity.CENTER_VERTICAL : (
                            position == 2 ? Gravity.RIGHT | Gravity.CENTER_VERTICAL : Gravity.CENTER
                    );
                    root.setLayoutParams(flp);

                    // The surrounding spaces pad the number inside its text view; the label goes
                    // in the second view.
                    tv1.setText(String.format(Locale.getDefault(), " %s ", pair.first));
                    tv2.setText(pair.second);
                }

                @Override
                protected void itemClickObtain(View v, GzPair<String, String> pair, int position) {
                    // Tapping any of the three values opens the same sport-record screen as the
                    // section title does.
                    context.startActivity(new Intent(context, MomentUserHomeSportRecordActivity.class)
                            .putExtra("moment_sport_record_userid", userId));
                }
            };
            amuhSportRecordRecyclerView.setAdapter(sportRecordAdapter);
        }


        //附近的课程
        {
            lessonAdapter = new UnicoRecyAdapter<UserMomentHomeBean.Course>(this, lessonItems, R.layout.item_moment_user_nearby_lesson_layout)
            {
                @Override
                public void convert(UnicoViewsHolder holder, UserMomentHomeBean.Course course, int position) {
                    // Each course row shows only its name and time; the adapter sets no click
                    // handling here.
                    holder.setTvTxt(R.id.item_moment_user_nearby_lesson_tv_1, course.name);
                    holder.setTvTxt(R.id.item_moment_user_nearby_lesson_tv_2, course.time);
                }
            };
            amuhNearLesssonRecyclerView.setAdapter(lessonAdapter);
        }
    }


    /**
     * Dispatches every bound click by view id; the numeric ids in this list have no case in the
     * switch, so clicking them does nothing here.
     */
    @OnClick({
                     R.id.layout_title_btn_back,
                     R.id.layout_title_btn_right,
                     R.id.item_fm_self_title_root,
                     R.id.amuh_header_tv_club,
                     R.id.amuh_header_btn_change_bg,
                     R.id.amuh_moments_btn_root,
                     R.id.amuh_moments_iv_more,
                     2131363179,
                     2131362114,
                     2131362116,
                     2131362120
             })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.layout_title_btn_right:
                // The button's current text decides the action, so these strings must stay the
                // same as the ones updateTitleRight sets for status -1 and 0.
                String btnText = layoutTitleBtnRight.getText().toString().trim();
                if (btnText.equals("好友列表")) {
                    startActivity(new Intent(this, MomentsContactsActivity.class));
                } else if (btnText.equals("+关注")) {
                    // Follow request with mode 0; the unfollow menu item sends mode 1 for the same
                    // user.
                    presenter.momentFollow(0, userId);
                } else {
                    // followMenu is built only for relationship 1 or 2, so for any other
                    // relationship the icon-style button opens nothing.
                    if (followMenu != null) {
                        // A new bottom sheet is attached for each menu so the items and listener
                        // match the current follow state.
                        bottomSheet = GzDialogBottomSheet.attach(this);
                        bottomSheet.data(followMenu).listener(index -> onFollowMenuSelected(followMenu, index)).play();
                    }
                }
                break;
            case R.id.item_fm_self_title_root:
                startActivity(new Intent(this, MomentUserHomeSportRecordActivity.class)
                        .putExtra("moment_sport_record_userid", userId));
                break;
            case R.id.amuh_header_tv_club:
                // The club name opens the club detail only once a load has supplied a store id;
                // otherwise the tap is ignored.
                if (topBean == null || TextUtils.isEmpty(topBean.getStoreId())) return;
                startActivity(new Intent(this, ClubDetailActivity.class)
                        .putExtra("sunpig_club_id", topBean.getStoreId()));
                break;
            case R.id.amuh_header_btn_change_bg:
                bottomSheet = GzDialogBottomSheet.attach(this);
                // The sheet holds one item, so the listener only ever gets index 0, which
                // openPictureSelector treats as "replace background".
                bottomSheet.data("替换背景")
                           .listener(i -> openPictureSelector(i))
                           .play();
                break;
            case R.id.amuh_moments_btn_root:
            case R.id.amuh_moments_iv_more:
                startActivity(new Intent(this, UserMomentsIndexActivity.class)
                        .putExtra("moments_index_user_id", userId));
                break;
        }
    }

    /**
     * Opens a single-image gallery picker with camera and a fixed 2:1 crop; the result comes back
     * to onActivityResult under request code 4020.
     */
    private void openPictureSelector(int msg) {
        if (msg == 0) {
            PictureSelector.create(this)
                           .openGallery(PictureMimeType.ofImage())
                           .isCamera(true) //相机功能
                           .minSelectNum(1)//最小选择数
                           .maxSelectNum(1)
                           .enableCrop(true)//裁剪功能
                           .circleDimmedLayer(false)//圆形裁切
                           .withAspectRatio(2, 1)//设置裁切比例
                           .showCropFrame(true)  //是否显示裁切矩形边框
                           .showCropGrid(true)    //是否显示裁切矩形网格
                           .imageEngine(GzImgLoader.instance())
                           .forResult(4020);//结果回调 onActivityResult requestCode
        }
    }

    /**
     * Called by the refresh layout, including the autoRefresh calls in init, onPullReset and
     * onExitRequested; each call reloads the whole page for userId.
     */
    @Override
    public void onRefresh() {
        presenter.momentUserHome(userId);
    }

    /* 用户主页只有一页, 上拉时直接结束加载状态 */
    @Override
    public void onLoading() {
        amuhPullRefreshLayout.loadMoreComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the background picker's 4020 code with RESULT_OK is handled; a cancelled pick
        // changes nothing.
        if (requestCode == 4020 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && !selectList.isEmpty()) {
                LocalMedia localMedia = selectList.get(0);
                // With cropping enabled the cropped file is uploaded when isCut() is true;
                // otherwise the original path is used.
                GzLog.e("MomentUserHomeActivity", "onActivityResult: 设置背景\n" + (localMedia.isCut() ? localMedia.getCutPath() : localMedia.getPath()));
                presenter.backgroudSet(localMedia.isCut() ? localMedia.getCutPath() : localMedia.getPath());
            }
        }
    }

    /**
     * Handles a finished load: it stops the refresh spinner, parses the body into
     * UserMomentHomeBean and, when status is 0, fills each section that has data; any other status
     * only shows the server message.
     */
    @Override
    public void onUserHomeLoaded(Response<String> httpResponse) {
        // The reply can arrive after the screen is gone, so nothing touches views in that case.
        if (isDestory()) return;
        if (amuhPullRefreshLayout != null) amuhPullRefreshLayout.finishRefresh();
        GzLog.e("MomentUserHomeActivity", "onLoaded: 用户首页结果\n" + httpResponse.body());


        // Parsing is not guarded, so the body must be valid JSON for UserMomentHomeBean.
        UserMomentHomeBean bean = new Gson().fromJson(httpResponse.body(), UserMomentHomeBean.class);
        if (bean.status == 0) {
            MomentUserIndexTopBean top = bean.getTop();
            if (top != null) {
                topBean = top;
                // Stores the page's user id in the bean so that the private-chat action later has
                // a member id, whether or not the reply carried one.
                topBean.setMemberId(userId);
                // With no background picture the dark filter is hidden at once; the Glide listener
                // below then shows it only if an image actually loads.
                if (TextUtils.isEmpty(top.getBackGroundPic()) && amuhHeaderBgFilter != null) {
                    amuhHeaderBgFilter.setVisibility(View.GONE);
                }
                GzImgLoader.instance().displayImgAsBitmap(
                        this,
                        top.getBackGroundPic(),
                        amuhHeaderBgIvCover,
                        R.mipmap.header_bg_moment_user_home,
                        new RequestListener<Bitmap>() {
                            // Shows or hides the cover filter depending on whether the image
                            // loads; returning false in both callbacks lets Glide go on and update
                            // the target as usual.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                if (amuhHeaderBgFilter != null) amuhHeaderBgFilter.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                if (amuhHeaderBgFilter != null) amuhHeaderBgFilter.setVisibility(View.VISIBLE);
                                return false;
                            }
                        }
                );
                amuhHeaderIvAvatar.setImage(top.getPic());
                amuhHeaderIvGender.setImageDrawable(GzCharTool.gender2Img(this, top.getSex()));
                amuhHeaderTagLevel.setVisibility(TextUtils.isEmpty(top.getLevelName2()) ? View.GONE : View.VISIBLE);
                amuhHeaderTagLevel.setText(top.getLevelName2());


                layoutTitleMomentDetailIvAvatar.setImage(top.getPic());
                layoutTitleMomentDetailIvGender.setImageDrawable(GzCharTool.gender2Img(this, top.getSex()));
                layoutTitleMomentDetailTvName.setText(GzCharTool.parseRemarkOrNickname(top.getNickName(), top.getRemarkName()));

                String remarkName = top.getRemarkName();    //备注
                String nickName = top.getNickName();                //昵称
                // Without a remark the main line shows the name from parseRemarkOrNickname and the
                // nickname line is hidden; with a remark the main line shows the remark and the
                // second line shows "昵称: " plus the nickname.
                if (TextUtils.isEmpty(remarkName)) {
                    //昵称
                    amuhHeaderTvRemark.setText(GzCharTool.parseRemarkOrNickname(nickName, remarkName));
                    if (amuhHeaderTvNickname != null) amuhHeaderTvNickname.setVisibility(View.GONE);
                } else {
                    //备注，昵称
                    amuhHeaderTvRemark.setText(remarkName);
                    if (amuhHeaderTvNickname != null) {
                        amuhHeaderTvNickname.setVisibility(View.VISIBLE);
                        amuhHeaderTvNickname.setText(String.format(Locale.CHINESE, "昵称: %s", nickName));
                    }
                }

                if (!TextUtils.isEmpty(top.getDepartmentName())) amuhHeaderTvClub.setText(top.getDepartmentName());
                // Writes the counts by position to match the order set in setupRecyclerViews;
                // index 3 exists only for the owner and shows favourites plus likes added
                // together.
                for (int i = 0; i < userStatusItems.size(); i++) {
                    GzPair<String, String> pair = userStatusItems.get(i);
                    if (i == 0) pair.first = GzCharTool.parseNum4Moment(top.getFanscount());
                    else if (i == 1) pair.first = GzCharTool.parseNum4Moment(top.getFollowcount());
                    else if (i == 2) pair.first = GzCharTool.parseNum4Moment(top.getMsginfoCount());
                    else if (i == 3) pair.first = GzCharTool.parseNum4Moment(top.getCollectioncount() + top.getLikescount());
                }
                userStatusAdapter.notifyDataSetChanged();

                // For another user the right button is redrawn for this relationship: 0 shows
                // "+关注", and any value other than -1 or 0 shows the more icon.
                int relationship = top.getRelationship();
                if (!isSelf) {
                    updateTitleRight(top.getRelationship(), true);
                    // Relationship 1 gives a menu of remark and unfollow; relationship 2 puts
                    // private chat first, giving three items.
                    if (top.getRelationship() == 1 || relationship == 2) {
                        List<String> mlst = new ArrayList<>();
                        if (relationship == 2) mlst.add("私聊");
                        mlst.add("设置备注");
                        mlst.add("取消关注");
                        followMenu = mlst;
                    }
                }
            }


            //动态列表
            List<UserMomentHomeBean.MsgInfo> momentLst = bean.getMsginfoList();
            // Replaces the grid contents with the new list and shows the "more" row; an empty or
            // missing list hides that row and leaves the old items in place.
            if (momentLst != null && !momentLst.isEmpty()) {
                if (amuhMomentsBtnRoot != null) amuhMomentsBtnRoot.setVisibility(View.VISIBLE);
                if (!momentItems.isEmpty()) momentItems.clear();
                momentItems.addAll(momentLst);
                momentsAdapter.notifyDataSetChanged();
            } else if (amuhMomentsBtnRoot != null) amuhMomentsBtnRoot.setVisibility(View.GONE);


            //运动记录
            UserMomentHomeBean.SportRecord sport = bean.getSportReport();
            // When sportReport is missing, the title stays plain "运动记录" and the three values keep
            // whatever they showed before.
            if (sport != null) {
                StringBuilder title = new StringBuilder();
                title.append("运动记录");
                // A non-empty membership value adds a two-space gap and a suffix after the title;
                // the gap also marks where the smaller styled part begins.
                String stp = sport.getMemberShip();
                if (!TextUtils.isEmpty(stp)) title.append("  ")                    //占位空格
                                                  .append(stp)
                                                  .append("加入练多多健身");
                String titl = title.toString();
                SpannableString span = new SpannableString(titl);
                if (!TextUtils.isEmpty(stp)) {
                    GzSpanCenterVertical cvs = new GzSpanCenterVertical(this, 10, 0xff939393);
                    // indexOf("  ") finds the first double space, which is the inserted gap, so
                    // the span (built with size 10 and a grey colour) covers the gap, the
                    // membership text and the suffix.
                    span.setSpan(cvs, titl.indexOf("  "), titl.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                amuhSportRecordTitle.setText(span);


                // Index 0 shows the store-visit count; index 1 divides the mileage by 1000 before
                // formatting with 2 decimals (12345 becomes 12.345); index 2 formats the weight
                // with 2 decimals.
                for (int i = 0; i < sportRecordItems.size(); i++) {
                    GzPair<String, String> pair = sportRecordItems.get(i);
                    if (i == 0) pair.first = GzCharTool.formatNum4SportRecord(sport.getStoreCount());
                    else if (i == 1) pair.first = GzCharTool.formatNum4SportRecord(sport.getTotalMileage() / 1000.d, 2);
                    else if (i == 2) pair.first = GzCharTool.parseNum4Moment(sport.getTotalWeight(), 2);
                }
                sportRecordAdapter.notifyDataSetChanged();
            }

            //附近的课程
            List<UserMomentHomeBean.Course> courseLst = bean.getCourseList();
            // Same replace-or-hide rule as the moments list: an empty or missing course list hides
            // the section but does not clear lessonItems.
            if (courseLst != null && !courseLst.isEmpty()) {
                if (amuhNearLessonsRoot != null) amuhNearLessonsRoot.setVisibility(View.VISIBLE);
                if (!lessonItems.isEmpty()) lessonItems.clear();
                lessonItems.addAll(courseLst);
                lessonAdapter.notifyDataSetChanged();
            } else if (amuhNearLessonsRoot != null) amuhNearLessonsRoot.setVisibility(View.GONE);


        } else {
            // A non-zero status shows the server's msg and leaves every view as it was.
            GzToastTool.instance(this).show(bean.msg);
        }
    }


    /**
     * Works out the action from the chosen label, so the strings compared here must match those
     * put into followMenu in onUserHomeLoaded.
     */
    private void onFollowMenuSelected(List<String> mlst, int index) {
        String action = mlst.get(index);
        if (action.equals("私聊")) {
            if (topBean == null) {
                GzToastTool.instance(this).show("数据异常");
                return;
            }
            // Private chat needs the avatar, the member id set during load, and the display name;
            // loadingDialog is passed in so the helper can show progress.
            GzChatHelper.instance(this, loadingDialog)
                        .openPrivateChat(
                                topBean.getPic(),
                                topBean.getMemberId(),
                                GzCharTool.parseRemarkOrNickname(topBean.getNickName(), topBean.getRemarkName())
                        );

        } else if (action.equals("设置备注")) {
            // Asks for a remark of up to 10 characters; only the confirm button passes the text on
            // to saveRemark.
            inputDialog.inputHint("输入备注(1-10字符)", 10)
                       .title("添加备注")
                       .negativeButton("取消", null)
                       .positiveButton("确定", remar -> saveRemark(remar))
                       .show();

        } else if (action.equals("取消关注")) {
            // Mode 1 asks the presenter to unfollow this user; the "+关注" button sends mode 0.
            presenter.momentFollow(1, userId);
        }
    }

    /**
     * Passes the entered remark to the presenter unchanged; the length limit comes from the input
     * dialog.
     */
    private void saveRemark(String remar) {
        presenter.remarkUser(userId, remar);
    }

    /**
     * Any reset of the pull gesture triggers a full reload through onRefresh.
     */
    @Override
    public void onPullReset(int revertMode) {
        amuhPullRefreshLayout.autoRefresh();
    }

    /**
     * Reloads the page and sets result code 40011, which the calling screen receives when this one
     * finishes.
     */
    @Override
    public void onExitRequested() {
        amuhPullRefreshLayout.autoRefresh();
        setResult(40011);
    }

    /**
     * Failure path: stops the spinner and shows a generic load-failed toast, skipping both once
     * the screen is destroyed.
     */
    @Override
    public void onLoadFailed2() {
        if (isDestory()) return;
        amuhPullRefreshLayout.finishRefresh();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @Override
    public void onRefreshIdle() {
    }

    @Override
    public void onPullProgress(float progress) {
    }

    /**
     * Each pull offset change restyles the title bar through updateTitleBar.
     */
    @Override
    public void onPullOffset(float offset) {
        updateTitleBar(offset);
    }

    /**
     * Styles the top-right button: -1 is the owner's "好友列表" button, 0 is the "+关注" button, and any
     * other relationship shows a more icon with no text or background. isRequested picks the white
     * look for the transparent bar over the image and the dark look for the white bar.
     */
    void updateTitleRight(int status, boolean isRequested) {
        layoutTitleBtnRight.setVisibility(View.VISIBLE);
        // The text styles set 19dp height, a 16dp right margin and small padding each time,
        // because the icon branch clears the text and background and switching back has to restore
        // them.
        if (status == -1 || status == 0) {
            layoutTitleBtnRight.setTextColor(resColor(isRequested ? R.color.color_white : R.color.color_grey_900));
            layoutTitleBtnRight.setTextSize(12);
            layoutTitleBtnRight.setText(status == -1 ? "好友列表" : "+关注");
            layoutTitleBtnRight.setBackgroundResource(isRequested ? R.drawable.shape_corner_stroke_white : R.drawable.shape_corner_stroke_grey900);
            layoutTitleBtnRight.setCompoundDrawables(null, null, null, null);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutTitleBtnRight.getLayoutParams();
            lp.height = ViewUtils.dp2px(getResources(), 19);
            lp.rightMargin = ViewUtils.dp2px(getResources(), 16);
            layoutTitleBtnRight.setLayoutParams(lp);
            layoutTitleBtnRight.setPadding(ViewUtils.dp2px(getResources(), 3), 1, ViewUtils.dp2px(getResources(), 3), 1);
        } else {
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds are set to
            // the drawable's minimum size first.
            Drawable drawable = getResources().getDrawable(isRequested ? R.mipmap.icon_moments_list_more_white : R.mipmap.icon_moments_list_more);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            layoutTitleBtnRight.setCompoundDrawables(null, null, drawable, null);
            layoutTitleBtnRight.setBackground(null);
            layoutTitleBtnRight.setText("");
        }
    }


    /**
     * Sorts the offset into three bands: below 10 the bar is transparent with white icons; from 10
     * to half the cover height it fades in white; past that it is fully white and shows the
     * compact avatar and name.
     */
    void updateTitleBar(float offset) {
        // Falls back to 185dp when the cover view is gone; otherwise uses the cover's laid-out
        // height.
        int bgHeight = amuhHeaderBgIvCover == null ? ViewUtils.dp2px(getResources(), 185) : amuhHeaderBgIvCover.getHeight();
        if (offset < 10) {
            StatusBarUtil.setTransparentForImageView(this, layoutTitleRoot);
            layoutTitleRoot.setBackgroundColor(0);
            // Requires isSelf or loaded top data, because topBean.getRelationship() would fail
            // before the first load.
            if (isSelf || topBean != null) updateTitleRight(isSelf ? -1 : topBean.getRelationship(), true);
            layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back_white);

            layoutTitleMomentDetailRoot.setVisibility(View.GONE);
        } else if (offset >= 10 && offset <= bgHeight / 2) {
            // The middle band needs bgHeight of at least 20, so bgHeight / 3 is never zero here.
            // With bgHeight 555, offset 100 gives (int)(12000 / 185) + 30 = 94, and offset 277
            // gives 179 + 30 = 209, so alpha stays under 255.
            int alpha = (int) (offset * 120 / (bgHeight / 3)) + 30;
            StatusBarUtil.setTranslucentForImageView(this, alpha, layoutTitleRoot, false);
            layoutTitleRoot.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            if (isSelf || topBean != null) updateTitleRight(isSelf ? -1 : topBean.getRelationship(), false);
            layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back);

            layoutTitleMomentDetailRoot.setVisibility(View.GONE);
        } else {
            // Past half the cover height the bar is fully opaque, and the compact user row is
            // shown in place of the header info that has scrolled away.
            StatusBarUtil.setTranslucentForImageView(this, 255, layoutTitleRoot, true);
            layoutTitleRoot.setBackgroundColor(Color.argb(255, 255, 255, 255));
            if (isSelf || topBean != null) updateTitleRight(isSelf ? -1 : topBean.getRelationship(), false);
            layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back);

            layoutTitleMomentDetailRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * scale / 2 + 1 zooms the cover around the pivot set in init; for example scale 0.4 gives 1.2.
     * Once scale goes above 1 the wave runs at 370 instead of 1000, and it goes back to 1000 after
     * that.
     */
    @Override
    public void onHeaderScale(float scale) {
        amuhHeaderBgCoverRoot.setScaleX(scale / 2 + 1);
        amuhHeaderBgCoverRoot.setScaleY(scale / 2 + 1);

        // Checking the current duration first means the value is set only when it actually
        // changes, not on every scale event.
        if (scale > 1) {
            if (amuhHeaderWaveView != null && amuhHeaderWaveView.getAnimDuration() != 370)
                amuhHeaderWaveView.setAnimDuration(370);
        } else {
            if (amuhHeaderWaveView != null && amuhHeaderWaveView.getAnimDuration() != 1000)
                amuhHeaderWaveView.setAnimDuration(1000);
        }
    }

    /**
     * Stops the wave animation before unbinding, while the bound view field is still set.
     */
    @Override
    public void destroy() {
        if (amuhHeaderWaveView != null) amuhHeaderWaveView.cancelWave();
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * Pauses the wave while the screen is hidden; onResume restarts it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (amuhHeaderWaveView != null) amuhHeaderWaveView.pauseWave();
    }

    /**
     * Resumes only a wave that is paused, and this check runs only on KitKat (API 19) and newer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (amuhHeaderWaveView != null && amuhHeaderWaveView.getAnimator().isPaused())
                amuhHeaderWaveView.resumeWave();
        }
    }

}
