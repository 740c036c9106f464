/*
 * Shows the user's redemption records as a paged list with pull-to-refresh and load-more. init
 * binds the views, attaches a RedeemVerifyPresenter to this screen and starts a refresh. onRefresh
 * and onLoadMore ask the presenter for a page. onVerified parses the list response with Gson into
 * the shared data list that the adapter draws. The page field and the data list are shared between
 * the paging callbacks and the response handler, so page must hold the requested number before
 * each request is sent.
 */
package cn.welviren.club.ui.my.redeem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.RedeemRecordListBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 功能：券码兑换 - 兑换记录
 */

public class RedeemRecordActivity extends BaseActivityWrapper implements
        XRecyclerView.LoadingListener,
        IRedeemVerifyView {

    private static final String TAG = RedeemRecordActivity.class.getSimpleName();

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.arr_refresh_layout)
    GzRefreshLayout arrRefreshLayout;

    /**
     * Number of the last requested page, starting at 1. It is reset to 1 on refresh and
     * incremented before each load-more request.
     */
    private int page = 1;
    /**
     * Backing list given to the adapter once in initList. It is only cleared and appended to,
     * never replaced, so notifyDataSetChanged is enough to redraw it.
     */
    private List<RedeemRecordListBean> data = new ArrayList<>();
    private UnicoRecyListEmptyAdapter<RedeemRecordListBean> adapter;
    private RedeemVerifyPresenter presenter;

    @Override
    public int layoutResId() {
        return R.layout.activity_redeem_record;
    }

    @Override
    public void init() {
        // Binding must run first, because every later step in init uses the bound views.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        layoutTitleTvTitle.setText(resString(R.string.self_redeem_title_record));

        presenter = new RedeemVerifyPresenter();
        presenter.attach(this);

        arrRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        arrRefreshLayout.setHasFixedSize(true);
        // The adapter wraps this same list object, so later changes to data appear after a notify.
        initList(data);
        // The listener is registered before refresh() is called, so the first refresh has a
        // receiver.
        arrRefreshLayout.setLoadingListener(this);
        arrRefreshLayout.refresh();
    }

    private void initList(List<RedeemRecordListBean> list) {
        adapter = new UnicoRecyListEmptyAdapter<RedeemRecordListBean>(this, list, R.layout.block_order_detail) {
            @Override
            protected FrameLayout emptyView(Context context) {
                return ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, resString(R.string.sunpig_tip_list_empty));
            }

            @Override
            protected int itemViewType(int position) {
                // The row type comes from the bean's flag_empty. onVerified sets it to -1 on the
                // placeholder row it adds when there are no records, which gives that row its own
                // view type.
                return list.get(position).getFlag_empty();
            }

            @Override
            public void convert(UnicoViewsHolder holder, RedeemRecordListBean bean, int position, List payloads) {
                // Every row gets a 5 dp top margin, set again on each bind because holders are
                // reused.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                params.topMargin = ViewUtils.dp2px(context,5);
                holder.itemView.setLayoutParams(params);

                TextView tvRedeemDate = (TextView) holder.getView(R.id.block_order_detail_tv_type);
                tvRedeemDate.setTextColor(context.getResources().getColor(R.color.color_grey_500));
                // Only the first ten characters of the redeem date are shown, which keeps the date
                // part of a longer date-time string. A null or empty value shows "-".
                tvRedeemDate.setText(String.format(Locale.getDefault(),
                        "兑换日期: %s",
                        TextUtils.isEmpty(bean.getRedeemDate()) ? "-" : bean.getRedeemDate().substring(0,10)));

                holder.setTvTxt(R.id.block_order_detail_btn_club_name, TextUtils.isEmpty(bean.getDepartmentname()) ? "-" : bean.getDepartmentname());
                holder.setTvTxt(R.id.block_order_detail_tv_name, TextUtils.isEmpty(bean.getActivename()) ? "-" : bean.getActivename());

                TextView tvExpire = (TextView) holder.getView(R.id.block_order_detail_tv_date);

                // Type 1 hides the validity line. Any other type shows it, with start and end each
                // cut to ten characters, or "-" when missing.
                if (bean.getType() == 1) { //类型 1.单次使用  2.有效期使用
                    tvExpire.setVisibility(View.GONE);
                } else {
                    tvExpire.setVisibility(View.VISIBLE);
                    String start = bean.getStarttime();
                    String end = bean.getEndtime();

                    tvExpire.setText(String.format(Locale.getDefault(),
                            "有效期: %s至%s",
                            TextUtils.isEmpty(start) ? "-" : start.substring(0,10),
                            TextUtils.isEmpty(end) ? "-" : end.substring(0,10)));
                }
                // The cover keeps this default image when the cards type is none of the four known
                // codes.
                int resId = R.mipmap.icon_bg_club_detail_huiji_def;
                switch (bean.getCardsType()) {
                    case "1": //月卡
                        resId = R.mipmap.icon_bg_club_detail_huiji_monthly;
                        break;
                    case "2": //季卡
                        resId = R.mipmap.icon_bg_club_detail_huiji_quarterly;
                        break;
                    case "3": //半年卡
                        resId = R.mipmap.icon_bg_club_detail_huiji_semi_annually;
                        break;
                    case "4": //年卡
                        resId = R.mipmap.icon_bg_club_detail_huiji_annually;
                        break;
                    default:
                        break;
                }
                holder.setImage(R.id.block_order_detail_iv_cover, resId);
            }
        };

        arrRefreshLayout.setAdapter(adapter);
    }

    @OnClick(R.id.layout_title_btn_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onVerifieds(Response<String> rd) {
    }

    @Override
    public void onVerified(Response<String> rd) {
        // The refresh or load-more spinner is stopped first, whatever the response holds.
        arrRefreshLayout.refreshComplete();
        GzLog.e(TAG, "onSuccess: 兑换码兑换记录\n" + rd.body());
        // A TypeToken keeps the generic element type for Gson, so the list holds
        // RedeemRecordListBean objects rather than maps.
        Type type = new TypeToken<BaseListRespose<RedeemRecordListBean>>() {
        }.getType();
        BaseListRespose<RedeemRecordListBean> response = new Gson().fromJson(rd.body(), type);
        if (response.status == 0) {
            List<RedeemRecordListBean> list = response.getList();
            if (list != null) {
                // Only a page-1 response clears the old rows; later pages append. For example,
                // after a refresh page is 1, so 15 returned rows replace the list. A load-more
                // then sets page to 2, and its rows are added after those 15.
                if (page == 1) data.clear();
                data.addAll(list);
                // When the list is still empty after this response, one placeholder bean flagged
                // -1 is added so the adapter has a row to draw with the empty-list view type.
                if (data.isEmpty()) {
                    RedeemRecordListBean empty = new RedeemRecordListBean();
                    empty.setFlag_empty(-1);
                    data.add(empty);
                } else {
                    // setNoMore receives the size of this page only, not the running total.
                    arrRefreshLayout.setNoMore(list.size());
                }

                adapter.notifyDataSetChanged();
            }
        } else {
            // A non-zero status leaves the list unchanged and shows the server message.
            GzToastTool.instance(this).show(response.msg);
        }

    }

    @Override
    public void onSelectedClub(Response<String> rd) {

    }

    @Override
    public void onLoadFailed(String e) {
        // Stops the spinner and leaves data and page as they are.
        arrRefreshLayout.refreshComplete();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @Override
    public void onLoadMore() {
        // The pre-increment makes the request ask for the next page, and page already holds that
        // number when onVerified runs its page-1 check.
        presenter.redeemRecord(++page);
    }

    @Override
    public void onRefresh() {
        // page is reset before the request so that onVerified sees 1 and clears the old rows.
        page = 1;
        presenter.redeemRecord(1);
    }
}
