/*
 * Shows one user's body-test results in a pull-to-refresh list whose rows can be expanded for more
 * detail. In home mode (isFmhome true) it loads the current day's data. Otherwise it needs a dates
 * array from instance(), whose entries [0], [1] and [2] are passed as the main date, the
 * other-data date and the test id. onRefresh asks FmUserDataBodyPresenter to load. Replies come
 * back through onLoaded, onLoadedOther, onLoadedUnfold or onError, which fill the adapter or set a
 * row's unfold state.
 */
package cn.welviren.club.fragment.data;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.adapter.FmUserDataBodyAdapter;
import cn.welviren.club.bean.BaseDataRespose;
import cn.welviren.club.bean.BodyUnfoldBean;
import cn.welviren.club.bean.FmUserDataBodyBean;
import cn.welviren.club.bean.FmUserDataBodyOtherBean;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.ui.web.HtmlActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.google.gson.reflect.TypeToken;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;

/**
 * 简介： [数据] 身体数据
 */
public class FmUserData_Body extends BaseLazyFragment implements
        XRecyclerView.LoadingListener,
        IFmUserDataBodyView,
        FmUserDataBodyAdapter.OnItemClickListener {

    private static final String TAG = "FmUserData_Body";

    @BindView(R.id.layout_fm_data_expend_refresh_layout)
    GzRefreshLayout layoutFmDataExpendRefreshLayout;

    /**
     * isFmhome decides both whether the history button is shown and where the request dates come
     * from.
     */
    private boolean userDataBodyIsFmhome;
    private FmUserDataBodyAdapter userDataBodyAdapter;
    /**
     * Outside home mode this array must hold at least three entries, because indexes 0, 1 and 2
     * are read directly.
     */
    private String userDataBodyDates[];
    private FmUserDataBodyPresenter presenter;

    private boolean loaded = false;

    public FmUserData_Body() {
    }

    /**
     * date11 becomes the dates array. A call with no varargs, such as FmUserData's, stores an
     * empty array rather than null.
     */
    public static FmUserData_Body instance(boolean isFmhome, String... date11) {
        Bundle args = new Bundle();
        FmUserData_Body fragment = new FmUserData_Body();
        args.putBoolean("user_data_body_is_fmhome", isFmhome);
        args.putStringArray("user_data_body_dates", date11);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutResId() {
        return R.layout.layout_fm_user_data_expend;
    }

    @Override
    protected void initFm(View rootView) {

        ButterKnife.bind(this, rootView);

        layoutFmDataExpendRefreshLayout.setLoadingMoreEnabled(false);
        layoutFmDataExpendRefreshLayout.setLayoutManager(new LinearLayoutManager(context));
        layoutFmDataExpendRefreshLayout.setLoadingListener(this);
        // A zero change duration removes the change animation when a row's unfold state is updated
        // in place.
        layoutFmDataExpendRefreshLayout.getItemAnimator().setChangeDuration(0L);

        userDataBodyAdapter = new FmUserDataBodyAdapter(context);
        layoutFmDataExpendRefreshLayout.setAdapter(userDataBodyAdapter);
        userDataBodyAdapter.setOnItemClickListener(this);

        // The arguments are read here, so the fragment must be created through instance(); the
        // bare constructor sets no arguments.
        Bundle arguments = getArguments();
        userDataBodyIsFmhome = arguments.getBoolean("user_data_body_is_fmhome");
        userDataBodyDates = arguments.getStringArray("user_data_body_dates");
        GzLog.e(TAG, "initFm: 接收历史数据按钮 是否展示 字段\n" + userDataBodyIsFmhome);

        // The presenter is attached before any load starts, so its callbacks have a view to report
        // to.
        presenter = new FmUserDataBodyPresenter();
        presenter.attach(this);

        userDataBodyAdapter.setHistoryBtnShow(userDataBodyIsFmhome);

        // Outside home mode, when dates were given, loading starts straight from initFm instead of
        // waiting for the base class to call data().
        if (!userDataBodyIsFmhome && userDataBodyDates != null)
            data();
    }

    @Override
    protected void data() {
        GzLog.e(TAG, "data: 体测数据 展示\n");

        //用户状态为 -1 时不加载数据
        if(GzSpUtil.instance().userState() == -1){
            // An empty DataBean clears the list, and loaded stays false, so a later call tries
            // again.
            userDataBodyAdapter.setData(new FmUserDataBodyBean.DataBean());
            return;
        }

        // Only the first call, or the first call after manualLoad, starts a refresh. loaded is set
        // only in onLoaded, so a failed load leaves it false and the next data() retries.
        if (!loaded)
            layoutFmDataExpendRefreshLayout.refresh();
    }

    @Override
    protected void onInvisible() {
        GzLog.e(TAG, "data: 体测数据 隐藏\n");
    }

    /**
     * 父类手动刷新
     */
    public void manualLoad() {
        // Clearing loaded lets data() start a refresh. When isPrepared$Visible() is false nothing
        // loads now, and the cleared flag makes the next data() call refresh.
        loaded = false;
        if (isPrepared$Visible())
            data();
    }

    @Override
    public void onLoadedOther(Response<String> response, int position) {
        Type fdbOthers = new TypeToken<BaseDataRespose<FmUserDataBodyOtherBean>>() {
        }.getType();
        BaseDataRespose<FmUserDataBodyOtherBean> baseDataRespose =
                new com.google.gson.Gson().fromJson(response.body(), fdbOthers);
        // Status 0 means success: the list receives the other data and the row moves to state 1
        // (expanded). Any other status shows the server's msg and returns the row to 0.
        if (baseDataRespose.status == 0) {
            FmUserDataBodyOtherBean otherBean = baseDataRespose.getData();
            userDataBodyAdapter.setBodyOtherData(otherBean.copy2List());
            userDataBodyAdapter.setSelectedUnfold(position, 1, null);
        } else {
            GzToastTool.instance(context).show(baseDataRespose.msg);
            userDataBodyAdapter.setSelectedUnfold(position, 0, null);
        }
    }

    @Override
    public void onLoaded(Response<String> response) {
        // The spinner is stopped and loaded is set before parsing. A reply with a non-zero status
        // therefore still counts as loaded, and data() will not refresh again until manualLoad.
        layoutFmDataExpendRefreshLayout.refreshComplete();
        loaded = true;
        FmUserDataBodyBean fmUserDataBodyBean =
                new com.google.gson.Gson().fromJson(response.body(), FmUserDataBodyBean.class);
        if (fmUserDataBodyBean.status == 0) {
            FmUserDataBodyBean.DataBean data = fmUserDataBodyBean.getData();
            userDataBodyAdapter.setData(data);
        } else {
            GzToastTool.instance(context).show(fmUserDataBodyBean.msg);
        }
    }

    @Override
    public void onLoadedUnfold(Response<String> response, int position) {
        Type fdbUnfold = new TypeToken<BaseDataRespose<BodyUnfoldBean>>() {
        }.getType();
        BaseDataRespose<BodyUnfoldBean> unfoldRespose =
                new com.google.gson.Gson().fromJson(response.body(), fdbUnfold);
        // A null parse result puts the row back to 0 and returns early.
        if (unfoldRespose == null) {
            userDataBodyAdapter.setSelectedUnfold(position, 0, null);
            return;
        }
        // On success the unfold bean is handed to the row together with state 1.
        if (unfoldRespose.status == 0) {
            BodyUnfoldBean unfoldBean = unfoldRespose.getData();
            userDataBodyAdapter.setSelectedUnfold(position, 1, unfoldBean);
        } else {
            GzToastTool.instance(context).show(unfoldRespose.msg);
            userDataBodyAdapter.setSelectedUnfold(position, 0, null);
        }
    }

    @Override
    public void onItemClick(FmUserDataBodyBean.DataBean.ResultListBean resultListBean, int position, int type) {
        // Type 3 opens the test detail page in HtmlActivity, with a URL built from the current
        // data's body id and scan id, so the adapter must already hold data.
        if (type == 3) {
            startActivity(new Intent(context, HtmlActivity.class)
                    .putExtra("adsTitle", "体测详情")
                    .putExtra("adsUrl", GzConfig.bodyMeasure$2nd(
                            userDataBodyAdapter.getData().getBodyId(),
                            userDataBodyAdapter.getData().getScanId())
                    ));
        } else {
            // A row moves between 0 (collapsed), 2 (loading) and 1 (expanded). A row in state 2
            // matches neither branch, so clicks are ignored while its request is pending.
            int curUnfoldState = resultListBean.getUnfoldState();
            if (curUnfoldState == 1)//展开-> 收起
            {
                userDataBodyAdapter.setSelectedUnfold(position, 0, null);
            } else if (curUnfoldState == 0)//收起->展开
            {
                //展开时，重置为 展开中的状态 -> state = 2
                userDataBodyAdapter.setSelectedUnfold(position, 2, null);

                // Type 2 asks for the other data. In home mode the date is the current time to the
                // second and the test id stays null; otherwise dates[1] and dates[2] are used. Any
                // other type requests the row's unfold detail.
                if (type == 2) {
                    String curDate = null;
                    String curTestID = null;
                    if (userDataBodyIsFmhome) curDate = GzCharTool.formatDate4CurSecond();
                    else {
                        if (userDataBodyDates == null)
                            throw new NullPointerException("在 [userDataBodyIsFmhome = false] 时 传入的日期数组不可为空 userDataBodyDates");
                        else {
                            curDate = userDataBodyDates[1];
                            curTestID = userDataBodyDates[2];
                        }
                    }
                    presenter.bodyDataOther(curTestID, curDate, position);
                } else {
                    presenter.bodyDataListUnfold(resultListBean, position);
                }
            }

        }
    }

    @Override
    public void onError(int position) {
        layoutFmDataExpendRefreshLayout.refreshComplete();
        GzToastTool.instance(context).show(R.string.loading_data_failed);
        // A row request passes its position, so that row returns to collapsed. The main load
        // passes -1, and only the spinner is stopped.
        if (position > -1) {
            userDataBodyAdapter.setSelectedUnfold(position, 0, null);
        }
    }


    @Override
    public void onRefresh() {
        // With user state -1 the spinner is stopped and no request is sent.
        if(GzSpUtil.instance().userState() == -1){
            layoutFmDataExpendRefreshLayout.refreshComplete();
            return;
        }
        String curDate = null;
        String curTestID = null;
        // Home mode sends the current day with no test id. Otherwise dates[0] and dates[2] are
        // sent, and a null array throws.
        if (userDataBodyIsFmhome)
            curDate = GzCharTool.formatDate4CurDay();
        else {
            if (userDataBodyDates == null)
                throw new NullPointerException("在 [userDataBodyIsFmhome = false] 时 传入的日期数组[userDataBodyDates]不可为空 ");
            else {
                curDate = userDataBodyDates[0];
                curTestID = userDataBodyDates[2];
            }
        }

        presenter.bodyDataMain(curDate, curTestID);
    }

    @Override
    public void onLoadMore() {

    }

}
