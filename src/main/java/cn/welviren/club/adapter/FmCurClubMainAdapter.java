/*
 * Renders the club tab as a one-row RecyclerView whose layout depends on the user state stored in
 * GzSpUtil: states -1 and 2 get a full-screen prompt row, every other state gets the member
 * dashboard. Callers feed it through setData, setDataGG, attachVigorData, attachPresenter and
 * setFmClubCallBack. The dashboard is filled only once both the FmCurClubBean and the
 * GGFmCurClubBean are set, and its store header and life statistics only while a presenter is
 * attached. Binding fills the header, in-store count, pending class, vigor card with its five-day
 * chart, product grid and ranking list, and wires buttons that open other screens or call the
 * leave callback. The user state is read again at type, bind and click time, so a change in the
 * stored state shows only after a data-set refresh.
 */
package cn.welviren.club.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.welviren.club.R;
import cn.welviren.club.bean.FmClubProductsStateBean;
import cn.welviren.club.bean.FmCurClubBean;
import cn.welviren.club.bean.club.ClubVigorInfoBean;
import cn.welviren.club.bean.ldd.GGFmCurClubBean;
import cn.welviren.club.fragment.club.FmCurClub;
import cn.welviren.club.fragment.club.FmCurClubPresenter;
import cn.welviren.club.fragment.club.reserve.FmClubReserveCoach;
import cn.welviren.club.fragment.club.reserve.FmClubReserveTk;
import cn.welviren.club.ui.club.ClubOnlineDetailActivity;
import cn.welviren.club.ui.club.member.MemberShipListActivity;
import cn.welviren.club.ui.home.buy.HomeBuyMoreActivity;
import cn.welviren.club.ui.home.main.MainActivity;
import cn.welviren.club.ui.my.lesson.MyLessonSortListActivity;
import cn.welviren.club.ui.overlord.give.InviteUserExerciseActivity;
import cn.welviren.club.ui.popup.GzPw4RedpacektCashActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzSpanLinearGradient;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.OneKeyOxSdkAdapter;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.CornerImageView;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.GzOnlineCountLayout;

import com.gardetra.club.guangzhu.widget.line_chart.GzStaticLineChart0;

import chart.point.ChartPoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Always reports exactly one item, so onBindViewHolder runs for position 0 only and every setter
 * refreshes that single row through notifyDataSetChanged.
 */
public class FmCurClubMainAdapter extends RecyclerView.Adapter {
    private static final String TAG = "FmCurClubMainAdapter";
    private final int TYPE_$_NORMAL = 0;
    /**
     * Evaluates to -1, one below TYPE_$_NORMAL, so the two row types stay distinct and
     * onCreateViewHolder can test for TYPE_$_NORMAL alone.
     */
    private final int TYPE_$_EMPTY = TYPE_$_NORMAL - 1;
    private Activity context;
    private FmCurClub fragment;
    private LayoutInflater inflater;
    /**
     * The dashboard binds only when this and datagg are both non-null; until the second one
     * arrives, a normal row inflates but stays unfilled.
     */
    private FmCurClubBean data;
    private GGFmCurClubBean datagg;
    /**
     * One instance is kept for the adapter's lifetime, and each bind hands it fresh ranking data
     * before attaching it to the ranking list.
     */
    private FmClubMyRankingAdapter rankingAdapter;
    private FmClubLeaveCallBack callBack;//请假回调
    private FmCurClubPresenter presenter;

    /**
     * Created once at construction; attachVigorData passes new data to this bean's copy method
     * rather than replacing the field, and inflateVigorData reads it on every bind.
     */
    private ClubVigorInfoBean cardVigorData = new ClubVigorInfoBean();
    private GzNorDialog norDialog;
    /**
     * Public and also set through setIsBwkDialog; only the state-2 prompt reads it, to choose
     * between the gift-card exchange text and the plain buy text.
     */
    public boolean isBwkDialog = false;

    /**
     * Used both to format the chart's day keys and to parse them back, so every date compared in
     * the chart goes through the same yyyy-MM-dd pattern at local midnight.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * The inflater, ranking adapter and shared dialog are all built from the given Activity, which
     * is also the context used for every startActivity call and resource lookup.
     */
    public FmCurClubMainAdapter(Activity context, FmCurClub fragment) {
        this.context = context;
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
        rankingAdapter = new FmClubMyRankingAdapter(context);
        norDialog = GzNorDialog.attach(context);
    }

    /**
     * Supplies the counts, group type, pending course and store head-count; it is the second of
     * the two beans the dashboard needs before it binds.
     */
    public void setDataGG(GGFmCurClubBean datagg) {
        this.datagg = datagg;
        notifyDataSetChanged();
    }

    /**
     * Implemented by the owner to load the leave list; the leave button calls it only for group
     * types other than 2.
     */
    public interface FmClubLeaveCallBack {
        void getLeaveList();
    }

    public void setFmClubCallBack(FmClubLeaveCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Refreshes at once so an already shown state-2 prompt swaps its tip and button text.
     */
    public void setIsBwkDialog(boolean isBwkDialog) {
        this.isBwkDialog = isBwkDialog;
        notifyDataSetChanged();
    }


    /**
     * Position is ignored because there is only one row; the stored state alone chooses the
     * layout, so -1 and 2 show the prompt and anything else, including 0 and 1, shows the
     * dashboard.
     */
    @Override
    public int getItemViewType(int position) {
        int userState = GzSpUtil.instance().userState();
        return userState == -1 || userState == 2 ? TYPE_$_EMPTY : TYPE_$_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_$_NORMAL, in practice TYPE_$_EMPTY, inflates the tourist or
        // non-member prompt layout.
        return viewType == TYPE_$_NORMAL ? new VhMain(inflater.inflate(R.layout.layout_fm_cur_club_main, parent, false))
                : new VhEmpty(inflater.inflate(R.layout.layout_fm_tourist_state, parent, false));
    }

    /**
     * The state read here decides which dashboard header and prompt texts appear, and may differ
     * from the one read later in this method or in click handlers if storage changes meanwhile.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int userstate = GzSpUtil.instance().userState();
        //会员
        if (holder instanceof VhMain) {
            final VhMain main = (VhMain) holder;
            // Without both beans the normal row is left as inflated: header roots at their
            // constructor defaults and no listeners installed.
            if (data != null && datagg != null) {
                GGFmCurClubBean.PendingCourseBean pendingCourse = datagg.getPendingCourse();
                FmCurClubBean.DataBean dataBean = data.getData();

                // State 0 swaps the normal header for the historical-member header; the reserve
                // and leave buttons are not touched in this branch.
                if (userstate == 0) {
                    main.layoutFmClubHeaderRootNor.setVisibility(View.GONE);
                    main.layoutFmClubHeaderRootHistory.setVisibility(View.VISIBLE);
                    //历史会员
                    String tip = dataBean.getStoreName() == null ? "门店" : dataBean.getStoreName();
                    // Keeps only the text after the last middle dot, so a name shaped "A·B·C"
                    // yields "C"; a name without the dot, or the "门店" fallback, is used whole.
                    if (tip.contains("·"))
                        tip = tip.substring(tip.lastIndexOf("·") + 1);
                    main.layoutFmClubHeaderHistoryTvTip.setText(
                            String.format(Locale.CHINESE, "您是\"%s\"历史会员", tip)
                    );
                } else {
                    //普通会员
                    main.layoutFmClubHeaderBtnReserveTk.setVisibility(View.VISIBLE);
                    main.layoutFmClubHeaderBtnReserveSj.setVisibility(View.VISIBLE);
                    main.layoutFmClubHeaderBtnLeaveNow.setVisibility(View.VISIBLE);
                    main.layoutFmClubHeaderRootNor.setVisibility(View.VISIBLE);
                    main.layoutFmClubHeaderRootHistory.setVisibility(View.GONE);
                }

                // Listeners are set again on every bind, and the leave handler captures the group
                // type of this bind, so a later setDataGG call is needed for a new group type to
                // take effect.
                clickSet(main, datagg.getGroupType());

                // Runs before the null check on presenter, so the vigor card and its chart update
                // even when no presenter is attached.
                inflateVigorData(main);

                // The level pager and the store and life statistics below depend on an attached
                // presenter; without one they keep whatever they showed before.
                if (presenter != null) {
                    // Skipping a null level list leaves the header pager and its arrow buttons in
                    // their previous state.
                    if (dataBean.getLevelList() != null) {
                        presenter.headerToogle(context,
                                main.layoutFmClubHeaderViewPager,
                                dataBean.getLevelList(),
                                main.layoutFmClubHeaderBtnLeftbtn,
                                main.layoutFmClubHeaderBtnRight
                        );
                    }

                    //门店信息
                    String storeName = dataBean.getStoreName() == null ? "门店" : dataBean.getStoreName();
                    // Each statistic falls back to an empty string when null; the visit count
                    // still shows its surrounding words, for example "总到店次" when getNum is null.
                    main.layoutFmClubLifeTvDistance.setText(dataBean.getDistances() == null ? "" : dataBean.getDistances());
                    main.layoutFmClubLifeTvWeight.setText(dataBean.getCounts() == null ? "" : dataBean.getCounts());
                    main.layoutFmClubLifeTvKcal.setText(dataBean.getCalories() == null ? "" : dataBean.getCalories());
                    main.layoutFmClubLifeInCount.setText("总到店" + (dataBean.getNum() == null ? "" : dataBean.getNum()) + "次");
                    main.layoutFmClubHeaderStoreName.setText(GzCharTool.formatStoreNameInitCenterLast(storeName));
                }

                //用户状态
                if (GzSpUtil.instance().userState() == 1) {
                    main.layoutFmClubPersonCountRoot.setVisibility(View.VISIBLE);
                    //门店人数与头像
                    main.layoutFmClubTvPersonCount.setText(String.format(Locale.getDefault(),
                            resString(R.string.club_in_online_person_count),
                            datagg.getStoreNum()
                    ));

                    if (dataBean.getHeadList() != null)
                        main.layoutFmClubOnlineCount.setDatas(dataBean.getHeadList());


                    // A null pending course hides the block; otherwise the appointment text below
                    // is split on its first space, so it must contain one.
                    if (pendingCourse != null && !pendingCourse.equals("")) {
                        main.layoutFmClubUninclassRoot.setVisibility(View.VISIBLE);
                        String text = pendingCourse.getCurriculumName() + " / " + pendingCourse.getCoachName();
                        //课程名称
                        main.layoutFmClubUninclassTvName.setText(text);

                        //课程时间
                        String school = pendingCourse.getAppointment();
                        // For an appointment "A B", s1 takes everything before the first space
                        // ("A") and s2 everything from that space onward (" B"), trimmed before
                        // use.
                        String s1 = school.substring(0, school.indexOf(" "));
                        String s2 = school.substring(school.indexOf(" "), school.length());
                        GzLog.e(TAG, "待上课时间 ：" + s1 + "待上课日期 ：" + s2.trim());

                        // Reverses the two parts around a slash, so "A B" becomes "B/A" and the
                        // part after the space leads the label.
                        String timeText = s2.trim() + "/" + s1;

                        SpannableString ss = new SpannableString(timeText);
                        // Both spans run from index 0 to the first slash, so only the leading part
                        // ("B" in "B/A") is enlarged to 18dp and drawn in the theme color.
                        ss.setSpan(new AbsoluteSizeSpan(18, true), 0, timeText.indexOf("/"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_moment_user_index_theme)), 0, timeText.indexOf("/"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        //时间
                        main.layoutFmClubTvUninclassDate.setText(ss);
                        //课程图片
                        GzImgLoader.instance().resume(context);
                        // The placeholder image shows until the cover loads or when the picture
                        // URL gives nothing to load.
                        GzImgLoader.instance().displayImg(context, pendingCourse.getPicUrl(), main.layoutFmClubUninclassIvCover, R.mipmap.icon_place_holder_rect);
                    } else {
                        main.layoutFmClubUninclassRoot.setVisibility(View.GONE);
                    }
                } else {
                    main.layoutFmClubPersonCountRoot.setVisibility(View.GONE);
                    main.layoutFmClubUninclassRoot.setVisibility(View.GONE);
                }

                //用户模块
                try {
                    // Builds a fresh product grid from the counts in datagg; the membership cell
                    // alone also receives the gift-card flag and group type.
                    initMyProductsState(main,
                            datagg.getMemberShip(),
                            datagg.getCoach(),
                            datagg.getLocker(),
                            datagg.getExtendproduct(),
                            datagg.getLeaveNum(),
                            datagg.getCurriculum(),
                            datagg.getHasOverlordcard(),
                            datagg.getGroupType());
                } catch (Exception e) {
                    // Any exception while reading the counts or building the grid is logged, and
                    // the grid is then rebuilt with every count, flag and group type set to zero
                    // so the cells still appear.
                    GzLog.e(TAG, "onBindViewHolder: 异常\n" + e.getMessage());
                    initMyProductsState(main, 0, 0, 0, 0, 0, 0, 0, 0);
                }

                //我的排名
                rankingAdapter.setData(dataBean.getRankList(), dataBean.getMemberName(), dataBean.getMemberPic());
                // Setting the adapter after setData rebinds the ranking list with the latest rank
                // list, member name and picture.
                main.layoutFmClubMyRanking.setAdapter(rankingAdapter);
            }
        } else if (holder instanceof VhEmpty) {
            VhEmpty empty = (VhEmpty) holder;

            // The prompt row is stretched to fill the screen below the tab bar so the centred tip
            // sits mid-screen.
            ViewGroup.LayoutParams lp = empty.itemView.getLayoutParams();
            // On a 1920 px tall screen where dp2px(55) yields 165 and the status bar is 72 px,
            // height is 1920 − 165 = 1755 and the final row height 1755 + 72 = 1827 px.
            int height = context.getResources().getDisplayMetrics().heightPixels - ViewUtils.dp2px(context, 55);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);

            lp.height = height + statusBarHeight;
            empty.itemView.setLayoutParams(lp);

            // State -1 asks the user to log in, state 2 offers buying or a gift-card exchange, and
            // any other state hides both prompt containers.
            if (userstate == -1) {
                empty.layoutFmClubsRoot.setVisibility(View.VISIBLE);
                empty.layoutFmClubsNoneRoot.setVisibility(View.VISIBLE);
                empty.layoutFmClubsNoneTip.setText(resString(R.string.club_none_tourist));
                empty.layoutFmClubsNoneBtn.setText("去登录");
            } else if (userstate == 2) {
                // In this mode the tip mentions a gifted card that can be exchanged at a store,
                // and the button offers to skip the exchange and buy directly.
                if (isBwkDialog) {//bwk模式
                    empty.layoutFmClubsRoot.setVisibility(View.VISIBLE);
                    empty.layoutFmClubsNoneRoot.setVisibility(View.VISIBLE);
                    empty.layoutFmClubsNoneTip.setText("您当前账户存在好友赠送的霸王卡\n可以选择去门店兑换使用");
                    empty.layoutFmClubsNoneBtn.setText("放弃兑换,直接购买");
                } else {
                    empty.layoutFmClubsRoot.setVisibility(View.VISIBLE);
                    empty.layoutFmClubsNoneRoot.setVisibility(View.VISIBLE);
                    empty.layoutFmClubsNoneTip.setText(resString(R.string.club_none_no_member));
                    empty.layoutFmClubsNoneBtn.setText("立即购买");
                }
            } else {
                empty.layoutFmClubsNoneRoot.setVisibility(View.GONE);
                empty.layoutFmClubsRoot.setVisibility(View.GONE);
            }

            // The handler reads the stored state at click time rather than reusing the bind-time
            // value, so it follows a login or purchase that happened after binding.
            empty.layoutFmClubsNoneBtn.setOnClickListener(view -> {

                int state = GzSpUtil.instance().userState();
                GzLog.e(TAG, "onClick: 用户状态\n" + state);

                // Clicks do nothing unless the adapter was built with MainActivity; states other
                // than -1, 0 and 2 are also ignored.
                if (context instanceof MainActivity) {

                    if (state == -1) {
                        //登录
                        OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(context).loginAccount(context);
                    } else if (state == 2 || state == 0) {
                        //去购买列表
                        context.startActivity(new Intent(context, MemberShipListActivity.class)
                                .putExtra("refinement_store_name", GzSpUtil.instance().storeName())
                                .putExtra("member_refinement_store_id", GzSpUtil.instance().storeId())
                                .putExtra("member_history_bwk", true)
                        );
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The whole tab is one row; its content switches by view type, not by item count.
        return 1;
    }

    //数据设置
    public void setData(FmCurClubBean data) {
        // The first of the two beans the dashboard needs; it carries store name, statistics, level
        // list, head list, rank list and membership state.
        this.data = data;
        notifyDataSetChanged();
    }

    public void attachPresenter(FmCurClubPresenter presenter) {
        this.presenter = presenter;
    }

    //能量
    public void attachVigorData(ClubVigorInfoBean data) {
        // Refreshes the row so inflateVigorData redraws the vigor card and its chart from the
        // updated bean.
        cardVigorData.copy(data);
        notifyDataSetChanged();
    }

    //手动点击
    private void clickSet(VhMain main, int groupType) {
        //邀友
        main.layoutFmClubHeaderBtnInvite.setOnClickListener(view -> {
            context.startActivity(new Intent(context, InviteUserExerciseActivity.class)
                    .putExtra("overlordDetail_type", "0")
                    .putExtra("overlordDetail_bagId", ""));
        });
        //能量值详情
        main.headerCardBtnVigorTip.setOnClickListener(view -> {
            context.startActivity(new Intent(context, GzPw4RedpacektCashActivity.class)
                    .putExtra("pw_rp_mode", 5));
        });
        //立即购买
        main.layoutFmClubHeaderBtnBuyNow.setOnClickListener(view -> {
            // The analytics event is recorded before the buy screen opens, one count per click.
            GzJAnalysisHelper.eventCount(context, "健身房_按钮_购买");
            context.startActivity(new Intent(context, HomeBuyMoreActivity.class)
                    .putExtra("sunpig_sp_user_brand_id", GzSpUtil.instance().brandId())
                    .putExtra("sunpig_sp_user_store_id", GzSpUtil.instance().storeId())
                    .putExtra("fm_buy_list_tag", 4)
                    .putExtra("model", 0));
        });

        //团操预约
        main.layoutFmClubHeaderBtnReserveTk.setOnClickListener(view -> {
            GzJAnalysisHelper.eventCount(context, "健身房_按钮_预约团操");
            context.startActivity(new Intent(context, FmClubReserveTk.class));
        });
        //私教预约
        main.layoutFmClubHeaderBtnReserveSj.setOnClickListener(view -> {
            GzJAnalysisHelper.eventCount(context, "健身房_按钮_预约私教");
            context.startActivity(new Intent(context, FmClubReserveCoach.class));
        });
        //请假
        main.layoutFmClubHeaderBtnLeaveNow.setOnClickListener(view -> {
            GzJAnalysisHelper.eventCount(context, "健身房_按钮_请假");
            // The leave analytics event above has already been counted when a fast double click
            // returns here, so suppressed clicks still count.
            if (SysUtils.isFastDoubleClick())
                return;
            // Group type 2 only sees a toast saying leave must be requested by the main card
            // holder; other types call the callback if one is set and otherwise do nothing.
            if (groupType == 2) {
                GzToastTool.instance(context).show("您当前暂无请假权限，如需请假请联系您的主卡成员操作");
            } else {
                if (callBack != null)
                    callBack.getLeaveList();
            }
        });

        //当前门店
        main.layoutFmClubPersonCountRoot.setOnClickListener(view -> {
            GzJAnalysisHelper.eventCount(context, "健身房_区域_当前在店");
            context.startActivity(new Intent(context, ClubOnlineDetailActivity.class));
        });

        //待上课
        main.layoutFmClubUninclassRoot.setOnClickListener(view -> {
            context.startActivity(new Intent(context, MyLessonSortListActivity.class)
                    .putExtra("sunpig_my_lesson_sort_mode", 1));
        });

        //历史会员：立即购买
        main.layoutFmClubHeaderHistoryBtnBuyCard.setOnClickListener(view -> {
            // Opens the same membership list as the prompt button, but without the
            // member_history_bwk extra.
            context.startActivity(new Intent(context, MemberShipListActivity.class)
                    .putExtra("refinement_store_name", GzSpUtil.instance().storeName())
                    .putExtra("member_refinement_store_id", GzSpUtil.instance().storeId())
            );
        });
        //历史会员：选择门店
        main.layoutFmClubHeaderHistoryBtnSelectClub.setOnClickListener(v -> {
            ((MainActivity) context).toggle2ClubMore();
        });
    }

    //能量卡设置
    private void inflateVigorData(VhMain main) {
        // An empty or null vitality number becomes "0", and that one string feeds the
        // today-average text, the right-hand tip and later the chart's average line.
        String vigor = TextUtils.isEmpty(cardVigorData.getVitalityNum()) ? "0" : cardVigorData.getVitalityNum();

        main.headerCardVigorValue.setText(TextUtils.isEmpty(cardVigorData.getAccountNum()) ? "0" : cardVigorData.getAccountNum());
        main.headerCardTodayAverValue.setText(String.format(Locale.getDefault(), resString(R.string.club_title_card_vigor_top_today_aver), vigor));
        main.headerCardRightTip.setText(String.format(Locale.getDefault(), resString(R.string.club_title_card_vigor_overcome_value_tip), vigor));

        //全国排名
        double percent = cardVigorData.getPercent() == null ? 0d : cardVigorData.getPercent();
        // If formatNum4SportRecordTwo returns "12.50", the percent token is "12.50%", which is
        // then located inside the sentence to size it.
        String str2percent = GzCharTool.formatNum4SportRecordTwo(percent) + "%";
        // Type 1 produces "低于全国12.50%会员" and any other type "超过全国12.50%会员", taking the token from
        // the example above.
        String nation = String.format(Locale.getDefault(), (cardVigorData.getType() == 1 ? "低于" : "超过") + "全国%s会员", str2percent);
        SpannableString ss01 = new SpannableString(nation);
        // The size span covers exactly the percent token, found by indexOf; sp2px supplies the
        // size and the false flag makes the span read it as raw pixels.
        ss01.setSpan(new AbsoluteSizeSpan(ViewUtils.sp2px(context, 10), false),
                nation.indexOf(str2percent),
                nation.indexOf(str2percent) + str2percent.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        main.headerCardCompareWithNationally.setText(ss01);

        //免费赠卡
        String givecard = "免费赠卡";
        SpannableString ss02 = new SpannableString(givecard);
        // The gradient span spans indices 0 to 4, the full length of the four-character label; a
        // different label needs a matching end index.
        ss02.setSpan(new GzSpanLinearGradient(
                        Color.parseColor("#FFDF9D"),
                        Color.parseColor("#DFA565"),
                        "免费赠卡")
                , 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        main.layoutFmClubHeaderBtnInvite.setText(ss02);

        //图表
        ArrayList<ClubVigorInfoBean.VigorBean> vitalitylist = cardVigorData.getVitalitylist();
        // A null list leaves the chart untouched with its previous data; an empty list still draws
        // five zero points plus the average line.
        if (vitalitylist != null) {
            final ArrayList<ChartPoint> data = new ArrayList<>();
            //日期处理
            for (int i = 5; i > 0; i--) {
                // i runs 5, 4, 3, 2, 1, so offsets are 4, 3, 2, 1 and 0 days back, giving five
                // points ordered oldest first and ending on today.
                String time = sdf.format(new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000 * ((i - 1))));
                // The offset-0 point, added last, is labeled "今天"; the others get a month/day
                // label while keeping the full date as their key.
                if ((i - 1) == 0) {//最后一个
                    data.add(new ChartPoint(0, "今天", time));
                } else {
                    // From a yyyy-MM-dd key, cutting after the first dash leaves "MM-dd", and
                    // replacing the dash gives the axis label "MM/dd".
                    String tip = time.substring(time.indexOf("-") + 1);
                    tip = tip.replace("-", "/");
                    data.add(new ChartPoint(0, tip, time));
                }
            }

            //制点
            if (!vitalitylist.isEmpty()) {
                // Each of the five points is compared with every vigor entry; points without a
                // same-day entry keep their initial value 0.
                for (ChartPoint pp : data) {
                    for (ClubVigorInfoBean.VigorBean vigorBean : vitalitylist) {
                        long timex = 0, timey = 0;
                        try {
                            timey = sdf.parse(pp.getSdate()).getTime();
                        } catch (Exception e) {
                        }

                        try {
                            // A null or empty registration date becomes "", whose parse fails and
                            // leaves timex at 0, so that entry never equals a parsed day key.
                            String temp = TextUtils.isEmpty(vigorBean.getRegdate()) ? "" : vigorBean.getRegdate();
                            timex = sdf.parse(temp).getTime();
                        } catch (Exception e) {
                        }
                        // Both sides are parsed with the same pattern to local midnight, so
                        // equality means same calendar day; a later entry for the same day
                        // overwrites an earlier one.
                        if (timey == timex) {
                            pp.setValue(Double.parseDouble(TextUtils.isEmpty(vigorBean.getVitalityNum()) ? "0" : vigorBean.getVitalityNum()));
                        }
                    }
                }
            }
            //平均值处理
            double aver = Double.parseDouble(vigor == null ? "0" : vigor);
            // The chart draws its average line from the vigor string chosen at the top of this
            // method, which is "0" when the bean had none.
            main.headerCardLineChart.setAverageValue(aver);

            //设置 & 刷新图表
            main.headerCardLineChart.setData(data);
            // postInvalidate queues a redraw, so the chart shows the new points after this bind
            // returns.
            main.headerCardLineChart.postInvalidate();
        }
    }

    //用户模块
    private void initMyProductsState(VhMain main,
                                     int memberShip,
                                     int coach,
                                     int Locker,
                                     int extendProduct,
                                     int LeaveNum,
                                     int Curriculum,
                                     int hasOverlordcard,
                                     int groupType) {
        // The six products are added in a fixed order that fills the three-column grid as two
        // rows.
        List<FmClubProductsStateBean> dataList = new ArrayList<>();
        //会员
        dataList.add(new FmClubProductsStateBean(0, memberShip, hasOverlordcard, groupType));
        // Only the membership entry uses the four-argument constructor; the other five pass their
        // count and 0 through the three-argument form.
        dataList.add(new FmClubProductsStateBean(2, coach, 0));
        dataList.add(new FmClubProductsStateBean(5, Locker, 0));
        //增值
        dataList.add(new FmClubProductsStateBean(3, extendProduct, 0));
        //请假
        dataList.add(new FmClubProductsStateBean(10, LeaveNum, 0));
        //待上课
        dataList.add(new FmClubProductsStateBean(1, Curriculum, 0));

        // The membership state falls back to 1 when either data bean layer is null; the shared
        // dialog is handed to the product adapter.
        main.layoutFmClubMyProducts.setAdapter(new FmClubProductsStateAdapter(context,
                dataList,
                data == null || data.getData() == null ? 1 : data.getData().getMembershipState(),
                norDialog));
    }

    private String resString(int res) {
        return context.getResources().getString(res);
    }

    /**
     * Looks up every dashboard view once when the holder is created, so binding only sets content
     * and visibility.
     */
    class VhMain extends RecyclerView.ViewHolder {
        TextView layout_fm_club_header_btn_invite_user;
        ImageView layout_fm_club_header_card_btn_tip;
        TextView layoutFmClubHeaderTvOnlineCount;// 当前门店在线人数
        TextView layoutFmClubHeaderBtnBuyNow;// 购买按钮
        TextView layoutFmClubHeaderBtnReserveTk;// 预约团操按钮
        TextView layoutFmClubHeaderBtnReserveSj;// 预约私教按钮
        TextView layoutFmClubHeaderBtnLeaveNow;// 请假按钮
        TextView layoutFmClubBtnMyNote;// 我的爆料
        TextView layoutFmClubLifeTvDistance;//总里程
        TextView layoutFmClubHeaderStoreName;// 门店名称
        TextView layoutFmClubLifeTvWeight;//总重量
        TextView layoutFmClubLifeTvKcal;//总卡路里
        TextView layoutFmClubLifeInCount;//到店次数
        TextView layoutFmClubTvPersonCount;//门店人数
        TextView layoutFmClubTvUninclassDate;//待上课时间
        TextView layoutFmClubUninclassTvName;//待上课课程名
        FrameLayout layoutFmClubHeaderRootLayout;//头部根布局
        ViewPager layoutFmClubHeaderViewPager;//viewpager 头布局
        ImageView layoutFmClubHeaderBtnRight, layoutFmClubHeaderBtnLeftbtn;//viewpager 头布局左右按钮
        RecyclerView layoutFmClubMyProducts;//我的产品
        RecyclerView layoutFmClubMyRanking;//排行榜
        GzOnlineCountLayout layoutFmClubOnlineCount;//门店人数
        CornerImageView layoutFmClubUninclassIvCover;//待上课封面
        LinearLayout layoutFmClubUninclassRoot;//待上课模块根布局
        LinearLayout layoutFmClubPersonCountRoot;//门店model
        LinearLayout layoutFmClubHeaderRootNor;//普通会员根布局
        LinearLayout layoutFmClubHeaderRootHistory;//历史会员根布局
        TextView layoutFmClubHeaderHistoryTvTip;//历史tip
        TextView layoutFmClubHeaderHistoryBtnBuyCard;//历史会员去购买
        TextView layoutFmClubHeaderHistoryBtnSelectClub;//历史会员选择门店

        TextView layoutFmClubHeaderBtnInvite;//免费赠卡

        //能量
        ImageView headerCardBtnVigorTip;
        TextView headerCardRightTip;
        TextView headerCardVigorValue;
        TextView headerCardCompareWithNationally;
        TextView headerCardTodayAverValue;
        GzStaticLineChart0 headerCardLineChart;


        /**
         * The product grid and ranking list get their layout managers here, once per holder, so
         * binds only swap adapters.
         */
        public VhMain(View itemView) {
            super(itemView);
            layoutFmClubHeaderTvOnlineCount = (TextView) itemView.findViewById(R.id.layout_fm_club_header_tv_online_count);
            layoutFmClubHeaderBtnBuyNow = (TextView) itemView.findViewById(R.id.layout_fm_club_header_btn_buy_now);
            layoutFmClubHeaderBtnReserveTk = (TextView) itemView.findViewById(R.id.layout_fm_club_header_btn_reserve_Tk);
            layoutFmClubHeaderBtnReserveSj = (TextView) itemView.findViewById(R.id.layout_fm_club_header_btn_reserve_Sj);
            layoutFmClubHeaderBtnLeaveNow = (TextView) itemView.findViewById(R.id.layout_fm_club_header_btn_leave_now);
            layoutFmClubBtnMyNote = (TextView) itemView.findViewById(R.id.layout_fm_club_btn_my_note);

            layoutFmClubLifeTvDistance = (TextView) itemView.findViewById(R.id.layout_fm_club_life_tv_distance);
            layoutFmClubHeaderStoreName = (TextView) itemView.findViewById(R.id.tv_fm_club_header_store_name);
            layoutFmClubLifeTvWeight = (TextView) itemView.findViewById(R.id.layout_fm_club_life_tv_weight);
            layoutFmClubLifeTvKcal = (TextView) itemView.findViewById(R.id.layout_fm_club_life_tv_kcal);
            layoutFmClubLifeInCount = (TextView) itemView.findViewById(R.id.layout_fm_club_life_in_count);

            layoutFmClubTvPersonCount = (TextView) itemView.findViewById(R.id.layout_fm_club_tv_person_count);
            layoutFmClubTvUninclassDate = (TextView) itemView.findViewById(R.id.layout_fm_club_tv_uninclass_date);
            layoutFmClubUninclassTvName = (TextView) itemView.findViewById(R.id.layout_fm_club_uninclass_tv_name);
            layoutFmClubHeaderRootLayout = (FrameLayout) itemView.findViewById(R.id.layout_fm_club_header_root_layout);
            layoutFmClubHeaderViewPager = (ViewPager) itemView.findViewById(R.id.layout_fm_club_header_view_pager);
            layoutFmClubHeaderBtnRight = (ImageView) itemView.findViewById(R.id.layout_fm_club_header_btn_right);
            layoutFmClubHeaderBtnLeftbtn = (ImageView) itemView.findViewById(R.id.layout_fm_club_header_btn_left);
            layoutFmClubMyProducts = (RecyclerView) itemView.findViewById(R.id.layout_fm_club_my_products);
            layoutFmClubMyRanking = (RecyclerView) itemView.findViewById(R.id.layout_fm_club_my_ranking);
            layoutFmClubOnlineCount = (GzOnlineCountLayout) itemView.findViewById(R.id.layout_fm_club_online_count);
            layoutFmClubUninclassIvCover = (CornerImageView) itemView.findViewById(R.id.layout_fm_club_uninclass_iv_cover);
            layoutFmClubUninclassRoot = (LinearLayout) itemView.findViewById(R.id.layout_fm_club_uninclass_root);
            layoutFmClubPersonCountRoot = (LinearLayout) itemView.findViewById(R.id.layout_fm_club_person_count_root);
            // Both nested lists are made non-focusable and fixed-size, keeping the outer list in
            // charge of focus and scrolling.
            layoutFmClubMyProducts.setFocusable(false);
            layoutFmClubMyProducts.setLayoutManager(new GridLayoutManager(context, 3));
            layoutFmClubMyProducts.setHasFixedSize(true);
            layoutFmClubMyRanking.setFocusable(false);
            layoutFmClubMyRanking.setLayoutManager(new LinearLayoutManager(context));
            layoutFmClubMyRanking.setHasFixedSize(true);
            //会员模板
            layoutFmClubHeaderRootNor = (LinearLayout) itemView.findViewById(R.id.layout_fm_club_header_root_nor);
            layoutFmClubHeaderRootHistory = (LinearLayout) itemView.findViewById(R.id.layout_fm_club_header_root_history);
            layoutFmClubHeaderHistoryTvTip = (TextView) itemView.findViewById(R.id.layout_fm_club_header_history_tv_tip);
            layoutFmClubHeaderHistoryBtnBuyCard = (TextView) itemView.findViewById(R.id.layout_fm_club_header_history_btn_buy_card);
            layoutFmClubHeaderHistoryBtnSelectClub = (TextView) itemView.findViewById(R.id.layout_fm_club_header_history_btn_select_club);
            // Starts with the normal header shown and the historical one hidden; bind swaps them
            // only for state 0.
            layoutFmClubHeaderRootNor.setVisibility(View.VISIBLE);
            layoutFmClubHeaderRootHistory.setVisibility(View.GONE);
            //邀友
            layoutFmClubHeaderBtnInvite = (TextView) itemView.findViewById(R.id.layout_fm_club_header_btn_invite_user);

            //能量
            headerCardBtnVigorTip = (ImageView) itemView.findViewById(R.id.layout_fm_club_header_card_btn_tip);
            headerCardRightTip = (TextView) itemView.findViewById(R.id.layout_fm_club_header_card_tv_right_tip);
            headerCardVigorValue = (TextView) itemView.findViewById(R.id.layout_fm_club_header_card_tv_vigor_value);
            headerCardCompareWithNationally = (TextView) itemView.findViewById(R.id.layout_fm_club_header_card_tv_compare_with_nationally);
            headerCardTodayAverValue = (TextView) itemView.findViewById(R.id.layout_fm_club_header_card_tv_vigor_aver_value_today);
            headerCardLineChart = (GzStaticLineChart0) itemView.findViewById(R.id.layout_fm_club_header_card_line_chart);
        }
    }

    /**
     * Holds the prompt row used for states -1 and 2: an outer root, an inner container, the tip
     * text and the action button.
     */
    class VhEmpty extends RecyclerView.ViewHolder {
        TextView layoutFmClubsNoneBtn;
        TextView layoutFmClubsNoneTip;
        FrameLayout layoutFmClubsNoneRoot;

        FrameLayout layoutFmClubsRoot;

        /**
         * Finds the four prompt views once; bind then sets their texts, visibility and the
         * button's click handler.
         */
        public VhEmpty(View itemView) {
            super(itemView);
            layoutFmClubsNoneBtn = (TextView) itemView.findViewById(R.id.layout_fm_clubs_none_btn);
            layoutFmClubsNoneTip = (TextView) itemView.findViewById(R.id.layout_fm_clubs_none_tip);
            layoutFmClubsNoneRoot = (FrameLayout) itemView.findViewById(R.id.layout_fm_clubs_none_root);

            layoutFmClubsRoot = (FrameLayout) itemView.findViewById(R.id.fm_club_root);
        }
    }
}
