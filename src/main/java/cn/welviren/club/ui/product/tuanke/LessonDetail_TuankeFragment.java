/*
 * Shows the detail page of one group class and lets the user reserve it, leave its queue, cancel a
 * reservation or buy it. onResume asks the presenter for the class's base info by styleId, and
 * onDataLoaded parses the TkBasicInfoBean reply. That reply fills the header, schedule, price,
 * tags and reviews, stores the ids the click handlers reuse, and may request intensity ratings,
 * which onTkClassStar turns into the six-axis plot. The lineStatus string from the reply sets the
 * bottom button's label and decides what checkUserState does when it is tapped. setPresenter must
 * run before init, and onStop cancels the presenter's pending requests.
 */
package cn.welviren.club.ui.product.tuanke;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.adapter.LessonDetail_TuankeTagsAdpater;
import cn.welviren.club.adapter.UnicoRecyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.FlowTagBean;
import cn.welviren.club.bean.LDReviewBean;
import cn.welviren.club.bean.SpiderBean;
import cn.welviren.club.bean.TkBasicInfoBean;
import cn.welviren.club.bean.TuankeCanceledBean;
import cn.welviren.club.bean.ldd.TkBasicInfoCLassStarBean;
import cn.welviren.club.fragment.BaseFragmentAbstract;
import cn.welviren.club.fragment.club.reserve.HomeClubReserveTkActivity;
import cn.welviren.club.ui.buy.check.OrderCheckoutActivity;
import cn.welviren.club.ui.buy.check.OrderCheckoutProductType;
import cn.welviren.club.ui.club.member.MemberShipListActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzErrorCodeParseUtil;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzPicSelector;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.OneKeyOxSdkAdapter;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.SpiderPlotView;
import cn.welviren.club.widget.flow_tag.FlowTagLayout;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 团课详情
 */
public class LessonDetail_TuankeFragment extends BaseFragmentAbstract
        implements LessonDetail_TuankeContract.View {

    private static final String TAG = "LessonDetail_TuankeFrag";
    /**
     * Holds the ButterKnife binding made in init; onDestroyView releases it, after which the bound
     * view fields must not be touched.
     */
    Unbinder unbinder;
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;

    /**
     * Passed to the presenter's scroll handler in init, together with the cover image and the
     * title bar.
     */
    @BindView(R.id.layout_fm_ld_tuanke_scroll_view)
    NestedScrollView layoutFmLdTuankeScrollView;

    @BindView(R.id.layout_fm_ld_tuanke_header_iv_cover)
    ImageView layoutFmLdTuankeHeaderIvCover;
    @BindView(R.id.layout_fm_ld_tuanke_header_rating_bar)
    RatingBar layoutFmLdTuankeHeaderRatingBar;
    @BindView(R.id.layout_fm_ld_tuanke_header_spider_view)
    SpiderPlotView layoutFmLdTuankeHeaderSpiderView;
    @BindView(R.id.layout_fm_ld_tuanke_header_tv_fatty)
    TextView layoutFmLdTuankeHeaderTvFatty;
    @BindView(R.id.layout_fm_ld_tuanke_header_tv_score)
    TextView layoutFmLdTuankeHeaderTvScore;
    @BindView(R.id.layout_fm_ld_tuanke_header_tv_score_name)
    TextView layoutFmLdTuankeHeaderTvScoreName;
    @BindView(R.id.layout_fm_ld_tuanke_header_tv_ordered)
    TextView layoutFmLdTuankeHeaderTvOrdered;
    @BindView(R.id.layout_fm_ld_tuanke_header_word_wrap)
    FlowTagLayout layoutFmLdTuankeHeaderWordWrap;
    @BindView(R.id.layout_fm_ld_tuanke_header_iv_avatar)
    GzAvatarView layoutFmLdTuankeHeaderIvAvatar;
    @BindView(R.id.layout_fm_ld_tuanke_bottom_tv_order_total)
    TextView layoutFmLdTuankeBottomTvOrderTotal;
    /**
     * Main order button. Its label and enabled state follow lineStatus, and tapping it runs
     * checkUserState once the user is not a tourist.
     */
    @BindView(R.id.layout_fm_ld_tuanke_bottom_btn_order)
    TextView layoutFmLdTuankeBottomBtnOrder;
    /**
     * Plain text shown in place of the order button only when lineStatus is "4".
     */
    @BindView(R.id.layout_fm_ld_tuanke_bottom_btn_order_text)
    TextView layoutFmLdTuankeBottomBtnOrderText;

    /**
     * Its max is set to maxReserve and its progress to reserved, the same two numbers shown in the
     * ordered text.
     */
    @BindView(R.id.fm_lesson_tuanke_head_clpb_bar)
    ContentLoadingProgressBar fmLessonTuankeHeadClpbBar;
    @BindView(R.id.layout_fm_ld_tuanke_btn_commnt_more)
    TextView layoutFmLdTuankeBtnCommntMore;
    @BindView(R.id.layout_fm_ld_tuanke_rc_comment)
    RecyclerView layoutFmLdTuankeRcComment;
    @BindView(R.id.layout_fm_ld_tuanke_tv_loc)
    TextView layoutFmLdTuankeTvLoc;
    @BindView(R.id.layout_fm_ld_tuanke_detail_tv_lesson_name)
    TextView layoutFmLdTuankeDetailTvLessonName;
    @BindView(R.id.layout_fm_ld_tuanke_detail_tv_date)
    TextView layoutFmLdTuankeDetailTvDate;
    @BindView(R.id.layout_fm_ld_tuanke_detail_tv_lesson_refernce)
    TextView layoutFmLdTuankeDetailTvLessonRefernce;
    @BindView(R.id.layout_fm_ld_tuanke_reviews_root)
    LinearLayout layoutFmLdTuankeReviewsRoot;
    @BindView(R.id.layout_fm_ld_tuanke_bottom_container)
    LinearLayout layoutFmLdTuankeBottomContainer;
    @BindView(R.id.tv_fm_lesson_detail_tuanke_class_room)
    TextView tvFmLessonDetailTuankeClassRoom;
    @BindView(R.id.tv_fm_lesson_detail_tuanke_class_name)
    TextView tvFmLessonDetailTuankeClassName;

    /**
     * Six SpiderBean entries, rebuilt in a fixed axis order by each initSpiderPlot call and handed
     * to the plot view after layout.
     */
    private List<SpiderBean> spiders = new ArrayList<>();
    private LessonDetail_TuankeTagsAdpater flowTagAdapter;
    private LessonDetail_TuankeContract.Persenter presenter;
    private GzLoadingDialog loadingDialog;
    private GzNorDialog norDialog;

    /**
     * First read from the tk_style_id argument, then overwritten by the styleId of each successful
     * reply; every presenter request for this class uses it.
     */
    private String styleId;
    private String storeId;
    private String storeName;
    private String coachId;
    private String seatId;
    private String startDate;
    private String skuId;

    /**
     * Price formatted by the "######.##" pattern in onDataLoaded, for example 49.90 becomes "49.9"
     * and 50.0 becomes "50".
     */
    private String tuankePrice;
    private int seatRow = -1;
    private int seatColumn = -1;
    /**
     * Avatar URL from the latest reply. The avatar click returns early while it is empty.
     */
    private String tuankeCoachAvatar;
    private int sunpig_tk_is;//团课此门店是否开放

    private List<FlowTagBean> tags = new ArrayList<>();
    private String expendingId;// 当前选中的课程 id
    /**
     * Server line status turned into a string and compared with "0" to "5". The order button stays
     * hidden and disabled from init until a successful reply sets this field, and checkUserState
     * is reached only from that button.
     */
    private String lineStatus;
    private String courseId;
    /**
     * Intensity items from onTkClassStar. Each reply's list is appended to the items already here.
     */
    private List<TkBasicInfoCLassStarBean.ListBean> dataClass = new ArrayList<>();

    @Override
    public int layoutResId() {
        return R.layout.layout_fm_lesson_detail_tuanke;
    }

    /**
     * Writes the coach score with a label and a trailing space, so "4.5" becomes "评分: 4.5 ".
     */
    void convertScore$Coach(String s) {
        String spanm = String.format(Locale.getDefault(),
                "评分: %s ",
                s);
        layoutFmLdTuankeHeaderTvScore.setText(spanm);
    }

    @Override
    public void init(View rootView) {
        // Must come first: every @BindView field is null until this binding is made.
        unbinder = ButterKnife.bind(this, rootView);

        StatusBarUtil.setTransparentForImageView(context, layoutTitleRoot);
        layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back_white);
        // Without a presenter, the rest of the setup is skipped, so the dialogs, the arguments and
        // the tag adapter stay unset. setPresenter therefore has to be called before init.
        if (presenter == null) return;
        presenter.onViewScrollChanged(context,
                layoutFmLdTuankeScrollView,
                layoutFmLdTuankeHeaderIvCover,
                layoutTitleRoot);

        // The order button stays hidden and disabled until a successful reply sets lineStatus and
        // the label.
        layoutFmLdTuankeBottomBtnOrder.setEnabled(false);
        layoutFmLdTuankeBottomBtnOrder.setVisibility(View.GONE);
        layoutTitleTvTitle.setTextColor(Color.WHITE);//标题字体颜色

        layoutFmLdTuankeRcComment.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so the review list scrolls with the outer
        // NestedScrollView instead of on its own.
        layoutFmLdTuankeRcComment.setNestedScrollingEnabled(false);
        layoutFmLdTuankeRcComment.setHasFixedSize(true);
        layoutFmLdTuankeRcComment.setFocusable(false);

        // Draws an all-zero plot so the chart has its six axes before any intensity ratings
        // arrive.
        initSpiderPlot(0, 0, 0, 0, 0, 0);

        loadingDialog = GzLoadingDialog.attach(context);
        norDialog = GzNorDialog.attach(context);
        // Reads the arguments written by instance(); a missing bundle leaves styleId null and
        // sunpig_tk_is at 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            styleId = bundle.getString("tk_style_id");
        }
        if (bundle != null) {
            sunpig_tk_is = bundle.getInt("sunpig_tk_is");
        }
        // When opened with flagFromPushOrder set, the whole bottom bar (price and order button) is
        // hidden.
        if (bundle != null && bundle.getBoolean("flagFromPushOrder", false)) {
            layoutFmLdTuankeBottomContainer.setVisibility(View.GONE);
        }

        flowTagAdapter = new LessonDetail_TuankeTagsAdpater(context, tags);
        layoutFmLdTuankeHeaderWordWrap.setTagCheckedMode(0);
        layoutFmLdTuankeHeaderWordWrap.setAdapter(flowTagAdapter);

    }


    /**
     * Factory that packs the style id, cover URL, store-open flag and push-order flag into the
     * arguments under the keys that init reads.
     */
    public static LessonDetail_TuankeFragment instance(String style_id, String cover, int sunpig_tk_is, boolean flagFromPushOrder) {
        LessonDetail_TuankeFragment ldfmt = new LessonDetail_TuankeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tk_style_id", style_id);
        bundle.putString("tk_cover_url", cover);
        bundle.putInt("sunpig_tk_is", sunpig_tk_is);
        bundle.putBoolean("flagFromPushOrder", flagFromPushOrder);
        ldfmt.setArguments(bundle);
        return ldfmt;
    }

    @Override
    public void onTkReservation(Response<String> t) {
        loadingDialog.cancel();
        // errorCode 0 means the reservation succeeded; any other code is reported and leaves the
        // button unchanged.
        BaseRespose bean = new Gson().fromJson(t.body(), BaseRespose.class);
        if (bean.errorCode != 0) {

            // Code 30104 gets a blocking dialog. Every other code is turned into a message by
            // GzErrorCodeParseUtil, with the server message passed along.
            if (bean.errorCode == 30104) {
                GzNorDialog.attach(context)
                        .title("暂时无法预约该门店课程")
                        .msg("您当前无预约权限,具体详情,请联系门店.")
                        .btnCancel("", null)
                        .btnOk("知道了", null)
                        .play();
            } else {
                GzToastTool
                        .instance(context)
                        .show(GzErrorCodeParseUtil.INSTANCE.convertErrorCodeWhenTkReserved(bean.errorCode, bean.message));
            }
        } else {
            GzToastTool
                    .instance(context)
                    .show("预约成功");

            // The button text changes and the button is disabled here. lineStatus keeps its old
            // value until the next onTkBasicInfo response, which comes at the latest on the next
            // onResume.
            layoutFmLdTuankeBottomBtnOrder.setText("已预约");
            layoutFmLdTuankeBottomBtnOrder.setEnabled(false);
        }
    }


    @Override
    public void onTkLineup(Response<String> t) {
        // Closes the loading dialog started when the user confirmed leaving the queue in
        // checkUserState.
        loadingDialog.cancel();
        GzLog.e(TAG, "onTkLineup: 团课排队\n" + t.body());
        BaseRespose bean = new Gson().fromJson(t.body(), BaseRespose.class);
        // Success here is read from status, not from errorCode as in onTkReservation.
        if (bean.status == 0) {
            norDialog.msg("取消排队成功!")
                    .btnCancel("", null)
                    .btnOk("好的", (dialog, which) -> {
                        dialog.dismiss();
                        // Reloads the base info after leaving the queue so lineStatus and the button
                        // reflect the server's new state.
                        presenter.onTkBasicInfo(styleId);
                    }).play();
        } else {
            GzToastTool.instance(context).show(bean.msg);
        }
    }

    @Override
    public void onCancelCourseComplete(Response<String> p) {
        loadingDialog.cancel();
        // The reply's subCount is filled into the string resource's format placeholder for the
        // dialog message.
        TuankeCanceledBean bean = new Gson().fromJson(p.body(), TuankeCanceledBean.class);
        if (bean.status == 0) {
            norDialog.title("取消排队成功")
                    .msg(String.format(Locale.getDefault(),
                            resString(R.string.sunpig_tip_tuanke_cancel_reserve),
                            bean.getSubCount()))
                    .btnOk("知道了", (dialog, which) -> {
                        dialog.dismiss();
                        // Reloads the base info so lineStatus and the button leave the reserved
                        // state the server no longer reports.
                        presenter.onTkBasicInfo(styleId);
                    })
                    .play();
        } else {
            GzToastTool.instance(context).show(bean.msg);
        }
    }

    @Override
    public void onDataLoaded(final Response<String> p) {
        // The reply arrives asynchronously, so it is dropped if the host activity is finishing or
        // destroyed or the fragment is detached; the views below would be unusable then.
        if (context == null || context.isFinishing() || context.isDestroyed() || !isAdded()) {
            return;
        }

        loadingDialog.cancel();
        GzLog.e(TAG, "onDataLoaded: 团课基本信息\n" + p.body());
        TkBasicInfoBean tkQcode = new Gson().fromJson(p.body(), TkBasicInfoBean.class);
        if (tkQcode.errorCode == 0) {
            // Keeps at most two decimals and drops trailing zeros; it is used only for the price
            // below.
            final DecimalFormat df = new DecimalFormat("######.##");
            // These ids are kept for later taps: storeId and storeName for the review and
            // membership screens, coachId, courseId and storeId for checkout, and expendingId for
            // cancelling.
            styleId = tkQcode.getData().getStyleId();
            expendingId = tkQcode.getData().getExpendingId();
            storeId = tkQcode.getData().getStoreId();
            coachId = tkQcode.getData().getCoachId();
            skuId = tkQcode.getData().getSkuId();
            courseId = tkQcode.getData().getCourseId();


            // An empty coach score falls back to 5 for both the text and the rating bar; a
            // non-empty one is parsed as a float, so "4.5" gives 4.5 stars.
            String coach_score = tkQcode.getData().getCoachAppraise();
            if (!TextUtils.isEmpty(coach_score)) {
                float rating = Float.parseFloat(coach_score);
                convertScore$Coach(coach_score);
                layoutFmLdTuankeHeaderRatingBar.setRating(rating);
            } else {
                float rating = Float.parseFloat("5");
                String stringCoachScore = "5";
                convertScore$Coach(stringCoachScore);
                layoutFmLdTuankeHeaderRatingBar.setRating(rating);
            }


            GzImgLoader.instance().displayImg(context,
                    tkQcode.getData().getPic(),
                    layoutFmLdTuankeHeaderIvCover,
                    R.mipmap.icon_place_holder_rect);

            // Shows reserved over maximum, for example 12 of 20 gives "已约 12/20".
            layoutFmLdTuankeHeaderTvOrdered.setText("已约 " + tkQcode.getData().getReserved() + "/" + tkQcode.getData().getMaxReserve());
            String clanssRoom = tkQcode.getData().getClassRoom();
            // An empty classroom name shows the bare label with no colon.
            if (clanssRoom.isEmpty()) {
                tvFmLessonDetailTuankeClassRoom.setText("教室");

            } else {
                tvFmLessonDetailTuankeClassRoom.setText("教室:" + clanssRoom);
            }
            storeName = tkQcode.getData().getStoreName();
            lineStatus = String.valueOf(tkQcode.getData().getLineStatus());
            String titleName = tkQcode.getData().getCurriculumName();
            layoutTitleTvTitle.setText(titleName);
            layoutFmLdTuankeDetailTvLessonName.setText(titleName);

            layoutFmLdTuankeDetailTvLessonRefernce.setText(TextUtils.isEmpty(tkQcode.getData().getMemo()) ? "暂无介绍" : tkQcode.getData().getMemo());

            // The button is set visible and enabled before the branch, so a disabled state from an
            // earlier reply does not carry over. Only "1" disables it again, and "4" hides it.
            layoutFmLdTuankeBottomBtnOrder.setVisibility(View.VISIBLE);
            layoutFmLdTuankeBottomBtnOrder.setEnabled(true);
            // Status "3" and "2" both show the reserve label, "0" the leave-queue label, "1" the
            // reserved label, "4" the full label, and "5" the buy label; any other value keeps the
            // previous text.
            if (lineStatus.equals("3")) {
                layoutFmLdTuankeBottomBtnOrder.setText("预约");
            } else if (lineStatus.equals("0")) {
                layoutFmLdTuankeBottomBtnOrder.setText("取消排队");
            } else if (lineStatus.equals("1")) {
                layoutFmLdTuankeBottomBtnOrder.setText("已预约");
                layoutFmLdTuankeBottomBtnOrder.setEnabled(false);
            } else if (lineStatus.equals("4")) {// 约满
                layoutFmLdTuankeBottomTvOrderTotal.setVisibility(View.GONE);
                layoutFmLdTuankeBottomBtnOrder.setVisibility(View.GONE);
                layoutFmLdTuankeBottomBtnOrderText.setVisibility(View.VISIBLE);
                layoutFmLdTuankeBottomBtnOrder.setText("已约满");
            } else if (lineStatus.equals("2")) {
                layoutFmLdTuankeBottomBtnOrder.setText("预约");

            } else if (lineStatus.equals("5")) {
                layoutFmLdTuankeBottomBtnOrder.setText("购买");

            }

            // When either the calorie or the type name is non-empty, the label shows only the
            // calorie value.
            if (!TextUtils.isEmpty(tkQcode.getData().getCalorie()) || !TextUtils.isEmpty(tkQcode.getData().getTypeName())) {
                String lossFatty = tkQcode.getData().getTypeName() + "\n" + tkQcode.getData().getCalorie();
                String tvFatty = tkQcode.getData().getCalorie();
                layoutFmLdTuankeHeaderTvFatty.setText(tvFatty);
            }
            tuankeCoachAvatar = tkQcode.getData().getHeadUrl();
            layoutFmLdTuankeHeaderIvAvatar.setImage(tkQcode.getData().getHeadUrl());
            layoutFmLdTuankeHeaderTvScoreName.setText(String.format(Locale.CHINESE, "%s ", tkQcode.getData().getCoachName()));

            // The day is the text before the first space, and the time is the rest with that day
            // text removed, leading space kept. Concatenating them rebuilds the original string,
            // which must contain a space or substring gets an index of -1.
            if (tkQcode.getData().getStartDate() != null) {
                String day = tkQcode.getData().getStartDate()
                        .substring(0,
                                tkQcode.getData().getStartDate().indexOf(" "));
                String time = tkQcode.getData().getStartDate().replace(day, "");
                GzLog.e(TAG, day + time + "课程时间");
                layoutFmLdTuankeDetailTvDate.setText(day + time);
            } else {
                layoutFmLdTuankeDetailTvDate.setText("");
            }

            // The price label reads "预约结算: " followed by this value and "元", for example "预约结算:
            // 49.9元".
            tuankePrice = df.format(tkQcode.getData().getPrice());
            layoutFmLdTuankeBottomTvOrderTotal.setText(String.format(Locale.getDefault(),
                    "预约结算: %s元",
                    tuankePrice));

            fmLessonTuankeHeadClpbBar.setMax(Integer.valueOf(tkQcode.getData().getMaxReserve()));
            fmLessonTuankeHeadClpbBar.setProgress(Integer.valueOf(tkQcode.getData().getReserved()));

            // Speciality strings become unchecked flow tags; a null or empty list hides the tag
            // row.
            initWordwrap(tkQcode.getData().getSpeciality());
            initCommets(tkQcode.getData().getAppriaseList());
            // Intensity ratings are requested only when the reply carries a motion type; otherwise
            // the plot keeps its earlier values.
            if (tkQcode.getData().getMotionType() != null) {

                presenter.onTkClassStar(tkQcode.getData().getMotionType());
            }


        } else {
            GzToastTool.instance(context).show(tkQcode.msg);
        }
    }

    @Override
    public void onTkClassStar(Response<String> p) {
        GzLog.e(TAG, "onTkClassStar: 获取课程强度\n" + p.body());
        TkBasicInfoCLassStarBean bean = new Gson().fromJson(p.body(), TkBasicInfoCLassStarBean.class);
        if (bean.status == 0) {
            // Six slots in the axis order of initSpiderPlot, all 0 unless the reply fills them.
            float[] strinsRating = new float[6];
            if (bean.getList() != null) {
                dataClass.addAll(bean.getList());
                StringBuilder builder = new StringBuilder();
                String nameClass = "";
                // Appends the six fields of every item in a fixed order. The class name label ends
                // up with the last item's name.
                for (int i = 0; i < dataClass.size(); i++) {
                    builder.append(dataClass.get(i).getHarmony());// 协调
                    builder.append(dataClass.get(i).getStrength());// 强度
                    builder.append(dataClass.get(i).getHeartLung());// 心肺
                    builder.append(dataClass.get(i).getConsume());// 消耗
                    builder.append(dataClass.get(i).getFlexible());// 柔韧
                    builder.append(dataClass.get(i).getPower());// 力量
                    nameClass = dataClass.get(i).getName();
                }
                tvFmLessonDetailTuankeClassName.setText(nameClass);
                if (!builder.toString().isEmpty()) {

                    // One character is read per axis from the start of the joined string, so each
                    // value is taken as a single digit. For example "345213" gives 3, 4, 5, 2, 1,
                    // 3, which initSpiderPlot scales to 60, 80, 100, 40, 20, 60. The string needs
                    // at least six characters.
                    char[] arrayString = builder.toString().toCharArray();
                    for (int i = 0; i < 6; i++) {
                        strinsRating[i] = Float.parseFloat(String.valueOf(arrayString[i]));
                    }
                    initSpiderPlot(strinsRating);
                }
            }

            // Draws the array as filled above, or all zeros when the reply had no list.
            initSpiderPlot(strinsRating);
        } else {
            GzToastTool.instance(context).show(bean.msg);
        }
    }

    @Override
    public void onDataLoadFailed(String err) {
        // Closes any loading dialog and shows the generic load-failure toast, whatever err says.
        loadingDialog.cancel();
        GzToastTool.instance(context).show(R.string.loading_data_failed);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(LessonDetail_TuankeContract.Persenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Wraps each string in an unchecked FlowTagBean and replaces the adapter's contents with them,
     * so tags from an earlier reply do not remain.
     */
    private void initWordwrap(List<String> tags) {
        if (tags != null && !tags.isEmpty()) {
            layoutFmLdTuankeHeaderWordWrap.setVisibility(View.VISIBLE);
            List<FlowTagBean> strings = new ArrayList<>();
            for (String string : tags) {
                strings.add(new FlowTagBean(string, false));
            }
            flowTagAdapter.clearAndAddAll(strings);
        } else {
            layoutFmLdTuankeHeaderWordWrap.setVisibility(View.GONE);
        }
    }

    /**
     * Needs at least six values and uses only the first six. Each one is multiplied by 20, so a 0
     * to 5 rating maps to 0 to 100 (4 becomes 80), paired with its label and marker icon in the
     * same order onTkClassStar reads them.
     */
    private void initSpiderPlot(float... spiderValues) {
        if (spiderValues == null) {
            throw new NullPointerException("spiderValues must be not null!!!");
        }

        if (spiderValues.length < 6) {
            throw new IllegalArgumentException(String.format(Locale.getDefault(),
                    "spiderValues.length[%d] must be more than Six(Sex Sex)!!!",
                    spiderValues.length));
        }


        spiders.clear();
        spiders.add(new SpiderBean(spiderValues[0] * 20, "协调", R.mipmap.icon_spider_circle_cyan));
        spiders.add(new SpiderBean(spiderValues[1] * 20, "强度", R.mipmap.icon_spider_circle_green));
        spiders.add(new SpiderBean(spiderValues[2] * 20, "心肺", R.mipmap.icon_spider_circle_blue));
        spiders.add(new SpiderBean(spiderValues[3] * 20, "消耗", R.mipmap.icon_spider_circle_red));
        spiders.add(new SpiderBean(spiderValues[4] * 20, "柔韧", R.mipmap.icon_spider_circle_purple));
        spiders.add(new SpiderBean(spiderValues[5] * 20, "力量", R.mipmap.icon_spider_circle_orange));

        // Defers pushing the new list to the plot view until the next layout pass.
        initSlop();
    }


    /**
     * The listener waits for a global layout so the plot view has its size before setData and
     * update run. It removes itself, so each registration fires once. Several pending
     * registrations all draw the same shared spiders list.
     */
    private void initSlop() {
        if (spiders == null || spiders.isEmpty()) return;
        layoutFmLdTuankeHeaderSpiderView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        layoutFmLdTuankeHeaderSpiderView
                                .getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);

                        layoutFmLdTuankeHeaderSpiderView
                                .setData(spiders);
                        layoutFmLdTuankeHeaderSpiderView
                                .update();
                    }
                });
    }

    /**
     * Shows at most the first five reviews, using a subList view of the given list, and hides the
     * whole review block when there are none.
     */
    private void initCommets(List<LDReviewBean> data) {
        if (data != null && !data.isEmpty()) {
            layoutFmLdTuankeReviewsRoot.setVisibility(View.VISIBLE);
            final List<LDReviewBean> _data;
            if (data.size() > 5) {
                _data = data.subList(0, 5);
            } else {
                _data = data;
            }

            layoutFmLdTuankeRcComment.setAdapter(new UnicoRecyAdapter<LDReviewBean>(context, _data, R.layout.item_ld_tuanke_commet) {
                @Override
                public void convert(UnicoViewsHolder holder, LDReviewBean data, int position) {
                    RatingBar ratingBar = holder.getView(R.id.item_ld_tuanke_commet_rating_bar);
                    ratingBar.setRating(data.getAppraiseLevel());
                    holder.setTvTxt(R.id.item_ld_tuanke_commet_tv_name, data.getNickname());
                    holder.setTvTxt(R.id.item_ld_tuanke_commet_tv_date, data.getRegdate());
                    GzAvatarView avatarView = holder.getView(R.id.item_ld_tuanke_commet_iv_avatar);
                    avatarView.setImage(data.getHeadUrl());

                    // Builds the review text from the written comment, then a newline only if both
                    // parts exist, then each label followed by a space. For example "Nice" with
                    // labels A and B gives "Nice\nA B ".
                    StringBuilder comments = new StringBuilder();
                    final String one = data.getAppraisecon();
                    List<String> two = data.getLableList();
                    if (!TextUtils.isEmpty(one)) {
                        comments.append(one);
                    }

                    if (two != null && !two.isEmpty()) {
                        if (!TextUtils.isEmpty(one)) {
                            comments.append("\n");
                        } else {
                            comments.append("");
                        }
                        for (String string : two) {
                            comments.append(string).append(" ");
                        }
                    }

                    holder.setTvTxt(R.id.item_ld_tuanke_commet_tv_con, comments.toString());

                }
            });

        } else {
            layoutFmLdTuankeReviewsRoot.setVisibility(View.GONE);
        }
    }


    @OnClick({
            R.id.layout_title_btn_back,
            R.id.layout_fm_ld_tuanke_bottom_btn_order,
            R.id.layout_fm_ld_tuanke_btn_commnt_more,
            R.id.layout_fm_ld_tuanke_header_iv_avatar
    })
    public void onViewClicked(View v) {
        // Every click except the avatar is counted as an analytics event first; the order and
        // more-reviews taps also require a non-tourist user.
        switch (v.getId()) {
            case R.id.layout_title_btn_back:
                GzJAnalysisHelper.eventCount(context, "团课_按钮_返回");
                context.finish();
                break;
            case R.id.layout_fm_ld_tuanke_bottom_btn_order:
                GzJAnalysisHelper.eventCount(context, "团课_按钮_预约");
                if (checkUserNotTourist()) {
                    checkUserState();
                }
                break;
            case R.id.layout_fm_ld_tuanke_btn_commnt_more:
                GzJAnalysisHelper.eventCount(context, "团课_按钮_更多评价");
                if (checkUserNotTourist()) {
                    // Opens the store's reservation screen with the store id and name from the
                    // latest reply and the store-open flag from the arguments.
                    context.startActivity(new Intent(context, HomeClubReserveTkActivity.class)
                            .putExtra("refinement_store_id", storeId)
                            .putExtra("refinement_store_name", storeName)
                            .putExtra("sunpig_isavailablestore", sunpig_tk_is));
                }
                break;
            case R.id.layout_fm_ld_tuanke_header_iv_avatar:
                // Opens the coach avatar in the picture viewer as a single image. The URL is
                // converted from its compressed form to the original, and the avatar view is used
                // as the shared element.
                if (TextUtils.isEmpty(tuankeCoachAvatar)) return;
                int clickPos = 0;
                ArrayList<LocalMedia> data = new ArrayList<>();
                LocalMedia media = new LocalMedia();
                media.setPath(GzCharTool.convertCompressImg2Origin(tuankeCoachAvatar));
                data.add(media);

                GzPicSelector.with(context)
                        .tag(clickPos)
                        .urls(data)
                        .enter(0)
                        .pairView(layoutFmLdTuankeHeaderIvAvatar)
                        .launch((ptor, position) -> {
                            return layoutFmLdTuankeHeaderIvAvatar;
                        });
                break;
        }
    }

    /**
     * userState 1 goes through the lineStatus branches, while 2 or 0 offers the membership
     * purchase. Any other value does nothing, and -1 is already filtered out by
     * checkUserNotTourist.
     */
    private void checkUserState() {
        int state = GzSpUtil.instance().userState();
        GzNorDialog dialog = GzNorDialog.attach(context)
                .btnCancel("取消", null);
        if (state == 1) {
            // sunpig_tk_is comes from the arguments. Any value other than 1 shows the info dialog
            // in the else branch instead of acting.
            if (sunpig_tk_is == 1) {
                // Status "3" and "2" both send a reservation request for styleId, and
                // onTkReservation closes the loading dialog.
                if (lineStatus.equals("3")) {
                    loadingDialog.start();
                    presenter.tkReservation(styleId);
                } else if (lineStatus.equals("2")) {
                    loadingDialog.start();
                    presenter.tkReservation(styleId);
                } else if (lineStatus.equals("1")) {
                    // Status "1" leads to the cancel-reservation confirmation. The button is
                    // disabled in that state, so this runs only while the field still holds "1"
                    // and the button is enabled.
                    cancelCourse();
                } else if (lineStatus.equals("0")) {
                    GzJAnalysisHelper.eventCount(context, "团课_按钮_取消排队");
                    dialog.msg("您当前正在此课程排队\n是否取消排队")
                            .btnOk("是", (ptr, _v) -> {
                                ptr.dismiss();
                                loadingDialog.start();
                                // The queue request uses the store id saved in preferences rather
                                // than the storeId field from the reply; its reply goes to
                                // onTkLineup.
                                presenter.tkLineUp(4, GzSpUtil.instance().storeId(), styleId);
                            })
                            .btnCancel("否", null)
                            .play();

                } else if (lineStatus.equals("4")) {// 约满
                    // Status "4" only records the analytics event and sends no request.
                    GzJAnalysisHelper.eventCount(context, "团课_按钮_排队");
                } else if (lineStatus.equals("5")) {// 去购买
                    GzJAnalysisHelper.eventCount(context, "团课_按钮_购买");
                    // Checkout receives the coach id and the lesson name as shown in the view,
                    // plus courseId and storeId from the latest reply, under the group product
                    // type.
                    Bundle bund = new Bundle();
                    bund.putString("coachId", coachId);
                    bund.putString("clzName", layoutFmLdTuankeDetailTvLessonName.getText().toString());
                    startActivity(OrderCheckoutActivity.Companion.obtain(context,
                            OrderCheckoutProductType.GROUP.getType(),
                            courseId,
                            storeId,
                            "",
                            bund));
                }
            } else {
                dialog.msg(resString(R.string.sunpig_tip_checkout_buy_info))
                        .btnCancel("", null)
                        .btnOk("知道了", null)
                        .play();
            }
        } else if (state == 2 || state == 0) {
            // States 2 and 0 offer membership purchase for the current store, passing the store
            // name and id from the latest reply.
            dialog.title("提示")
                    .msg(resString(R.string.sunpig_tip_checkout_buy_membership))
                    .btnCancel("取消", null)
                    .btnOk("去购买", (ptr, _v) -> {
                        GzJAnalysisHelper.eventCount(context, "团课_弹层_去购买");
                        ptr.dismiss();
                        context.startActivity(new Intent(context,
                                MemberShipListActivity.class)
                                .putExtra("refinement_store_name", storeName)
                                .putExtra("member_refinement_store_id", storeId));
                    })
                    .play();
        }

    }

    /**
     * 取消已预约的课程
     */
    private void cancelCourse() {
        // expendingId comes from the latest reply. Without it there is nothing to cancel, so a
        // toast is shown and no dialog opens.
        if (TextUtils.isEmpty(expendingId)) {
            GzToastTool.instance(context).show("获取课程异常");
            return;
        }

        norDialog.msg("确定取消该课程吗?")
                .btnCancel("取消", null)
                .btnOk("确定", (ptr, _v) -> {
                    ptr.dismiss();
                    loadingDialog.start();
                    // After confirmation, the cancel request's reply goes to
                    // onCancelCourseComplete, which reloads the base info on success.
                    presenter.cancelTuankeCourse(expendingId);
                })
                .play();
    }

    /**
     * userState -1 is treated as a tourist and starts the one-key login flow; it returns false so
     * the caller stops. Any other state returns true.
     */
    private boolean checkUserNotTourist() {
        if (GzSpUtil.instance().userState() == -1) {
            OneKeyOxSdkAdapter
                    .getOneKeyOxSdkAdapter(context)
                    .loginAccount(context);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the base info again on every resume, so status changes made on other screens
        // such as checkout or login show up on return.
        if (presenter != null) {
            presenter.onTkBasicInfo(styleId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful sign-in result sends the main reload broadcast; other request or result
        // codes are ignored.
        if (requestCode == GzConfig.SIGN_IN_$_REQ) {
            if (resultCode == GzConfig.SIGN_IN_$_RESP) {
                //通知首页重新加载
                Intent intent = new Intent().setAction("sunpig.action_main_reload");
                context.sendBroadcast(intent);
                GzLog.e(TAG, "onActivityResult: 团课详情 发出广播\n");
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the presenter's outstanding requests when the fragment stops; onResume sends the
        // base-info request again.
        if (presenter != null) {
            presenter.cancelPost();
        }
    }
}
