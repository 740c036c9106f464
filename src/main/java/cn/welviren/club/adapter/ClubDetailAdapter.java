/*
 * Builds the scrolling club detail page from one header row and a series of product sections.
 * Position 0 is always the header, showing the banner, store name, area, address, facility tags
 * and the map and more-info links. Every later position is one entry of the data list, and its
 * view type is that entry's product type. The owning screen must pass banner images, basic info
 * and store/brand ids through the setters, because binding and the click lambdas read those fields
 * directly. Each section hosts a nested RecyclerView whose item layout depends on the type. Taps
 * open detail or list screens, and for shower, trial-card and locker items the saved user state
 * picks login, a dialog or checkout.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;
import cn.welviren.club.bean.ClubDetailListInfoBean;
import cn.welviren.club.bean.ClubProductsListBean;
import cn.welviren.club.bean.ldd.HomeCoachTagListBean;
import cn.welviren.club.fragment.club.reserve.HomeClubReserveTkActivity;
import cn.welviren.club.ui.buy.check.OrderCheckoutActivity;
import cn.welviren.club.ui.buy.check.OrderCheckoutProductType;
import cn.welviren.club.ui.club.member.MemberShipListActivity;
import cn.welviren.club.ui.home.buy.HomeBuyMoreActivity;
import cn.welviren.club.ui.home.club_detail.ClubDetailActivity;
import cn.welviren.club.ui.home.club_detail.ClubMoreInfoActivity;
import cn.welviren.club.ui.home.loc.GzLocMap;
import cn.welviren.club.ui.product.coach.LessonDetail_Coach;
import cn.welviren.club.ui.product.huiji.MemberShipCardDeatil;
import cn.welviren.club.ui.product.refinement_coach_lesson.RefinementCoachLessonDetailActivity;
import cn.welviren.club.ui.product.refinement_coach_lesson.RefinementCoachLessonListActivity;
import cn.welviren.club.ui.product.tuanke.LessonDetail_Tuanke;
import cn.welviren.club.utils.BannerImgLoader;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzPicSelector;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.OneKeyOxSdkAdapter;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.CornerImageView;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.banner_youth.Banner;
import cn.welviren.club.widget.flow_tag.FlowTagLayout;

import com.luck.picture.lib.entity.LocalMedia;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Raw RecyclerView.Adapter, so onBindViewHolder tells header and section holders apart with
 * instanceof casts rather than a generic holder type.
 */
public class ClubDetailAdapter extends RecyclerView.Adapter
{
    private static final String TAG = "ClubDetailAdapter";
    /**
     * Used to inflate, resolve resources and start every target activity; banner preview and the
     * coach-dialog finish step run only when it is a ClubDetailActivity.
     */
    private Context context;

    /*产品栏目列表*/
    private List<ClubProductsListBean> data;

    private LayoutInflater inflater;
    /**
     * The pattern "######.##" prints up to two decimals and drops trailing zeros, so 200.0 becomes
     * "200" and 199.5 becomes "199.5".
     */
    private DecimalFormat df;

    /*屏幕宽度*/
    private int width_pixel;

    /*banner广告*/
    private List<String> bannerAds;
    /*会所基本信息*/
    private ClubDetailListInfoBean basicInfoBean;
    /*门店ID*/
    private String storeId;
    /*品牌ID*/
    private String clubId;
    /*门店名*/
    private String storeName;

    /**
     * data may be null; getItemCount then still reports the header row alone.
     */
    public ClubDetailAdapter(Context context, List<ClubProductsListBean> data)
    {
        this.context = context;
        this.data = data;

        inflater = LayoutInflater.from(context);
        df = new DecimalFormat("######.##");

        // The screen width is read once here and later sizes facility tags and membership cards;
        // it is not re-read if the width changes afterwards.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width_pixel = metrics.widthPixels;
    }

    /*
     * 功能：转换会籍卡价格格式
     * 描述：⬛️元的富文本格式
     * */
    private SpannableString convertHuijiPrice(String str)
    {
        // Appends the yuan unit and shrinks only that character, e.g. "1999" becomes "1999元" with
        // pos = 4 and the span covering [4, 5) at 0.35 size.
        String price = str + "元";
        // lastIndexOf picks the unit just appended, even if str itself already contains the same
        // character.
        int pos = price.lastIndexOf("元");
        SpannableString spannableString = new SpannableString(price);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.35f);
        spannableString.setSpan(sizeSpan, pos, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan bold = new StyleSpan(Typeface.NORMAL);
        spannableString.setSpan(bold, pos, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //转换评分（几评价）
    private SpannableString convertScore(int num)
    {
        // For num = 12 the text is "门店评价  (12评价)"; everything from "(" to the end gets the grey
        // colour and 0.9 relative size.
        String scoreStr = String.format(Locale.getDefault(), "门店评价  (%d评价)", num);
        int pos = scoreStr.indexOf("(");
        SpannableString str = new SpannableString(scoreStr);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(resColor(R.color.color_grey_500));
        str.setSpan(foregroundColorSpan, pos, scoreStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new RelativeSizeSpan(0.9f), pos, scoreStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }

    /**
     * Formats the follower count under the label "关注度", e.g. 35 gives "关注度\n35".
     */
    private void memerNum(TextView view, int num)
    {
        String scoreStr = String.format(Locale.getDefault(), "关注度\n%d", num);
        SpannableString str = new SpannableString(scoreStr);
        // The dark colour covers the label up to and including "度", and the bold span covers the
        // rest, i.e. the line break and the number.
        str.setSpan(new ForegroundColorSpan(0xff262222), 0, scoreStr.indexOf("度") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new StyleSpan(Typeface.BOLD), scoreStr.indexOf("度") + 1, scoreStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(str);
    }

    private int resColor(int color)
    {
        return context.getResources().getColor(color);
    }

    private String resString(int res)
    {
        return context.getResources().getString(res);
    }

    /*
     * 产品栏目类型文本
     * 0 会籍卡
     * 1 团课
     * 2 私教
     * 3 淋浴
     * 4 体验卡
     * 5 更衣柜
     * 11 精细化私教
     * */
    private String switchTitleTxt$Item(int type)
    {
        String result = "";
        switch (type)
        {
            case 0:
                result = resString(R.string.club_detail_type_huiji);
                break;
            case 1:
                result = resString(R.string.club_detail_type_tuanke);
                break;
            case 2:
                result = resString(R.string.club_detail_type_coach);
                break;
            case 3:
                result = resString(R.string.club_detail_type_shower);
                break;
            case 4:
                result = resString(R.string.club_detail_type_tkcard);
                break;
            case 5:
                result = resString(R.string.club_detail_type_locker);
                break;
            case 11:
                result = resString(R.string.club_detail_type_refinement_coachlesson);
                break;
        }
        return result;
    }

    /**
     * Looks up every header view once per holder; the banner image loader is also attached here,
     * so repeated binds do not set it again.
     */
    private class CDHeadViewHolder extends RecyclerView.ViewHolder
    {
        TextView tvMoreInfo;
        Banner banner;
        TextView tvClubName;
        TextView tvArea;
        FlowTagLayout tagLayout;
        TextView tvClubState;
        TextView tvClubMemberCount;
        RatingBar ratingBarClubScore;
        LinearLayout introduce, scoreLayout;
        TextView tvLeft;
        View viewLine;

        LinearLayout linearLayoutTag;
        TextView tvAddress, tvAddressBtn;
        RelativeLayout rl_club_detail_header_map;//地图

        CDHeadViewHolder(View itemView)
        {
            super(itemView);
            tvMoreInfo = itemView.findViewById(R.id.tv_club_detail_header_more_info);
            scoreLayout = itemView.findViewById(R.id.layout_fm_ld_tuanke_score_root);
            tvLeft = itemView.findViewById(R.id.layout_fm_ld_tuanke_header_tv_left);
            banner = itemView.findViewById(R.id.layout_fm_home_banner);
            this.introduce = itemView.findViewById(R.id.layout_club_detail_head_btn_introduce);
            tvClubName = itemView.findViewById(R.id.tv_club_detail_header_name);
            tvArea = itemView.findViewById(R.id.tv_club_detail_header_area);
            tagLayout = itemView.findViewById(R.id.ft_club_detail_header_ftag_layout);
            tvClubState = itemView.findViewById(R.id.layout_club_detail_head_tv_state);
            tvClubMemberCount = itemView.findViewById(R.id.layout_fm_ld_tuanke_header_tv_fatty);
            ratingBarClubScore = itemView.findViewById(R.id.layout_fm_ld_tuanke_header_rating_bar);
            // BannerImgLoader must be in place before setImages and start are called during
            // binding.
            banner.setImageLoader(new BannerImgLoader());
            viewLine = itemView.findViewById(R.id.tv_club_detail_header_line);
            linearLayoutTag = itemView.findViewById(R.id.ll_club_header_info_tag);
            tvAddress = itemView.findViewById(R.id.tv_club_detail_header_address);
            tvAddressBtn = itemView.findViewById(R.id.tv_club_detail_header_address_btn);
            rl_club_detail_header_map = itemView.findViewById(R.id.rl_club_detail_header_map);
        }
    }

    /*产品栏目*/
    private class CdContentViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout layoutRoot;
        TextView tvTypeName;
        TextView btnMore;
        RecyclerView recyclerView;

        CdContentViewHolder(View itemView)
        {
            super(itemView);
            layoutRoot = itemView.findViewById(R.id.layout_club_detail_content_root);
            tvTypeName = itemView.findViewById(R.id.layout_club_detail_content_tv_type);
            btnMore = itemView.findViewById(R.id.layout_club_detail_content_btn_more);
            recyclerView = itemView.findViewById(R.id.layout_club_detail_content_recycler);
        }
    }

    /**
     * Header rows report 9 and each section reports its own product type, so position p maps to
     * data.get(p - 1); 9 must stay distinct from every product type, including -1 for empty
     * sections.
     */
    @Override
    public int getItemViewType(int position)
    {
        if (position == 0)
            return 9;
        return data.get(position - 1).getType();
    }

    @Override
    public int getItemCount()
    {
        // The extra 1 is the header, which is counted even when data is null or empty.
        return (data == null ? 0 : data.size()) + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Only the header type gets the header layout; every product type, including -1, shares
        // the section layout.
        if (viewType == 9)
        {
            View root = inflater.inflate(R.layout.layout_club_detail_header, parent, false);
            CDHeadViewHolder holder = new CDHeadViewHolder(root);
            return holder;
        }
        else
        {
            View root = inflater.inflate(R.layout.layout_club_deatail_content, parent, false);
            CdContentViewHolder cdContentViewHolder = new CdContentViewHolder(root);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            // Coach sections (type 2) scroll vertically and all others horizontally. Because the
            // view type equals the product type, a recycled holder always comes back with the
            // orientation that suits it.
            layoutManager.setOrientation(viewType == 2 ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
            cdContentViewHolder.recyclerView.setLayoutManager(layoutManager);
            // Declares that the inner list's own size does not depend on its adapter contents.
            cdContentViewHolder.recyclerView.setHasFixedSize(true);
            return cdContentViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        if (holder instanceof CDHeadViewHolder)
        {
            //设置banner
            if (bannerAds != null && !bannerAds.isEmpty())
            {
                CDHeadViewHolder headViewHolder = (CDHeadViewHolder) holder;
                headViewHolder.banner.setVisibility(View.VISIBLE);
                headViewHolder.banner.setImages(bannerAds);
                headViewHolder.banner.start();
                // A banner tap turns every banner URL into a LocalMedia and opens the preview at
                // the tapped index. bannerAds is read at tap time, so a later setBannerAds call
                // changes what the preview shows.
                headViewHolder.banner.setOnBannerListener(position1 ->
                {
                    if (context != null)
                    {
                        // The cast for GzPicSelector.prePics needs a ClubDetailActivity host; any
                        // other context ignores the tap.
                        if (context instanceof ClubDetailActivity)
                        {
                            ArrayList<LocalMedia> localMedias = new ArrayList<>();
                            for (String pic : bannerAds)
                            {
                                LocalMedia media = new LocalMedia();
                                media.setPath(pic);
                                localMedias.add(media);
                            }
                            GzPicSelector.prePics((ClubDetailActivity) context, position1, localMedias);
                        }
                    }
                });
            }
            else
                ((CDHeadViewHolder) holder).banner.setVisibility(View.GONE);

            //设置门店基本信息
            if (basicInfoBean != null)
            {
                GzLog.e(TAG, "onBindViewHolder: 设置门店基本数据\n");

                CDHeadViewHolder holderHeader = (CDHeadViewHolder) holder;
                //门店名
                holderHeader.tvClubName.setText(GzCharTool.formatStoreNameInitCenterLast(basicInfoBean.getDepartmentName()));
                // storeName is filled only here, when the header binds with info; section buttons
                // and item clicks read it later at click time.
                storeName = basicInfoBean.getDepartmentName();
                //面积
                if (null == basicInfoBean.getGymArea() || basicInfoBean.getGymArea().equals("0"))
                {
                    holderHeader.tvArea.setVisibility(View.GONE);
                }
                else if (null == basicInfoBean.getCoachArea() || basicInfoBean.getCoachArea().equals("0"))
                {
                    holderHeader.tvArea.setVisibility(View.GONE);
                }
                else
                {
                    String area = String.format(Locale.CHINESE, "场地面积: %s㎡ | 私教面积: %s㎡", basicInfoBean.getGymArea(), basicInfoBean.getCoachArea());
                    holderHeader.tvArea.setText(area);
                }
                //地址
                holderHeader.tvAddress.setText(basicInfoBean.getAddress());

                //门店便利设施标签:设置便利设施标签
                List<ClubDetailListInfoBean.InstrumentBean> blist = basicInfoBean.getInstrument();
                // With no facility tags the divider line is hidden instead of the tag layout.
                if (blist.size() != 0)
                {
                    holderHeader.tagLayout.setVisibility(View.VISIBLE);

                    // Cell sizing fits five tags per row: tagw2 subtracts five gaps of tagw plus
                    // 30dp from the screen width and splits the rest five ways. With tagw = 27px
                    // and 30dp = 90px on a 1080px screen, tagw2 = (1080 - 135 - 90) / 5 = 171px.
                    final int tagh = ViewUtils.dp2px(context, 62);
                    final int tagw = ViewUtils.dp2px(context, 9);
                    final int tagw2 = (width_pixel - tagw * 5 - ViewUtils.dp2px(context, 30)) / 5;
                    BaseAdapter tagAdapter = new GeneralAdapter<ClubDetailListInfoBean.InstrumentBean>(context, blist, R.layout.layout_tag_fm_home_detail_header_layout)
                    {
                        @Override
                        public void convert(final ViewsHolder holder, final ClubDetailListInfoBean.InstrumentBean strs, final int position)
                        {
                            FrameLayout root = (FrameLayout) holder.getView(R.id.fl_layout_tag_header);
                            TextView tv = (TextView) holder.getView(R.id.layout_tag_fm_home_text_name);
                            ImageView imageView = (ImageView) holder.getView(R.id.image_tag_fm_home_icon);

                            ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                            layoutParams1.bottomMargin = layoutParams1.rightMargin = tagw;
                            // Each cell is square, with a side of min(tagw2, tagh), so tagh (62dp)
                            // caps the size on wide screens.
                            layoutParams1.width = tagw2 > tagh ? tagh : tagw2;
                            layoutParams1.height = tagw2 > tagh ? tagh : tagw2;
                            root.setLayoutParams(layoutParams1);

                            tv.setText(strs.getTagName() + "");

                            //设置标签图片
                            if (strs.getTagId().contains("huaban"))
                            {
                                imageView.setImageResource(R.mipmap.icon_tag_liliang);
                            }
                            else if (strs.getTagId().contains("youyongchi"))
                            {
                                imageView.setImageResource(R.mipmap.icon_tag_youyongchi);
                            }
                            else if (strs.getTagId().contains("donggandanche"))
                            {
                                imageView.setImageResource(R.mipmap.icon_tag_youyangshebei);
                            }
                            else if (strs.getTagId().contains("pangqiu"))
                            {
                                imageView.setImageResource(R.mipmap.icon_tag_pingpangqiu);
                            }
                            else if (strs.getTagId().contains("yumaoqiu"))
                            {
                                imageView.setImageResource(R.mipmap.icon_tag_yumaoqiu);
                            }

                        }
                    };
                    holderHeader.tagLayout.setAdapter(tagAdapter);
                    // The adapter is new on every bind, so this refresh makes the FlowTagLayout
                    // lay out the current list.
                    tagAdapter.notifyDataSetChanged();
                }
                else
                {
                    holderHeader.viewLine.setVisibility(View.GONE);
                }
                //查看地图
                holderHeader.rl_club_detail_header_map.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        context.startActivity(new Intent(context, GzLocMap.class)
                                .putExtra("sunpig_map_navi", basicInfoBean.getAddress())
                                .putExtra("sunpig_map_navi_name", basicInfoBean.getDepartmentName())
                                .putExtra("sunpig_map_navi_city", basicInfoBean.getCity())
                        );
                    }
                });
                holderHeader.tvAddressBtn.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        context.startActivity(new Intent(context, GzLocMap.class)
                                .putExtra("sunpig_map_navi", basicInfoBean.getAddress())
                                .putExtra("sunpig_map_navi_name", basicInfoBean.getDepartmentName())
                                .putExtra("sunpig_map_navi_city", basicInfoBean.getCity())
                        );
                    }
                });
                //更多信息
                holderHeader.tvMoreInfo.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The two list extras are cast to ArrayList of Parcelable, so the getters
                        // must return ArrayList instances of Parcelable elements or the cast
                        // throws ClassCastException.
                        context.startActivity(new Intent(context, ClubMoreInfoActivity.class)
                                .putExtra("club_more_info_store_addr", basicInfoBean.getAddress())
                                .putExtra("club_more_info_store_city", basicInfoBean.getCity())
                                .putExtra("club_more_info_store_desc", basicInfoBean.getDescription())
                                .putParcelableArrayListExtra("club_more_info_list_service", (ArrayList<? extends Parcelable>) basicInfoBean.getConvenienceService())
                                .putParcelableArrayListExtra("club_more_info_list_instrument", (ArrayList<? extends Parcelable>) basicInfoBean.getInstrument())
                        );
                    }
                });
            }
        }
        else if (holder instanceof CdContentViewHolder)
        {
            CdContentViewHolder rcl = (CdContentViewHolder) holder;

            //会籍卡、团课、私教、淋浴、体验卡、储物柜、精细化私教
            final ClubProductsListBean info = data.get(position - 1);
            final List<ClubProductsListBean.CPBean> list = info.getData();
            final int type = info.getType();
            final int isAvailableStore = info.getIsAvailableStore();

            //空数据
            if (type == -1)
            {

                rcl.layoutRoot.setVisibility(View.VISIBLE);
                rcl.layoutRoot.removeAllViews();

                FrameLayout bundleView = ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_club_unopen, resString(R.string.sunpig_tip_products_list_empty));

                rcl.layoutRoot.addView(bundleView);
                return;
            }

            //标题
            rcl.tvTypeName.setText(switchTitleTxt$Item(type));

            //查看更多
            rcl.btnMore.setText("查看更多");
            //查看更多点击
            rcl.btnMore.setOnClickListener(view ->
            {
                if (type == 11)
                {
                    context.startActivity(new Intent(context, RefinementCoachLessonListActivity.class)
                            .putExtra("refinement_store_id", storeId)
                            .putExtra("refinement_store_name", storeName)
                            .putExtra("sunpig_isavailablestore", isAvailableStore)
                    );
                }
                else if (type == 0)
                {
                    GzJAnalysisHelper.eventCount(context, "门店_按钮_更多会籍卡");
                    context.startActivity(new Intent(context, MemberShipListActivity.class)
                            .putExtra("refinement_store_name", storeName)
                            .putExtra("member_refinement_store_id", storeId)
                    );
                }
                else if (type == 2)
                {

                    GzJAnalysisHelper.eventCount(context, "门店_按钮_更多私教");
                    context.startActivity(new Intent(context, HomeBuyMoreActivity.class)
                            .putExtra("sunpig_sp_user_store_id", storeId)
                            .putExtra("sunpig_sp_user_brand_id", clubId)
                            .putExtra("sunpig_sp_user_store_name", storeName)
                            .putExtra("fm_buy_list_tag", 1)
                            .putExtra("model", 1)
                    );
                }
                else if (type == 1)
                {
                    GzJAnalysisHelper.eventCount(context, "门店_按钮_更多团课");
                    context.startActivity(new Intent(context, HomeClubReserveTkActivity.class)
                            .putExtra("refinement_store_id", storeId)
                            .putExtra("refinement_store_name", storeName)
                            .putExtra("sunpig_isavailablestore", isAvailableStore)
                    );
                }
            });

            //列表上边距
            if (type == 0)
            {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rcl.recyclerView.getLayoutParams();
                params.topMargin = ViewUtils.dp2px(context, 5);
                rcl.recyclerView.setLayoutParams(params);
            }
            else
            {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rcl.recyclerView.getLayoutParams();
                params.topMargin = ViewUtils.dp2px(context, 5);
                rcl.recyclerView.setLayoutParams(params);
            }

            //私教样式不一样，是一个单独的宫格
            if (type == 2)
            {
                rcl.recyclerView.setAdapter(new UnicoRecyAdapter<ClubProductsListBean.CPBean>(context, list, R.layout.item_fm_home_near2nd_coachs_detail)
                {
                    @Override
                    public void convert(UnicoViewsHolder holder, ClubProductsListBean.CPBean bean, final int position)
                    {
                        RatingBar ratingBar = (RatingBar) holder.getView(R.id.item_fm_home_near2nd_rcl_coach_rating_bar);
                        // The appraisal level arrives as a string; Float.parseFloat throws
                        // NullPointerException on null and NumberFormatException on non-numeric
                        // text.
                        ratingBar.setRating(Float.parseFloat(bean.getAppraiseLevel()));
                        TextView tvScore = (TextView) holder.getView(R.id.item_fm_home_near2nd_rcl_tv_subtitle);
                        tvScore.setText("评分：" + bean.getAppraiseLevel());
                        GzAvatarView avatarView = (GzAvatarView) holder.getView(R.id.item_fm_home_near2nd_rcl_iv_cover);
                        avatarView.setImage(bean.getHeadUrl());
                        TextView tvName = (TextView) holder.getView(R.id.item_fm_home_near2nd_rcl_tv_name);
                        tvName.setText(bean.getName());
                        FlowTagLayout flowTagLayout = (FlowTagLayout) holder.getView(R.id.item_fm_home_near2nd_rcl_coach_tags);
                        List<HomeCoachTagListBean> tagList = bean.getTagList();
                        // Coaches with no tags hide the tag row; otherwise a fresh tag adapter is
                        // created per bound item.
                        if (tagList.size() != 0)
                        {
                            flowTagLayout.setVisibility(View.VISIBLE);
                            BaseAdapter tagAdapter = new GeneralAdapter<HomeCoachTagListBean>(context, tagList, R.layout.layout_tag_fm_home_near2nd_coach)
                            {
                                @Override
                                public void convert(ViewsHolder holder, final HomeCoachTagListBean strs, final int position)
                                {
                                    TextView textView = (TextView) holder.getView(R.id.layout_tag_fm_home_near2nd_coach_text);
                                    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                                    // Each coach tag gets 3dp of horizontal margin on both sides.
                                    margin.leftMargin = ViewUtils.dp2px(context, 3);
                                    margin.rightMargin = ViewUtils.dp2px(context, 3);
                                    textView.setLayoutParams(margin);
                                    textView.setText(strs.getTagName() + "");
                                }
                            };
                            flowTagLayout.setAdapter(tagAdapter);
                            tagAdapter.notifyDataSetChanged();
                        }
                        else
                        {
                            flowTagLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void itemClickObtain(View view, ClubProductsListBean.CPBean bean, int position)
                    {
                        // After the base click handling, opens the coach detail screen with that
                        // coach's id and avatar and the current store, brand and availability.
                        super.itemClickObtain(view, bean, position);

                        GzJAnalysisHelper.eventCount(context, "门店_区域_私教");
                        context.startActivity(new Intent(context, LessonDetail_Coach.class)
                                .putExtra("sunpig_coach_avatar_url", bean.getHeadUrl())
                                .putExtra("sunpig_coach_id", bean.getCoachId())
                                .putExtra("sunpig_isavailablestore", isAvailableStore)
                                .putExtra("sunpig_sp_user_brand_id", clubId)
                                .putExtra("sunpig_sp_user_store_id", storeId)
                        );
                    }
                });
            }
            else
            {
                // The shower/trial-card/locker layout is the default; membership cards (0) and
                // both class types (1 and 11) switch to their own layouts.
                int layoutId = R.layout.item_club_detail_shower_tkcard_locker;
                if (type == 0)
                {
                    layoutId = R.layout.item_club_detail_huiji_list;
                }
                else if (type == 1 || type == 11)
                {
                    layoutId = R.layout.item_club_detail_tuanke_list;
                }

                rcl.recyclerView.setAdapter(new UnicoRecyAdapter<ClubProductsListBean.CPBean>(context, list, layoutId)
                {
                    @Override
                    public void convert(final UnicoViewsHolder holder, final ClubProductsListBean.CPBean bean, int position)
                    {
                        //图片
                        CornerImageView cornerImageView = (CornerImageView) holder.getView(R.id.item_club_detail_list_iv_cover);
                        //教练名、团课日期
                        TextView tvCoachNaneDate = (TextView) holder.getView(R.id.tv_item_club_tuanke_list_coachName_date);
                        //团课状态
                        LinearLayout llTuankeState = (LinearLayout) holder.getView(R.id.ll_item_fm_home_near2nd_rcl_tv_tuanke_state);

                        // Two membership cards fit per screen width after 50dp of spacing, at a
                        // 0.64 height ratio. On a 1080px screen with 50dp = 150px the card is
                        // 465px wide and (int) 297.6 = 297px tall.
                        if (type == 0)
                        {
                            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();

                            params.width = (width_pixel - ViewUtils.dp2px(context, 50)) / 2;
                            params.height = (int) (params.width * 0.64f);

                            holder.itemView.setLayoutParams(params);
                        }
                        else if (type == 1)
                        {
                            // Group classes use a fixed 200dp card and show "coach name date"
                            // joined by one space.
                            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                            params.width = ViewUtils.dp2px(context, 200);
                            holder.itemView.setLayoutParams(params);

                            tvCoachNaneDate.setText(bean.getCoachName() + " " + bean.getUsedDate());

                            //团课预约状态
                            llTuankeState.setVisibility(View.VISIBLE);
                            // Booking status codes map to labels: "0" queued, "1" booked, "2" and
                            // "3" bookable, "4" full, "5" purchasable, and any other code gives an
                            // empty label. A null status leaves the label text unchanged.
                            String status = bean.getLineStatus();
                            if (status != null)
                            {
                                GzLog.e(TAG, "convert: 团课预约状态\n" + status);
                                TextView tvState = (TextView) holder.getView(R.id.item_fm_home_near2nd_rcl_tv_tuanke_state);
                                String s = "可预约";
                                if (status.equals("0"))
                                {
                                    s = "已排队";
                                }
                                else if (status.equals("1"))
                                {
                                    s = "已预约";
                                }
                                else if (status.equals("2"))
                                {
                                    s = "可预约";
                                }
                                else if (status.equals("4"))
                                {
                                    s = "已约满";
                                }
                                else if (status.equals("3"))
                                {
                                    s = "可预约";
                                }
                                else if (status.equals("5"))
                                {
                                    s = "可购买";
                                }
                                else
                                {
                                    s = "";
                                }
                                tvState.setText(s);
                            }

                        }
                        else if (type == 11)
                        {
                            // Refined coach lessons use a 170dp card with a cover 0.64 as tall as
                            // the card width, and hide the coach/date line and the booking status
                            // row.
                            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                            params.width = ViewUtils.dp2px(context, 170);
                            ViewGroup.LayoutParams cover = cornerImageView.getLayoutParams();
                            cover.height = (int) (params.width * 0.64f);
                            tvCoachNaneDate.setVisibility(View.GONE);
                            holder.itemView.setLayoutParams(params);
                            cornerImageView.setLayoutParams(cover);
                            llTuankeState.setVisibility(View.GONE);
                        }

                        TextView tvName = (TextView) holder.getView(R.id.item_club_detail_list_tv_name);
                        TextView tvPrice = (TextView) holder.getView(R.id.item_club_detail_list_tv_price);
                        LinearLayout rlMain = (LinearLayout) holder.getView(R.id.item_club_detail_list_name_root);
                        TextView tvTongDian = (TextView) holder.getView(R.id.tv_item_club_detail_huiji_list_tongdian_mark);//通店
                        TextView tvOnlyOne = (TextView) holder.getView(R.id.tv_item_club_detail_huiji_list_mark);//本店专享

                        String price;

                        // The price for type 11 comes pre-formatted as a string; other types
                        // format the numeric price through df, so 88.50 shows as "88.5".
                        if (type == 11)
                        {
                            rlMain.setOrientation(LinearLayout.VERTICAL);
                            String name = String.format(Locale.CHINESE, "%s", bean.getName());
                            tvName.setText(name);
                            price = bean.getRmLessonValue();
                            // Only caches the lesson header image locally; the cover view itself
                            // is filled further down from getPic.
                            GzImgLoader.instance().cacheImg2Local(context, bean.getRmLessonHeader());
                        }
                        else
                        {
                            rlMain.setOrientation(LinearLayout.VERTICAL);
                            // Names outside type 11 get two trailing spaces before being shown.
                            String name = String.format(Locale.CHINESE, "%s  ", bean.getName());
                            tvName.setText(name);
                            price = df.format(bean.getPrice());
                        }

                        if (type == 0)
                        {
                            //会籍卡可以跨店
                            int num = Integer.valueOf(bean.getStoreNum());
                            if (num > 1)
                            {
                                Drawable drawable = context.getResources().getDrawable(R.mipmap.bg_club_detail_adapter_tongdian);
                                rlMain.setBackground(drawable);
                                tvTongDian.setVisibility(View.VISIBLE);
                                tvOnlyOne.setVisibility(View.GONE);
                                //通店
                                tvName.setTextColor(context.getResources().getColor(R.color.color_88522a));
                                tvPrice.setTextColor(context.getResources().getColor(R.color.color_88522a));

                            }
                            else
                            {
                                //不通店
                                Drawable drawable = context.getResources().getDrawable(R.mipmap.bg_club_detail_adapter);
                                rlMain.setBackground(drawable);
                                tvTongDian.setVisibility(View.GONE);
                                tvOnlyOne.setVisibility(View.VISIBLE);
                                tvName.setTextColor(context.getResources().getColor(R.color.white));
                                tvPrice.setTextColor(context.getResources().getColor(R.color.white));
                            }
                            // Membership prices end with the small yuan unit, e.g. "1999元", while
                            // every other type is prefixed with "¥", e.g. "¥30".
                            tvPrice.setText(convertHuijiPrice(price));
                        }
                        else
                        {
                            String str = String.format(Locale.CHINESE, "¥%s", price);
                            tvPrice.setText(str);

                            // Both class types load a remote cover with a placeholder; showers,
                            // trial cards and lockers show a fixed local drawable chosen by type.
                            if (type == 1 || type == 11)
                            {
                                GzImgLoader.instance().displayImgAsBitmap(context, bean.getPic(), cornerImageView, R.mipmap.icon_place_holder_rect);
                            }
                            else
                            {
                                Drawable drawable = null;
                                if (type == 3)
                                {
                                    drawable = context.getResources().getDrawable(R.mipmap.icon_bg_club_detail_shower);
                                }
                                else if (type == 4)
                                {
                                    drawable = context.getResources().getDrawable(R.mipmap.icon_bg_club_detail_tkcard);
                                }
                                else if (type == 5)
                                {
                                    drawable = context.getResources().getDrawable(R.mipmap.icon_bg_club_detail_locker);
                                }
                                if (drawable != null)
                                {
                                    // Bounds are set to the drawable's own minimum size before it
                                    // is placed in the image view.
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    cornerImageView.setImageDrawable(drawable);
                                }
                            }
                        }
                    }

                    @Override
                    protected void itemClickObtain(View view, ClubProductsListBean.CPBean bean, int position)
                    {
                        // The dialog is attached up front but is only shown on some state branches
                        // below.
                        super.itemClickObtain(view, bean, position);

                        GzNorDialog ndlg = GzNorDialog.attach(context);

                        // The login/purchase state is read from saved preferences at click time,
                        // so the same item can behave differently after login.
                        int state = GzSpUtil.instance().userState();

                        //会籍卡、团课、精细化私教直接跳转
                        if (type == 0)
                        {
                            GzJAnalysisHelper.eventCount(context, "门店_区域_会籍卡");
                            context.startActivity(new Intent(context, MemberShipCardDeatil.class)
                                    .putExtra("sunpig_membercard_id", bean.getMembershipTypeId())
                                    .putExtra("sunpig_membercard_storeId", storeId)
                                    .putExtra("sunpig_isavailablestore", isAvailableStore)
                            );
                            GzSpUtil.instance().setMembershipDetailPage(3);
                            return;
                        }
                        else if (type == 1)
                        {
                            GzJAnalysisHelper.eventCount(context, "门店_区域_团课");
                            context.startActivity(new Intent(context, LessonDetail_Tuanke.class)
                                    .putExtra("sunpig_tk_head_cover_url", bean.getPic())
                                    .putExtra("sunpig_tk_style_id", bean.getStyleId())
                                    .putExtra("sunpig_isavailablestore", isAvailableStore)
                            );
                            return;
                        }
                        else if (type == 11)
                        {
                            context.startActivity(new Intent(context, RefinementCoachLessonDetailActivity.class)
                                    .putExtra("sunpig.refinement_coach_lesson_header", bean.getRmLessonHeader())
                                    .putExtra("sunpig.refinement_coach_lesson_id", bean.getRmLessonId())
                                    .putExtra("sunpig.refinement_coach_lesson_storeId", storeId)
                                    .putExtra("sunpig.refinement_coach_lesson_storeName", storeName)
                                    .putExtra("sunpig_isavailablestore", isAvailableStore)
                            );
                            return;
                        }

                        //状态
                        if (state == -1)
                        {
                            OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(context).loginAccount(context);
                            return;
                        }

                        // States 0 and 2 get a dialog whose title embeds this section's title.
                        // Confirming opens the coach detail screen with the product's extend id as
                        // the coach id, and finishes the club detail screen when that is the host.
                        if (state == 2 || state == 0)
                        {
                            ndlg.title(String.format(Locale.getDefault(), resString(R.string.sunpig_tip_checkout_cannot_buy), rcl.tvTypeName.getText().toString()))
                                    .msg(resString(R.string.sunpig_tip_checkout_buy_membership))
                                    .btnCancel("取消", null)
                                    .btnOk("去购买", (dialog, which) ->
                                    {
                                        context.startActivity(new Intent(context, LessonDetail_Coach.class)
                                                .putExtra("sunpig_coach_avatar_url", bean.getHeadUrl())
                                                .putExtra("sunpig_coach_id", bean.getExtendproductId())
                                                .putExtra("sunpig_isavailablestore", isAvailableStore)
                                        );
                                        if (context instanceof ClubDetailActivity)
                                        {
                                            ((ClubDetailActivity) context).finish();
                                        }
                                    }).play();
                        }
                        else if (state == 1)
                        {
                            //判断是否是本店
                            if (!storeId.equals(GzSpUtil.instance().storeId()))
                            {
                                ndlg.title(resString(R.string.sunpig_tip_checkout_buy_no_the_membership))
                                        .msg(resString(R.string.sunpig_tip_checkout_buy_own_membership))
                                        .btnCancel("取消", null)
                                        .btnOk("回门店", (dialog, which) ->
                                        {
                                            dialog.dismiss();
                                            context.startActivity(new Intent(context, ClubDetailActivity.class)
                                                    .putExtra("sunpig_club_id", GzSpUtil.instance().storeId())
                                            );
                                        })
                                        .play();
                            }
                            else if (isAvailableStore == 1)
                            {
                                if (type == 3)
                                {
                                    GzJAnalysisHelper.eventCount(context, "门店_区域_淋浴");
                                    context.startActivity(OrderCheckoutActivity.Companion.obtain(
                                            context,
                                            OrderCheckoutProductType.SHOWER.getType(),
                                            bean.getExtendproductId(), "", "", null)
                                    );
                                }
                            }
                            else
                            {
                                ndlg.msg(resString(R.string.sunpig_tip_checkout_buy_info))
                                        .btnCancel("", null)
                                        .btnOk("知道了", null)
                                        .play();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * None of the setters refresh the list, so new values appear only after the affected rows are
     * bound again.
     */
    public void setBannerAds(List<String> bannerAds)
    {
        this.bannerAds = bannerAds;
    }

    public void setBasicInfo(ClubDetailListInfoBean bean)
    {
        this.basicInfoBean = bean;
    }

    public void setStoreId(String storeId)
    {
        this.storeId = storeId;
    }

    /**
     * The one-argument overload leaves clubId as it was; clubId is the brand id passed to the
     * coach list and coach detail screens.
     */
    public void setStoreId(String storeId, String clubId)
    {
        this.storeId = storeId;
        this.clubId = clubId;
    }
}
