/*
 * Shared base for club detail screens. preInit reads the mode and groupType from the intent and
 * attaches the presenter, and the helper methods set up the title bar and the refresh list. The
 * default callbacks show a toast on failure and log raw responses. Subclasses read clubDetailMode
 * and presenter directly and call subViewSetting, parseDetail and refreshFinishAction. When the
 * mode extra is absent, preInit stops early and presenter stays null.
 */
package cn.welviren.club.ui.club.detail;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.welviren.club.R;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;

public abstract class MineInfo4ClubBaseActivity extends BaseActivityWrapper
        implements IMineInfo4ClubView, XRecyclerView.LoadingListener {

    private static final String TAG = "MineInfo4ClubBaseActivi";
    /**
     * Set to -1 when the intent has no mode extra; values 0 to 5 select titles in parseDetail.
     */
    int clubDetailMode;
    MineInfo4ClubPresenter presenter;
    /**
     * Set from the intent in preInit, and 0 when that extra is absent.
     */
    int groupType = 0;

    /**
     * Empty defaults, so subclasses without paging need not override the loading listener.
     */
    @Override
    public void onRefresh() {
        //do nothing
    }

    @Override
    public void onLoadMore() {
        //do nothing
    }

    private void elevationHide(View rootView) {
        // setElevation exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rootView.setElevation(0F);
        }
    }

    private void refreshLayoutSetting(GzRefreshLayout refreshLayout) {
        refreshLayout.setHasFixedSize(true);
        refreshLayout.setLayoutManager(new LinearLayoutManager(MineInfo4ClubBaseActivity.this));
        // Makes this activity receive the refresh and load-more events, which is what sends them
        // to a subclass's onRefresh and onLoadMore.
        refreshLayout.setLoadingListener(MineInfo4ClubBaseActivity.this);
    }

    /**
     * Subclasses that want another right-button label must set it after this call, because
     * titleRightButton overwrites the text.
     */
    void subViewSetting(View titleRoot, TextView titleRightButton, GzRefreshLayout refreshLayout) {
        elevationHide(titleRoot);
        titleRightButton(titleRightButton);
        refreshLayoutSetting(refreshLayout);
    }

    /**
     * 右上角历史记录按钮
     */
    void titleRightButton(TextView titleRight) {
        titleRight.setTextColor(resColor(R.color.color_2d2d2d));
        titleRight.setText("历史记录");
    }

    @Override
    public void onFailed() {
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @Override
    public void onLoaded(Response<String> response) {
        // Logs the raw body under the screen title at error level, to make responses easy to
        // trace.
        GzLog.e(TAG, "onLoaded: [" + parseDetail() + "] 请求结果\n" + response.body());
    }

    String parseDetail() {
        String title;
        switch (clubDetailMode) {
            case 0:
                title = "会籍卡详情";
                break;
            case 1:
                title = "私教详情";
                break;
            case 2:
                title = "出租柜详情";
                break;
            case 3:
                title = "淋浴详情";
                break;
            case 4:
                title = "假期详情";
                break;
            case 5:
                title = "团操详情";
                break;
            default:
                title = "详情";
                break;
        }
        return title;
    }

    @Override
    public void preInit() {
        super.preInit();
        Intent intent = getIntent();
        clubDetailMode = intent.getIntExtra("sunpig_club_detail_mode", -1);
        groupType = intent.getIntExtra("groupType", 0);
        // With no mode, the toast is shown and the presenter is neither created nor attached.
        if (clubDetailMode == -1) {
            GzToastTool.instance(this).show("数据异常");
            return;
        }
        presenter = MineInfo4ClubPresenter.instance();
        presenter.attach(this);
    }

    /**
     * Page 1 means a pull-to-refresh has finished, and any higher page means a load-more has
     * finished; each stops its own spinner.
     */
    void refreshFinishAction(int curPage, GzRefreshLayout refreshLayout) {
        if (curPage == 1) {
            refreshLayout.refreshComplete();
        } else {
            refreshLayout.loadMoreComplete();
        }
    }

}
