/*
 * Shows leave records in a paged, pull-to-refresh list and lets a record be cancelled from its
 * row. List and cancel requests go to UserLeavePresenter, and the raw JSON is received through the
 * ILeaveView callbacks and parsed here with Gson. Refresh, load-more and the load callbacks share
 * the page counter and the loadingMore flag, so a failed load-more rolls the page back. A
 * successful cancel ends with a refresh of the list.
 */
package cn.welviren.club.ui.club.leave;

import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UserLeaveRecordAdapter;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.LeaveRecordListBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserLeaveRecordActivity extends BaseActivityWrapper implements
        ILeaveView,
        XRecyclerView.LoadingListener,
        UserLeaveRecordAdapter.IUserLeaveRecordListener {

    private static final String TAG = "UserLeaveRecordActivity";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.acd_recycler_view)
    GzRefreshLayout acdRecyclerView;

    /**
     * Rows for the adapter; they are changed in place and then announced with
     * notifyDataSetChanged, never reassigned.
     */
    private List<LeaveRecordListBean> data = new ArrayList<>();
    /**
     * 1-based number of the last requested page: onRefresh resets it to 1 and onLoadMore raises it
     * before sending the request.
     */
    private int page = 1;
    /**
     * True while a load-more request is pending, so the failure and error paths know whether to
     * undo the page increment.
     */
    private boolean loadingMore;
    private UserLeaveRecordAdapter adapter;
    private UserLeavePresenter presenter;
    private GzLoadingDialog loadingDialog;
    private GzNorDialog norDialog;

    @Override
    public int layoutResId() {
        return R.layout.activity_user_leave_record;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleTvTitle.setText(resString(R.string.leave_record_list));

        acdRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        acdRecyclerView.setHasFixedSize(true);
        acdRecyclerView.setLoadingListener(this);

        presenter = new UserLeavePresenter();
        presenter.attach(this);

        acdRecyclerView.refresh();

        adapter = new UserLeaveRecordAdapter(this, data);
        acdRecyclerView.setAdapter(adapter);
        adapter.setOnUserLeaveRecordListener(this);

        loadingDialog = GzLoadingDialog.attach(this);
        norDialog = GzNorDialog.attach(this);
    }

    @Override
    public void onCancel(String recordId) {
        loadingDialog.start();
        presenter.leaveCancel(recordId);
    }

    @OnClick({R.id.layout_title_btn_back})
    public void onClick() {
        // Uses the same result code as the hardware back key in onKeyDown, so the calling screen
        // gets 1021 however this one is left.
        setResult(1021);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1021);
            finish();
            return true;
        }
        return false;
    }

    /**
     * Hides the loading dialog and stops the refresh indicator whatever the request was. The page
     * goes back only after a load-more: page 3 requested by onLoadMore returns to 2, so the next
     * scroll asks for page 3 again.
     */
    @Override
    public void onLoadFailed(String msg) {
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        loadingDialog.cancel();
        acdRecyclerView.refreshComplete();
        GzToastTool
                .instance(this)
                .show(R.string.loading_data_failed);
    }

    @Override
    public void onLoadMore() {
        page++;
        loadingMore = true;
        presenter.leaveRecordList(page);
    }

    @Override
    public void onRecordLoaded(Response<String> data) {
        // Read before the flag is cleared so the error branch can still undo a load-more page
        // increment.
        boolean more = loadingMore;
        loadingMore = false;
        acdRecyclerView.refreshComplete();
        GzLog.e(TAG, "onRecordLoaded: 请假列表\n" + data.body());

        Type type = new com.google.gson.reflect.TypeToken<BaseListRespose<LeaveRecordListBean>>() {
        }.getType();
        BaseListRespose<LeaveRecordListBean> parse = new com.google.gson.Gson().fromJson(data.body(), type);
        // A non-zero status counts as an error: the server message is toasted and the rows stay as
        // they were.
        if (parse.status != 0) {
            if (more) page--;
            GzToastTool
                    .instance(this)
                    .show(parse.msg);
            return;
        }
        List<LeaveRecordListBean> list = parse.getList();
        // A null list skips every update, including notifyDataSetChanged, so the previous rows
        // stay visible.
        if (list != null) {
            // Page 1 replaces the rows and later pages append, e.g. a refresh with 10 records
            // after 25 were shown leaves 10.
            if (page == 1) this.data.clear();
            this.data.addAll(list);
            if (this.data.isEmpty()) {
                // placeholder item that makes the adapter show its empty view
                LeaveRecordListBean b = new LeaveRecordListBean();
                b.setFlag_empty(-1);
                this.data.add(b);
            } else {
                // Passes only the size of the page just received, not the running total.
                acdRecyclerView.setNoMore(list.size());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLeaveDetail(Response<String> data) {

    }

    /**
     * Also clears loadingMore, so a failure of this request does not move the page.
     */
    @Override
    public void onRefresh() {
        page = 1;
        loadingMore = false;
        presenter.leaveRecordList(page);
    }

    @Override
    public void onSuccess(Response<String> data) {
        loadingDialog.cancel();
        BaseRespose parse = new com.google.gson.Gson().fromJson(data.body(), BaseRespose.class);
        // On status 0 a dialog confirms the cancel, and its OK button closes it and calls
        // refresh() on the list; any other status toasts the server message.
        if (parse.status == 0) {
            norDialog
                    .msg("成功取消假期!")
                    .btnCancel("", null)
                    .btnOk("知道了", (dialog, which) -> {
                        dialog.dismiss();
                        acdRecyclerView.refresh();
                    })
                    .play();
        } else {
            GzToastTool
                    .instance(this)
                    .show(parse.msg);
        }
    }
}
