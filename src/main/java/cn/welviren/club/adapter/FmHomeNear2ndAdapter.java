/*
 * Drives the nearby-home RecyclerView, where each FmHome_NearListBean's type picks a row layout:
 * the top banner with a menu strip, an activity banner, class, coach and premium-lesson lists, a
 * membership card, a failed-load row or a loading placeholder. getItemViewType returns the bean's
 * type, onCreateViewHolder maps that type to a holder, and onBindViewHolder picks a parse method
 * by holder class to fill views and attach click handlers. Most handlers read the user state from
 * GzSpUtil at click time and call toLogin when it is -1; otherwise they start a detail or list
 * activity. The host registers an IHomeNearBehaivorListener for reload and buy events. It calls
 * bannerPlayState or bannerActivityPlayState to start or stop banner auto-play, while
 * bannerPlayFlag decides auto-play when a banner row is bound.
 */
package cn.welviren.club.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.bean.FmHomeBannerBean;
import cn.welviren.club.bean.FmHome_NearListBean;
import cn.welviren.club.bean.HomeNear2ndContListBean;
import cn.welviren.club.bean.band.SimpleThreePBean;
import cn.welviren.club.bean.ldd.ActivityActivityDataBean;
import cn.welviren.club.bean.ldd.HomeCoachTagListBean;
import cn.welviren.club.fragment.club.reserve.HomeClubReserveTkActivity;
import cn.welviren.club.fragment.home.FmHome_Near2nd;
import cn.welviren.club.ui.buy.check.OrderCheckoutActivity;
import cn.welviren.club.ui.buy.check.OrderCheckoutProductType;
import cn.welviren.club.ui.club.member.MemberShipListActivity;
import cn.welviren.club.ui.home.buy.HomeBuyMoreActivity;
import cn.welviren.club.ui.my.card4other.index.PayCard4TaActivity;
import cn.welviren.club.ui.my.coin.SunpigCoinActivity;
import cn.welviren.club.ui.product.coach.LessonDetail_Coach;
import cn.welviren.club.ui.product.huiji.MemberShipCardDeatil;
import cn.welviren.club.ui.product.refinement_coach_lesson.RefinementCoachLessonDetailActivity;
import cn.welviren.club.ui.product.refinement_coach_lesson.RefinementCoachLessonListActivity;
import cn.welviren.club.ui.product.tuanke.LessonDetail_Tuanke;
import cn.welviren.club.ui.web.HtmlActivity;
import cn.welviren.club.ui.web.HtmlActivityManagementActivity;
import cn.welviren.club.ui.web.ShareWebActivity;
import cn.welviren.club.utils.CMLabelGroupUtil;
import cn.welviren.club.utils.FmHomeBannerLoader;
import cn.welviren.club.utils.FmHomeBannerActivityLoader;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.OneKeyOxSdkAdapter;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.CornerImageView;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.banner_youth.Banner;
import cn.welviren.club.widget.banner_youth.transformer.GzScalePageTransformer;
import cn.welviren.club.widget.flow_tag.FlowTagLayout;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimerTask;

/**
 * Uses the raw RecyclerView.Adapter, so each bind casts the holder with instanceof checks. The
 * data list is the caller's own list, which the constructor appends to.
 */
public class FmHomeNear2ndAdapter extends RecyclerView.Adapter {

    /**
     * Tag for the debug log written when a class card's booking state is bound.
     */
    private static final String TAG = "FmHomeNear2ndAdapter";

    /**
     * Each LAYOUT_TYPE constant is compared with FmHome_NearListBean.getType(). TUANKE, COACH and
     * COACHLESSON share one holder class and differ only in list orientation, title and child
     * layout.
     */
    private final int LAYOUT_TYPE_$_TUANKE = 0;//团课--带点击
    private final int LAYOUT_TYPE_$_COACH = 1;//教练--带点击
    private final int LAYOUT_TYPE_$_HUIJI = 2;//会籍
    private final int LAYOUT_TYPE_$_COACHLESSON = 4;//精品私教课
    private final int LAYOUT_TYPE_$_BANNER = 9;//banner & menus

    /**
     * A row of this type shows a load-failed message, and tapping it asks the listener to reload.
     */
    private final int LAYOUT_TYPE_$_EMPTY = -1;//空白

    private final int LAYOUT_TYPE_$_BANNER_ACTIVITY=6;//活动广告banner

    /**
     * The constructor fills the list with rows of this type so loading placeholders show before
     * real data arrives.
     */
    private final int LAYOUT_TYPE_$_PRELOAD = -2;//加载过程中的布局
    private Context context;
    private FmHome_Near2nd fragment;
    /**
     * The same list object the caller passed in, not a copy, so changes the caller makes are seen
     * here after a notify call.
     */
    private List<FmHome_NearListBean> data;

    private LayoutInflater inflater;

    //banner 是否自动播放
    private boolean bannerPlayFlag = true;

    /**
     * banner + menus
     */
    private List<SimpleThreePBean<Integer, Integer, String>> headerMenusList = new ArrayList<>();
    /**
     * The width of one menu entry in pixels, set in the constructor so the entries split the
     * screen width evenly.
     */
    private int widthSingleMenu = 0;
    private int screenWidth;  //屏幕的宽度

    //加载中的dialog
    private GzNorDialog norDialog;

    /**
     * fraghome must already be attached, because its Context is read at once for the resources and
     * the inflater. list must be non-null and allow adds, because five placeholder beans are
     * appended to it.
     */
    public FmHomeNear2ndAdapter(FmHome_Near2nd fraghome, List<FmHome_NearListBean> list, GzNorDialog dialog) {
        norDialog = dialog;
        context = fraghome.getContext();
        fragment = fraghome;
        data = list;
        inflater = LayoutInflater.from(fraghome.getContext());

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels; //屏幕宽度

        // 空白list
        for (int i = 0; i < 5; i++) {
            FmHome_NearListBean bean = new FmHome_NearListBean();
            bean.setType(LAYOUT_TYPE_$_PRELOAD);
            data.add(bean);
        }

        //menus 菜单区域初始化
        if (!headerMenusList.isEmpty()) {
            headerMenusList.clear();
        }
        // A is the menu id that itemClickObtain switches on, B is the icon resource, and C is the
        // label text. Only ids 1, 2 and 4 are put into the strip here.
        headerMenusList.add(new SimpleThreePBean<>(
                1, R.mipmap.home_fm_home_2nd_coin_center, "圈币中心"));
        headerMenusList.add(new SimpleThreePBean<>(
                2, R.mipmap.header_fm_home_2nd_tv_red_packet, "赚红包"));
        headerMenusList.add(new SimpleThreePBean<>(
                4, R.mipmap.icon_fm_home_buy_member_card, "购卡续费"));

        // Splits the screen width evenly across the menu entries. For example, 1080 px with 3
        // entries gives 360 px each; integer division drops any remainder.
        widthSingleMenu = screenWidth / headerMenusList.size();
    }

    //新手引导遮罩
    public void showGuideMask(VhHomeBanner vhbanner) {
        if (GzSpUtil.instance().userState() != -1) {
            if (vhbanner.banner.getVisibility() == View.VISIBLE) {
                Builder controller = NewbieGuide.with((Activity) context);
                controller.setLabel("guide_mask_fm_mine_1907");
                // With alwaysShow(true) the guide is shown on each call, not just once for this
                // label.
                controller.alwaysShow(true);
                GuidePage hl = GuidePage.newInstance();
                hl.setLayoutRes(R.layout.layout_mask_guide_moment_home_red1_190716);
                controller.addGuidePage(hl);
                controller.show();
            }
        }
    }


    /**
     * ViewHolder-----------------------------------------------------------------------------------
     */
    public class VhHomeBanner extends RecyclerView.ViewHolder {
        public Banner banner;
        RecyclerView menusListView;

        VhHomeBanner(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.header_fm_home_2nd_banner);
            menusListView = itemView.findViewById(R.id.header_fm_home_2nd_menus);

            // The strip is kept out of the outer list's nested scrolling and focus, and it has a
            // fixed size, so its items do not resize the strip itself.
            menusListView.setNestedScrollingEnabled(false);
            menusListView.setHasFixedSize(true);
            menusListView.setFocusable(false);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            menusListView.setLayoutManager(manager);

            //banner
            //这个padding是banner左右各留出一个padding
            int margin = ViewUtils.dp2px(context, 12);
            int margin2 = ViewUtils.dp2px(context, 30);
            // The page height is 44% of the width left after both side margins. For example, at
            // 1080 px wide with 12dp = 36 px, the height is (1080 − 72) × 0.44 = 443 px. The view
            // is then 443 plus 30dp (90 px) = 533 px tall, leaving room below the pages.
            double pagerHeight = (screenWidth - margin * 2) * 0.44;
            banner.setPagerHeight((int) pagerHeight);
            ViewGroup.LayoutParams lp = banner.getLayoutParams();
            lp.height = (int) (banner.getPagerHeight() + margin2);
            banner.setLayoutParams(lp);
            ViewGroup viewPager = banner.getViewPager();
            // The pager is padded by the same 12dp used in the height calculation, so the page
            // width and height match the 0.44 ratio.
            if (viewPager != null) {
                viewPager.setPadding(margin, 0, margin, 0);
            }
            banner.setPageTransformer(false, new GzScalePageTransformer()); //设置ViewPager的动画，达到照片切换时的缩放效果
            // FIT_XY stretches each banner image to fill the page size set above.
            banner.setImageLoader(new FmHomeBannerLoader(ImageView.ScaleType.FIT_XY));
            // Waits 2000 ms between pages during auto-play.
            banner.setDelayTime(2000);
        }
    }


    /**
     * banner
     */
    public class VhHomeActivityBanner extends VhBaseTitle {
        LinearLayout linearLayout;
        Banner bannerActivity;
        TextView textViewName;
        TextView textBtn;

        VhHomeActivityBanner(View itemView) {
            super(itemView);
            linearLayout=itemView.findViewById(R.id.ll_item_fm_home_near2nd_activity_banner);
            bannerActivity = itemView.findViewById(R.id.header_fm_home_2nd_banner_activity);
            textViewName=itemView.findViewById(R.id.tv_fm_bannerTitle);
            textBtn=itemView.findViewById(R.id.tv_fm_bannerBtn);
            // Unlike the top banner, activity images are center-cropped, not stretched.
            bannerActivity.setImageLoader(new FmHomeBannerActivityLoader(ImageView.ScaleType.CENTER_CROP));

            bannerActivity.setDelayTime(2000);
        }
    }

    /**
     * Membership-card row. relativeLayout is the card background, and tapping it opens the card
     * detail; the "mark" and "num" text views show the store count only when the card covers more
     * than one store.
     */
    class VhHomeHuiji extends VhBaseTitle {
        CornerImageView ivCover;
        TextView tvCardName;
        TextView tvCardDate;
        TextView btnBuy;
        TextView tvClubName;
        TextView tvTongdianMark;
        RelativeLayout relativeLayout;
        TextView tvTongdianNum;

        VhHomeHuiji(View itemView) {
            super(itemView);

            ivCover = itemView.findViewById(R.id.item_fm_home_huiji_cover);
            tvCardName = itemView.findViewById(R.id.item_fm_home_huiji_tv_card_name);
            tvCardDate = itemView.findViewById(R.id.item_fm_home_huiji_tv_card_date);
            btnBuy = itemView.findViewById(R.id.item_fm_home_huiji_btn_buy);
            tvClubName = itemView.findViewById(R.id.item_fm_home_huiji_tv_club_name);
            tvTongdianMark = itemView.findViewById(R.id.item_tv_fm_home_card_tongdian_mark);
            relativeLayout = itemView.findViewById(R.id.rl_item_fm_card_bg);
            tvTongdianNum = itemView.findViewById(R.id.tv_item_fm_home_card_tongdian_num);
        }
    }

    //精品私教课
    class VhRefinementCoachLesson extends VhBaseTitle {
        RecyclerView recyclerView;

        VhRefinementCoachLesson(View itemView, Boolean lineal) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.item_fm_home_near2nd_refinement_coachlesson_list);
            recyclerView.setHasFixedSize(true);
            if (lineal) {
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(manager);
            } else {
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(manager);
            }
            // Turns off the overscroll glow for the inner list.
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    /**
     * 获取基本view-include
     */
    private class VhBaseTitle extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView btnMore;

        VhBaseTitle(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.includ_item_fm_home_2nd_title_tv_title);
            btnMore = itemView.findViewById(R.id.includ_item_fm_home_2nd_title_btn_more);
        }
    }

    //空白view
    class VhHomeEmpty extends RecyclerView.ViewHolder {
        VhHomeEmpty(View itemView) {
            super(itemView);
        }
    }

    //加载中占位
    class VhHomePreLoading extends RecyclerView.ViewHolder {
        VhHomePreLoading(View itemView) {
            super(itemView);
        }
    }


    /**
     * The view type is the bean's type value as is, so every bean in the list must carry one of
     * the LAYOUT_TYPE constants that onCreateViewHolder handles.
     */
    @Override
    public int getItemViewType(int position) {
        return this.data.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return this.data == null ? 0 : this.data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == LAYOUT_TYPE_$_BANNER) {
            holder = new VhHomeBanner(inflater.inflate(R.layout.header_fm_home_2nd_banner, parent, false));
        } else if (viewType == LAYOUT_TYPE_$_TUANKE) {
            holder = new VhRefinementCoachLesson(inflater.inflate(R.layout.item_fm_home_near2nd_refinement_coach_lesson_root,
                    parent, false), Boolean.TRUE);
        } else if (viewType == LAYOUT_TYPE_$_BANNER_ACTIVITY) {
            holder = new VhHomeActivityBanner(inflater.inflate(R.layout.item_fm_home_near2nd_refinement_coach_lesson_activity,
                    parent, false));
        } else if (viewType == LAYOUT_TYPE_$_COACHLESSON) {
            holder = new VhRefinementCoachLesson(inflater.inflate(R.layout.item_fm_home_near2nd_refinement_coach_lesson_root,
                    parent, false), Boolean.TRUE);
        } else if (viewType == LAYOUT_TYPE_$_COACH) {
            holder = new VhRefinementCoachLesson(inflater.inflate(R.layout.item_fm_home_near2nd_refinement_coach_lesson_root,
                    parent, false), Boolean.FALSE);
        } else if (viewType == LAYOUT_TYPE_$_HUIJI) {
            holder = new VhHomeHuiji(inflater.inflate(R.layout.item_fm_home_near2nd_member_card, parent, false));
        } else if (viewType == LAYOUT_TYPE_$_PRELOAD) {
            holder = new VhHomePreLoading(inflater.inflate(R.layout.item_pre_loading_data, parent, false));
        } else if (viewType == LAYOUT_TYPE_$_EMPTY) {
            TextView emptyView = ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed);
            emptyView.setText(context.getResources().getString(R.string.sunpig_load_failed));
            holder = new VhHomeEmpty(emptyView);
        } else {
            holder = null;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FmHome_NearListBean bean = this.data.get(position);

        if (holder instanceof VhHomeBanner) {
            parseHeaderData((VhHomeBanner) holder, bean);
        } else if (holder instanceof VhRefinementCoachLesson) {
            parseContentData((VhRefinementCoachLesson) holder, bean);
        } else if(holder instanceof VhHomeActivityBanner){
            parseHeaderBannerActivityData((VhHomeActivityBanner) holder, bean);
        }else if (holder instanceof VhHomeHuiji) {
            parseHuijiData((VhHomeHuiji) holder, bean);
        } else if (holder instanceof VhHomeEmpty) {
            // Reload is reported only when a listener has been added; before that, a tap only
            // counts the analytics event.
            holder.itemView.setOnClickListener(view -> {
                GzJAnalysisHelper.eventCount(context, "首页_按钮_重新加载");
                if (listener != null) listener.onReload();
            });
        }
    }

    //头部活动布局绑定数据
    private void parseHeaderBannerActivityData(VhHomeActivityBanner holder,FmHome_NearListBean bean){
        List<ActivityActivityDataBean> activityData = bean.getActivityData();
        if (activityData == null || activityData.isEmpty()) {
            holder.linearLayout.setVisibility(View.GONE);
            return;
        }
        holder.linearLayout.setVisibility(View.VISIBLE);

        holder.bannerActivity.setImages(activityData)
                .setOnBannerListener(position -> {
                    GzJAnalysisHelper.eventCount(context, "首页_活动_banner");

                    ActivityActivityDataBean adBean = activityData.get(position);
                    ///判断跳转链接
                    String html = "";
                    String adsTitle="";
                    if (TextUtils.isEmpty(adBean.getShowType())) return;
                    if (adBean.getShowType().equals("2")) {//跳转h5页面
                        html = adBean.getH5Url();
                        if (TextUtils.isEmpty(html)) return;
                    } else {
                        html = GzConfig.getLddActivityManagement(GzSpUtil.instance().userId(), GzSpUtil.instance().brandId(),adBean.getActivityId());
                    }

                    adsTitle = adBean.getActivityTitle();
                    Intent intent = new Intent(context, HtmlActivityManagementActivity.class);
                    intent.putExtra("adsTitle", adsTitle);
                    intent.putExtra("adsUrl", html);
                    context.startActivity(intent);
                })
                .start();

        holder.tvTitle.setText("门店活动");
        // Activity banners have no "more" list, so the button is hidden on every bind.
        holder.btnMore.setVisibility(View.GONE);

        // TimerTask is only used here as a Runnable posted to the view's handler, so it runs on
        // the main thread. It reads bannerPlayFlag when it runs, not when the row is bound.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                if (bannerPlayFlag) {
                    holder.bannerActivity.startAutoPlay();
                } else {
                    holder.bannerActivity.stopAutoPlay();
                }
            }
        };
        holder.bannerActivity.postDelayed(timerTask, 1500);

    }

    //适配队头
    private void parseHeaderData(VhHomeBanner holder, FmHome_NearListBean bean) {

        //初始化menus
        UnicoRecyAdapter<SimpleThreePBean<Integer, Integer, String>> headerMenusRclaAdapt = new UnicoRecyAdapter<SimpleThreePBean<Integer, Integer, String>>(
                context, headerMenusList, R.layout.item_home_near_banner_menus) {
            @Override
            public void convert(UnicoViewsHolder holder2, SimpleThreePBean<Integer, Integer, String> bean2, int position) {
                FrameLayout itemroot = (FrameLayout) holder2.getView(R.id.item_home_near_banner_menus_root);
                TextView textView = (TextView) holder2.getView(R.id.item_home_near_banner_menus_tv_cont);

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemroot.getLayoutParams();
                layoutParams.width = widthSingleMenu;
                itemroot.setLayoutParams(layoutParams);
                textView.setText(bean2.getC());
                Drawable drawable = context.getResources().getDrawable(bean2.getB());
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                textView.setCompoundDrawables(null, drawable, null, null);

                List<String> labels = new ArrayList<>();
                if (bean2.getA() == 1) {
                    labels.add("甩汗水");
                    labels.add("赚圈币");
                    labels.add("赢好礼");
                }
                CMLabelGroupUtil.attach(itemroot, labels, 9.0F, R.drawable.shape_corner8_without_leftbtm_solid_ff6767);
            }

            @Override
            protected void itemClickObtain(View v, SimpleThreePBean<Integer, Integer, String> bean2, int position) {
                super.itemClickObtain(v, bean2, position);

                int isavailablestore = GzSpUtil.instance().userState();

                Intent intent;
                int type = bean2.getA();
                switch (type) {
                    default:
                        break;

                    //圈币中心
                    case 1:
                        if (isavailablestore == -1) {
                            toLogin();
                        } else {
                            Intent intent_coin = new Intent(context, SunpigCoinActivity.class);
                            // The coin page is started with "0" as its coin value, not a value
                            // read here.
                            intent_coin.putExtra("fm_user_coin", "0");
                            context.startActivity(intent_coin);
                        }
                        break;

                    //赚红包
                    case 2:
                        intent = new Intent(context, ShareWebActivity.class);
                        intent.putExtra("adsTitle", "分享赚红包");
                        // The share page URL is built by GzConfig.shareWebOfOrder with 0 and an
                        // empty string.
                        intent.putExtra("adsUrl", GzConfig.shareWebOfOrder(0, ""));
                        context.startActivity(intent);
                        break;

                    //为他人购卡
                    case 3:
                        if (isavailablestore == -1) {
                            toLogin();
                        } else {
                            intent = new Intent(context, PayCard4TaActivity.class);
                            context.startActivity(intent);
                        }
                        break;

                    //购卡续费
                    case 4:
                        if (isavailablestore == -1) {
                            toLogin();
                        } else {
                            intent = new Intent(context, MemberShipListActivity.class);
                            // The current store's name and id from GzSpUtil are passed so the card
                            // list opens for that store.
                            intent.putExtra("refinement_store_name", GzSpUtil.instance().storeName());
                            intent.putExtra("member_refinement_store_id", GzSpUtil.instance().storeId());
                            context.startActivity(intent);
                        }
                        break;

                    //成为推广官
                    case 5:
                        intent = new Intent(context, HtmlActivity.class);
                        // Opens a fixed promotion page in HtmlActivity with no login check.
                        intent.putExtra("adsUrl", "http://promotion.example/appPromotionH5/index.html");
                        intent.putExtra("adsTitle", "成为推广官");
                        context.startActivity(intent);
                        break;
                }
            }
        };

        //menus
        holder.menusListView.setAdapter(headerMenusRclaAdapt);

        //banner
        List<FmHomeBannerBean> listBanner = bean.getBanners();
        if (listBanner == null || listBanner.isEmpty()) {
            holder.banner.setVisibility(View.GONE);
        } else {
            holder.banner.setVisibility(View.VISIBLE);
            holder.banner.setImages(listBanner)
                    .setOnBannerListener(position -> {
                        GzJAnalysisHelper.eventCount(context, "首页_顶部_banner");

                        FmHomeBannerBean adBean = listBanner.get(position);
                        String html = adBean.getAddressUrl();
                        if (TextUtils.isEmpty(html)) return;
                        String adsTitle = adBean.getTitle();
                        Intent intent = new Intent(context, HtmlActivity.class);
                        intent.putExtra("adsTitle", adsTitle);
                        intent.putExtra("adsUrl", html);
                        context.startActivity(intent);
                    })
                    .start();

            // Unlike the activity banner, auto-play here is applied at once during bind.
            if (bannerPlayFlag) {
                holder.banner.startAutoPlay();
            } else {
                holder.banner.stopAutoPlay();
            }
        }


    }


    //团课、私教、精品私教课list
    private void parseContentData(VhRefinementCoachLesson holder, FmHome_NearListBean bean) {

        //根据类型选择标题和子布局
        final int type = bean.getType();
        int childlayout = -1;
        String title = "";
        switch (type) {
            default:
                break;
            case LAYOUT_TYPE_$_COACH: //首页_区域_私教
                title = context.getResources().getString(R.string.home_near_title_coach);
                childlayout = R.layout.item_fm_home_near2nd_coachs;
                break;
            case LAYOUT_TYPE_$_TUANKE: //首页_区域_团课
                title = context.getResources().getString(R.string.home_near_title_tuanke);
                childlayout = R.layout.item_fm_home_near2nd_tuanke;
                break;
            case LAYOUT_TYPE_$_COACHLESSON: //精品私教课
                title = context.getResources().getString(R.string.home_near_title_refinement_lesson);
                childlayout = R.layout.item_fm_home_near2nd_refinement_coachlesson;
                break;
        }
        holder.tvTitle.setText(title);

        // include  元素初始化
        holder.btnMore.setVisibility(View.VISIBLE);

        // 首页_区域_更多
        if (holder.btnMore.getVisibility() == View.VISIBLE) {
            holder.btnMore.setOnClickListener(v -> {
                Intent intent;

                // Class and premium-lesson lists get the current store id and name plus the
                // store-availability flag. The coach list gets the store and brand ids with list
                // tag 1. Each needs a logged-in user.
                int isavailablestore = GzSpUtil.instance().userState();
                if (type == LAYOUT_TYPE_$_TUANKE) {
                    if (isavailablestore == -1) {
                        toLogin();
                    } else {
                        intent = new Intent(context, HomeClubReserveTkActivity.class);
                        intent.putExtra("refinement_store_id", GzSpUtil.instance().storeId());
                        intent.putExtra("refinement_store_name", GzSpUtil.instance().storeName());
                        intent.putExtra("sunpig_isavailablestore", Integer.valueOf(GzSpUtil.instance().homeIsAvailableStore()));
                        context.startActivity(intent);
                    }

                } else if (type == LAYOUT_TYPE_$_COACH) {
                    if (isavailablestore == -1) {
                        toLogin();
                    } else {
                        intent = new Intent(context, HomeBuyMoreActivity.class);
                        intent.putExtra("sunpig_sp_user_store_id", GzSpUtil.instance().storeId());
                        intent.putExtra("sunpig_sp_user_brand_id", GzSpUtil.instance().brandId());
                        intent.putExtra("fm_buy_list_tag", 1);
                        context.startActivity(intent);
                    }

                } else if (type == LAYOUT_TYPE_$_COACHLESSON) {
                    if (isavailablestore == -1) {
                        toLogin();
                    } else {
                        intent = new Intent(context, RefinementCoachLessonListActivity.class);
                        intent.putExtra("refinement_store_id", GzSpUtil.instance().storeId());
                        intent.putExtra("refinement_store_name", GzSpUtil.instance().storeName());
                        intent.putExtra("sunpig_isavailablestore", Integer.valueOf(GzSpUtil.instance().homeIsAvailableStore()));
                        context.startActivity(intent);
                    }
                }

            });
        }

        //填充数据
        final List<HomeNear2ndContListBean> list = bean.getCont2ndList();
        // A row with no items stays in the list but its view is set to GONE. It is set VISIBLE
        // again below, so a recycled holder reappears once it is bound with items.
        if (list == null || list.isEmpty()) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);


        // Copied to a final local so the anonymous adapter can capture it.
        final int childLayout = childlayout;
        UnicoRecyAdapter<HomeNear2ndContListBean> adapt = new UnicoRecyAdapter<HomeNear2ndContListBean>(
                context, list, childLayout) {
            @Override
            public void convert(UnicoViewsHolder holder2, HomeNear2ndContListBean bean2, int position) {
                View itemCover = holder2.getView(R.id.item_fm_home_near2nd_rcl_iv_cover);
                TextView tvName = (TextView) holder2.getView(R.id.item_fm_home_near2nd_rcl_tv_name);
                TextView tvSubtitle = (TextView) holder2.getView(R.id.item_fm_home_near2nd_rcl_tv_subtitle);


                // Horizontal cards are sized from the screen width. For example, at 1080 px a card
                // is 589 px wide and its cover is 589 × 0.536 = 315 px tall. The first card gets a
                // 16dp left margin, and the last gets 16dp on the right instead of 10dp. A single
                // card counts as both first and last, so it gets 16dp on both sides.
                if (type == LAYOUT_TYPE_$_COACHLESSON || type == LAYOUT_TYPE_$_TUANKE) {
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder2.itemView.getLayoutParams();
                    int margin = position == list.size() - 1 ? 16 : 10;
                    lp.rightMargin = ViewUtils.dp2px(context, margin);
                    lp.leftMargin = position == 0 ? ViewUtils.dp2px(context, 16f) : 0;
                    lp.width = (int) (screenWidth * 0.546);

                    //封面高度按条目宽度等比计算
                    ViewGroup.MarginLayoutParams lp2 = (ViewGroup.MarginLayoutParams) itemCover.getLayoutParams();
                    lp2.height = (int) (lp.width * 0.536);
                    itemCover.setLayoutParams(lp2);

                    holder2.itemView.setLayoutParams(lp);
                }

                // The cover view's class depends on the child layout: a rounded image is loaded
                // with a rectangle placeholder, while an avatar view takes the URL itself.
                if (itemCover instanceof CornerImageView) {
                    GzImgLoader.instance().displayImg(context, bean2.cover, (CornerImageView) itemCover, R.mipmap.icon_place_holder_rect);
                } else if (itemCover instanceof GzAvatarView) {
                    ((GzAvatarView) itemCover).setImage(bean2.cover);
                }

                tvName.setText(bean2.name);
                tvSubtitle.setText(bean2.subTitle);

                // A coach score below 1, such as 0 for an unrated coach, is shown as 5 stars.
                // getTagList must be non-null because its size is read directly, and an empty list
                // hides the tag row.
                if (type == LAYOUT_TYPE_$_COACH) {
                    RatingBar ratingBar = (RatingBar) holder2.getView(R.id.item_fm_home_near2nd_rcl_coach_rating_bar);
                    if (bean2.getCoachScore() < 1) {
                        ratingBar.setRating(5.0f);
                    } else {
                        ratingBar.setRating(bean2.getCoachScore());
                    }
                    FlowTagLayout flowTagLayout = (FlowTagLayout) holder2.getView(R.id.item_fm_home_near2nd_rcl_coach_tags);
                    List<HomeCoachTagListBean> mList = bean2.getTagList();
                    if (mList.size()==0){
                        flowTagLayout.setVisibility(View.GONE);//设置控件隐藏
                    }else {
                        flowTagLayout.setVisibility(View.VISIBLE);

                        // A new tag adapter is built on each bind. Each tag gets 3dp side margins
                        // so tags in the flow layout do not touch.
                        GeneralAdapter<HomeCoachTagListBean> tagAdapter = new GeneralAdapter<HomeCoachTagListBean>(context, mList, R.layout.layout_tag_fm_home_near2nd_coach) {
                            @Override
                            public void convert(ViewsHolder holder3, HomeCoachTagListBean bean3, int position) {
                                TextView text = (TextView) holder3.getView(R.id.layout_tag_fm_home_near2nd_coach_text);
                                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) text.getLayoutParams();
                                lp.leftMargin = ViewUtils.dp2px(context, 3);
                                lp.rightMargin = ViewUtils.dp2px(context, 3);
                                text.setLayoutParams(lp);
                                text.setText(bean3.getTagName() + "");
                            }
                        };
                        flowTagLayout.setAdapter(tagAdapter);
                        tagAdapter.notifyDataSetChanged();
                    }
                }else if (type == LAYOUT_TYPE_$_TUANKE) {
                    TextView tv_datetime = (TextView)holder2.getView(R.id.item_fm_home_near2nd_rcl_tv_tuanke_date);
                    tv_datetime.setText(bean2.getTuankeDate());
                    //评价数据
                    String[] serviceFlag = bean2.getTuankeSurvey().split("&\\^\\*\\^&");
                    if (bean2.getTuankeSurvey().contains("&^*^&")){
                        TextView tv_serivce1 = (TextView)holder2.getView(R.id.item_fm_home_near2nd_rcl_tuanke_rating0_name0);
                        RatingBar ratingBar1 = (RatingBar) holder2.getView(R.id.item_fm_home_near2nd_rcl_tuanke_rating0);
                        TextView tv_serivce2 = (TextView)holder2.getView(R.id.item_fm_home_near2nd_rcl_tuanke_rating1_name1);
                        RatingBar ratingBar2 = (RatingBar) holder2.getView(R.id.item_fm_home_near2nd_rcl_tuanke_rating1);
                        String serviceFlag0 = serviceFlag.length > 0 ? serviceFlag[0] : "";
                        String serviceFlag1 = serviceFlag.length > 1 ? serviceFlag[1] : "";
                        //第一项评价--描述--评分
                        if (!TextUtils.isEmpty(serviceFlag0) && serviceFlag0.contains("-")){
                            String[] serviceFlag0c = serviceFlag0.split("-");
                            tv_serivce1.setText(serviceFlag0c[0]);
                            ratingBar1.setRating(Float.parseFloat(serviceFlag0c[1]));
                        }
                        //第二项评价--描述--评分
                        if (!TextUtils.isEmpty(serviceFlag1) && serviceFlag1.contains("-")){
                            String[] serviceFlag1c = serviceFlag1.split("-");
                            tv_serivce2.setText(serviceFlag1c[0]);
                            ratingBar2.setRating(Float.parseFloat(serviceFlag1c[1]));
                        }
                    }

                    // Maps booking state codes to label text: 0 queued, 1 booked, 2 and 3
                    // bookable, 4 full, 5 purchasable. Any other code shows empty text, and a null
                    // state leaves the label unchanged.
                    String state = bean2.getTuankeState();
                    if (state != null) {
                        GzLog.e(TAG,"convert: 团课预约状态\n"+state);
                        TextView tv_state =(TextView) holder2.getView(R.id.item_fm_home_near2nd_rcl_tv_tuanke_state);
                        String result = "";
                        if (state.equals("0")) {
                            result = "已排队";
                        } else if (state.equals("1")) {
                            result = "已预约";
                        }else if (state.equals("2")){
                            result = "可预约";
                        }else if (state.equals("4")){
                            result = "已约满";
                            bean.getLineNum();
                        }else if (state.equals("3")){
                            result = "可预约";
                        }else if (state.equals("5")) {
                            result = "可购买";
                        }
                        tv_state.setText(result);
                    }
                } else if (type == LAYOUT_TYPE_$_COACHLESSON) {
                    //预缓存头图
                    GzImgLoader.instance().cacheImg2Local(context, bean2.getRclHeader());
                }

            }

            @Override
            protected void itemClickObtain(View view, HomeNear2ndContListBean bean2, int pos) {
                Intent intent;

                if (type == LAYOUT_TYPE_$_COACHLESSON) {
                    intent = new Intent(context, RefinementCoachLessonDetailActivity.class);
                    intent.putExtra("sunpig.refinement_coach_lesson_id", bean2.productId);
                    intent.putExtra("sunpig.refinement_coach_lesson_header", bean2.getRclHeader());
                    intent.putExtra("sunpig.refinement_coach_lesson_storeId", GzSpUtil.instance().storeId());
                    intent.putExtra("sunpig.refinement_coach_lesson_storeName", GzSpUtil.instance().storeName());
                    intent.putExtra("sunpig_isavailablestore", Integer.valueOf(GzSpUtil.instance().homeIsAvailableStore()));
                    context.startActivity(intent);

                } else if (type == LAYOUT_TYPE_$_TUANKE) {
                    GzJAnalysisHelper.eventCount(context, "首页_区域_团课");

                    intent = new Intent(context, LessonDetail_Tuanke.class);
                    intent.putExtra("sunpig_tk_head_cover_url", bean2.cover);
                    intent.putExtra("sunpig_tk_style_id", bean2.productId);
                    intent.putExtra("sunpig_isavailablestore", Integer.valueOf(GzSpUtil.instance().homeIsAvailableStore()));
                    context.startActivity(intent);

                } else if (type == LAYOUT_TYPE_$_COACH) {
                    GzJAnalysisHelper.eventCount(context, "首页_区域_私教");

                    intent = new Intent(context, LessonDetail_Coach.class);
                    intent.putExtra("sunpig_coach_avatar_url", bean2.cover);
                    intent.putExtra("sunpig_coach_id", bean2.productId);
                    intent.putExtra("sunpig_isavailablestore", Integer.valueOf(GzSpUtil.instance().homeIsAvailableStore()));
                    context.startActivity(intent);
                }
            }
        };
        holder.recyclerView.setAdapter(adapt);
    }

    /**
     * Binds the store name, card name and validity, and sets up four tap targets: the card
     * background opens the card detail, "more" opens the card list, "buy" is passed to the
     * listener, and the cover opens checkout.
     */
    private void parseHuijiData(VhHomeHuiji holder, FmHome_NearListBean bean) {
        final FmHome_NearListBean data = bean;
        holder.tvTitle.setText(context.getText(R.string.home_near_title_member_card));

        holder.tvClubName.setText(bean.getStoreName());
        // More than one store shows the count and a separate background. For example, 3 stores
        // shows the text with 3 in it; 1 or fewer hides both store views.
        if (bean.getStoreNum() > 1) {
            holder.tvTongdianNum.setVisibility(View.VISIBLE);
            holder.tvTongdianMark.setVisibility(View.VISIBLE);
            holder.tvTongdianNum.setText("通用门店" + bean.getStoreNum() + "家");
            holder.relativeLayout.setBackgroundResource(R.mipmap.bg_fm_home_member_card);
        } else {
            holder.tvTongdianNum.setVisibility(View.GONE);
            holder.tvTongdianMark.setVisibility(View.GONE);
            holder.relativeLayout.setBackgroundResource(R.mipmap.bg_fm_home_card_mark);
        }

        // 跳转到会籍卡详情
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores a detail-page flag of 1 in GzSpUtil before opening the card detail.
                GzSpUtil.instance().setMembershipDetailPage(1);//会籍卡详情跳转标记
                Intent intent = new Intent(context, MemberShipCardDeatil.class);
                intent.putExtra("sunpig_membercard_id", data.getMembershiptypeId());
                intent.putExtra("sunpig_membercard_storeId", GzSpUtil.instance().storeId());
                context.startActivity(intent);

            }
        });


        holder.tvCardName.setText(data.getMembershiptypeName());
        // %d needs getValidity to return an integer type, or String.format throws.
        holder.tvCardDate.setText(String.format(Locale.CHINESE, "有效期%d天", data.getValidity()));

        holder.btnMore.setVisibility(View.VISIBLE);
        if (holder.btnMore.getVisibility() == View.VISIBLE) {
            // Needs a logged-in user, then opens the card list for the current store, as menu id 4
            // does.
            holder.btnMore.setOnClickListener(v -> {   //跳转会籍卡列表
                int isavailablestore = GzSpUtil.instance().userState();
                if (isavailablestore == -1) {
                    toLogin();
                } else {
                    Intent intent = new Intent(context, MemberShipListActivity.class);
                    intent.putExtra("refinement_store_name", GzSpUtil.instance().storeName());
                    intent.putExtra("member_refinement_store_id", GzSpUtil.instance().storeId());
                    context.startActivity(intent);
                }
            });
        }

        // 首页_按钮_购买
        holder.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buy action is handed to the host. This call does not check the listener for
                // null, so addIHomeNearBehaivorListener must be called before a buy tap can
                // happen.
                listener.onMemberShipCard(data);
            }
        });

        holder.ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int isavailablestore = GzSpUtil.instance().userState();
                if (isavailablestore == -1) {
                    toLogin();
                } else {
                    // Tapping the cover goes straight to checkout for this membership type. The
                    // product type comes from OrderCheckoutProductType.MEMBERSHIP_CARD, and the
                    // remaining arguments are two empty strings and null.
                    context.startActivity(OrderCheckoutActivity.Companion.obtain(context, OrderCheckoutProductType.MEMBERSHIP_CARD.getType(), data.getMembershiptypeId(), "", "", null));
                }
            }
        });
    }


    /**
     * Starts the login flow through OneKeyOxSdkAdapter. Every handler that needs login calls this
     * when the user state is -1.
     */
    public void toLogin() {
        OneKeyOxSdkAdapter
                .getOneKeyOxSdkAdapter(context)
                .loginAccount(context);
    }

    /**
     * Set by addIHomeNearBehaivorListener; a later call replaces the earlier listener.
     */
    private IHomeNearBehaivorListener listener;

    public void addIHomeNearBehaivorListener(IHomeNearBehaivorListener listener) {
        this.listener = listener;

    }


    /**
     * Callbacks to the host: onReload when the failed-load row is tapped, and onMemberShipCard
     * with the bound bean when a card's buy button is tapped.
     */
    public interface IHomeNearBehaivorListener {
        void onReload();

        void onMemberShipCard(FmHome_NearListBean bean);
    }


    /**
     * Waits 1500 ms so the list has laid out its children, then starts or stops the first activity
     * banner among the attached children, and only if it is visible. It does not change
     * bannerPlayFlag, so a later rebind still follows that flag.
     */
    public void bannerActivityPlayState(RecyclerView recyclerView, boolean state) {
        //banner
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                int childCount = recyclerView.getChildCount();
                VhHomeActivityBanner vhbanneractivity = null;
                for (int i = 0; i < childCount; i++) {
                    View childView = recyclerView.getChildAt(i);
                    RecyclerView.ViewHolder viewholder = recyclerView.getChildViewHolder(childView);
                    if (viewholder instanceof FmHomeNear2ndAdapter.VhHomeActivityBanner) {
                        vhbanneractivity = (FmHomeNear2ndAdapter.VhHomeActivityBanner) viewholder;
                        break;
                    }
                }

                if (vhbanneractivity != null) {
                    if (vhbanneractivity.bannerActivity.getVisibility() == View.VISIBLE) {
                        if (state) {
                            vhbanneractivity.bannerActivity.startAutoPlay();
                        } else {
                            vhbanneractivity.bannerActivity.stopAutoPlay();
                        }
                    }
                }
            }
        };
        recyclerView.postDelayed(timerTask, 1500); //要待recycler 已经加载后才能

    }


    /**
     * Acts at once, and only on the top banner's holder if it is among the attached children. If
     * that row is scrolled off screen, the call does nothing, and bannerPlayFlag is left as it
     * was.
     */
    public void bannerPlayState(RecyclerView recyclerView, boolean state) {
        int childCount = recyclerView.getChildCount();
        VhHomeBanner vhbanner = null;
        for (int i = 0; i < childCount; i++) {
            View childView = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder viewholder = recyclerView.getChildViewHolder(childView);
            if (viewholder instanceof VhHomeBanner) {
                vhbanner = (VhHomeBanner) viewholder;
                break;
            }
        }

        if (vhbanner != null) {
            if (vhbanner.banner.getVisibility() == View.VISIBLE) {
                if (state) {
                    vhbanner.banner.startAutoPlay();
                } else {
                    vhbanner.banner.stopAutoPlay();
                }
            }
        }
    }

}
