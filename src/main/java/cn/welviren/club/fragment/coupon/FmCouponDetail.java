/*
 * Lists, page by page, the stores tied to one coupon. newInstance stores the coupon mode and id,
 * and initFm reads them, attaches a CouponPresenter and builds an anonymous adapter that draws
 * each store's name and address and supplies an empty-state view. Refresh and load-more requests
 * reach the presenter with the coupon id. Its onLoaded and onLoadFailed callbacks update the
 * shared page counter, the loaded flag and the details list, then notify the adapter.
 */
package cn.welviren.club.fragment.coupon;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.FmCouponDeatilListBean;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 优惠券适用门店列表
 */

public class FmCouponDetail
        extends BaseLazyFragment
        implements CouponView, XRecyclerView.LoadingListener {

    @BindView(R.id.mclub_base_refresh)
    GzRefreshLayout layoutFMUseCouponRefreshLayout;

    private Bundle arguments;
    private UnicoRecyListEmptyAdapter<FmCouponDeatilListBean> adapter;
    private CouponPresenter presenter;
    /**
     * Passed to the adapter in setupAdapter; onLoaded edits it in place before notifying the
     * adapter.
     */
    private List<FmCouponDeatilListBean> details = new ArrayList<>();
    private int couponMode;
    /**
     * Set only by a response with status 0; data() refreshes while it is false.
     */
    private boolean loaded = false;
    /**
     * Stays empty, and the mode stays 0, when the fragment has no arguments.
     */
    private String couponId = "";
    /**
     * One-based number of the page last requested; raised before a load more and lowered again on
     * failure.
     */
    private int page = 1;

    public static FmCouponDetail newInstance(int couponMode, String couponId) {
        FmCouponDetail fragment = new FmCouponDetail();
        Bundle args = new Bundle();
        args.putInt("coupon_detail_mode", couponMode);
        args.putString("coupon_id", couponId);
        fragment.setArguments(args);
        return fragment;
    }

    Unbinder unbinder;


    @Override
    protected int layoutResId() {
        return R.layout.layout_fm_use_coupon;
    }

    @Override
    protected void initFm(View layout) {
        unbinder = ButterKnife.bind(this, layout);
        arguments = getArguments();
        // Without arguments the field defaults above are kept, and requests still go out with
        // them.
        if (arguments != null) {
            couponId = arguments.getString("coupon_id");
            couponMode = arguments.getInt("coupon_detail_mode");
        }
        layoutFMUseCouponRefreshLayout.setLayoutManager(new LinearLayoutManager(context));
        layoutFMUseCouponRefreshLayout.setHasFixedSize(true);

        presenter = new CouponPresenter();
        presenter.attach(this);
        layoutFMUseCouponRefreshLayout.setLoadingListener(this);
        // Runs after the presenter and listener are in place, and also installs the adapter on the
        // refresh layout.
        setupAdapter(details);
    }

    /**
     * Builds the adapter around the given list and sets it on the refresh layout; initFm passes
     * the details field, so the parameter and the field name the same list.
     */
    private void setupAdapter(List<FmCouponDeatilListBean> details) {
        adapter = new UnicoRecyListEmptyAdapter<FmCouponDeatilListBean>(context, details, R.layout.item_coupon_detail_list) {
            @Override
            public void convert(UnicoViewsHolder holder, FmCouponDeatilListBean bean, int position, List payloads) {
                // The cast expects the row's layout params to carry margins.
                ViewGroup.MarginLayoutParams lay = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                // The first row gets 5 dp converted to pixels and every other row a plain 1 pixel.
                // The params are set back so that the new margin also applies to a recycled row.
                lay.topMargin = position == 0 ? ViewUtils.dp2px(context, 5.0F) : 1;
                holder.itemView.setLayoutParams(lay);

                holder.setTvTxt(R.id.item_coupon_detail_tv_name, bean.getStorename());
                // Only a non-empty address is written. Otherwise the view is cleared.
                if (!TextUtils.isEmpty(bean.getAddr()))
                    holder.setTvTxt(R.id.item_coupon_detail_tv_locate, bean.getAddr());
                else
                    holder.setTvTxt(R.id.item_coupon_detail_tv_locate, "");
            }

            @Override
            protected int itemViewType(int position) {
                // The view type is the bean's flag_empty value, so the placeholder added in
                // onLoaded yields -1.
                return list.get(position).getFlag_empty();
            }

            @Override
            protected FrameLayout emptyView(Context context) {
                return ViewUtils.addListEmptyView(context,
                        R.mipmap.icon_place_holder_failed,
                        context.getResources().getString(R.string.sunpig_tip_coupon_list_empty));
            }
        };
        layoutFMUseCouponRefreshLayout.setAdapter(adapter);
    }

    @Override
    protected void data() {
        if (!loaded) layoutFMUseCouponRefreshLayout.refresh();
    }

    @Override
    protected void onInvisible() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoaded(Response<String> response) {
        // Once the view is unbound the whole response is dropped: the list, the loaded flag and
        // the page stay as they were.
        if (layoutFMUseCouponRefreshLayout == null) return;
        layoutFMUseCouponRefreshLayout.refreshComplete();
        GzLog.e("FmCouponDetail", "onLoaded: 优惠券适用门店\n" + response.body());
        Type type = new TypeToken<BaseListRespose<FmCouponDeatilListBean>>() {
        }.getType();
        BaseListRespose<FmCouponDeatilListBean> data = new Gson().fromJson(response.body(), type);
        if (data.status == 0) {
            loaded = true;
            List<FmCouponDeatilListBean> datas = data.getList();
            if (datas != null) {
                // A first page replaces the list and later pages are appended: pages of 20 and
                // then 5 stores leave 25 rows.
                if (page == 1) details.clear();
                details.addAll(datas);

                // The list is empty here only after an empty first page; a bean flagged -1 then
                // stands in for the rows. No setNoMore call follows here, unlike in the coupon
                // list.
                if (details.isEmpty()) {
                    FmCouponDeatilListBean bean = new FmCouponDeatilListBean();
                    bean.setFlag_empty(-1);
                    details.add(bean);
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            GzToastTool.instance(context).show(data.msg);
        }
    }

    @Override
    public void onLoadFailed(String reason) {
        // The rollback runs before the null check, so the counter is corrected even when the view
        // is gone. A failed page 2 returns the counter to 1, and the next load more asks for 2
        // again.
        if (page > 1) page--;
        if (layoutFMUseCouponRefreshLayout == null) return;
        layoutFMUseCouponRefreshLayout.refreshComplete();
        GzToastTool.instance(context).show(R.string.loading_data_failed);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The mode goes out plus one, as in the coupon list, together with the coupon id read in
        // initFm.
        presenter.loadCouponStores(couponId, couponMode + 1, page);
    }

    @Override
    public void onLoadMore() {
        page++;
        presenter.loadCouponStores(couponId, couponMode + 1, page);
    }


}
