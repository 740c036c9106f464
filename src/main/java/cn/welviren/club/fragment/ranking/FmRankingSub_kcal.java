/*
 * Shows one ranking tab: a header with the user's own figures and a paged list of entries, loaded
 * through FmRankingSubPresenter. The tab mode comes from fragment arguments set by instance(), and
 * the month mode can be changed later; both are sent with every request. onRefresh and onLoadMore
 * move the page counter, onLoaded parses the JSON with Gson into the header and the shared data
 * list, and onLoadFailed rolls the counter back.
 */
package cn.welviren.club.fragment.ranking;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welviren.club.R;
import cn.welviren.club.adapter.RankingSubAdapter_kcal;
import cn.welviren.club.bean.FmRankingSubListBean;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FmRankingSub_kcal extends BaseLazyFragment
        implements XRecyclerView.LoadingListener, IFmRankingSubView {

    @BindView(R.id.layout_fm_ranking_sub_recycler_view)
    GzRefreshLayout layoutFmRankingSubRecyclerView;

    @BindView(R.id.header_ranking_sub_tv_avatar)
    GzAvatarView avatar;
    @BindView(R.id.header_ranking_sub_tv_name)
    TextView tvName;
    @BindView(R.id.header_ranking_sub_tv_level)
    TextView tvLevel;
    @BindView(R.id.header_ranking_sub_tv_whole_data)
    TextView tvWholeData;
    @BindView(R.id.header_ranking_sub_tv_whole_type)
    TextView tvWholeType;
    @BindView(R.id.header_ranking_sub_tv_data)
    TextView tvData;
    @BindView(R.id.header_ranking_sub_tv_data_type)
    TextView tvDataType;

    /**
     * A value of 0 shows the calorie label, 2 the weight label and any other value the mileage
     * label; it is also passed to the adapter and to each request.
     */
    private int ranking_tab_mode;
    private int ranking_month_mode = 1;
    private DecimalFormat df;
    private FmRankingSubPresenter presenter;
    /**
     * Set by the first onLoaded call whether or not the status is 0, so later data() calls no
     * longer force a refresh.
     */
    private boolean loadFlag = false;
    private RankingSubAdapter_kcal adapterKcal;
    private List<FmRankingSubListBean.ListBean> data;
    private static final String TAG = "FmRankingSub_kcal";
    /**
     * Page of the last request; 1 means the list is replaced, and higher pages are appended.
     */
    private int page = 1;

    public static FmRankingSub_kcal instance(int rankingTabMode) {
        FmRankingSub_kcal t = new FmRankingSub_kcal();
        Bundle bundle = new Bundle();
        bundle.putInt("ranking_tab_mode", rankingTabMode);
        t.setArguments(bundle);
        return t;
    }


    @Override
    protected int layoutResId() {
        return R.layout.layout_fm_ranking_sub_kcal;
    }

    @Override
    protected void initFm(View rootView) {
        ButterKnife.bind(this, rootView);
        ranking_tab_mode = getArguments().getInt("ranking_tab_mode");

        tvDataType.setText(ranking_tab_mode == 0 ? "卡路里"
                : (ranking_tab_mode == 2 ? "重量" : "里程"));

        layoutFmRankingSubRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        layoutFmRankingSubRecyclerView.setHasFixedSize(true);
        layoutFmRankingSubRecyclerView.setLoadingListener(this);

        // Prints up to two decimals and drops trailing zeros, so 3.5 prints as 3.5 and 10.0 as 10;
        // the same format is shared with the adapter.
        df = new DecimalFormat("#######.##");

        data = new ArrayList<>();
        adapterKcal = new RankingSubAdapter_kcal(context, data, df);
        adapterKcal.setMode(ranking_tab_mode);
        layoutFmRankingSubRecyclerView.setAdapter(adapterKcal);

        presenter = new FmRankingSubPresenter();
        presenter.attach(this);
    }

    @Override
    protected void data() {
        if (!loadFlag)
            layoutFmRankingSubRecyclerView.refresh();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onDestroy() {
        // Detaches the loading listener only if the views were bound.
        if (layoutFmRankingSubRecyclerView!=null)
            layoutFmRankingSubRecyclerView.removeListener();
        super.onDestroy();
    }

    public int getRankingMonthMode() {
        return ranking_month_mode;
    }

    /**
     * Stores the new month mode and calls refresh(). Call this only after initFm, since it uses
     * the bound recycler view.
     */
    public void setRankingMonthMode(int ranking_month_mode) {
        this.ranking_month_mode = ranking_month_mode;
        layoutFmRankingSubRecyclerView.refresh();
    }

    @Override
    public void onLoadFailed(String err) {
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again;
        // a failed page 2 leaves page at 1. Page 1 is never lowered.
        if (page > 1)
            page--;
        layoutFmRankingSubRecyclerView.refreshComplete();
        GzToastTool.instance(context).show(R.string.loading_data_failed);
    }

    @Override
    public void onLoaded(Response<String> response) {
        layoutFmRankingSubRecyclerView.refreshComplete();
        GzLog.e(TAG,"onLoaded: 排名数据\n"+response.body());
        loadFlag = true;
        FmRankingSubListBean bean = new com.google.gson.Gson().fromJson(response.body(), FmRankingSubListBean.class);
        if (bean.status == 0) {
            FmRankingSubListBean.DataBean mydata = bean.getData();
            if (mydata != null) {
                if (mydata.getPic() != null)
                    avatar.setImage(mydata.getPic());
                tvName.setText(GzCharTool.parseRemarkOrNickname(mydata.getMemberName(), ""));
                if (mydata.getSubGradeName() != null)
                    tvLevel.setText(mydata.getSubGradeName());
                tvData.setText(df.format(mydata.getNumber()));
                // Shows the store figure over the overall figure, so 3 and 120 give "3/120".
                tvWholeData.setText(String.format(Locale.getDefault(),"%s/%s",
                        mydata.getStoreNum(),mydata.getAllNum()));
            }

            List<FmRankingSubListBean.ListBean> list = bean.getList();
            if (list != null) {
                if (page == 1){
                    data.clear();
                }
                data.addAll(list);

                // When the held list is still empty after merging, it gets a single placeholder
                // entry marked with flag_empty -1.
                if (data.isEmpty()){
                    FmRankingSubListBean.ListBean b2 = new FmRankingSubListBean.ListBean();
                    b2.setFlag_empty(-1);
                    data.add(b2);
                }else {
                    // Receives the size of the page just received, not of the whole list.
                    layoutFmRankingSubRecyclerView.setNoMore(list.size());
                }

                adapterKcal.notifyDataSetChanged();
            }
        } else {
            GzToastTool.instance(context).show(bean.msg);
        }
    }

    @Override
    public void onLoadMore() {
        // Pre-increments page so the request asks for the next page; onLoadFailed steps it back if
        // the request fails.
        presenter.subList4Ranking(ranking_tab_mode, ranking_month_mode, ++page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.subList4Ranking(ranking_tab_mode, ranking_month_mode, page);
    }
}
