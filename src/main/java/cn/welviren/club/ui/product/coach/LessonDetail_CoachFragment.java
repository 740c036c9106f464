/*
 * Shows a coach's detail page: it binds its views, reads the coach, club and store ids from its
 * arguments, and asks the presenter for the coach's info. The presenter's reply arrives in
 * onCoachInfo, which fills in the avatar, score, price, text sections, tags and photo gallery,
 * records the store to use later, and enables the buy button. Tapping buy asks the presenter to
 * check whether this user may buy. The answer arrives in onPuyClassSelect, which opens the
 * purchase screen or shows a dialog leading to the membership list. Actions that need a signed-in
 * user go through checkUserNotTourist, which starts the login flow instead.
 */
package cn.welviren.club.ui.product.coach;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.adapter.GeneralAdapter;
import cn.welviren.club.adapter.UnicoRecyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.adapter.ViewsHolder;
import cn.welviren.club.bean.BaseDataRespose;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.GzImgMimeType;
import cn.welviren.club.bean.ldd.CoachBasciInfoBeanUpdate;
import cn.welviren.club.fragment.BaseFragmentAbstract;
import cn.welviren.club.ui.club.member.MemberShipListActivity;
import cn.welviren.club.ui.home.buy.HomeBuyMoreActivity;
import cn.welviren.club.ui.home.club_detail.ClubDetailActivity;
import cn.welviren.club.ui.home.review.CommentsDetailActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzPicSelector;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.OneKeyOxSdkAdapter;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.flow_tag.FlowTagLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 私教页
 * <p>
 * 1. 私教信息介绍
 * 2. 跳转评论详情页
 * 3. 私教图片画廊
 */

public class LessonDetail_CoachFragment extends BaseFragmentAbstract implements LessonDetail_CoachContract.View {
    private static final String TAG = "LessonDetail_CoachFragm";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.layout_fm_ld_coach_header_auth_mark)
    ImageView layoutFmLdCoachHeaderAuthMark;
    @BindView(R.id.layout_fm_ld_coach_header_iv_avatar)
    GzAvatarView layoutFmLdCoachHeaderIvAvatar;
    @BindView(R.id.ll_lesson_detail_coach_price_info)
    LinearLayout llLessonDetailCoachPriceInfo;
    @BindView(R.id.layout_fm_ld_coach_header_tv_price)
    TextView layoutFmLdCoachHeaderTvPrice;
    @BindView(R.id.layout_fm_ld_coach_header_tv_name)
    TextView layoutFmLdCoachHeaderTvName;
    @BindView(R.id.layout_fm_ld_tuanke_header_rating_bar)
    RatingBar layoutFmLdTuankeHeaderRatingBar;
    @BindView(R.id.layout_fm_ld_tuanke_header_tv_score)
    TextView layoutFmLdTuankeHeaderTvScore;
    @BindView(R.id.layout_fm_ld_tuanke_header_tv_fatty)
    TextView layoutFmLdTuankeHeaderTvFatty;
    @BindView(R.id.layout_fm_ld_tuanke_tv_loc)
    TextView layoutFmLdTuankeTvLoc;
    @BindView(R.id.layout_fm_ld_coach_excel)
    TextView layoutFmLdCoachExcel;
    @BindView(R.id.layout_fm_ld_coach_personal)
    TextView layoutFmLdCoachPersonal;
    @BindView(R.id.layout_fm_ld_coach_horour)
    TextView layoutFmLdCoachHorour;
    @BindView(R.id.item_fm_home_near2nd_rcl_coach_tags)
    FlowTagLayout itemFmHomeNear2ndRclCoachTags;
    @BindView(R.id.layout_fm_ld_coach_gallery_root)
    LinearLayout layoutFmLdCoachGalleryRoot;
    @BindView(R.id.layout_fm_ld_coach_gallery)
    RecyclerView layoutFmLdCoachGallery;
    @BindView(R.id.layout_fm_ld_tuanke_btn_commnt_more)
    TextView layoutFmLdTuankeBtnCommntMore;
    @BindView(R.id.layout_fm_ld_tuanke_rc_comment)
    RecyclerView layoutFmLdTuankeRcComment;
    @BindView(R.id.layout_fm_ld_tuanke_bottom_tv_order_total)
    TextView layoutFmLdTuankeBottomTvOrderTotal;
    @BindView(R.id.layout_fm_ld_tuanke_header_iv_cover)
    ImageView layoutFmLdTuankeHeaderIvCover;
    @BindView(R.id.layout_fm_ld_tuanke_reviews_root)
    LinearLayout layoutFmLdTuankeReviewsRoot;
    @BindView(R.id.layout_fm_ld_tuanke_scroll_view)
    NestedScrollView layoutFmLdTuankeScrollView;

    /**
     * Comes from ButterKnife.bind in init; onDestroyView calls unbind on it, so init must have run
     * first.
     */
    private Unbinder unbinder;

    private LessonDetail_CoachContract.Presenter presenter;
    /**
     * storeId starts as the argument passed in, but onCoachInfo replaces it with a value from the
     * response; the venue, buy and membership screens all use whatever was set last.
     */
    private String storeId, storeName;
    private String coachId;
    /**
     * Avatar URL shown in the header; it is first set from the arguments and later replaced by the
     * avatar in the coach-info response, and the avatar tap handler opens it full size.
     */
    private String coachHeader;
    private String clubId;

    public LessonDetail_CoachFragment() {
    }

    /**
     * Factory that packs the ids into the argument Bundle; init reads the same keys back, so a key
     * renamed here must also be renamed there.
     */
    public static LessonDetail_CoachFragment instance(String coachId, String coachAvatarUrl,
                                                      String baseClubId, String baseStoreId,
                                                      boolean flagFromPush) {
        LessonDetail_CoachFragment f = new LessonDetail_CoachFragment();
        Bundle bundle = new Bundle();
        bundle.putString("coachId", coachId);
        bundle.putString("coachAvatarUrl", coachAvatarUrl);
        bundle.putString("sunpig_sp_user_brand_id", baseClubId);
        bundle.putString("sunpig_sp_user_store_id", baseStoreId);
        // Read again in onCoachInfo: when true, the bottom buy button is hidden even if the coach
        // has a price.
        bundle.putBoolean("flagFromPushOrder", flagFromPush);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public int layoutResId() {
        return R.layout.layout_fm_lesson_detail_coach;
    }

    @Override
    public void init(View v) {
        unbinder = ButterKnife.bind(this, v);
        // Sets a transparent status bar with dark icons; the title bar then gets a white
        // background so the dark icons stay readable on it.
        StatusBarUtil.setStatusBarDarkFont$Transparent(context);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        // The buy button stays disabled until onCoachInfo succeeds, so storeId is filled in before
        // a purchase check can be sent.
        layoutFmLdTuankeBottomTvOrderTotal.setEnabled(false);

        LinearLayoutManager llm1 = new LinearLayoutManager(context);
        llm1.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutFmLdCoachGallery.setLayoutManager(llm1);
        // Both lists sit inside the NestedScrollView, so nested scrolling and focus are turned off
        // to let the outer view do all the scrolling.
        layoutFmLdCoachGallery.setNestedScrollingEnabled(false);
        layoutFmLdCoachGallery.setFocusable(false);
        layoutFmLdCoachGallery.setHasFixedSize(true);

        layoutFmLdTuankeRcComment.setLayoutManager(new LinearLayoutManager(context));
        layoutFmLdTuankeRcComment.setNestedScrollingEnabled(false);
        layoutFmLdTuankeRcComment.setFocusable(false);
        layoutFmLdTuankeRcComment.setHasFixedSize(true);

        layoutTitleTvTitle.setText("教练详情");

        Bundle arg = getArguments();
        if (null != arg) {
            // "教练详情" is the title "coach details".
            coachId = arg.getString("coachId");
        }
        if (null != arg) clubId = arg.getString("sunpig_sp_user_brand_id");
        if (null != arg) storeId = arg.getString("sunpig_sp_user_store_id");
        // The info request needs coachId, so it is sent only after the arguments are read; if
        // setPresenter has not been called before init, no request is sent and the page stays
        // empty.
        if (null != presenter) presenter.coachInfo(coachId);

        if (null != arg) {
            // Shows the avatar passed in right away, so the header has an image while the info
            // request is still running.
            coachHeader = arg.getString("coachAvatarUrl");
            layoutFmLdCoachHeaderIvAvatar.setImage(coachHeader);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair triggers the reload broadcast; any other result
        // is left to the superclass.
        if (requestCode == GzConfig.SIGN_IN_$_REQ && resultCode == GzConfig.SIGN_IN_$_RESP) {
            Intent intent = new Intent().setAction("sunpig.action_main_reload");
            context.sendBroadcast(intent);
            GzLog.e(TAG, "onActivityResult: 私教详情 发出广播\n");
        }
    }

    @OnClick({
            R.id.layout_title_btn_back,
            R.id.layout_fm_ld_tuanke_btn_commnt_more,
            R.id.layout_fm_ld_tuanke_tv_loc,
            R.id.layout_fm_ld_tuanke_bottom_tv_order_total,
            R.id.layout_fm_ld_coach_header_iv_avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                GzJAnalysisHelper.eventCount(context, "私教_按钮_返回");
                context.finish();
                break;
            case R.id.layout_fm_ld_coach_header_iv_avatar:
                // Without an avatar URL there is nothing to preview, so the tap does nothing.
                if (TextUtils.isEmpty(coachHeader)) return;
                ArrayList<LocalMedia> urls = new ArrayList<>();
                LocalMedia media = new LocalMedia();
                // GzCharTool.convertCompressImg2Origin changes the avatar path before it goes to
                // the viewer; the gallery taps pass their URLs unchanged.
                media.setPath(GzCharTool.convertCompressImg2Origin(coachHeader));
                urls.add(media);
                // Opens a one-image viewer at index 0; the avatar view is the shared element both
                // on entry and on exit.
                GzPicSelector.with(context).tag(0).urls(urls).enter(0)
                        .pairView(layoutFmLdCoachHeaderIvAvatar)
                        .launch((tag, position) -> layoutFmLdCoachHeaderIvAvatar);
                break;
            case R.id.layout_fm_ld_tuanke_btn_commnt_more:
                GzJAnalysisHelper.eventCount(context, "私教_按钮_查看更多");
                //更多评论
                if (checkUserNotTourist()) {
                    startActivity(new Intent(context, CommentsDetailActivity.class)
                            .putExtra("comments_type", 1)
                            .putExtra("comments_id", coachId));
                }
                break;
            case R.id.layout_fm_ld_tuanke_tv_loc:
                //打开场馆详情
                if (checkUserNotTourist())
                    startActivity(new Intent(context, ClubDetailActivity.class)
                            .putExtra("sunpig_club_id", storeId));
                break;
            case R.id.layout_fm_ld_tuanke_bottom_tv_order_total:
                //确认下单
                GzJAnalysisHelper.eventCount(context, "私教_按钮_购买");
                // presenter is not null-checked here; the button is only enabled after a
                // successful info response, and that response comes from the presenter.
                if (checkUserNotTourist()) presenter.onPuyClass(storeId);
                break;
        }
    }

    //评分转换
    void convertScore$Tuanke(String scoreStr) {
        // Builds text such as "评价 (4.5分)" for a score string of "4.5". Everything from the opening
        // parenthesis to the end is drawn grey at 90% size.
        String custom = String.format(Locale.getDefault(), "评价 (%s分)", scoreStr);
        // The parenthesis sits after the two label characters and a space. For "评价 (4.5分)" the
        // index is 3, so the span covers "(4.5分)".
        int index = custom.indexOf("(");
        SpannableString span = new SpannableString(custom);
        ForegroundColorSpan span0 = new ForegroundColorSpan(resColor(R.color.color_grey_500));
        span.setSpan(span0, index, custom.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan span1 = new RelativeSizeSpan(0.9f);
        span.setSpan(span1, index, custom.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        layoutFmLdTuankeHeaderTvScore.setText(span);
    }

    /**
     * 私教基本信息
     */
    @Override
    public void onCoachInfo(com.lzy.okgo.model.Response<String> data) {
        // The body is logged before parsing, so the raw JSON can be checked even when parsing
        // fails.
        GzLog.e(TAG, "onCoachInfo: 私教基本信息\n" + data.body());
        Type type = new TypeToken<BaseDataRespose<CoachBasciInfoBeanUpdate.DataBean>>() {
        }.getType();
        BaseDataRespose<CoachBasciInfoBeanUpdate.DataBean> resp = new Gson().fromJson(data.body(), type);
        // errorCode 0 is the only success path; any other code just shows the server message, and
        // the buy button stays disabled.
        if (resp.errorCode == 0) {
            coachHeader = resp.getData().getAvatar();
            layoutFmLdCoachHeaderIvAvatar.setImage(coachHeader);
            // For a tourist (state -1), storeId and storeName are taken from the top-level id and
            // name of the data. For signed-in users they come from the nested store object.
            if (GzSpUtil.instance().userState() == -1) {
                this.storeId = resp.getData().getId();
                this.storeName = resp.getData().getName();
            } else {
                this.storeId = resp.getData().getStore().getId();
                this.storeName = resp.getData().getStore().getName();
            }
            DecimalFormat num_format = new DecimalFormat("######.##");
            // The score is turned into a string so that the same text can drive both the score
            // label and the rating bar.
            String rate = String.valueOf(resp.getData().getEvaluationScore());
            if (!TextUtils.isEmpty(rate)) {
                float score = Float.parseFloat(rate);
                convertScore$Tuanke(rate);
                layoutFmLdTuankeHeaderRatingBar.setRating(score);
            }
            layoutFmLdCoachHeaderTvName.setText(resp.getData().getName());
            // A missing low price hides both the price row and the buy button. In that case the
            // price text is still set to "¥0".
            if (resp.getData().getLowPrice() != null) {
                llLessonDetailCoachPriceInfo.setVisibility(View.VISIBLE);
                layoutFmLdTuankeBottomTvOrderTotal.setVisibility(View.VISIBLE);
                layoutFmLdCoachHeaderTvPrice.setText(String.format(Locale.getDefault(), "¥%s", resp.getData().getLowPrice()));
            } else {
                llLessonDetailCoachPriceInfo.setVisibility(View.GONE);
                layoutFmLdTuankeBottomTvOrderTotal.setVisibility(View.GONE);
                layoutFmLdCoachHeaderTvPrice.setText(new StringBuilder().append("¥").append("0").toString());
            }
            // Runs after the price check, so when the page was opened from a push the buy button
            // is hidden even if a price exists.
            if (getArguments() != null && getArguments().getBoolean("flagFromPushOrder", false)) {
                layoutFmLdTuankeBottomTvOrderTotal.setVisibility(View.GONE);
            }
            // An empty description or honor shows "暂无" ("none yet").
            layoutFmLdCoachPersonal.setText(TextUtils.isEmpty(resp.getData().getDescription()) ? "暂无" : resp.getData().getDescription());//个人简介
            layoutFmLdCoachHorour.setText(TextUtils.isEmpty(resp.getData().getHonor()) ? "暂无" : resp.getData().getHonor());//荣誉
            List<CoachBasciInfoBeanUpdate.DataBean.TagListBean> tags = resp.getData().getTagList();//标签
            // An empty tag list hides the tag layout; otherwise one 3dp-padded label is built for
            // each tag.
            if (tags.size() != 0) {
                itemFmHomeNear2ndRclCoachTags.setVisibility(View.VISIBLE);
                GeneralAdapter<CoachBasciInfoBeanUpdate.DataBean.TagListBean> tagLay = new GeneralAdapter<CoachBasciInfoBeanUpdate.DataBean.TagListBean>(context, tags, R.layout.layout_tag_fm_near2nd_coach) {
                    @Override
                    public void convert(ViewsHolder holder, CoachBasciInfoBeanUpdate.DataBean.TagListBean data, int position) {
                        TextView tv = (TextView) holder.getView(R.id.layout_tag_fm_near2nd_coach_text);
                        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
                        mlp.leftMargin = ViewUtils.dp2px(context, 3);
                        mlp.rightMargin = ViewUtils.dp2px(context, 3);
                        tv.setLayoutParams(mlp);
                        tv.setText(new StringBuilder().append(data.getTagName()));
                    }
                };
                itemFmHomeNear2ndRclCoachTags.setAdapter(tagLay);
                // The adapter is created fresh on every successful response, then notified so the
                // flow layout lays out the new tags.
                tagLay.notifyDataSetChanged();
            } else {
                itemFmHomeNear2ndRclCoachTags.setVisibility(View.GONE);
            }
            //画廊展示
            initGallery(resp.getData().getPicList());
            // Enabled only now, after storeId and storeName are set, so that onPuyClass and the
            // membership dialogs get them.
            layoutFmLdTuankeBottomTvOrderTotal.setEnabled(true);
        } else {
            GzToastTool.instance(context).show(resp.msg);
        }
    }

    private void initGallery(List<String> urls) {
        // With no pictures, the section is hidden and no adapter is set.
        if (urls == null || urls.isEmpty()) {
            layoutFmLdCoachGalleryRoot.setVisibility(View.GONE);
            return;
        }
        // The URLs are wrapped once as LocalMedia so the viewer gets the whole list, and a tap on
        // any position can open it at that index.
        final ArrayList<LocalMedia> temp = new ArrayList<>();
        for (String url : urls) {
            LocalMedia m = new LocalMedia();
            m.setPath(url);
            temp.add(m);
        }
        layoutFmLdCoachGalleryRoot.setVisibility(View.VISIBLE);
        UnicoRecyAdapter<String> adapter = new UnicoRecyAdapter<String>(context, urls, R.layout.item_layout_fm_lesson_detail_coach_gallery) {
            @Override
            public void convert(UnicoViewsHolder holder, String data, int position) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                // Adjacent items sit 6dp apart and the outer edges have no margin. With 3 photos,
                // item 0 gets left 0 and right 3dp, item 1 gets 3dp on both sides, and item 2 gets
                // left 3dp and right 0.
                mlp.leftMargin = position == 0 ? 0 : ViewUtils.dp2px(context, 3);
                mlp.rightMargin = position == dataList.size() - 1 ? 0 : ViewUtils.dp2px(context, 3);
                holder.itemView.setLayoutParams(mlp);

                TextView type = (TextView) holder.getView(R.id.item_lesson_detail_coach_gallery_type);
                // Only GIF images get the "动图" (animated image) badge. Every other type hides it,
                // which also clears the badge from a recycled view.
                if (GzCharTool.checkImgMimeType(data) == GzImgMimeType.GIF) {
                    type.setVisibility(View.VISIBLE);
                    type.setText("动图");
                } else {
                    type.setVisibility(View.GONE);
                }

                // asBitmap loads only a still frame, so a GIF is shown as a static thumbnail here;
                // the badge above is what marks it as animated.
                Glide.with(context)
                        .asBitmap()
                        .apply(new RequestOptions().placeholder(R.mipmap.icon_place_holder_square).error(R.mipmap.icon_place_holder_square))
                        .load(data)
                        .into(((ImageView) holder.getView(R.id.item_lesson_detail_coach_gallery_img)));
                // Transition names exist only from Lollipop on. The position is stored as the view
                // tag as well, so the exit callback can find the view with findViewWithTag.
                if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
                    holder.itemView.setTransitionName(
                            context.getString(R.string.sunpig_img_preview_transition_name, position).concat(String.valueOf(0)));
                    holder.itemView.setTag(position);
                }
            }

            @Override
            protected void itemClickObtain(View convertView, String data, int position) {
                super.itemClickObtain(convertView, data, position);
                // GzPicSelector.with is given an Activity, so the preview opens only when context
                // is one.
                if(context!=null && context instanceof Activity){
                    GzPicSelector.with(((Activity) context))
                            .tag(0).urls(temp).enter(position).pairView(convertView)
                            .launch((tag, index) -> {
                                GzLog.e(TAG, "exitView: 共享元素 关闭预览 findViewWithTag\n" + tag);
                                return layoutFmLdCoachGallery.findViewWithTag(tag);
                            });
                }
            }
        };
        layoutFmLdCoachGallery.setAdapter(adapter);
    }

    @Override
    public void onDataLoadFailed(String err) {
        // Any load error shows the same generic message; the err text is not shown to the user.
        GzToastTool.instance(context).show(R.string.loading_data_failed);
    }

    @Override
    public void onPuyClassSelect(com.lzy.okgo.model.Response<String> data) {
        GzLog.e(TAG, "onSuccess: 购买私教校验\n" + data.body());
        Type type = new TypeToken<BaseRespose>() {
        }.getType();
        BaseRespose resp = new Gson().fromJson(data.body(), type);
        // Code 0 lets the user buy: it opens the purchase list with brand, store and coach ids and
        // list tag 3.
        if (resp.errorCode == 0) {
            startActivity(new Intent(context, HomeBuyMoreActivity.class)
                    .putExtra("sunpig_sp_user_brand_id", clubId)
                    .putExtra("sunpig_sp_user_store_id", storeId)
                    .putExtra("coachId", coachId)
                    .putExtra("fm_buy_list_tag", 3));
        } else if (resp.errorCode == 30104) {
            GzNorDialog.attach(context)
                    .title(resString(R.string.sunpig_tip_checkout_buy_no_the_membership))
                    .msg(resString(R.string.sunpig_tip_checkout_buy_own_membership))
                    .btnCancel("取消", null)
                    .btnOk("去购买", (dialog, view) -> {
                        dialog.dismiss();
                        startActivity(
                                new Intent(context, MemberShipListActivity.class)
                                        .putExtra("sunpig_product_type", 0)
                                        .putExtra("member_refinement_store_id", storeId)
                                        .putExtra("refinement_store_name", storeName));
                    })
                    .play();
        } else if (resp.errorCode == 10102) {
            GzNorDialog.attach(context)
                    .title("提示")
                    .msg("您当前无有效会籍,无法购买私教课程\n当前账户存在好友赠送霸王卡,可去线下门店兑换使用哦~")
                    .btnCancel("放弃购买", (dialog, v) -> dialog.dismiss())
                    .btnOk("购买会籍", (dialog, v) -> {
                        dialog.dismiss();
                        startActivity(new Intent(context, MemberShipListActivity.class)
                                .putExtra("sunpig_product_type", 0)
                                .putExtra("member_refinement_store_id", storeId)
                                .putExtra("refinement_store_name", storeName));
                    })
                    .play();
        } else {
            GzNorDialog.attach(context)
                    .title(String.format(Locale.getDefault(), resString(R.string.sunpig_tip_checkout_cannot_buy), "私教"))
                    .msg(resString(R.string.sunpig_tip_checkout_buy_membership))
                    .btnCancel("取消", null)
                    .btnOk("去购买", (dialog, view) -> {
                        dialog.dismiss();
                        startActivity(
                                new Intent(context, MemberShipListActivity.class)
                                        .putExtra("sunpig_product_type", 0)
                                        .putExtra("member_refinement_store_id", storeId)
                                        .putExtra("refinement_store_name", storeName));
                    })
                    .play();
        }

    }

    /**
     * 未登录用户 直接进入登录页
     *
     * @return 登陆状态
     */
    private boolean checkUserNotTourist() {
        // User state -1 is treated as a tourist. The one-key login flow starts and the caller's
        // action is skipped.
        if (GzSpUtil.instance().userState() == -1) {
            OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(context).loginAccount(context);
            return false;
        }
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels requests still in flight when the page leaves the screen, so a late reply does
        // not try to update a hidden page.
        if (null != presenter) presenter.cancelPost();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings along with the view; init must have run first, or
        // unbinder is null here.
        unbinder.unbind();
    }

    @Override
    public void setPresenter(LessonDetail_CoachContract.Presenter presenter) {
        // Called by whoever wires up the contract; it must happen before init for the coach-info
        // request to be sent.
        this.presenter = presenter;
    }
}
