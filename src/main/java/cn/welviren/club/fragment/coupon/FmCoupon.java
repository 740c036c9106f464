/*
 * Shows a paged list of coupons for one coupon mode. newInstance puts the mode into the arguments,
 * and initFm reads it back and wires the bound refresh layout to a list adapter and a
 * CouponPresenter attached to this view. data() starts a refresh until a page has loaded.
 * onRefresh and onLoadMore ask the presenter for a page, which answers through onLoaded or
 * onLoadFailed; these share the page counter, the loaded flag and the coupons list that backs the
 * adapter.
 */
package cn.welviren.club.fragment.coupon;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.welviren.club.R;
import cn.welviren.club.adapter.FmCouponListAdapter;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.FmCouponListBean;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 优惠券列表
 */

public class FmCoupon
        extends BaseLazyFragment
        implements CouponView, XRecyclerView.LoadingListener {

    @BindView(R.id.mclub_base_refresh)
    GzRefreshLayout layoutFMUseCouponRefreshLayout;

    private FmCouponListAdapter adapter;
    private CouponPresenter presenter;
    /**
     * Passed to the adapter in initFm; onLoaded edits it in place and then notifies the adapter.
     */
    private List<FmCouponListBean> coupons = new ArrayList<>();
    /**
     * Read from the arguments in initFm and sent to the presenter plus one, so mode 0 goes out as
     * 1.
     */
    private int couponMode;
    /**
     * Set only by a response with status 0 and cleared by a failure, so data() keeps refreshing
     * until a page has arrived.
     */
    private boolean loaded = false;
    /**
     * One-based number of the page last requested; onLoadMore raises it before the request and
     * onLoadFailed lowers it again.
     */
    private int page = 1;

    public static FmCoupon newInstance(int couponMode) {
        FmCoupon fragment = new FmCoupon();
        Bundle args = new Bundle();
        args.putInt("coupon_mode", couponMode);
        fragment.setArguments(args);
        return fragment;
    }

    Unbinder unbinder;

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initFm(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        layoutFMUseCouponRefreshLayout.setLayoutManager(new LinearLayoutManager(context));
        layoutFMUseCouponRefreshLayout.setHasFixedSize(true);
        // Expects the arguments written by newInstance; the mode is also handed to the adapter
        // below.
        couponMode = getArguments().getInt("coupon_mode");

        adapter = new FmCouponListAdapter(context, coupons);
        adapter.setFlagVisible(false);
        adapter.setCouponMode(couponMode);
        layoutFMUseCouponRefreshLayout.setAdapter(adapter);
        layoutFMUseCouponRefreshLayout.setLoadingListener(this);
        presenter = new CouponPresenter();
        presenter.attach(this);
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
        // The view may already be unbound when a response arrives, because unbind sets this field
        // to null.
        if (layoutFMUseCouponRefreshLayout != null) {
            layoutFMUseCouponRefreshLayout.refreshComplete();
        }
        GzLog.e("FmCoupon", "onLoaded: 优惠券\n" + response.body());
        Type type = new TypeToken<BaseListRespose<FmCouponListBean>>() {
        }.getType();
        BaseListRespose<FmCouponListBean> data = new Gson().fromJson(response.body(), type);
        if (data.status == 0) {
            loaded = true;
            List<FmCouponListBean> datas = data.getList();
            if (datas != null) {
                // A first page replaces the list and later pages are appended: pages of 10 and
                // then 4 items leave 14 entries.
                if (page == 1) coupons.clear();
                coupons.addAll(datas);

                // The list is empty here only after an empty first page. A single bean flagged -1
                // is then added in place of data, and setNoMore is skipped.
                if (coupons.isEmpty()) {
                    FmCouponListBean coupon = new FmCouponListBean();
                    coupon.setFlag_empty(-1);
                    coupons.add(coupon);
                } else if (layoutFMUseCouponRefreshLayout != null) {
                    // Gets the size of the latest page alone, not of the whole list: after pages
                    // of 10 and 3 it receives 3.
                    layoutFMUseCouponRefreshLayout.setNoMore(datas.size());
                }

                adapter.notifyDataSetChanged();
            }
        } else {
            GzToastTool.instance(context).show(data.msg);
        }
    }

    @Override
    public void onLoadFailed(String reason) {
        if (layoutFMUseCouponRefreshLayout != null) {
            layoutFMUseCouponRefreshLayout.refreshComplete();
        }
        // Clearing the flag makes the next data() call refresh again.
        loaded = false;
        // Undoes the increment made in onLoadMore so that a retry asks for the same page. A failed
        // page 3 leaves the counter at 2, and the next load more requests 3 again. Page 1 is never
        // lowered.
        if (page > 1) page--;
        GzToastTool.instance(context).show(R.string.loading_data_failed);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, so the next successful response replaces the whole
        // list.
        page = 1;
        presenter.loadCoupons(couponMode + 1, page);
    }

    @Override
    public void onLoadMore() {
        page++;
        presenter.loadCoupons(couponMode + 1, page);
    }

    @Override
    public void onDestroy() {
        if (layoutFMUseCouponRefreshLayout != null) {
            layoutFMUseCouponRefreshLayout.destroy();
        }
        super.onDestroy();
    }

}
