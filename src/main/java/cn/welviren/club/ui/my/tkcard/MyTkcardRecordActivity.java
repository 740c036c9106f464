/*
 * Shows a paged, pull-to-refresh list of records, each row pairing an info line and an optional
 * date with a signed money amount. init binds the views, attaches a TkcardPresenter, then builds
 * the adapter and asks the refresh layout to refresh. The LoadingListener callbacks request page 1
 * or the next page through the presenter. Results return through onDataLoaded or onLoadFailed. The
 * pageIndex field and the records list are shared by all of these, and the adapter renders records
 * directly, so every change to the list is followed by notifyDataSetChanged.
 */
package cn.welviren.club.ui.my.tkcard;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.ViewGroup;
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
import cn.welviren.club.bean.TkcardRecordListBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyTkcardRecordActivity extends BaseActivityWrapper implements TkcardDataView, XRecyclerView.LoadingListener {

    @BindView(R.id.ast_refresh_layout)
    GzRefreshLayout astRefreshLayout;
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;

    /**
     * Page counter for the presenter: onRefresh resets it to 1 and onLoadMore increments it before
     * each request, and onDataLoaded reads it to decide whether to replace or append.
     */
    private int pageIndex = 1;
    private TkcardPresenter presenter;
    private UnicoRecyListEmptyAdapter<TkcardRecordListBean> adapter;
    /**
     * Created in the constructor so it exists before init; the same list instance is handed to the
     * adapter, so it is mutated in place rather than reassigned.
     */
    private List<TkcardRecordListBean> records;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;

    public MyTkcardRecordActivity() {
        records = new ArrayList<>();
    }

    @Override
    public void init() {
        // Binding has to come first, because every @BindView field used below is null until it
        // runs.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText(resString(R.string.self_tkcard_charge_record_title));

        presenter = new TkcardPresenter();
        // The presenter is attached here, before setupRecyclerView starts the first load.
        presenter.attach(this);

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        astRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        astRefreshLayout.setHasFixedSize(true);
        // The listener is registered before refresh() is called at the end of this method, so the
        // first load goes through the same onRefresh/onLoadMore path.
        astRefreshLayout.setLoadingListener(this);
        adapter = new UnicoRecyListEmptyAdapter<TkcardRecordListBean>(this, records, R.layout.item_simple_list_horizontal_height_50) {
            @Override
            public void convert(UnicoViewsHolder holder, TkcardRecordListBean bean, int position, List payloads) {
                // Forces every row to 50dp, whatever height the inflated item layout declares.
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                lp.height = ViewUtils.dp2px(context, 50);
                holder.itemView.setLayoutParams(lp);

                TextView tv0 = (TextView) holder.getView(R.id.item_simple_list_h_tv_0);
                TextView tv1 = (TextView) holder.getView(R.id.item_simple_list_h_tv_1);
                // The base size is 10sp; the RelativeSizeSpan below scales the info line by 1.5,
                // giving 15sp.
                tv0.setTextSize(10);//SP
                tv0.setGravity(Gravity.CENTER_VERTICAL);
                tv1.setGravity(Gravity.CENTER_VERTICAL);

                StringBuilder body = new StringBuilder();
                body.append(bean.getInfo());
                // The date is appended only when non-empty, so the text contains a newline only in
                // that case, and the span branch below depends on it.
                if (!TextUtils.isEmpty(bean.getUseddate())) {
                    body.append("\n");
                    body.append(bean.getUseddate());
                }
                String tv0Text = body.toString();
                SpannableString tv0span = new SpannableString(tv0Text);
                // With a date, the text before the newline is enlarged and dark, and from the
                // newline to the end it is grey. For "abc\nxyz", end is 3: [0,3) is styled large
                // and dark, and [3,7) is grey.
                if (tv0Text.contains("\n")){
                    int end = tv0Text.indexOf("\n");
                    tv0span.setSpan(new RelativeSizeSpan(1.5f),0,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv0span.setSpan(new ForegroundColorSpan(getColor(R.color.color_grey_900)),0,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tv0span.setSpan(new ForegroundColorSpan(getColor(R.color.color_grey_500)),end,tv0Text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // Without a date, the whole info text gets the large, dark style.
                    tv0span.setSpan(new RelativeSizeSpan(1.5f),0,tv0Text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv0span.setSpan(new ForegroundColorSpan(getColor(R.color.color_grey_900)),0,tv0Text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv0.setText(tv0span);


                tv1.setTextSize(17);
                double money = bean.getMoney();
                // Positive amounts use the theme color, a plus sign and two decimals (12.5 gives
                // "+12.50"). Negatives keep their own minus sign (-3 gives "-3.00"). Exactly zero
                // prints "0" with no decimals.
                if (money > 0) {
                    tv1.setTextColor(getColor(R.color.color_main_theme));
                    tv1.setText(String.format(Locale.getDefault(), "+%.2f", money));
                } else if (money < 0){
                    tv1.setTextColor(getColor(R.color.color_grey_900));
                    tv1.setText(String.format(Locale.getDefault(), "%.2f", money));
                } else {
                    tv1.setTextColor(getColor(R.color.color_grey_900));
                    tv1.setText(String.format(Locale.getDefault(), "%d", 0));
                }
            }

            @Override
            protected int itemViewType(int position) {
                // The view type comes from each bean's empty_flag; the placeholder row added in
                // onDataLoaded carries -1.
                return records.get(position).getEmpty_flag();
            }

            @Override
            protected FrameLayout emptyView(Context context) {
                return ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, context.getResources().getString(R.string.sunpig_tip_list_empty));
            }
        };
        astRefreshLayout.setAdapter(adapter);
        // Starts the first load once the adapter is attached.
        astRefreshLayout.refresh();
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_show_tip;
    }

    @OnClick(R.id.layout_title_btn_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        presenter.loadRecords(pageIndex);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        presenter.loadRecords(pageIndex);
    }

    @Override
    public void onDataLoaded(Response<String> res) {
        // Stops the refresh or load-more indicator before parsing, so it also ends on a non-zero
        // status.
        astRefreshLayout.refreshComplete();

        Type type = new TypeToken<BaseListRespose<TkcardRecordListBean>>() {
        }.getType();
        BaseListRespose<TkcardRecordListBean> response = new Gson().fromJson(res.body(), type);
        // Status 0 means the page is accepted; any other status only shows the returned msg and
        // leaves the list untouched.
        if (response.status == 0) {
            List<TkcardRecordListBean> tmpList = response.getList();
            // A null list changes nothing and skips notifyDataSetChanged.
            if (null != tmpList) {
                // Page 1 replaces whatever was shown, including an earlier placeholder row; later
                // pages append.
                if (pageIndex == 1 && !records.isEmpty()) {
                    records.clear();
                }
                records.addAll(tmpList);
                // If the list is still empty after adding (page 1 returned no items), a single
                // bean with empty_flag -1 is added so the adapter has a row to draw for the empty
                // state.
                if (records.isEmpty()) {
                    TkcardRecordListBean recordIsEmpty = new TkcardRecordListBean();
                    recordIsEmpty.setEmpty_flag(-1);
                    records.add(recordIsEmpty);
                } else {
                    // Passes the size of this page only, not the total, to the refresh layout.
                    astRefreshLayout.setNoMore(tmpList.size());
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            GzToastTool.instance(this).show(response.msg);
        }
    }

    @Override
    public void onLoadFailed() {
        astRefreshLayout.refreshComplete();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }
}
