/*
 * A lazily loaded fragment that fetches a list from the server once and shows it in a
 * pull-to-refresh list with load-more turned off. initFm binds the views, sets up the adapter and
 * attaches the presenter. data() starts a refresh, onRefresh asks the presenter, and the presenter
 * answers through onLoaded or onError. The shared loaded flag stops repeat loads in data() and
 * gates the adapter's pie animation, and manualLoad clears it to force a reload. Pie animation is
 * switched on when the fragment is shown or resumed and off when it is hidden or paused.
 */
package cn.welviren.club.fragment.data;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welviren.club.R;
import cn.welviren.club.adapter.FmUserDataExpendAdapter;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.FmUserDataExpendBean;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.google.gson.reflect.TypeToken;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.List;

public class FmUserData_Expend extends BaseLazyFragment implements XRecyclerView.LoadingListener, IFmUserDataExpendView {
    private static final String TAG = "FmUserData_Expend";

    /**
     * Builds the fragment with an empty argument bundle; this class never reads any arguments
     * back.
     */
    public static FmUserData_Expend instance() {
        FmUserData_Expend fm = new FmUserData_Expend();
        Bundle args = new Bundle();
        fm.setArguments(args);
        return fm;
    }

    @BindView(R.id.layout_fm_data_expend_refresh_layout)
    GzRefreshLayout layoutFmDataExpendRefreshLayout;

    private FmUserDataExpendAdapter expendAdapter;
    private FmUserDataExpendPresenter presenter;

    /**
     * Set by any response that reaches onLoaded, even one with a nonzero status; onError leaves it
     * unchanged, so a failed load is retried on the next data() call.
     */
    private boolean loaded = false;

    @Override
    protected int layoutResId() {
        return R.layout.layout_fm_user_data_expend;
    }

    /**
     * Does nothing before initFm has created the adapter or before the first onLoaded, so the
     * adapter gets no animation toggles until data has arrived.
     */
    private void pieAnimEnable(boolean enable) {
        if (null == expendAdapter)
            return;
        if (loaded)
            expendAdapter.setPieAnimEnable(enable);
    }

    @Override
    protected void data() {
        GzLog.e(TAG, "data: [累计消耗] [显示]\n可加载数据");
        // A user state of -1 skips loading entirely, and a completed load is not repeated until
        // manualLoad clears the flag.
        if (GzSpUtil.instance().userState() != -1 && !loaded)
            layoutFmDataExpendRefreshLayout.refresh();
        pieAnimEnable(true);
    }

    @Override
    protected void initFm(View v) {
        ButterKnife.bind(this, v);
        // Load-more is off, which is why onLoadMore has an empty body.
        layoutFmDataExpendRefreshLayout.setLoadingMoreEnabled(false);
        layoutFmDataExpendRefreshLayout.setLayoutManager(new LinearLayoutManager(context));
        layoutFmDataExpendRefreshLayout.setLoadingListener(this);

        expendAdapter = new FmUserDataExpendAdapter(context);
        layoutFmDataExpendRefreshLayout.setAdapter(expendAdapter);

        // The presenter is attached here, before any refresh can reach onRefresh, because
        // onRefresh calls it directly.
        presenter = new FmUserDataExpendPresenter();
        presenter.attach(this);
    }

    /**
     * Clears the flag so the next data() call refreshes again; if the fragment is not prepared and
     * visible now, the reload waits until data() next runs.
     */
    public void manualLoad() {
        loaded = false;
        if (isPrepared$Visible()) {
            data();
        }
    }

    @Override
    public void onError() {
        // Stops the refresh indicator and turns animation back on; loaded is left as it was.
        layoutFmDataExpendRefreshLayout.refreshComplete();
        pieAnimEnable(true);
        GzToastTool.instance(context).show(R.string.loading_data_failed);
    }

    @Override
    protected void onInvisible() {
        GzLog.e(TAG, "data: 累计消耗 [隐藏]");
        pieAnimEnable(false);
    }

    @Override
    public void onLoaded(Response<String> response) {
        layoutFmDataExpendRefreshLayout.refreshComplete();
        loaded = true;
        // The anonymous TypeToken subclass keeps the generic element type that Gson needs to build
        // the list.
        Type type = new TypeToken<BaseListRespose<FmUserDataExpendBean>>() {}.getType();
        BaseListRespose<FmUserDataExpendBean> resp = new com.google.gson.Gson().fromJson(response.body(), type);
        // Status 0 means success, and a null or empty list is passed to the adapter as null. Any
        // other status shows the server's msg and leaves the adapter's data untouched.
        if (resp.status == 0) {
            List<FmUserDataExpendBean> list = resp.getList();
            if (list != null && !list.isEmpty()) {
                expendAdapter.setData(list);
            } else {
                expendAdapter.setData(null);
            }
        } else {
            GzToastTool.instance(context).show(resp.msg);
        }
    }

    @Override
    public void onLoadMore() {
        /*
         * 禁止加载更多
         */
    }

    @Override
    public void onPause() {
        super.onPause();
        pieAnimEnable(false);
    }

    @Override
    public void onRefresh() {
        // Finishes the refresh at once when the user state is -1, so the indicator does not keep
        // spinning while no request is made.
        if (GzSpUtil.instance().userState() == -1) {
            layoutFmDataExpendRefreshLayout.refreshComplete();
            return;
        }
        presenter.expendMainData();
    }

    @Override
    public void onResume() {
        super.onResume();
        GzLog.e(TAG, "onResume: [累计消耗]\n");
        pieAnimEnable(true);
    }

}
