/*
 * Drives the home screen's mixed list, where every FmHome_NearListBean in the shared items list
 * carries a type code. getItemViewType hands that code back unchanged, onCreateViewHolder maps it
 * to a layout and holder class, and onBindViewHolder fills the holder according to its class. Rows
 * cover group lessons, a nested two-column coach grid, membership cards, ads, a top banner,
 * section dividers, refinement coach lessons, loading skeletons and a load-failed view. Clicks
 * either start a detail, web or list activity directly, or report back through ActionListener for
 * membership purchase and reload. Several click handlers first record an event through
 * GzJAnalysisHelper.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.bean.FmHomeBannerBean;
import cn.welviren.club.bean.FmHome_NearListBean;
import cn.welviren.club.bean.HomeCoachListBean;
import cn.welviren.club.ui.club.reserve.ClubReserveActivity;
import cn.welviren.club.ui.product.ProductsListActivity;
import cn.welviren.club.ui.product.huiji.MemberCardDeatil;
import cn.welviren.club.ui.product.refinement_coach_lesson.RefinementCoachLessonDetailActivity;
import cn.welviren.club.ui.product.refinement_coach_lesson.RefinementCoachLessonListActivity;
import cn.welviren.club.ui.product.tuanke.LessonDetail_Tuanke;
import cn.welviren.club.ui.web.HtmlActivity;
import cn.welviren.club.utils.FmHomeBannerLoader;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.CornerImageView;
import cn.welviren.club.widget.banner_youth.Banner;
import cn.welviren.club.widget.banner_youth.transformer.GzScalePageTransformer;
import cn.welviren.club.widget.banner_youth.view.BannerViewPager;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Locale;

public class FmHomeListAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, read resources and start activities; click handlers call startActivity
     * on it directly.
     */
    private Context context;
    /**
     * Held by reference, so items the caller adds or removes change what this adapter shows, and
     * the constructor's additions land in the caller's list.
     */
    private List<FmHome_NearListBean> items;
    /**
     * Loads the group-lesson cover and is handed on to each nested coach adapter.
     */
    private RequestManager glideManager;
    private LayoutInflater inflater;

    //团课
    private final int typeTuanke = 0;
    //精准约课
    private final int typeCoach = 1;
    //会籍卡
    private final int typeHuiji = 2;
    //广告位
    private final int typeAds = 3;
    //精准教练课
    private final int typeRefinement = 4;
    //头部 banner
    private final int typeBanner = 9;

    //加载失败
    private final int typeLoadFailed = -1;
    //预加载
    private final int typePreLoading = -2;
    //分割数据
    private final int typeSplit = -3;


    private boolean reloading = false;

    /**
     * May stay null; both callbacks are null-checked, so membership purchase and reload clicks
     * then only record their event.
     */
    private ActionListener listener;

    /**
     * Can be set at any time, since the listener is read at click time rather than at bind time.
     */
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * The constructor appends four typePreLoading beans to the given list, so a list that starts
     * empty shows four loading placeholders. Any code that later fills the list with real data has
     * to remove them itself.
     */
    public FmHomeListAdapter(Context context, List<FmHome_NearListBean> items, RequestManager glideManager) {
        this.context = context;
        this.items = items;
        this.glideManager = glideManager;
        inflater = LayoutInflater.from(context);

        //设置预加载的数据
        for (int i = 0; i < 4; i++) {
            FmHome_NearListBean preLoad = new FmHome_NearListBean();
            preLoad.setType(typePreLoading);
            this.items.add(preLoad);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows; the other methods read items without this check.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type is used as the view type as-is, so it must equal one of the type
        // constants above; for example, a bean of type 9 gets the banner holder.
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type not listed below, which is what the default branch returns.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            //精准约课
            case typeCoach: {
                view = inflater.inflate(R.layout.item_fm_home_list_coach, parent, false);
                holder = new FmHomeCoachViewHolder(view);
                break;
            }
            //团课
            case typeTuanke: {
                view = inflater.inflate(R.layout.item_fm_home_list_tuanke_1, parent, false);
                holder = new FmHomeTuankeViewHolder(view);
                break;
            }
            //会籍卡
            case typeHuiji: {
                view = inflater.inflate(R.layout.item_fm_home_list_huiji_card, parent, false);
                holder = new FmHomeHuijiViewHolder(view);
                break;
            }
            //广告位
            case typeAds: {
                view = inflater.inflate(R.layout.item_fm_home_list_ads, parent, false);
                holder = new FmHomeAdsViewHolder(view);
                break;
            }
            //头部轮播 banner
            case typeBanner: {
                view = inflater.inflate(R.layout.item_fm_home_header_banner, parent, false);
                holder = new FmHomeBannerViewHolder(view);
                break;
            }
            //分割部分
            case typeSplit: {
                view = inflater.inflate(R.layout.split_layout_fm_home_near_list_product, parent, false);

                holder = new FmHomeSplitViewHolder(view);
                break;
            }
            //预加载
            case typePreLoading: {
                view = inflater.inflate(R.layout.item_pre_loading_data, parent, false);
                holder = new FmHomePreLoadingViewHolder(view);
                break;
            }
            case typeLoadFailed: {
                // The failed row uses a TextView built in code rather than an inflated layout,
                // showing the failure icon and the load-failed text.
                TextView empty = ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed);
                empty.setText(context.getResources().getString(R.string.sunpig_load_failed));
                holder = new FmHomeEmptyViewHolder(empty);
                break;
            }
            case typeRefinement: {
                // The break that follows ends this case, so this case does not run into the
                // default.
                view = inflater.inflate(R.layout.item_refinement_coach_lesson_list, parent, false);
                holder = new FmRefinementCoachLessonViewHolder(view);
            }
            break;
            default:
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding branches on the holder's class rather than the view type; preloading holders
        // match no branch and are left as inflated.
        FmHome_NearListBean data = items.get(position);

        if (holder instanceof FmHomeTuankeViewHolder) {
            FmHomeTuankeViewHolder _holder = (FmHomeTuankeViewHolder) holder;
            if (data.getCurriculumName() != null) _holder.lessonName.setText(data.getCurriculumName());
            if (data.getStoreName() != null) _holder.clubName.setText(data.getStoreName());
            // Only the date is null-checked here; the coach name goes into the "教练·%s %s" pattern
            // as returned.
            if (data.getUsedDate() != null) _holder.lessonDate.setText(String.format(Locale.CHINESE, "教练·%s %s", data.getCoachName(), data.getUsedDate()));

            //封面图片
            glideManager.load(data.getPicUrl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(new RequestOptions().error(R.mipmap.icon_place_holder_rect)
                            .placeholder(R.mipmap.icon_place_holder_rect))
                    .into(_holder.cover);

            //rating bar
            String rating0 = data.getSurvey1();
            String rating1 = data.getSurvey2();
            // Survey strings are expected as "name-score"; "Tempo-4.5" splits into "Tempo" for the
            // label and 4.5 for the stars. A value without a dash leaves the label and stars as
            // they were, and the part after the first dash must parse as a float.
            if (!TextUtils.isEmpty(rating0) && rating0.contains("-")) {
                String[] split = rating0.split("-");
                _holder.rating0Name.setText(split[0]);
                _holder.rating0.setRating(Float.parseFloat(split[1]));
            }
            if (!TextUtils.isEmpty(rating1) && rating1.contains("-")) {
                String[] split = rating1.split("-");
                _holder.rating1Name.setText(split[0]);
                _holder.rating1.setRating(Float.parseFloat(split[1]));
            }
            //团课预约状态描述
            if (data.getLineStatus() != null) {
                // Status codes: 0 queued and 1 booked get an orange badge with white text, 2 and 3
                // both read bookable on white, and 4 shows the queue size or fully booked. Any
                // other code leaves drawable null, so the badge is not touched.
                String status = data.getLineStatus();
                Drawable drawable = null;
                String desc = "";
                //文字颜色
                int txtColor = 0xFFF67107;
                if (status.equals("0")) {
                    desc = "已排队";
                    drawable = context.getResources().getDrawable(R.drawable.shape_corner_without_leftbottom_15_soild_orange);
                    txtColor = 0xFFFFFFFF;
                } else if (status.equals("1")) {
                    desc = "已预约";
                    drawable = context.getResources().getDrawable(R.drawable.shape_corner_without_leftbottom_15_soild_orange);
                    txtColor = 0xFFFFFFFF;
                } else if (status.equals("2")) {
                    desc = "可预约";
                    drawable = context.getResources().getDrawable(R.drawable.shape_corner_without_leftbottom_15_soild_white);

                } else if (status.equals("3")) {
                    desc = "可预约";
                    drawable = context.getResources().getDrawable(R.drawable.shape_corner_without_leftbottom_15_soild_white);

                } else if (status.equals("4")) {
                    // A queue of 3 reads "排队3人"; a queue of 0 reads "已约满".
                    desc = data.getLineNum() != 0 ? String.format(Locale.getDefault(), "排队%d人", data.getLineNum()) : "已约满";
                    drawable = context.getResources().getDrawable(R.drawable.shape_corner_without_leftbottom_15_soild_white);

                }
                if (drawable != null) {
                    _holder.process.setText(desc);
                    // Bounds are set from the drawable's minimum size before it is used as the
                    // label's background.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    _holder.process.setBackground(drawable);
                    _holder.process.setTextColor(txtColor);
                }
            }
            //跳转团课详情
            _holder.itemView.setOnClickListener(v -> openTuankeLesson(data, v));

        } else if (holder instanceof FmHomeCoachViewHolder) {
            List<HomeCoachListBean> coachlist = data.getCoachlist();
            // A missing or empty coach list returns early, so the nested grid keeps whatever
            // adapter it had before.
            if (coachlist == null || coachlist.isEmpty()) return;
            // Pads odd-sized lists with a HomeCoachListBean(0) so the two-column grid fills its
            // last row; 3 coaches become 4 cells in 2 rows. The pad is added to the bean's own
            // list, so rebinding the same row finds an even size and adds nothing more.
            if (coachlist.size() % 2 == 1) coachlist.add(new HomeCoachListBean(0));
            ((FmHomeCoachViewHolder) holder).recyclerView.setAdapter(new FmHomeCoachListAdapter(context, coachlist, glideManager));

        } else if (holder instanceof FmHomeHuijiViewHolder) {
            // TextView.setLetterSpacing exists only from API 21 (Lollipop), hence the version
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((FmHomeHuijiViewHolder) holder).buyButton.setLetterSpacing(0.2f);
            }
            FmHomeHuijiViewHolder _holder = (FmHomeHuijiViewHolder) holder;
            _holder.cardName.setText(data.getMembershiptypeName());
            _holder.clubName.setText(data.getStoreName());
            // The validity value is formatted into the home_member_card_sells_count string
            // resource.
            _holder.salesValues.setText(String.format(Locale.getDefault(), context.getResources().getString(R.string.home_member_card_sells_count), data.getValidity()));
            //焦点图
            GzImgLoader.instance().displayImg(context, R.mipmap.icon_bg_home_membercard, _holder.cover);
            //立即开卡
            _holder.buyButton.setOnClickListener(v -> onMembershipClick(data, v));
            //item 点击
            _holder.itemView.setOnClickListener(v -> openMemberCard(data, v));
        } else if (holder instanceof FmHomeAdsViewHolder) {
            FmHomeAdsViewHolder _holder = (FmHomeAdsViewHolder) holder;
            // The ad title is hidden on each bind, and the label is already hidden in the holder's
            // constructor, so only the image shows.
            _holder.title.setVisibility(View.GONE);
            //焦点图
            GzImgLoader.instance().displayImgDontAnim(context, data.getImageUrl(), _holder.cover, R.mipmap.icon_place_holder_rect);
            //item 点击跳转
            _holder.itemView.setOnClickListener(v -> openAdsLink(data, v));

        } else if (holder instanceof FmHomeBannerViewHolder) {
            FmHomeBannerViewHolder _holder = (FmHomeBannerViewHolder) holder;
            // Row layout params are changed in place so the banner row can be collapsed rather
            // than removed.
            ViewGroup.MarginLayoutParams llp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();

            List<FmHomeBannerBean> banners = data.getBanners();
            if (banners != null && !banners.isEmpty()) {
                // With banners present the row is 160dp tall and the carousel is restarted with
                // the new list; with none, a height of 0 hides the row. The 5dp top margin is
                // applied in both cases.
                llp.height = ViewUtils.dp2px(context, 160);
                _holder.banner.setImages(banners).setBannerStyle(0).setOnBannerListener(position1 -> openBannerLink(banners, position1)).start();
            } else {
                llp.height = 0;
            }
            llp.topMargin = ViewUtils.dp2px(context, 5);
            holder.itemView.setLayoutParams(llp);

        } else if (holder instanceof FmHomeEmptyViewHolder) {
            //重新加载
            holder.itemView.setOnClickListener(this::onReloadClick);
        } else if (holder instanceof FmHomeSplitViewHolder) {
            ((FmHomeSplitViewHolder) holder).splitName.setText(data.getSplitName());
            ((FmHomeSplitViewHolder) holder).splitButton.setOnClickListener(v -> onSplitClick(data, v));
        } else if(holder instanceof FmRefinementCoachLessonViewHolder) {
            FmRefinementCoachLessonViewHolder _holder = (FmRefinementCoachLessonViewHolder) holder;
            // The price text is shown in the tags view.
            _holder.tags.setText(data.getRefineCoachLessonPrice());
            _holder.subtitle.setText(data.getRefineCoachLessonSubtitle());
            _holder.title.setText(data.getRefineCoachLessonTitle());

            //焦点图
            GzImgLoader.instance().displayImgAsBitmap(context, data.getRefineCoachLessonCover(), _holder.cover, R.mipmap.icon_place_holder_rect);
            // The head image URL given to cacheImg2Local is the same value later sent as an extra
            // to the detail screen.
            GzImgLoader.instance().cacheImg2Local(context, data.getRefineCoachLessonHead());

            _holder.itemView.setOnClickListener(v -> openRefinementLesson(data, v));
        }
    }

    /**
     * 团课
     */
    public class FmHomeTuankeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views for one group-lesson row; the rating views hold the two survey scores parsed
         * during binding.
         */
        ImageView cover;
        TextView clubName, lessonName, process, lessonDate;
        RatingBar rating0, rating1;
        TextView rating0Name, rating1Name;

        FmHomeTuankeViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.item_fm_home_tuanke_cover);
            clubName = itemView.findViewById(R.id.item_fm_home_tuanke_tv_lesson_club);
            lessonName = itemView.findViewById(R.id.item_fm_home_tuanke_tv_lesson_name);
            process = itemView.findViewById(R.id.item_fm_home_tuanke_tv_process);
            lessonDate = itemView.findViewById(R.id.item_fm_home_tuanke_tv_lesson_date);

            rating0 = itemView.findViewById(R.id.item_fm_home_tuanke_rating0);
            rating1 = itemView.findViewById(R.id.item_fm_home_tuanke_rating1);
            rating0Name = itemView.findViewById(R.id.item_fm_home_tuanke_rating0_name0);
            rating1Name = itemView.findViewById(R.id.item_fm_home_tuanke_rating1_name1);
        }
    }

    /**
     * 精准约课教练
     */
    public class FmHomeCoachViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        FmHomeCoachViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.item_fm_home_coach_recycler_view);
            // Coaches are laid out two per row, which is why an odd list gets padded during
            // binding.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.setHasFixedSize(true);
            // The nested grid is not focusable itself.
            recyclerView.setFocusable(false);
        }
    }

    /**
     * 会籍卡
     */
    public class FmHomeHuijiViewHolder extends RecyclerView.ViewHolder {
        CornerImageView cover;
        /**
         * cardType is looked up but never written during binding.
         */
        TextView cardName, buyButton, cardType, clubName, salesValues;

        FmHomeHuijiViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.item_fm_home_huiji_cover);
            cardName = itemView.findViewById(R.id.item_fm_home_huiji_tv_card_name);
            buyButton = itemView.findViewById(R.id.item_fm_home_huiji_btn_buy);
            cardType = itemView.findViewById(R.id.item_fm_home_huiji_tv_card_type);
            clubName = itemView.findViewById(R.id.item_fm_home_huiji_tv_club_name);
            salesValues = itemView.findViewById(R.id.item_fm_home_huiji_tv_sales_values);
        }
    }

    /**
     * 广告内容
     */
    public class FmHomeAdsViewHolder extends RecyclerView.ViewHolder {
        CornerImageView cover;
        TextView title, label;

        FmHomeAdsViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.item_fm_home_ads_cover);
            title = itemView.findViewById(R.id.item_fm_home_ads_tv_title);
            label = itemView.findViewById(R.id.item_fm_home_ads_tv_label);
            label.setVisibility(View.GONE);
        }
    }

    /**
     * 顶部 banner
     */
    public class FmHomeBannerViewHolder extends RecyclerView.ViewHolder {
        public Banner banner;

        FmHomeBannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.layout_fm_home_banner);

            // Pages are inset 12dp on the left and right when the banner exposes its pager.
            BannerViewPager vp = banner.getViewPager();
            if (vp != null) {
                int padding = ViewUtils.dp2px(context, 12);
                vp.setPadding(padding, 0, padding, 0);
            }
            banner.setPageTransformer(false, new GzScalePageTransformer());
            // The page transformer, image loader and delay time of 2000 are set once per holder;
            // binding only supplies images, style and click listener.
            banner.setImageLoader(new FmHomeBannerLoader(ImageView.ScaleType.FIT_XY))
                    .setDelayTime(2000);
        }
    }

    /**
     * 预加载
     */
    public class FmHomePreLoadingViewHolder extends RecyclerView.ViewHolder {
        FmHomePreLoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 加载失败
     */
    public class FmHomeEmptyViewHolder extends RecyclerView.ViewHolder {

        FmHomeEmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 分割数据
     */
    public class FmHomeSplitViewHolder extends RecyclerView.ViewHolder {
        /**
         * splitButton's click is routed by the bean's split type in onSplitClick.
         */
        TextView splitName, splitButton;

        FmHomeSplitViewHolder(View itemView) {
            super(itemView);
            splitName = itemView.findViewById(R.id.split_layout_home_near_tv_name);
            splitButton = itemView.findViewById(R.id.split_layout_home_near_button);
        }
    }

    /**
     * 精准教练课
     */
    public class FmRefinementCoachLessonViewHolder extends RecyclerView.ViewHolder {

        CornerImageView cover;
        TextView title, subtitle, tags;

        FmRefinementCoachLessonViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.item_refinement_coach_lessson_list_iv_cover);
            title = itemView.findViewById(R.id.item_refinement_coach_lessson_list_tv_title);
            subtitle = itemView.findViewById(R.id.item_refinement_coach_lessson_list_tv_subtitle);
            tags = itemView.findViewById(R.id.item_refinement_coach_lessson_list_tv_tags);
        }
    }

    //---


    /**
     * 进入团课详情
     */
    private void openTuankeLesson(FmHome_NearListBean bean, View v) {
        // The event is recorded before the detail screen opens; the cover URL and style id are its
        // only extras.
        GzJAnalysisHelper.eventCount(context, "首页_区域_团课");

        context.startActivity(new Intent(context, LessonDetail_Tuanke.class)
                .putExtra("sunpig_tk_head_cover_url", bean.getPicUrl())
                .putExtra("sunpig_tk_style_id", bean.getStyleId()));
    }

    /**
     * 会籍卡购买
     */
    private void onMembershipClick(FmHome_NearListBean bean, View v) {
        GzJAnalysisHelper.eventCount(context, "首页_区域_会籍");

        // Purchase is left to the listener, and nothing happens here beyond the event count when
        // none is set.
        if (this.listener != null)
            this.listener.onMembershipSelected(bean);
    }

    /**
     * 会籍详情
     */
    private void openMemberCard(FmHome_NearListBean bean, View v) {
        // Opens the card detail with the membership type id and type; no event is recorded for
        // this click.
        context.startActivity(new Intent(context, MemberCardDeatil.class)
                .putExtra("sunpig_membercard_id", bean.getMembershiptypeId())
                .putExtra("sunpig_membercard_type", bean.getMemberShipType()));
    }

    /**
     * ad item - 进入跳转
     */
    private void openAdsLink(FmHome_NearListBean data, View v) {
        //adsType, 2-广告1,3-广告2
        String adsType = data.getAdsType();
        // Only ads of type "2" and "3" are counted, each under its own event; other types, or an
        // empty type, still go on to the link check below.
        if (!TextUtils.isEmpty(adsType)) {
            if (adsType.equals("2")) {
                GzJAnalysisHelper.eventCount(context, "首页_区域_广告位1");
            } else if (adsType.equals("3")) {
                GzJAnalysisHelper.eventCount(context, "首页_区域_广告位2");
            }

        }

        String adUrl = data.getAddressUrl();
        // An ad without a URL is still counted above but opens nothing.
        if (TextUtils.isEmpty(adUrl))
            return;

        String title = data.getTitle();
        context.startActivity(new Intent(context, HtmlActivity.class)
                .putExtra("adsTitle", title)
                .putExtra("adsUrl", adUrl));
    }

    /**
     * banner
     */
    private void openBannerLink(List urls, int position) {
        GzJAnalysisHelper.eventCount(context, "首页_顶部_banner");

        // The list is raw, so each element is cast to FmHomeBannerBean; position is the index the
        // carousel reports for the tapped page.
        FmHomeBannerBean banner = (FmHomeBannerBean) urls.get(position);
        String link = banner.getAddressUrl();
        // A banner with an empty link records its event and does nothing more.
        if (TextUtils.isEmpty(link))
            return;
        String title = banner.getTitle();
        context.startActivity(new Intent(context, HtmlActivity.class)
                .putExtra("adsTitle", title)
                .putExtra("adsUrl", link));
    }

    /**
     * Reload
     */
    private void onReloadClick(View v) {
        GzJAnalysisHelper.eventCount(context, "首页_按钮_重新加载");

        // Reload itself is up to the listener; this adapter does not change its items here.
        if (this.listener != null) this.listener.onReload();
    }

    /**
     * 分割数据 - 点击事件
     */
    private void onSplitClick(FmHome_NearListBean data, View v) {
        // Split type 0 opens booking, 1 opens the product list for the store held in GzSpUtil, and
        // 4 opens the refinement lesson list for that store. Other types do nothing.
        int type = data.getSplitType();
        if (type == 0) {
            //点击进入约课
            context.startActivity(new Intent(context, ClubReserveActivity.class)
                    .putExtra("sunpig.index_cur_item_reserve", 1));
        } else if (type == 1) {
            //点击进入商品部分
            context.startActivity(new Intent(context, ProductsListActivity.class)
                    .putExtra("sunpig_product_type", 2)
                    .putExtra("sunpig_club_storeid", GzSpUtil.instance().storeId())
                    .putExtra("sunpig_club_name", GzSpUtil.instance().storeName()));
        }else if(type == 4) {
            context.startActivity(new Intent(context, RefinementCoachLessonListActivity.class)
                    .putExtra("refinement_store_id", GzSpUtil.instance().storeId()));
        }
    }

    /**
     * 精准教练课
     */
    private void openRefinementLesson(FmHome_NearListBean data, View v) {
        // The lesson id and the head image URL are passed through to the detail screen; no event
        // is recorded for this click.
        context.startActivity(new Intent(context, RefinementCoachLessonDetailActivity.class)
                .putExtra("sunpig.refinement_coach_lesson_id", data.getRefineCoachLessonId())
                .putExtra("sunpig.refinement_coach_lesson_header", data.getRefineCoachLessonHead()));
    }


    /**
     * 接口
     */
    public interface ActionListener {
        /**
         * Called from the membership buy button with the bean of the tapped row.
         */
        void onMembershipSelected(FmHome_NearListBean bean);

        /**
         * Called when the load-failed row is tapped.
         */
        void onReload();
    }
}
