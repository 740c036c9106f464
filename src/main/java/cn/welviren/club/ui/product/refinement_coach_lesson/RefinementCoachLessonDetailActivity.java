/*
 * Shows a private coaching lesson's detail page: a cover image taken from the launching intent, a
 * header filled from a downloaded detail response, a list of detail pictures scaled to screen
 * width, and a bottom dialog listing coaches who can be phoned, reached by a copied account ID, or
 * bought from. init binds the views, builds the coach dialog and both adapters, then starts a pull
 * refresh whose onRefresh asks the presenter for the lesson detail. onLoaded or onFailed then
 * refills the shared imgs and coachs lists and sets isLoding. The consult button acts only once
 * isLoding is true, and it routes by the stored login state to login, to a presenter purchase
 * check, or to the coach dialog. onPuyClassSelect turns a purchase-check response into membership
 * dialogs, and scrolling fades the title bar from transparent to white.
 */
package cn.welviren.club.ui.product.refinement_coach_lesson;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.RefinementCoachLessonDetailBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.buy.check.OrderCheckoutActivity;
import cn.welviren.club.ui.buy.check.OrderCheckoutProductType;
import cn.welviren.club.ui.club.member.MemberShipListActivity;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzSpanCenterVertical;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.OneKeyOxSdkAdapter;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.refresh.GzPullToRefresh;
import cn.welviren.club.widget.refresh.PullRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.permissions.RxPermissions;

import com.lzy.okgo.model.Response;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 精品私教课详情
 */
public class RefinementCoachLessonDetailActivity extends BaseActivityWrapper implements PullRefreshLayout.IScrollChangeListener, PullRefreshLayout.OnRefreshListener, IRefineCoachLessonView {
    private static final String TAG = "RefinementCoachLessonDe";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.arcld_detail_imgs_list)
    RecyclerView arcldDetailImgsList;//课程详情 图片列表
    @BindView(R.id.arcld_refresh_layout)
    GzPullToRefresh arcldRefreshLayout;
    @BindView(R.id.arcld_bottom_btn_ask_coach)
    TextView arcldBottomBtnAskCoach;//底部 咨询教练

    //headerview
    @BindView(R.id.header_refine_coachlesson_detail_iv_cover)
    ImageView headerRefineCoachlessonDetailIvCover;//课程封面
    @BindView(R.id.header_refine_coachlesson_detail_tv_title)
    TextView headerRefineCoachlessonDetailTvTitle;//课程标题
    @BindView(R.id.header_refine_coachlesson_detail_tv_tags)
    TextView headerRefineCoachlessonDetailTvTags;//课程标签 用 , 隔开
    @BindView(R.id.header_refine_coachlesson_detail_tv_price)
    TextView headerRefineCoachlessonDetailTvPrice;//课程价格
    @BindView(R.id.header_refine_coachlesson_detail_tv_lessons_count)
    TextView headerRefineCoachlessonDetailTvLessonsCount;//课程节数
    @BindView(R.id.header_refine_coachlesson_detail_lesson_desc_root)
    LinearLayout headerRefineCoachlessonDetailLessonDescRoot;//课程介绍 根结点
    @BindView(R.id.header_refine_coachlesson_detail_tv_lesson_desc)
    TextView headerRefineCoachlessonDetailTvLessonDesc;//课程介绍 内容
    @BindView(R.id.header_refine_coachlesson_detail_lesson_effect_root)
    LinearLayout headerRefineCoachlessonDetailLessonEffectRoot;//训练效果 根结点
    @BindView(R.id.header_refine_coachlesson_detail_tv_lesson_effect)
    TextView headerRefineCoachlessonDetailTvLessonEffect;//训练效果 内容
    @BindView(R.id.header_refine_coachlesson_detail_dayscount_root)
    LinearLayout headerRefineCoachlessonDetailDayscountRoot;//天数计算 根结点
    @BindView(R.id.header_refine_coachlesson_detail_tv_dayscount_title)
    TextView headerRefineCoachlessonDetailTvDayscountTitle;//天数计算 标题
    @BindView(R.id.header_refine_coachlesson_detail_tv_dayscount_desc)
    TextView headerRefineCoachlessonDetailTvDayscountDesc;//天数计算 内容 如: 7 天
    @BindView(R.id.header_refine_coachlesson_detail_tv_cont)
    TextView headerRefineCoachlessonDetailTvCont;//购买提示
    @BindView(R.id.tv_id_lesson_detail_kcal)
    TextView tvIdLessonDetailKcal;//私教课详情热量消耗

    //data
    private String lessonId;//私教课id
    private String storeId;//门店id
    private int isAvailableStore; //门店是否可用 1-是
    /**
     * Passed on to MemberShipListActivity from every purchase dialog in onPuyClassSelect.
     */
    private String storeName;
    /**
     * Started when the consult button is tapped before data has arrived, and cancelled by both
     * onLoaded and onFailed.
     */
    private GzLoadingDialog loadingDialog;
    /**
     * Attached in init; onRefresh asks it for the lesson detail and checkUserState asks it for the
     * purchase check.
     */
    private RefineCoachLessonPresenter presenter;
    private RefinementCoachLessonDetailBean.TopMapBean topData;//头部数据
    private List<RefinementCoachLessonDetailBean.TopMapBean.PicListBean> imgs = new ArrayList<>();//详情图片集
    private UnicoRecyAdapter<RefinementCoachLessonDetailBean.TopMapBean.PicListBean> imgsAdapter;
    private List<RefinementCoachLessonDetailBean.CoachListBean> coachs = new ArrayList<>();//教练集
    private UnicoRecyAdapter<RefinementCoachLessonDetailBean.CoachListBean> coachsAdapter;
    private Dialog dialogCoachSelector;//教练选择弹窗
    /**
     * Shared by the chat-ID copy dialog and the purchase dialogs, and each use sets its own title,
     * message and buttons again before play().
     */
    private GzNorDialog norDialog;
    /**
     * Stays false until the first load ends, whether by success, error status or failure; after
     * that the consult button acts instead of showing the loading dialog.
     */
    private Boolean isLoding = false;
    /**
     * Holds the most recent call-permission subscription from callPhone4Coach, so destroy can
     * dispose it.
     */
    private Disposable disposable;

    @Override
    public int layoutResId() {
        return R.layout.activity_refinement_coach_lesson_detail;
    }

    @Override
    public void destroy() {
        // Disposes the pending permission request and removes the activity from the ActsUtils list
        // it joined in init.
        super.destroy();
        if (null != disposable) disposable.dispose();
        ActsUtils.instance().removeAct4List(this);
    }

    @Override
    public void init() {
        // The steps here run in a set order: views are bound first, the coach dialog (which
        // creates coachsAdapter) and the image adapter are built next, and only then does
        // refresh() start the first load, because onLoaded notifies both adapters.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        ActsUtils.instance().attachAct2List(this);
        //沉浸式状态栏
        StatusBarUtil.setTransparentForImageView(this, layoutTitleRoot);
        arcldDetailImgsList.setLayoutManager(new LinearLayoutManager(this));
        arcldDetailImgsList.setNestedScrollingEnabled(false);
        arcldDetailImgsList.setFocusable(false);
        arcldRefreshLayout.addOnScrollChangeListener(this);
        // Pull-down distance is capped at 60dp, converted to pixels for the current screen
        // density.
        arcldRefreshLayout.setPullDownMaxDistance(ViewUtils.dp2px(getResources(), 60f));
        arcldRefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; the page never pages in more data.
        arcldRefreshLayout.disableLoadMore();

        presenter = new RefineCoachLessonPresenter();
        presenter.attach(this);
        norDialog = GzNorDialog.attach(this);
        loadingDialog = new GzLoadingDialog(this);
        //接收参数
        Intent intent = getIntent();
        storeId = intent.getStringExtra("sunpig.refinement_coach_lesson_storeId");
        lessonId = intent.getStringExtra("sunpig.refinement_coach_lesson_id");
        String header = intent.getStringExtra("sunpig.refinement_coach_lesson_header");
        storeName = intent.getStringExtra("sunpig.refinement_coach_lesson_storeName");
        // Defaults to -1 when the extra is missing, and checkUserState treats that like any value
        // other than 1, so the coach dialog stays closed.
        isAvailableStore = intent.getIntExtra("sunpig_isavailablestore", -1);
        // The cover comes only from the intent's header URL; the detail response never replaces
        // it.
        GzImgLoader.instance().displayImgAsBitmap(this, header, headerRefineCoachlessonDetailIvCover, R.mipmap.icon_place_holder_rect);
        //初始化弹窗
        dialogCoachSelector = createDialog();
        //图片列表
        initImgsList();
        //第一次 下拉刷新
        arcldRefreshLayout.refresh();
    }

    /**
     * 图片列表
     */
    private void initImgsList() {
        // Each picture fills one row whose height is scaled from the picture's own size.
        imgsAdapter = new UnicoRecyAdapter<RefinementCoachLessonDetailBean.TopMapBean.PicListBean>(this, imgs, R.layout.item_simple_image_view_root_0) {
            @Override
            public void convert(UnicoViewsHolder holder, RefinementCoachLessonDetailBean.TopMapBean.PicListBean bean, int pos) {
                ImageView imageView = holder.getView(R.id.item_simple_image_view_0);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                DisplayMetrics disp = getResources().getDisplayMetrics();
                //按屏幕宽度等比缩放图片高度
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                layoutParams.width = disp.widthPixels;
                // A zero width would divide by zero, so the row then keeps its existing height.
                // For example, a 750x1500 picture on a 1080-pixel-wide screen gets 1080 * 1500 /
                // 750 = 2160 pixels of height, computed in integer arithmetic.
                if(0 != bean.getPicWidth()){
                    layoutParams.height = disp.widthPixels * bean.getPicHeight() / bean.getPicWidth();
                }
                holder.itemView.setLayoutParams(layoutParams);
                GzImgLoader.instance().displayImgAsBitmap(context, bean.getPicurl(), imageView, R.mipmap.icon_place_holder_rect);
            }
        };
        arcldDetailImgsList.setAdapter(imgsAdapter);
    }

    @OnClick({R.id.layout_title_btn_back, R.id.arcld_bottom_btn_ask_coach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.arcld_bottom_btn_ask_coach:
                //咨询教练
                if (isLoding) {
                    if (null == coachs || coachs.isEmpty()) GzToastTool.instance(this).show("暂无教练");
                    else checkUserState();
                } else loadingDialog.start();
                break;
        }
    }

    /**
     * 判断登录逻辑
     */
    private void checkUserState() {
        // Login state -1 opens the one-key login, 0 or 2 sends the purchase check for this store
        // to the presenter, and 1 opens the coach dialog only when the store is available
        // (isAvailableStore == 1).
        int loginState = GzSpUtil.instance().userState();
        // This builder is only shown in the unavailable-store branch, where btnCancel("") replaces
        // the cancel button set here.
        GzNorDialog builder = GzNorDialog.attach(this).btnCancel("取消", null);
        if (loginState == -1) {
            //去登录页
            OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(this).loginAccount(this);
        } else if (loginState == 2 || loginState == 0)
            presenter.coachBwkSelect(storeId);
        else if (loginState == 1)
            if (isAvailableStore == 1)
                this.dialogCoachSelector.show();
            else {
                builder.msg(resString(R.string.sunpig_tip_checkout_buy_info)).
                        btnCancel("", null).btnOk("知道了", null).
                        play();
            }
    }

    /**
     * 教练选择弹窗
     */
    Dialog createDialog() {
        // The dialog is built once in init and reused; its list is bound to the same coachs list
        // that onLoaded refills.
        Dialog dialog = new Dialog(this, R.style.DialogNor);
        View root = LayoutInflater.from(this).inflate(R.layout.dialog_layout_refinement_lesson_coach_selector, null);
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        // The sheet takes 65% of the screen height; for example, a 2000-pixel-tall screen gives
        // (int) (2000 * 0.65f) = 1300 pixels.
        int height = (int) (heightPixels * 0.65f);
        root.setLayoutParams(new ViewGroup.LayoutParams(widthPixels, height));

        View closeBtn = root.findViewById(R.id.dialog_refinement_coach_selector_btn_close);
        RecyclerView coachListView = root.findViewById(R.id.dialog_refinement_coach_selector_recycler_list);
        coachListView.setLayoutManager(new LinearLayoutManager(this));
        coachListView.setHasFixedSize(true);

        // The lambda reads the dialogCoachSelector field when the button is clicked, and by then
        // init has assigned it from this method's return value.
        closeBtn.setOnClickListener(v -> dialogCoachSelector.dismiss());
        // The adapter is stored in coachsAdapter at the same moment it is set, so onLoaded can
        // notify it after refilling coachs.
        coachListView.setAdapter(coachsAdapter = new UnicoRecyAdapter<RefinementCoachLessonDetailBean.CoachListBean>(
                RefinementCoachLessonDetailActivity.this, coachs, R.layout.item_refinement_lesson_coach_selector_dialog) {
            @Override
            public void convert(UnicoViewsHolder holder, RefinementCoachLessonDetailBean.CoachListBean item, int pos) {
                GzAvatarView itemRefinementCoachSelecotrDialogAvatar = holder.getView(R.id.item_refinement_coach_selecotr_dialog_avatar);//头像
                TextView itemRefinementCoachSelecotrDialogTvName = holder.getView(R.id.item_refinement_coach_selecotr_dialog_tv_name);//名字
                TextView itemRefinementCoachSelecotrPay = holder.getView(R.id.item_refinement_coach_selecotr_pay);
                ImageView itemRefinementCoachSelecotrDialogBtnWechat = holder.getView(R.id.item_refinement_coach_selecotr_dialog_btn_wechat);//微信按钮
                ImageView itemRefinementCoachSelecotrDialogBtnPhone = holder.getView(R.id.item_refinement_coach_selecotr_dialog_btn_phone);//电话按钮
                RatingBar ratingBar = holder.getView(R.id.item_refinement_coach_selecotr_dialog_rating_bar);
                TextView text = holder.getView(R.id.item_refinement_coach_selecotr_dialog_tv_score);//评分
                String clsName = item.getChnName();
                itemRefinementCoachSelecotrDialogTvName.setText(clsName);
                itemRefinementCoachSelecotrDialogAvatar.setImage(item.getHeadUrl());
                String score = item.getAppraiseLevel();
                // An empty, "0.0" or "0" score is shown as full marks, 5 stars and "5.0"; any
                // other value is parsed as a float for the stars and shown as given.
                if (score.equals("") || score.equals("0.0") || score.equals("0")) {
                    ratingBar.setRating(5f);
                    text.setText("5.0");
                } else {
                    ratingBar.setRating(TextUtils.isEmpty(score) ? 0f : Float.parseFloat(score));
                    text.setText(score);
                }
                // Buying starts OrderCheckoutActivity with the COACH product type, the loaded
                // product id, the store id, an empty string, and extras that carry this coach's id
                // and the lesson title currently shown in the header.
                itemRefinementCoachSelecotrPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Bundle extras = new Bundle();
                        extras.putString("coachId", item.getCoachId());
                        extras.putString("clzName", headerRefineCoachlessonDetailTvTitle.getText().toString());
                        startActivity(OrderCheckoutActivity.Companion.obtain(RefinementCoachLessonDetailActivity.this, OrderCheckoutProductType.COACH.getType(), topData.getProduct_id(), storeId, "", extras));
                    }
                });

                String wxApp = item.getWeixin();
                //是否上传微信号
                itemRefinementCoachSelecotrDialogBtnWechat.setImageResource(TextUtils.isEmpty(wxApp) ? R.mipmap.icon_refinement_coach_selector_wechat_nor : R.mipmap.icon_refinement_coach_selector_selected);
                itemRefinementCoachSelecotrDialogBtnWechat.setOnClickListener(v -> {
                    // Only a non-empty ID is copied to the clipboard and confirmed by a dialog
                    // that names the coach; with no ID the tap does nothing.
                    if (!TextUtils.isEmpty(wxApp)) {
                        SysUtils.copy2Clipboard(context, wxApp);//复制到剪贴板
                        norDialog.title("微信号复制成功").
                                msg("请在微信中添加" + clsName + "教练并进行咨询").
                                btnCancel("", null).
                                btnOk("知道了", null).
                                play();
                    }
                });
                String mobile = item.getMobile();
                itemRefinementCoachSelecotrDialogBtnPhone.setOnClickListener(v -> {
                    //拨打私教电话 埋点
                    if (topData != null) {
                        Map<String, String> p = new HashMap<>();
                        p.put("门店_私教课_教练", topData.getDeptName() + "_" + topData.getProduct_name() + "_" + clsName);
                        GzJAnalysisHelper.eventCount(context, "精品私教课_拨打私教电话", p);
                    }
                    callPhone4Coach(mobile);
                });
            }
        });

        dialog.setContentView(root);
        dialog.setCancelable(true);
        // The window is pinned to the bottom and sized to the full screen width and the 65% height
        // computed above.
        Window win = dialog.getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = win.getAttributes();
            params.width = widthPixels;
            params.height = height;
            win.setAttributes(params);
        }
        return dialog;
    }

    /**
     * 拨打教练电话
     */
    void callPhone4Coach(String mobile) {
        // An empty number stops here with a toast, before any permission is requested.
        if (TextUtils.isEmpty(mobile)) {
            GzToastTool.instance(this).show("教练电话为空");
            return;
        }

        // From API 23 onward the call permission has to be granted at runtime; the call starts and
        // the dialog closes only when it is granted, and a denial keeps the dialog open and shows
        // a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            disposable = new RxPermissions(this).request(GzConfig.PERMISSION_REQ_$_CALL_PHONE).subscribe(granted -> {
                if (granted) {
                    Uri uri = Uri.parse("tel:" + mobile);
                    Intent intent = new Intent(Intent.ACTION_CALL).setData(uri);
                    startActivity(intent);
                    this.dialogCoachSelector.dismiss();
                } else GzToastTool.instance(this).show("权限不足");
            });
        } else {
            // Before API 23 the permission is granted at install time, so the dialog closes and
            // the call starts at once.
            this.dialogCoachSelector.dismiss();
            Uri uri = Uri.parse("tel:" + mobile);
            Intent intent = new Intent(Intent.ACTION_CALL).setData(uri);
            startActivity(intent);
        }
    }

    @Override
    public void onScorllChange(float dy) {
        // The fade range is measured against the cover's current pixel height.
        int height = headerRefineCoachlessonDetailIvCover.getHeight();
        // Under 10 pixels of scroll the bar is fully transparent, with a white back icon and no
        // title. Up to half the cover height it fades in, and beyond that it is opaque white with
        // the product name.
        if (dy < 10) {
            //沉浸式状态栏
            StatusBarUtil.setTransparentForImageView(this, layoutTitleRoot);
            layoutTitleRoot.setBackgroundColor(Color.TRANSPARENT);
            layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back_white);
            layoutTitleTvTitle.setText("");
        } else if (dy >= 10 && dy <= height / 2) {
            // For example, with a 600-pixel cover and dy = 300, height / 3 is 200 by integer
            // division, so alpha = (int) (120 * 300 / 200) + 30 = 210; at dy = 10 it is (int) 6.0
            // + 30 = 36.
            int alpha = (int) (120 * dy / (height / 3)) + 30;
            StatusBarUtil.setTranslucentForImageView(this, alpha, layoutTitleRoot, false);
            layoutTitleRoot.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back);
            if (null != topData) layoutTitleTvTitle.setText(topData.getProduct_name());
        } else {
            StatusBarUtil.setTranslucentForImageView(this, 255, layoutTitleRoot, true);
            layoutTitleRoot.setBackgroundColor(Color.argb(255, 255, 255, 255));
            layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back);
            if (null != topData) layoutTitleTvTitle.setText(topData.getProduct_name());
        }
    }

    @Override
    public void onLoaded(Response<String> response) {
        // The loading dialog is cancelled first, whatever status the body carries.
        loadingDialog.cancel();
        RefinementCoachLessonDetailBean detailBean = new Gson().fromJson(response.body(), RefinementCoachLessonDetailBean.class);
        GzLog.e(TAG, "onLoaded: 精品私教课\n" + response.body());

        // Status 0 fills the header and both lists; any other status only ends the refresh and
        // shows the server message.
        if (detailBean.status == 0) {
            //top
            RefinementCoachLessonDetailBean.TopMapBean topMap = detailBean.getTopMap();
            if (null != topMap) {
                topData = topMap;
                // Comma-separated labels are shown space-separated, so "a,b" becomes "a b"; an
                // empty label clears the text.
                headerRefineCoachlessonDetailTvTags.setText(TextUtils.isEmpty(topMap.getCourseLabel()) ? "" : topMap.getCourseLabel().replace(",", " "));
                headerRefineCoachlessonDetailTvTitle.setText(topMap.getProduct_name());
                // The price text starts with the yuan sign, and the spans cover only that first
                // character, giving it GzSpanCenterVertical with 18 and the default typeface.
                String s = String.format(Locale.CHINESE, "¥%s", GzCharTool.formatNum4SportRecord(topMap.getProduct_price(), 2));
                SpannableString span = new SpannableString(s);
                span.setSpan(new GzSpanCenterVertical(this, 18), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                span.setSpan(new TypefaceSpan("default"), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                headerRefineCoachlessonDetailTvPrice.setText(span);
                // A missing duration is shown as 0 minutes per lesson.
                if (null != topMap.getDuration())
                    headerRefineCoachlessonDetailTvLessonsCount.setText(String.format(Locale.CHINESE, "起  %s分钟/节课", topMap.getDuration()));
                else headerRefineCoachlessonDetailTvLessonsCount.setText("起  0分钟/节课");
                String validity = topMap.getValidity();
                int givedays = topMap.getGivedays();
                String strDays;
                // When validity parses as an integer, the title reads "含课程天数N天" and the desc shows
                // the total with bonus days; for example, validity "30" and givedays 7 give "37
                // 天", where the color span runs from the space to the end and so colors only " 天".
                try {
                    int dayNum = Integer.parseInt(validity);
                    strDays = String.format(Locale.CHINESE, "含课程天数%d天", dayNum);
                    String strAllDays = String.format(Locale.CHINESE, "%s 天", dayNum + givedays);
                    SpannableString span1 = new SpannableString(strAllDays);
                    span1.setSpan(new ForegroundColorSpan(resColor(R.color.color_main_theme)), strAllDays.indexOf(" "), strAllDays.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    headerRefineCoachlessonDetailTvDayscountDesc.setText(span1);
                } catch (Exception e) {
                    strDays = String.format(Locale.CHINESE, "含课程天数%s天", validity);
                    GzLog.e(TAG, "onLoaded: 计算天数异常\n" + e.getMessage());
                }
                // Bonus days are appended to the title only when givedays is non-zero, e.g.
                // "含课程天数30天, 赠送7天".
                if (0 != givedays) {
                    strDays += (", 赠送" + givedays + "天");
                }
                headerRefineCoachlessonDetailTvDayscountTitle.setText(strDays);
                tvIdLessonDetailKcal.setText(topMap.getCalorie());
                String lessonDesc = topMap.getIntroduction(); //课程介绍
                if (TextUtils.isEmpty(lessonDesc)) {
                    headerRefineCoachlessonDetailLessonDescRoot.setVisibility(View.VISIBLE);
                } else {
                    headerRefineCoachlessonDetailLessonDescRoot.setVisibility(View.VISIBLE);
                    headerRefineCoachlessonDetailTvLessonDesc.setText(lessonDesc);
                }
                String lessonEffect = topMap.getTrainingEffect(); //训练效果
                if (TextUtils.isEmpty(lessonEffect)) {
                    headerRefineCoachlessonDetailLessonEffectRoot.setVisibility(View.VISIBLE);
                } else {
                    headerRefineCoachlessonDetailLessonEffectRoot.setVisibility(View.VISIBLE);
                    headerRefineCoachlessonDetailTvLessonEffect.setText(lessonEffect);
                }
                //imgs
                List<RefinementCoachLessonDetailBean.TopMapBean.PicListBean> picList = topMap.getPicList();
                // The adapter holds this same imgs list, so it is refilled in place; a null
                // picList keeps the previous pictures.
                if (null != picList) {
                    if (!imgs.isEmpty()) imgs.clear();
                    imgs.addAll(picList);
                    imgsAdapter.notifyDataSetChanged();
                }
            }
            // Set only after the header is filled, so the consult button can now act even if
            // topMap was null.
            isLoding = true;
            arcldRefreshLayout.refreshComplete();
            //coachs
            List<RefinementCoachLessonDetailBean.CoachListBean> coachList = detailBean.getCoachList();
            // Refilled in place because coachsAdapter was built over this list; a null coachList
            // keeps the previous coaches.
            if (null != coachList) {
                if (!coachs.isEmpty()) coachs.clear();
                coachs.addAll(coachList);
                coachsAdapter.notifyDataSetChanged();
            }
        } else {
            isLoding = true;
            arcldRefreshLayout.refreshComplete();
            GzToastTool.instance(this).show(detailBean.msg);
        }
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onFailed() {
        // Failure still marks loading as finished, so the consult button stops showing the loading
        // dialog and checks the coach list instead.
        loadingDialog.cancel();
        isLoding = true;
        arcldRefreshLayout.refreshComplete();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @Override
    public void onPuyClassSelect(Response<String> response) {
        GzLog.e(TAG, "onSuccess: 购买私教校验\n" + response.body());
        // Only errorCode is read from the parsed body, and it selects which dialog appears.
        Type type = new TypeToken<BaseRespose>() {
        }.getType();
        BaseRespose BaseRespose = new Gson().fromJson(response.body(), type);
        int status = BaseRespose.errorCode;
        if (0 == status) {
            // errorCode 0 and any code without its own branch both show the cannot-buy text with
            // "私教" filled in; the buy button opens MemberShipListActivity with product type 0 and
            // the current store id and name.
            norDialog.title(String.format(Locale.getDefault(), resString(R.string.sunpig_tip_checkout_cannot_buy), "私教")).msg(resString(R.string.sunpig_tip_checkout_buy_membership))
                    .btnCancel("取消", null)
                    .btnOk("去购买", (w, p) -> {
                        w.dismiss();
                        Intent intent = new Intent(this, MemberShipListActivity.class);
                        intent.putExtra("sunpig_product_type", 0).putExtra("member_refinement_store_id", storeId).putExtra("refinement_store_name", storeName);
                        startActivity(intent);
                    }).play();
        } else if (30104 == status) {
            // errorCode 30104 shows the no-membership and own-membership strings with the same buy
            // action.
            norDialog.title(resString(R.string.sunpig_tip_checkout_buy_no_the_membership))
                    .msg(resString(R.string.sunpig_tip_checkout_buy_own_membership))
                    .btnCancel("取消", null)
                    .btnCancel("取消", null)
                    .btnOk("去购买", (w, p) -> {
                        w.dismiss();
                        Intent intent = new Intent(this, MemberShipListActivity.class);
                        intent.putExtra("sunpig_product_type", 0).putExtra("member_refinement_store_id", storeId).putExtra("refinement_store_name", storeName);
                        startActivity(intent);
                    }).play();
        } else if (10102 == status) {
            // errorCode 10102 says there is no valid membership but a gifted card the user can
            // redeem in store; "放弃购买" only closes the dialog, and "购买会籍" opens the same membership
            // list.
            norDialog.title("提示")
                    .msg("您当前无有效会籍,无法购买私教课程\n当前账户存在好友赠送霸王卡,可去线下门店兑换使用哦~")
                    .btnCancel("放弃购买", (w, p) -> {
                        w.dismiss();
                    })
                    .btnOk("购买会籍", (w, p) -> {
                        w.dismiss();
                        Intent intent = new Intent(this, MemberShipListActivity.class);
                        intent.putExtra("sunpig_product_type", 0).putExtra("member_refinement_store_id", storeId).putExtra("refinement_store_name", storeName);
                        startActivity(intent);
                    }).play();
        } else {
            norDialog.title(String.format(Locale.getDefault(), resString(R.string.sunpig_tip_checkout_cannot_buy), "私教")).msg(resString(R.string.sunpig_tip_checkout_buy_membership))
                    .btnCancel("取消", null)
                    .btnOk("去购买", (w, p) -> {
                        w.dismiss();
                        Intent intent = new Intent(this, MemberShipListActivity.class);
                        intent.putExtra("sunpig_product_type", 0).putExtra("member_refinement_store_id", storeId).putExtra("refinement_store_name", storeName);
                        startActivity(intent);
                    }).play();
        }
    }

    @Override
    public void onRefresh() {
        // Called for the first load from init and for each later pull; the outcome arrives in
        // onLoaded or onFailed, which also end the refresh.
        presenter.coachLessonDetail(lessonId, storeId);
    }
}
