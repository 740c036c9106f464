/*
 * Shows the user's body-measurement history as a paged, pull-to-refresh list; tapping an entry
 * opens its detail screen, and the title button opens the trend screen. init wires a
 * GzRefreshLayout with this activity as loading listener, attaches a BodyHistoryDataPresenter,
 * builds the adapter over data and starts a refresh. onRefresh and onLoadMore ask the presenter
 * for a page, and the answer comes back through onLoaded or onError. onLoaded parses the JSON with
 * Gson and replaces or appends rows. It uses temp to mark the first row of each date, taken as the
 * text before the first space, and adds a placeholder row flagged -1 when the list would be empty.
 * page, data and temp are shared by all of these calls.
 */
package cn.welviren.club.ui.data.body;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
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
import cn.welviren.club.bean.BodyHistoryDataListBean;
import cn.welviren.club.ui.BaseActivityWrapper;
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 身体数据 历史数据
 */
public class BodyHistoryDataActivity extends BaseActivityWrapper
        implements XRecyclerView.LoadingListener, IBodyHistoryDataView {

    @BindView(R.id.layout_title_btnLeft)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_btnRight)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.layout_title_tvTitle)
    TextView layoutTitleTvTitle;
    @BindView(R.id.abhd_refresh_layout)
    GzRefreshLayout abhdRefreshLayout;

    /**
     * Performs the page requests; it reports to this activity through the IBodyHistoryDataView
     * callbacks after attach.
     */
    private BodyHistoryDataPresenter presenter;
    private UnicoRecyListEmptyAdapter<BodyHistoryDataListBean> adapter;
    /**
     * Rows shown in the list; passed to the adapter at construction, changed only in onLoaded,
     * which then calls notifyDataSetChanged.
     */
    private List<BodyHistoryDataListBean> data = new ArrayList<>();
    /**
     * One-based page number: set to 1 on refresh, incremented on load more, and decremented again
     * when a load fails.
     */
    private int page;
    /**
     * The pattern "######.##" gives at most two decimals and drops trailing zeros, e.g. 70.0 gives
     * "70", 65.5 gives "65.5" and 65.456 gives "65.46".
     */
    private DecimalFormat df;

    /**
     * 临时储存日期标识
     */
    private List<String> temp;

    {
        page = 1;   //第几页
        // Dates already seen since the last reset; kept across pages, so a date that continues
        // from one page onto the next stays hidden on the new page's first row.
        temp = new ArrayList<>();
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_body_history_data;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText("历史数据");
        layoutTitleBtnRight.setTextColor(resColor(R.color.color_main_theme_dark));
        layoutTitleBtnRight.setText("趋势");

        abhdRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        abhdRefreshLayout.setHasFixedSize(true);
        abhdRefreshLayout.setLoadingListener(this);
        //init list
        presenter = new BodyHistoryDataPresenter();
        // Attached before the first refresh so that the results of the first load reach this view.
        presenter.attach(this);

        initList();
        // Called last, after the adapter and presenter exist, because the load it starts ends in
        // onLoaded, which uses both.
        abhdRefreshLayout.refresh();
    }

    private void initList() {
        df = new DecimalFormat("######.##");
        adapter = new UnicoRecyListEmptyAdapter<BodyHistoryDataListBean>(this, data, R.layout.item_body_history_data_list) {
            //处理 \n 后半段：颜色加深、字号放大
            private SpannableString convertValue(String value) {
                // Text without a newline is returned unstyled. For "体重 (kg)\n65.5kg", the span
                // runs from the newline to the end, so only the value part is darkened and
                // enlarged 1.66 times.
                SpannableString spannable = new SpannableString(value);
                if (!value.contains("\n")) return spannable;
                int foldIndex = value.indexOf("\n");
                //后半段
                spannable.setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.color_grey_900)),
                        foldIndex,
                        value.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(
                        new RelativeSizeSpan(1.66f),
                        foldIndex,
                        value.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannable;
            }

            @Override
            protected void itemClickObtain(View v, BodyHistoryDataListBean dataBean, int pos) {
                super.itemClickObtain(v, dataBean, pos);
                // Passes the full date-and-time string and the test id; the detail screen shows
                // content only if that string contains a space.
                context.startActivity(
                        new Intent(context, BodyHistoryDataDetailActivity.class)
                                .putExtra("sunpig_data_history_detail", dataBean.getDate())
                                .putExtra("sunpig_data_history_test_id", dataBean.getTestId())
                );
            }

            @Override
            public void convert(UnicoViewsHolder holder, BodyHistoryDataListBean bean, int pos, List payloads) {
                TextView tvValue1 = holder.getView(R.id.item_body_history_data_list_tv_value_1);
                TextView tvValue2 = holder.getView(R.id.item_body_history_data_list_tv_value_2);
                TextView tvValue3 = holder.getView(R.id.item_body_history_data_list_tv_value_3);
                TextView tvDate = holder.getView(R.id.item_body_history_data_list_tv_date);
                // Each cell is "label\nvalue" so that convertValue enlarges only the value; getFfm
                // fills the fat cell and getFslm the muscle cell.
                tvValue1.setText(convertValue(String.format(Locale.getDefault(), "体重 (kg)\n%skg", df.format(bean.getWeight()))));
                tvValue2.setText(convertValue(String.format(Locale.getDefault(), "脂肪 (kg)\n%skg", df.format(bean.getFfm()))));
                tvValue3.setText(convertValue(String.format(Locale.getDefault(), "肌肉 (kg)\n%skg", df.format(bean.getFslm()))));

                String dateAndTime = bean.getDate();
                // Splits at the space into a date part and a time part; when there is no space,
                // neither view is set here.
                if (dateAndTime != null && dateAndTime.contains(" ")) {
                    String[] split = dateAndTime.split(" ");
                    tvDate.setText(split[0]);
                    holder.setTvTxt(R.id.item_body_history_data_list_tv_time, split[1]);
                }
                // Only the first row of each date shows it, based on the showDate flag set in
                // onLoaded.
                tvDate.setVisibility(bean.isShowDate() ? View.VISIBLE : View.GONE);
            }

            @Override
            protected FrameLayout emptyView(Context context) {
                return ViewUtils.addListEmptyView(
                        context,
                        R.mipmap.icon_place_holder_failed,
                        context.getResources().getString(R.string.sunpig_tip_products_list_empty));
            }

            @Override
            protected int itemViewType(int pos) {
                // Uses the row's flag_empty as its view type; onLoaded sets -1 only on the
                // placeholder row it adds when the list is empty.
                return list.get(pos).getFlag_empty();
            }
        };

        abhdRefreshLayout.setAdapter(adapter);
    }

    @OnClick({R.id.layout_title_btnLeft, R.id.layout_title_btnRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btnLeft: //返回
                finish();
                break;
            case R.id.layout_title_btnRight://直接跳转到身体趋势
                startActivity(new Intent(this, BodyDataTrendActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page; onLoaded then replaces the list instead
        // of appending to it.
        page = 1;
        presenter.historyDataList(page);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; onError rolls it back if the load fails.
        page++;
        presenter.historyDataList(page);
    }

    //判断该日期是否已出现过
    boolean mapKeyCompare(String key) {
        // A null or empty key never counts as seen, so a row whose date lacks a space always shows
        // its date row.
        if (temp.isEmpty()) return false;
        if (TextUtils.isEmpty(key)) return false;
        for (String s : temp) {
            if (s.equals(key)) return true;
        }
        return false;
    }

    @Override
    public void onError() {
        // Stops the refresh or load-more indicator whether or not anything was loaded.
        abhdRefreshLayout.refreshComplete();
        // Undoes the increment from onLoadMore so the next attempt asks for the same page; page 1
        // stays 1.
        if (page > 1) page--;
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @Override
    public void onLoaded(Response<String> responseData) {
        abhdRefreshLayout.refreshComplete();
        // An anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // BodyHistoryDataListBean items and not plain maps.
        Type collectionType = new TypeToken<BaseListRespose<BodyHistoryDataListBean>>() {
        }.getType();
        BaseListRespose<BodyHistoryDataListBean> listRespose = new Gson().fromJson(responseData.body(), collectionType);
        // Status 0 means success; any other status shows the server's msg and leaves the list
        // unchanged.
        if (listRespose.status == 0) {  //请求正确
            List<BodyHistoryDataListBean> list = listRespose.getList();
            if (list != null) {
                // Replaces instead of appending on the first page, or when the only row is the -1
                // placeholder from an earlier empty result, so the placeholder never stays above
                // real rows. temp is cleared with data so each date is shown again.
                if (page == 1 || (data.size() == 1 && data.get(0).getFlag_empty() == -1)) {
                    data.clear();
                    temp.clear();
                }
                data.addAll(list);
                // For rows dated "D1 08:00", "D1 09:00" and "D2 07:00", the date-row flags come
                // out true, false, true.
                for (int i = 0; i < list.size(); i++) {
                    BodyHistoryDataListBean bodyHistoryDataListBean = list.get(i);
                    String date = bodyHistoryDataListBean.getDate();
                    String weekday = date != null && date.contains(" ") ? date.substring(0, date.indexOf(" ")) : "";
                    boolean compare = mapKeyCompare(weekday);
                    if (!compare) {
                        temp.add(weekday);
                    }
                    bodyHistoryDataListBean.setShowDate(!compare);
                }
                // data is empty only after a reset followed by an empty page. The placeholder then
                // goes in, and setNoMore is skipped; otherwise setNoMore gets this page's row
                // count.
                if (data.isEmpty()) {
                    BodyHistoryDataListBean emptyData = new BodyHistoryDataListBean();
                    emptyData.setFlag_empty(-1);
                    data.add(emptyData);
                } else {
                    abhdRefreshLayout.setNoMore(list.size());
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            GzToastTool.instance(this).show(listRespose.msg);
        }
    }

}
