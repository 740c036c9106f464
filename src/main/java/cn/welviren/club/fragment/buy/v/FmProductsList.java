/*
 * Shows one store's purchasable products of a single kind as a paged list, and starts buying or
 * viewing one when its row is tapped. The mode stored in the arguments decides two things: which
 * of seven adapter builders lays out the rows, and which server product type toProductType sends
 * with each request. Refresh and load-more requests go through the presenter with the current
 * page. Results come back through the ProductsListView callbacks, which fill one shared products
 * list and add a placeholder row when nothing came back. initFm must run before data(), because it
 * binds the views and creates the presenter and the adapter.
 */
package cn.welviren.club.fragment.buy.v;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.FmProductsListBean;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.fragment.buy.b.ProductsListPresenter;
import cn.welviren.club.ui.buy.pay.OrderPayActivity;
import cn.welviren.club.ui.login.signin.LoginActivity;
import cn.welviren.club.ui.product.ProductsListActivity;
import cn.welviren.club.ui.product.band.ProductBandDetailActivity;
import cn.welviren.club.ui.product.coach.LessonDetail_Coach;
import cn.welviren.club.ui.product.huiji.MemberCardDeatil;
import cn.welviren.club.ui.product.tuanke.LessonDetail_Tuanke;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.CornerImageView;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.MessageDialog;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves both as the view attached to the presenter and as the list's loading listener, so every
 * request and every result for the list passes through this one object.
 */
public class FmProductsList
        extends BaseLazyFragment
        implements ProductsListView, XRecyclerView.LoadingListener {

    /**
     * Bound in initFm. ButterKnife's unbind in onDestroyView sets it back to null, which is why
     * the callbacks and initAdapter check it before use.
     */
    @BindView(R.id.layout_fm_products_recycler_view)
    GzRefreshLayout layoutFmProductsRecyclerView;
    @BindView(R.id.layout_root_view_netstate)
    FrameLayout layoutRootViewNetstate;

    /**
     * Built by one of the create*Adapter methods for the current productMode. It stays null for
     * any other mode, so onLoadComplete checks it before notifying.
     */
    private UnicoRecyListEmptyAdapter<FmProductsListBean> adapter;
    /**
     * Every adapter is given this same list instance, so clearing or adding here followed by
     * notifyDataSetChanged is how new data reaches the screen. When a first page comes back empty,
     * it holds a single placeholder item whose flag_empty is -1.
     */
    private List<FmProductsListBean> products = new ArrayList<>();
    /**
     * The priceFormat pattern keeps at most two fraction digits and drops trailing zeros, so 12.50
     * becomes "12.5" and 30.0 becomes "30".
     */
    private DecimalFormat priceFormat, shortPriceFormat;
    private ProductsListPresenter presenter;
    Unbinder unbinder;
    /**
     * Pages are 1-based. onRefresh resets to 1, onLoadMore increments before requesting, and both
     * failure paths step back one so the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Read from the "mode_product" argument. Only 0, 1, 2, 3, 4, 5 and 12 are handled by
     * initAdapter and toProductType.
     */
    private int productMode;
    /**
     * Set on the first response of any status and never reset, so data() starts the automatic
     * refresh only until that first response arrives.
     */
    private boolean loaded = false;
    /**
     * Sent with every request and compared with the user's stored store id in handleProductClick
     * to decide whether a direct purchase is allowed.
     */
    private String storeId = "";
    /**
     * Overwritten by toProductType on every request and only read in the "cannot buy" dialog
     * title, so it always names the kind last requested.
     */
    private String typeName = "会籍卡";


    /**
     * Puts the mode and store id into the arguments bundle, which the framework restores when it
     * recreates the fragment; initFm reads them back under the same keys.
     */
    public static FmProductsList newInstance(int mode, String storeId) {
        FmProductsList f = new FmProductsList();
        Bundle b = new Bundle();
        b.putInt("mode_product", mode);
        b.putString("products_storeid", storeId);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int layoutResId() {
        return R.layout.layout_fm_products;
    }

    /**
     * The steps run in a set order: views are bound first, then the arguments are read, because
     * initAdapter chooses its builder from productMode. The price formats are created before any
     * row can be bound, since rows only exist after a response.
     */
    @Override
    protected void initFm(View view) {
        unbinder = ButterKnife.bind(this, view);
        // A vertical linear layout manager is needed before an adapter can show rows.
        // setHasFixedSize tells the list that its own size does not change with the item count.
        layoutFmProductsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        layoutFmProductsRecyclerView.setHasFixedSize(true);
        Bundle b = getArguments();
        // Without arguments, productMode stays 0 (member cards) and storeId keeps its initial
        // value.
        if (b != null) {
            productMode = b.getInt("mode_product");
            storeId = b.getString("products_storeid");
        }
        presenter = new ProductsListPresenter();
        presenter.attach(this);
        initAdapter();
        priceFormat = new DecimalFormat("#######.##");
        shortPriceFormat = new DecimalFormat("#####.#");
        // The listener is registered last, once the presenter it calls into already exists.
        layoutFmProductsRecyclerView.setLoadingListener(this);
    }

    /**
     * Picks the row layout, click behaviour and empty view for productMode. An unknown mode leaves
     * adapter null, and that null is what gets passed to setAdapter.
     */
    private void initAdapter() {
        switch (productMode) {
            case 0:
                createMemberCardAdapter();
                break;
            case 1:
                createGroupLessonAdapter();
                break;
            case 2:
                createCoachAdapter();
                break;
            case 3:
                createBathAdapter();
                break;
            case 4:
                createGroupCardAdapter();
                break;
            case 5:
                createLockerAdapter();
                break;
            case 12:
                createBandAdapter();
                break;
        }
        if (layoutFmProductsRecyclerView != null)
            layoutFmProductsRecyclerView.setAdapter(adapter);
    }

    /**
     * Starts a refresh only while no response has been received and the views are still bound.
     * Later calls do nothing, so the list is not refetched each time it becomes visible.
     */
    @Override
    protected void data() {
        if (!loaded && layoutFmProductsRecyclerView != null)
            layoutFmProductsRecyclerView.refresh();
    }

    @Override
    protected void onInvisible() {
    }

    /**
     * Releases the ButterKnife binding so the bound view fields no longer point at the destroyed
     * view hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Gives row 0 a 5dp top margin and every other row 0. The margin is set both ways because
     * holders are recycled, so a view that once showed row 0 would otherwise keep its 5dp. The
     * row's layout params must be MarginLayoutParams, or the cast fails.
     */
    void setItemTopMargin(View v, int pos) {
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        p.topMargin = ViewUtils.dp2px(context, pos == 0 ? 5f : 0f);
        v.setLayoutParams(p);
    }



    //会籍卡 普通初始化即可
    public void createMemberCardAdapter() {
        // Member-card rows show name, price, validity days, leave days and a cover chosen from the
        // card type. A tap goes straight to the card's detail screen, without the login and store
        // checks in handleProductClick.
        adapter = new UnicoRecyListEmptyAdapter<FmProductsListBean>(context, products, R.layout.item_pl_huiji_tuanke_list) {
            @Override
            protected int itemViewType(int pos) {
                // The placeholder row added in onLoadComplete carries -1 here, so it gets a
                // different view type from real rows. The same pattern repeats in every adapter
                // below.
                return list.get(pos).getFlag_empty();
            }

            @Override
            protected FrameLayout emptyView(Context cxt) {
                return ViewUtils.addListEmptyView(cxt, R.mipmap.icon_place_holder_failed, resString(R.string.sunpig_tip_products_list_empty));
            }

            @Override
            protected void itemClickObtain(View v, FmProductsListBean item, int pos) {
                GzJAnalysisHelper.eventCount(context, "购买list_区域_会籍");
                context.startActivity(new Intent(context, MemberCardDeatil.class)
                        .putExtra("sunpig_membercard_id", item.getMembershipId())
                );
            }

            @Override
            public void convert(UnicoViewsHolder holder, FmProductsListBean bean, int pos, List payloads) {
                setItemTopMargin(holder.itemView, pos);
                holder.itemView.setBackgroundColor(Color.WHITE);
                holder.setTvTxt(R.id.item_pl_huiji_tuanke_tv_name, bean.getMemberShipName());
                holder.setTvTxt(R.id.item_pl_huiji_tuanke_tv_price, "¥" + priceFormat.format(bean.getMemberShipPrice()));
                // %d only accepts an integral value, and Locale.getDefault() decides which digits
                // are used.
                holder.setTvTxt(R.id.item_pl_huiji_tuanke_tv_date, String.format(Locale.getDefault(), "有效期: %d天", bean.getDayNum()));
                holder.setTvTxt(R.id.item_pl_huiji_tuanke_tv_count, String.format(Locale.getDefault(), "请假天数: %d天", bean.getLeaveDay()));
                CornerImageView mCover = holder.getView(R.id.item_pl_huiji_tuanke_iv_cover);
                // The cover comes from a local resource chosen by card type, not from a downloaded
                // image.
                mCover.setImageResource(ViewUtils.initMemberCardCover(bean.getMemberShipType()));
            }
        };
    }


    //私教
    public void createCoachAdapter() {
        // Coach rows show rating, hourly price, name with a gender icon, avatar and lesson counts.
        // A tap opens the coach detail screen with the avatar URL and coach id, and skips
        // handleProductClick.
        adapter = new UnicoRecyListEmptyAdapter<FmProductsListBean>(context, products, R.layout.item_pl_coach_list) {
            @Override
            protected int itemViewType(int pos) {
                return list.get(pos).getFlag_empty();
            }

            @Override
            protected FrameLayout emptyView(Context cxt) {
                return ViewUtils.addListEmptyView(cxt, R.mipmap.icon_place_holder_failed, resString(R.string.sunpig_tip_products_list_empty));
            }

            @Override
            protected void itemClickObtain(View v, FmProductsListBean item, int pos) {
                GzJAnalysisHelper.eventCount(context, "购买list_区域_私教");
                context.startActivity(new Intent(context, LessonDetail_Coach.class)
                        .putExtra("sunpig_coach_avatar_url", item.getCoachPic())
                        .putExtra("sunpig_coach_id", item.getCoachId())
                );
            }

            @Override
            public void convert(UnicoViewsHolder holder, FmProductsListBean bean, int pos, List payloads) {
                setItemTopMargin(holder.itemView, pos);
                holder.itemView.setBackgroundColor(Color.WHITE);
                //评分条 评分
                float score = TextUtils.isEmpty(bean.getAppraiselevel()) ? 0 : Float.parseFloat(bean.getAppraiselevel());
                RatingBar rb = holder.getView(R.id.item_club_detail_coach_list_rating_bar);
                rb.setRating(score);
                // Shows one decimal place, for example 4.5 becomes "4.5分". The default locale may
                // use a comma as the decimal separator.
                holder.setTvTxt(R.id.item_club_detail_coach_list_tv_rating, String.format(Locale.getDefault(), "%.1f分", score));
                //价格 单价: 价格/课时
                TextView priceTv = holder.getView(R.id.item_club_detail_coach_list_tv_price);
                // The unit always reads 60 minutes, whatever the product. For a price of 200 the
                // text is "¥200/60分钟".
                String pfStr = String.format(Locale.getDefault(), "¥%s/%d分钟", priceFormat.format(bean.getPrice()), 60);
                int sloshIdx = pfStr.lastIndexOf("/");
                SpannableString spannable = new SpannableString(pfStr);
                // Everything from the last slash to the end is shrunk to 60%. In "¥200/60分钟" the
                // slash is at index 4, so "/60分钟" is drawn smaller than "¥200".
                spannable.setSpan(new RelativeSizeSpan(0.6f), sloshIdx, pfStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new StyleSpan(Typeface.NORMAL), sloshIdx, pfStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceTv.setText(spannable);
                //教练姓名
                TextView coachNameTv = holder.getView(R.id.item_club_detail_coach_list_tv_name);
                coachNameTv.setText(bean.getCoachName());
                Drawable gender;
                // Only the two exact values get an icon. Any other value clears the compound
                // drawables, so a recycled row does not keep the previous coach's icon.
                if (bean.getCoachSex().equals("男")) {
                    gender = getResources().getDrawable(R.mipmap.icon_male_online);
                } else if (bean.getCoachSex().equals("女")) {
                    gender = getResources().getDrawable(R.mipmap.icon_female_online);
                } else {
                    gender = null;
                }
                if (gender != null) {
                    // setCompoundDrawables draws using the drawable's own bounds, so the bounds
                    // must be set to its minimum size first or nothing appears.
                    gender.setBounds(0, 0, gender.getMinimumWidth(), gender.getMinimumHeight());
                    coachNameTv.setCompoundDrawables(null, null, gender, null);
                } else {
                    coachNameTv.setCompoundDrawables(null, null, null, null);
                }

                // Replaces the text set above: names longer than six characters are cut to their
                // first six, so "ABCDEFGH" shows as "ABCDEF". An empty name leaves the earlier
                // text as it is.
                String cname = bean.getCoachName();
                if (!TextUtils.isEmpty(cname)) {
                    int len = cname.length();
                    if (len > 6) {
                        coachNameTv.setText(cname.substring(0, 6));
                    } else {
                        coachNameTv.setText(cname);
                    }
                }
                //头像
                GzAvatarView avatarIv = holder.getView(R.id.item_club_detail_list_iv_cover);
                avatarIv.setImage(GzCharTool.parseImg2Compress$B(bean.getCoachPic()));
                //已教次数
                holder.setTvTxt(R.id.item_club_detail_coach_list_tv_count, String.format(Locale.getDefault(), context.getResources().getString(R.string.club_detail_coach_teach_num), bean.getNum(), bean.getAllnum()));
            }
        };
    }


    //团课
    @Deprecated
    public void createGroupLessonAdapter() {
        // Group-lesson rows share the member-card layout but load their cover from the lesson
        // picture URL. A tap opens the lesson detail screen with that URL and the style id.
        adapter = new UnicoRecyListEmptyAdapter<FmProductsListBean>(context, products, R.layout.item_pl_huiji_tuanke_list) {
            @Override
            protected int itemViewType(int pos) {
                return list.get(pos).getFlag_empty();
            }

            @Override
            protected FrameLayout emptyView(Context cxt) {
                return ViewUtils.addListEmptyView(cxt, R.mipmap.icon_place_holder_failed, resString(R.string.sunpig_tip_products_list_empty));
            }

            @Override
            protected void itemClickObtain(View v, FmProductsListBean item, int pos) {
                GzJAnalysisHelper.eventCount(context, "购买list_区域_团课");
                context.startActivity(new Intent(context, LessonDetail_Tuanke.class)
                        .putExtra("sunpig_tk_head_cover_url", item.getCurriCulumPic())
                        .putExtra("sunpig_tk_style_id", item.getStyleId())
                );
            }

            @Override
            public void convert(UnicoViewsHolder holder, FmProductsListBean bean, int pos, List payloads) {
                setItemTopMargin(holder.itemView, pos);
                holder.itemView.setBackgroundColor(Color.WHITE);
                CornerImageView mCover = holder.getView(R.id.item_pl_huiji_tuanke_iv_cover);
                GzImgLoader.instance().displayImg(context, bean.getCurriCulumPic(), mCover);
                holder.setTvTxt(R.id.item_pl_huiji_tuanke_tv_name, bean.getCurriCulumName());
                holder.setTvTxt(R.id.item_pl_huiji_tuanke_tv_date, bean.getUseTime());
                // The count field shows a monthly-sales label followed by the raw number.
                holder.setTvTxt(R.id.item_pl_huiji_tuanke_tv_count, "月销量" + bean.getNum());
                holder.setTvTxt(R.id.item_pl_huiji_tuanke_tv_price, "¥" + priceFormat.format(bean.getPrice()));
            }
        };
    }


    //淋浴
    public void createBathAdapter() {
        // Shower rows show name, price and number of uses. A tap is logged, then handled by
        // handleProductClick, which applies the login and store checks before ordering.
        adapter = new UnicoRecyListEmptyAdapter<FmProductsListBean>(context, products, R.layout.item_pl_other_list) {
            @Override
            protected int itemViewType(int pos) {
                return list.get(pos).getFlag_empty();
            }

            @Override
            protected FrameLayout emptyView(Context cxt) {
                return ViewUtils.addListEmptyView(cxt, R.mipmap.icon_place_holder_failed, resString(R.string.sunpig_tip_products_list_empty));
            }

            @Override
            protected void itemClickObtain(View v, FmProductsListBean item, int pos) {
                GzJAnalysisHelper.eventCount(context, "购买list_区域_淋浴");
                handleProductClick(item);
            }

            @Override
            public void convert(UnicoViewsHolder holder, FmProductsListBean bean, int pos, List payloads) {
                setItemTopMargin(holder.itemView, pos);
                holder.itemView.setBackgroundColor(Color.WHITE);
                holder.setTvTxt(R.id.item_pl_other_tv_name, bean.getExtendProductName());
                holder.setTvTxt(R.id.item_pl_other_tv_price, "¥" + priceFormat.format(bean.getPrice()));
                // The quantity must be an integral value for %d.
                holder.setTvTxt(R.id.item_pl_other_tv_count, String.format(Locale.getDefault(), "有效次数: %d次", bean.getQuantity()));
            }
        };
    }



    //团操卡
    @Deprecated
    public void createGroupCardAdapter() {
        // Group-card rows reuse the generic product layout with the count field hidden.
        adapter = new UnicoRecyListEmptyAdapter<FmProductsListBean>(context, products, R.layout.item_pl_other_list) {
            @Override
            protected int itemViewType(int pos) {
                return list.get(pos).getFlag_empty();
            }

            @Override
            protected FrameLayout emptyView(Context cxt) {
                return ViewUtils.addListEmptyView(cxt, R.mipmap.icon_place_holder_failed, resString(R.string.sunpig_tip_products_list_empty));
            }

            @Override
            protected void itemClickObtain(View v, FmProductsListBean item, int pos) {
                // Unlike the other purchasable kinds, this click logs no analytics event before
                // handleProductClick.
                handleProductClick(item);
            }

            @Override
            public void convert(UnicoViewsHolder holder, FmProductsListBean bean, int pos, List payloads) {
                setItemTopMargin(holder.itemView, pos);
                holder.itemView.setBackgroundColor(Color.WHITE);
                // Hidden on every bind and shown on none, so no row of this kind ever shows the
                // count field.
                holder.getView(R.id.item_pl_other_tv_count).setVisibility(View.GONE);
                holder.setTvTxt(R.id.item_pl_other_tv_name, bean.getGroupName());
                holder.setTvTxt(R.id.item_pl_other_tv_price, "¥" + priceFormat.format(bean.getPrice()));
            }
        };
    }



    //出租柜
    public void createLockerAdapter() {
        // Locker rows show name, valid days and price. A tap is logged and then goes through
        // handleProductClick.
        adapter = new UnicoRecyListEmptyAdapter<FmProductsListBean>(context, products, R.layout.item_pl_other_list) {
            @Override
            protected int itemViewType(int pos) {
                return list.get(pos).getFlag_empty();
            }

            @Override
            protected FrameLayout emptyView(Context cxt) {
                return ViewUtils.addListEmptyView(cxt, R.mipmap.icon_place_holder_failed, resString(R.string.sunpig_tip_products_list_empty));
            }

            @Override
            protected void itemClickObtain(View v, FmProductsListBean item, int pos) {
                GzJAnalysisHelper.eventCount(context, "购买list_区域_出租柜");
                handleProductClick(item);
            }

            @Override
            public void convert(UnicoViewsHolder holder, FmProductsListBean bean, int pos, List payloads) {
                setItemTopMargin(holder.itemView, pos);
                holder.itemView.setBackgroundColor(Color.WHITE);
                holder.setTvTxt(R.id.item_pl_other_tv_name, bean.getLockerName());
                holder.setTvTxt(R.id.item_pl_other_tv_count, String.format(Locale.getDefault(), "有效天数: %d天", bean.getDays()));
                holder.setTvTxt(R.id.item_pl_other_tv_price, "¥" + priceFormat.format(bean.getPrice()));
            }
        };
    }


    //手环
    public void createBandAdapter() {
        // Band rows show a two-line name and subtitle, a "from" price and a preview image. Taps go
        // through handleProductClick, which opens the band detail rather than payment.
        adapter = new UnicoRecyListEmptyAdapter<FmProductsListBean>(context, products, R.layout.item_pl_bands_list) {
            @Override
            protected int itemViewType(int pos) {
                return list.get(pos).getFlag_empty();
            }

            @Override
            protected FrameLayout emptyView(Context cxt) {
                // Unlike the other kinds, the empty text is a literal string rather than a
                // resource.
                return ViewUtils.addListEmptyView(cxt, R.mipmap.icon_place_holder_failed, "该门店未上架手环产品");
            }

            @Override
            protected void itemClickObtain(View v, FmProductsListBean item, int pos) {
                super.itemClickObtain(v, item, pos);
                handleProductClick(item);
            }

            @Override
            public void convert(UnicoViewsHolder holder, FmProductsListBean bean, int pos, List payloads) {
                setItemTopMargin(holder.itemView, pos);
                CornerImageView mCoverIv = holder.getView(R.id.item_pl_bands_iv_cover);
                TextView nameTv = holder.getView(R.id.item_pl_bands_tv_name);
                TextView priceTv = holder.getView(R.id.item_pl_bands_tv_price);
                // The divider is hidden only under the last row. Visibility is set on every bind,
                // so recycled views stay correct as rows are appended.
                holder.getView(R.id.item_pl_bands_split_line).setVisibility(pos == list.size() - 1 ? View.GONE : View.VISIBLE);
                //名字和描述
                String nameStr = bean.getProductName() + "\n" + bean.getSubtitle();
                SpannableString nameStrp = new SpannableString(nameStr);
                nameStrp.setSpan(new RelativeSizeSpan(0.705f), nameStr.indexOf("\n"), nameStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                nameStrp.setSpan(new ForegroundColorSpan(resColor(R.color.color_grey_500)), nameStr.indexOf("\n"), nameStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                nameTv.setText(nameStrp);
                //价格
                String priceStr = "¥" + GzCharTool.formatNum4SportRecord(bean.getPrice(), 2) + "起";
                SpannableString priceStrp = new SpannableString(priceStr);
                priceStrp.setSpan(new RelativeSizeSpan(0.529f), priceStr.length() - 1, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceStrp.setSpan(new StyleSpan(Typeface.BOLD), 0, priceStr.indexOf("起"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceTv.setText(priceStrp);
                //预览图标
                GzImgLoader.instance().displayImg(context, bean.getProductUrl(), mCoverIv, R.mipmap.icon_place_holder_square);
            }
        };
    }


    /**
     * The refresh indicator is stopped first, so it ends whatever the response holds. loaded is
     * set before the status is checked, which means even an error response stops further automatic
     * refreshes.
     */
    @Override
    public void onLoadComplete(Response<String> response) {
        if (layoutFmProductsRecyclerView != null)
            layoutFmProductsRecyclerView.refreshComplete();

        GzLog.e("FmProductsList", "onLoadComplete: 产品列表\n" + response.body());
        loaded = true;
        Type type = new TypeToken<BaseListRespose<FmProductsListBean>>() {
        }.getType();
        // The TypeToken keeps the generic element type, so Gson builds FmProductsListBean items
        // rather than generic maps.
        BaseListRespose<FmProductsListBean> response2 = new Gson().fromJson(response.body(), type);
        // A non-zero status shows the server's message and steps a load-more page back. The list
        // is left as it is.
        if (response2.status == 0) {
            List<FmProductsListBean> list = response2.getList();
            // A null list leaves the products, the page number and the adapter unchanged.
            if (list != null) {
                // Page 1 replaces the contents, while later pages append. A refresh therefore
                // drops rows from earlier load-more calls.
                if (page == 1) {
                    products.clear();
                }
                products.addAll(list);
                // The list can only be empty here when page 1 came back with no items. A single
                // placeholder then stands in for the rows, and setNoMore is skipped.
                if (products.isEmpty()) {
                    FmProductsListBean empty = new FmProductsListBean();
                    empty.setFlag_empty(-1);
                    products.add(empty);
                } else {
                    // Receives the size of the page just fetched, not the total number of rows
                    // held.
                    if (layoutFmProductsRecyclerView != null)
                        layoutFmProductsRecyclerView.setNoMore(list.size());
                }
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        } else {
            if (page > 1)
                page -= 1;
            GzToastTool.instance(context).show(response2.msg);
        }
    }

    /**
     * Mirrors the error branch of onLoadComplete. A failed load-more at page 3 steps back to 2, so
     * the next attempt asks for page 3 again; a failed refresh stays on page 1.
     */
    @Override
    public void onLoadFailed(String t) {
        if (layoutFmProductsRecyclerView != null)
            layoutFmProductsRecyclerView.refreshComplete();
        if (page > 1)
            page -= 1;
        GzToastTool.instance(context).show(R.string.loading_data_failed);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The server product type is recomputed on every call, and that call also refreshes
        // typeName as a side effect.
        presenter.loadProducts(toProductType(productMode), page, storeId);
    }

    @Override
    public void onLoadMore() {
        page += 1;
        // The page is advanced before the request, and either failure callback undoes the step.
        presenter.loadProducts(toProductType(productMode), page, storeId);
    }



    //产品类型转化
    int toProductType(int itemMode) {
        // Maps the list mode to the server's product type: 0→1, 2→2, 1→3, 3→4, 4→6, 5→5, 12→12,
        // and anything else →-1. Note that modes 1 and 2 swap numbers, and mode 4 maps to 6. Each
        // handled case also stores the kind's display name in typeName.
        int type;
        switch (itemMode) {
            case 0:        //会籍卡
                type = 1;
                typeName = "会籍卡";
                break;
            case 2:            //私教
                type = 2;
                typeName = "私教";
                break;
            case 1:        //团课
                type = 3;
                typeName = resString(R.string.club_detail_type_tuanke);
                break;
            case 3:                //淋浴
                type = 4;
                typeName = "淋浴";
                break;
            case 4:        //团操
                type = 6;
                typeName = "团操卡";
                break;
            case 5:            //出租柜
                type = 5;
                typeName = "出租柜";
                break;
            case 12:            //手环
                type = 12;
                typeName = "手环";
                break;
            default:
                // An unknown mode leaves typeName as it was.
                type = -1;
                break;
        }
        return type;
    }


    //处理产品点击
    void handleProductClick(FmProductsListBean item) {
        // Decides what a tap does from the stored user state. -1 asks the user to log in. 1 allows
        // buying when this list's store is the user's own store, and otherwise offers that store's
        // list. 0 and 2 show a dialog asking the user to buy a membership first. Any other state
        // does nothing.
        MessageDialog builder = MessageDialog.with(context);
        int state = GzSpUtil.instance().userState();
        if (state == -1) {
            // Confirming dismisses the dialog and opens login for a result, which returns through
            // onActivityResult.
            builder.message("请先登录!").negative("取消", null).positive("去登录", (noused, anly) -> goLogin(noused, anly)).show();
        } else {
            //已登录
            switch (state) {
                case 1:
                {
                    //持有会员
                    boolean canraise = storeId.equals(GzSpUtil.instance().storeId());
                    // A direct purchase is allowed only when this list's store id equals the store
                    // id saved for the user. Otherwise the dialog offers to open the same kind of
                    // product list for the user's own store.
                    if (!canraise) {    //店铺id不一样，不能直接购买
                        builder.title(resString(R.string.sunpig_tip_checkout_buy_no_the_membership))
                                .message(resString(R.string.sunpig_tip_checkout_buy_own_membership))
                                .negative("取消", null)
                                .positive("去购买", (noused, anly) -> openStoreProducts(noused, anly))
                                .show();
                    } else {
                        //店铺id 一样，可以直接购买
                        if (productMode == 3) {        //淋浴
                            // Shower, locker and group-card purchases all open the payment screen.
                            // Each passes the mode as the pay type and the product's id under a
                            // key of its own; the locker id is taken from getStyleId. Modes 0, 1
                            // and 2 never route here, so they have no branch.
                            context.startActivity(new Intent(context, OrderPayActivity.class)
                                            .putExtra("sunpig_order_pay_type", this.productMode)
                                            .putExtra("sunpig_order_pay_shower_id", item.getExtendProductId())
                            );
                        } else if (productMode == 5) { //出租柜
                            context.startActivity(new Intent(context, OrderPayActivity.class)
                                            .putExtra("sunpig_order_pay_type", this.productMode)
                                            .putExtra("sunpig_order_pay_locker_id", item.getStyleId())
                            );
                        } else if (productMode == 4) { //团操卡
                            context.startActivity(new Intent(context, OrderPayActivity.class)
                                            .putExtra("sunpig_order_pay_type", this.productMode)
                                            .putExtra("sunpig_order_pay_tkcard_id", item.getGroupcardId())
                            );
                        } else if (productMode == 12) {     //手环

                            // Bands are not paid for directly here. This opens the band detail
                            // screen through the fragment's own startActivity, with the commodity
                            // id and name.
                            startActivity(new Intent(context, ProductBandDetailActivity.class)
                                    .putExtra("sunpig_product_band_id", item.getCommodityId())
                                    .putExtra("sunpig_product_band_name", (item.getProductName()))
                            );

                        }
                    }
                }
                break;
                // Both state values get the same dialog. Its title uses typeName, which matches
                // productMode once any request has been made. Confirming calls reloadProducts.
                case 0:
                case 2:
                    //未持有会员
                    builder.title("您当前不能购买" + typeName)
                            .message("请先购买该门店会籍")
                            .negative("取消", null)
                            .positive("确定", (noused, anly) -> reloadProducts(noused, anly))
                            .show();
                    break;
            }
        }
    }


    //登录
    private void goLogin(Dialog noused, View anly) {
        // Started from the fragment rather than the context, so the result is delivered to this
        // fragment's onActivityResult.
        noused.dismiss();
        startActivityForResult(new Intent(context, LoginActivity.class).putExtra("sunpig_login_flag", 1), GzConfig.SIGN_IN_$_REQ);
    }


    /**
     * Dismisses the dialog and, only when the host is a ProductsListActivity, switches it to its
     * first tab. Under any other host it only dismisses.
     */
    private void reloadProducts(Dialog noused, View anly) {
        noused.dismiss();
        if (context instanceof ProductsListActivity) {
            ((ProductsListActivity) context).showFirstTab();
        }
    }


    //打开所在门店的产品列表
    private void openStoreProducts(Dialog noused, View anly) {
        // Opens a fresh product list of the same mode for the user's saved store, passing along
        // that store's name.
        noused.dismiss();
        context.startActivity(new Intent(context, ProductsListActivity.class)
                        .putExtra("sunpig_product_type", productMode)
                        .putExtra("sunpig_club_storeid", GzSpUtil.instance().storeId())
                        .putExtra("sunpig_club_name", GzSpUtil.instance().storeName())
        );
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful sign-in result for this request code counts. It broadcasts the main
        // reload action and leaves this list's own data as it is.
        if (requestCode == GzConfig.SIGN_IN_$_REQ && resultCode == GzConfig.SIGN_IN_$_RESP) {
            context.sendBroadcast(new Intent().setAction("sunpig.action_main_reload"));
            GzLog.e("FmProductsList", "onActivityResult: 产品列表详情 发出广播\n");
        }
    }

}
