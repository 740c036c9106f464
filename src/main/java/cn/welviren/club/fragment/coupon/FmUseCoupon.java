/*
 * Shows a paged list of coupons fetched for one product and, in mode 0, returns a tapped coupon to
 * the hosting activity. newInstance packs the mode, category, selected tag, product id and real
 * price into the arguments. initFm reads them, builds the adapter with the current selection and
 * attaches a UseCouponPresenter. Refresh and load-more requests pass category, mode, page and
 * product id to the presenter. Its onLoaded and onLoadFailed callbacks then update the shared page
 * counter, the loaded flag and the redpackets list behind the adapter.
 */
package cn.welviren.club.fragment.coupon;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.welviren.club.R;
import cn.welviren.club.adapter.FmUseCouponListAdapter;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.MyRedpacketListBean;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzToastTool;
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

/**
 * Desc: 优惠券使用列表
 */

public class FmUseCoupon
        extends BaseLazyFragment
        implements CouponView, XRecyclerView.LoadingListener {

    @BindView(R.id.mclub_base_refresh)
    GzRefreshLayout layoutFMUseCouponRefreshLayout;

    private FmUseCouponListAdapter adapter;
    private UseCouponPresenter presenter;
    /**
     * Passed to the adapter in initFm; onLoaded edits it in place before notifying the adapter.
     */
    private List<MyRedpacketListBean> redpackets = new ArrayList<>();
    private int couponMode;
    /**
     * Set on any parsed response, whatever its status; data() refreshes while it is false.
     */
    private boolean loaded = false;
    /**
     * One-based number of the page last requested; raised before a load more and lowered again on
     * failure.
     */
    private int page = 1;
    private DecimalFormat priceFormat;
    private String productId;
    /**
     * Filled from the coupon_type argument, which newInstance receives as couponCatg.
     */
    private int couponType;
    private MessageDialog loadingDialog;

    public static FmUseCoupon newInstance(int couponMode, int couponCatg, int selectedTag, String productId, String priceReal) {
        FmUseCoupon fragment = new FmUseCoupon();
        Bundle args = new Bundle();
        args.putInt("coupon_mode", couponMode);
        args.putInt("coupon_type", couponCatg);
        args.putInt("coupon_selected_tag", selectedTag);
        args.putString("coupon_product_id", productId);
        args.putString("coupon_real_price", priceReal);
        fragment.setArguments(args);
        return fragment;
    }

    private Unbinder unbinder;

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initFm(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        layoutFMUseCouponRefreshLayout.setLayoutManager(new LinearLayoutManager(context));
        layoutFMUseCouponRefreshLayout.setHasFixedSize(true);
        // The pattern keeps at most two decimals and drops trailing zeros, so 12.50 formats as
        // 12.5.
        priceFormat = new DecimalFormat("#######.##");

        Bundle args = getArguments();
        // Expects the arguments written by newInstance.
        couponMode = args.getInt("coupon_mode");
        couponType = args.getInt("coupon_type");
        int selectedTag = args.getInt("coupon_selected_tag");
        productId = args.getString("coupon_product_id");
        String priceReal_ = args.getString("coupon_real_price");
        // A missing or empty price becomes 0; any other text must parse as a number, or
        // parseDouble throws.
        double priceReal = TextUtils.isEmpty(priceReal_) ? 0 : Double.parseDouble(priceReal_);
        loadingDialog = MessageDialog.instance(context);

        adapter = new FmUseCouponListAdapter(context, redpackets) {
            @Override
            protected void itemClickObtain(View view, MyRedpacketListBean bean, int selectedTag) {
                super.itemClickObtain(view, bean, selectedTag);
                // Only mode 0 hands the choice back; in other modes the base click handling is all
                // that runs.
                if (FmUseCoupon.this.couponMode == 0) {
                    Intent intent = new Intent()
                            .putExtra("selected_coupon_tag", selectedTag)
                            .putExtra("selected_coupon", bean);
                    // The calling activity receives result code 9001 with the tag and bean extras.
                    // setResult and finish are Activity methods, so context must be an Activity
                    // here.
                    FmUseCoupon.this.context.setResult(9001, intent);
                    FmUseCoupon.this.context.finish();
                }
            }
        };
        // The selection passed in through newInstance is applied before the adapter is attached.
        adapter.setSelectedTag(selectedTag);
        adapter.setCouponMode(couponMode);
        layoutFMUseCouponRefreshLayout.setAdapter(adapter);
        presenter = new UseCouponPresenter();
        presenter.attach(this);
        layoutFMUseCouponRefreshLayout.setLoadingListener(this);
    }

    @Override
    protected int layoutResId() {
        return R.layout.layout_fm_use_coupon;
    }


    @Override
    protected void data() {
        if (!loaded) layoutFMUseCouponRefreshLayout.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoaded(Response<String> response) {
        if (layoutFMUseCouponRefreshLayout != null)
            layoutFMUseCouponRefreshLayout.refreshComplete();
        // Set before the status check, so even a response with a non-zero status stops data() from
        // refreshing again.
        loaded = true;
        GzLog.e("FmUseCoupon", "onLoaded: 适用优惠券\n" + response.body());
        Type type = new TypeToken<BaseListRespose<MyRedpacketListBean>>() {
        }.getType();
        BaseListRespose<MyRedpacketListBean> datas = new Gson().fromJson(response.body(), type);
        if (datas.status == 0) {
            List<MyRedpacketListBean> list = datas.getList();
            if (list != null) {
                // A first page replaces the list and later pages are appended: pages of 10 and
                // then 2 coupons leave 12 entries.
                if (page == 1) redpackets.clear();
                redpackets.addAll(list);

                // The list is empty here only after an empty first page. A bean with empty flag -1
                // then stands in for the data, and setNoMore is skipped.
                if (redpackets.isEmpty()) {
                    MyRedpacketListBean redpacket = new MyRedpacketListBean();
                    redpacket.setEmptyFlag(-1);
                    redpackets.add(redpacket);
                } else {
                    if (layoutFMUseCouponRefreshLayout != null)
                        layoutFMUseCouponRefreshLayout.setNoMore(list.size());
                }

                adapter.notifyDataSetChanged();
            }
        } else {
            GzToastTool.instance(context).show(datas.msg);
        }
    }

    @Override
    public void onLoadFailed(String reason) {
        // Undoes the increment from onLoadMore so that a retry repeats the same page; loaded is
        // not touched here.
        if (page > 1) page--;
        if (layoutFMUseCouponRefreshLayout != null)
            layoutFMUseCouponRefreshLayout.refreshComplete();
        GzToastTool.instance(context).show(R.string.loading_data_failed);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The mode is sent unchanged here, without the plus one used by the other coupon lists.
        presenter.loadUsableCoupons(couponType, couponMode, page, productId);
    }

    @Override
    public void onLoadMore() {
        page++;
        presenter.loadUsableCoupons(couponType, couponMode, page, productId);
    }

}
