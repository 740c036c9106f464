/*
 * Shows one user's moments as a paged, pull-to-refresh list. init binds the views, builds the
 * presenter and attaches this screen to it, reads the target user, then wires the list and calls
 * refresh, which leads to onRefresh; the presenter answers through onLoaded or onLoadFailed. The
 * data list is shared with the adapter, so each change to it is followed by an adapter
 * notification. updateMoment and updateUserInfo patch items in place and notify one position past
 * the data index.
 */
package cn.welviren.club.ui.moments.user_moments;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.adapter.moment.MomentListUsualAdapter;
import cn.welviren.club.bean.MomentUserIndexTopBean;
import cn.welviren.club.bean.moment.MomentIndexBean;
import cn.welviren.club.bean.moment.MomentUserBasicInfoBean;
import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.ui.moments.MomentModuleBaseActivity;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 圈子 - 个人主页
 *
 */
public class UserMomentsIndexActivity
        extends MomentModuleBaseActivity
        implements XRecyclerView.LoadingListener, IUserMomentsIndexView {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.aumi_refresh_layout)
    GzRefreshLayout aumiRefreshLayout;

    //用户id
    private String targetUserId;
    //类型：0 自己 1其他人
    private int userType;

    /**
     * Created in init before initList runs, because the adapter is given this presenter there.
     */
    private UserMomentsIndexPresenter presenter ;
    /**
     * Page of the latest request: reset to 1 by onRefresh and increased before each load-more, and
     * read by onLoaded to decide whether to replace or append.
     */
    private int page = 1 ;
    /**
     * Backing list handed to the adapter by reference; it is changed here and then announced to
     * the adapter.
     */
    private List<MomentsMainListBean> data = new ArrayList<>();

    @Override
    public int layoutResId() {
        return R.layout.activity_user_moments_index;
    }

    @Override
    public void init() {
        // Order matters: views must be bound before initUserType sets the title and before
        // initList uses the refresh layout, and the presenter must exist before the adapter
        // receives it and before refresh fires a request.
        super.init();
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.white));

        GzLoadingDialog loadingDialog = GzLoadingDialog.attach(this).cancelable(true);
        presenter = new UserMomentsIndexPresenter(loadingDialog);
        presenter.attach(this);

        initUserType();
        initList();
    }

    private void initUserType() {
        targetUserId = getIntent().getStringExtra("moments_index_user_id");
        // Own feed (0) only when an id is given and it equals the signed-in user's id; an empty or
        // missing id, or any other id, gives 1. Example: extra "42" with signed-in id "42" gives
        // 0.
        userType = (TextUtils.isEmpty(targetUserId) || !targetUserId.equals(GzSpUtil.instance().userId())) ? 1 : 0;
        layoutTitleTvTitle.setText("全部动态");
    }


    private void initList() {
        aumiRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        aumiRefreshLayout.setHasFixedSize(true);
        aumiRefreshLayout.setLoadingListener(this);

        MomentListUsualAdapter adapter = new MomentListUsualAdapter(this, data);
        adapter.attachFragmentManager(getSupportFragmentManager());
        adapter.attachPresenter(presenter);

        aumiRefreshLayout.setAdapter(adapter);
        // Starts the first load through onRefresh.
        aumiRefreshLayout.refresh();
    }

    @OnClick({R.id.layout_title_btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoaded(Response<String> data) {
        // Ends the refresh or load-more indicator first, so it stops even when the response is
        // rejected below.
        actionRefreshCompleted(page, aumiRefreshLayout);
        MomentIndexBean indexBean = new com.google.gson.Gson().fromJson(data.body(), MomentIndexBean.class);
        // A non-zero status shows the server message and leaves the list and adapter untouched.
        if (indexBean.status != 0) {
            GzToastTool.instance(this).show(indexBean.msg);
            return;
        }

        MomentUserIndexTopBean top = indexBean.getTop();
        if (top != null) top.setMemberId(targetUserId);

        List<MomentsMainListBean> list = indexBean.getList();
        if (null != list) {
            // Page 1 replaces the list and later pages append; a null list leaves data as it was.
            if (page == 1 && !this.data.isEmpty()) this.data.clear();
            this.data.addAll(list);

            // If nothing is left after merging, one placeholder item with empty_flag -1 is added;
            // this can only happen on page 1 or when data was already empty.
            if (this.data.isEmpty()) {
                MomentsMainListBean bean = new MomentsMainListBean();
                bean.empty_flag = -1;
                this.data.add(bean);
            } else {
                // Passes this page's item count to the layout, which uses it to decide whether
                // more can be loaded.
                aumiRefreshLayout.setNoMore(list.size());
            }
        }

        if (aumiRefreshLayout.getAdapter() != null)
            aumiRefreshLayout.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed() {
        actionRefreshCompleted(page, aumiRefreshLayout);
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @Override
    public void onRefresh() {
        // Asks for page 1 with no date; friendId is blank for the user's own feed and the target
        // id otherwise.
        page = 1;
        presenter.indexData(
                page,
                userType == 0 ? "" : targetUserId,
                "",
                ""
        );
    }

    @Override
    public void onLoadMore() {
        page++;
        String date = "";
        // The last loaded item's regdate becomes the date of the next request. Example: if page 1
        // ends with an item whose regdate is D, the page 2 request sends D; with an empty list the
        // date is blank.
        if (!data.isEmpty()) date = data.get(data.size() - 1).getRegdate();
        presenter.indexData(
                page,
                userType == 0 ? "" : targetUserId,
                date,
                ""
        );
    }

    @Override
    public void updateMoment(MomentsMainListBean mainListBean) {
        // Finds the item with the same msginfo id, copies the new state into it, then removes it
        // or rebinds it with the update payload so only changed parts refresh; nothing happens
        // when no id matches.
        int pos = -1;
        //刷新列表数据
        for (int i = 0; i < data.size(); i++) {
            MomentsMainListBean list = data.get(i);
            if (list.getMsginfoId().equals(mainListBean.getMsginfoId())) {
                pos = i;
                list.overrideBy(mainListBean);
                break;
            }
        }
        if (pos == -1) return;

        //刷新列表非数据改变
        if (aumiRefreshLayout.getAdapter() != null) {
            if (mainListBean.delete_flag) {
                data.remove(pos);
                // Adapter positions are one past data indices, as both notifications here use pos
                // + 1.
                aumiRefreshLayout.getAdapter().notifyItemRemoved(pos + 1);
            } else {
                aumiRefreshLayout.getAdapter()
                        .notifyItemChanged(pos + 1, GzConfig.instance().MOMENT_DATA_UPDATE_PAYLOAD);
            }
        }
    }

    @Override
    public void updateUserInfo(MomentUserBasicInfoBean userBasicInfoBean) {
        // Every item by that member is patched, not only the first; only non-empty fields
        // overwrite, so a blank nickname keeps the old one.
        for (int i = 0; i < data.size(); i++) {
            MomentsMainListBean list = data.get(i);
            if (list.getMemberId().equals(userBasicInfoBean.getMemberId())) {
                if (!TextUtils.isEmpty(userBasicInfoBean.getAvatar()))
                    list.setImage(userBasicInfoBean.getAvatar());

                if (!TextUtils.isEmpty(userBasicInfoBean.getNickName()))
                    list.setNickName(userBasicInfoBean.getNickName());

                if (!TextUtils.isEmpty(userBasicInfoBean.getRemarkName()))
                    list.setRemarkName(userBasicInfoBean.getRemarkName());

                if (!TextUtils.isEmpty(userBasicInfoBean.getSex()))
                    list.setSex(userBasicInfoBean.getSex());

                //刷新列表非数据改变
                if (aumiRefreshLayout.getAdapter() != null)
                    aumiRefreshLayout.getAdapter()
                            .notifyItemChanged(i + 1, GzConfig.instance().MOMENT_DATA_UPDATE_PAYLOAD);
            }
        }
    }
}
