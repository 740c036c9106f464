/*
 * Shows a store's membership cards as a paged pull-to-refresh list and sends a tapped card either
 * to a one-off payment screen or to its detail screen. init reads the store id, title, mode and
 * target phone from the launching Intent, builds the adapter over the shared products list and
 * starts a refresh. onRefresh and onLoadMore set pageIndex and ask the presenter for that page.
 * The presenter answers through onLoadComplete or onLoadFailed, which end the loading state, fold
 * the page into products and, on error, step pageIndex back so the same page is asked for again.
 */
package cn.welviren.club.ui.club;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.FmProductsListBean;
import cn.welviren.club.fragment.buy.b.ProductsListPresenter;
import cn.welviren.club.fragment.buy.v.ProductsListView;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.buy.pay.OrderPayCard4OneActivity;
import cn.welviren.club.ui.product.huiji.MemberCardDeatil;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.CornerImageView;
import cn.welviren.club.widget.GzRefreshLayout;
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
 * Description: 会籍列表
 */
public class ClubBuyNowActivity extends BaseActivityWrapper implements ProductsListView, XRecyclerView.LoadingListener
{
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.acd_recycler_view)
    GzRefreshLayout acdRecyclerView;
    @BindView(R.id.layout_root_view_netstate)
    FrameLayout layoutRootViewNetstate;

    /**
     * Sent unchanged with every page request, so all pages come from the store named at launch.
     */
    private String storeId;

    private ProductsListPresenter presenter;
    /**
     * Backs the adapter directly, so changes here only show after notifyDataSetChanged; may hold a
     * single placeholder row when the first page is empty.
     */
    private List<FmProductsListBean> products = new ArrayList<>();
    private UnicoRecyListEmptyAdapter<FmProductsListBean> adapter;

    /**
     * One-based page number of the last page requested; rolled back when that page fails so a
     * later load-more asks for it again.
     */
    private int pageIndex = 1;
    /**
     * 1 switches row taps to the one-off purchase flow; any other value, including the default 0,
     * opens the card detail.
     */
    private int paycardType;
    private DecimalFormat priceFormat;

    private String paycardPhone;            //单独购卡时传递的目标手机号码

    @Override
    public void init()
    {
        ButterKnife.bind(this);
        //滑动返回
        GzSlidr.init(this);
        //title
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        acdRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        acdRecyclerView.setHasFixedSize(true);
        acdRecyclerView.setLoadingListener(this);
        // Prints up to two decimals and drops trailing zeros, so 199.50 shows as 199.5 and 200.00
        // as 200.
        priceFormat = new DecimalFormat("######.##");
        //params
        presenter = new ProductsListPresenter();
        // Attached before the refresh below, so the presenter has a view to answer when the first
        // page returns.
        presenter.attach(this);
        Intent intent = getIntent();
        storeId = intent.getStringExtra("sunpig_club_storeid");
        String clubName = intent.getStringExtra("sunpig_club_name");
        paycardType = intent.getIntExtra("sunpig_club_paycard_type", 0);         //默认是会籍列表(0)
        paycardPhone = intent.getStringExtra("sunpig_club_paycard_target_phone");
        layoutTitleTvTitle.setText(clubName);
        //adapter
        setupAdapter();
        //req
        acdRecyclerView.refresh();
    }

    private void setupAdapter()
    {
        adapter = new UnicoRecyListEmptyAdapter<FmProductsListBean>(
                this, products, R.layout.item_pl_huiji_tuanke_list)
        {
            @Override
            public void convert(UnicoViewsHolder hLder, FmProductsListBean bean, int pos, List payloads)
            {
                hLder.itemView.setBackgroundColor(Color.WHITE);
                //会籍卡名称
                hLder.setTvTxt(R.id.item_pl_huiji_tuanke_tv_name, bean.getMemberShipName());
                //会籍卡售价
                hLder.setTvTxt(R.id.item_pl_huiji_tuanke_tv_price, "¥" + priceFormat.format(bean.getMemberShipPrice()));
                //有效期
                hLder.setTvTxt(R.id.item_pl_huiji_tuanke_tv_date, String.format(Locale.getDefault(), "有效期: %d天", bean.getDayNum()));
                //可请假天数
                hLder.setTvTxt(R.id.item_pl_huiji_tuanke_tv_count, String.format(Locale.getDefault(), "请假天数: %d天", bean.getLeaveDay()));
                //封面
                CornerImageView cIv = hLder.getView(R.id.item_pl_huiji_tuanke_iv_cover);
                int coverRes = ViewUtils.initMemberCardCover(bean.getMemberShipType());
                cIv.setImageResource(coverRes);
            }

            @Override
            protected int itemViewType(int pos)
            {
                // Each row's flag is its view type, so the placeholder row added in onLoadComplete
                // with flag -1 gets a different type from product rows.
                return list.get(pos).getFlag_empty();
            }

            @Override
            protected FrameLayout emptyView(Context context)
            {
                return ViewUtils.addListEmptyView(
                        context,
                        R.mipmap.icon_place_holder_failed,
                        context.getResources().getString(R.string.sunpig_tip_products_list_empty));
            }

            @Override
            protected void itemClickObtain(View view, FmProductsListBean bean, int position)
            {
                // The phone passed here is the one read in init and is null if the launching
                // Intent did not carry it.
                if (paycardType == 1)
                {
                    //单独购买
                    ClubBuyNowActivity.this.startActivity(new Intent(ClubBuyNowActivity.this, OrderPayCard4OneActivity.class)
                            .putExtra("sunpig_order_pay_type", 0)
                            .putExtra("sunpig_order_paycard_one_phone", paycardPhone)
                            .putExtra("sunpig_order_pay_product_id", bean.getMembershipId()));
                } else
                {
                    //跳转至会籍卡详情
                    ClubBuyNowActivity.this.startActivity(new Intent(ClubBuyNowActivity.this, MemberCardDeatil.class)
                            .putExtra("sunpig_membercard_id", bean.getMembershipId()));
                }
            }
        };
        acdRecyclerView.setAdapter(adapter);
    }

    @Override
    public int layoutResId()
    {
        return R.layout.activity_comments_detail;
    }

    @OnClick({R.id.layout_title_btn_back})
    public void onClick()
    {
        finish();
    }

    @Override
    public void onLoadComplete(Response<String> resp)
    {
        acdRecyclerView.finishLoading();
        GzLog.e("ClubBuyNowActivity", "onLoadComplete: 产品列表\n" + resp.body());
        Type type = new TypeToken<BaseListRespose<FmProductsListBean>>()
        {
        }.getType();
        // Parses the whole body into the list wrapper; status 0 means success and any other status
        // shows the server message.
        BaseListRespose<FmProductsListBean> models = new Gson().fromJson(resp.body(), type);
        if (models.status == 0)
        {
            List<FmProductsListBean> tuankes = models.getList();
            // A success with a null list leaves the rows, the page number and the adapter
            // untouched.
            if (tuankes != null)
            {
                // Page 1 replaces the list, later pages append, so a refresh also drops an earlier
                // placeholder row.
                if (pageIndex == 1) products.clear();
                products.addAll(tuankes);
                // Only true when page 1 returned nothing, because later pages append to rows
                // already there; the single row with flag -1 stands in for the empty list.
                if (products.isEmpty())
                {
                    FmProductsListBean bn = new FmProductsListBean();
                    bn.setFlag_empty(-1);
                    products.add(bn);
                } else
                {
                    // Gets the size of this page only, for example 0 when page 3 comes back empty
                    // after two full pages.
                    acdRecyclerView.setNoMore(tuankes.size());
                }

                adapter.notifyDataSetChanged();
            }
        } else
        {
            // Never goes below 1: a failed page 2 resets pageIndex to 1, so the next load-more
            // asks for page 2 again.
            if (pageIndex > 1) pageIndex--;
            GzToastTool.instance(this).show(models.msg);
        }
    }

    @Override
    public void onLoadFailed(String tip)
    {
        // Ends the loading state and steps back a failed later page; rows already shown stay as they are.
        acdRecyclerView.finishLoading();
        if (pageIndex > 1) pageIndex--;
    }

    @Override
    public void onRefresh()
    {
        pageIndex = 1;
        // The first argument is always 1 in this class; only the page number and store change
        // between calls.
        presenter.loadProducts(1, pageIndex, storeId);
    }

    @Override
    public void onLoadMore()
    {
        // Raised before the request; onLoadComplete and onLoadFailed undo this if the page fails.
        pageIndex++;
        presenter.loadProducts(1, pageIndex, storeId);
    }
}
