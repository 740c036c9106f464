/*
 * Shows a paged history list of one record kind, picked by an int mode from the launching Intent:
 * 1, 3, 4 or 5. init binds the views, sets the title, attaches a MineInfo4ClubPresenter and builds
 * the adapter over the shared data list. onRefresh and onLoadMore send the presenter request that
 * matches the mode, with the page counter. The presenter answers through onLoaded or onFailed,
 * which close the matching spinner, merge the parsed rows into data and roll the page back on
 * failure. Row binding and row clicks branch on the same mode.
 */
package cn.welviren.club.ui.club.detail.history;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.club_detail.MineCoachInfo4ClubListBean;
import cn.welviren.club.bean.club_detail.MineInfo4ClubBaseBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.club.detail.IMineInfo4ClubView;
import cn.welviren.club.ui.club.detail.MineInfo4ClubPresenter;
import cn.welviren.club.ui.club.detail.indetail.MineCoachInfo4ClubIndetailActivity;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.CornerImageView;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MineCoachHistoryInfo4ClubActivity
        extends BaseActivityWrapper
        implements IMineInfo4ClubView, XRecyclerView.LoadingListener
{
    private final static String TAG = "MineCoachHistoryInfo4Cl";
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.ammchic_refresh_layout)
    GzRefreshLayout ammchicRefreshLayout;

    private MineInfo4ClubPresenter presenter;
    /**
     * The 1-based number of the last requested page. onRefresh resets it to 1, onLoadMore raises
     * it, and a failed later page lowers it again so the next load-more retries that page.
     */
    private int page = 1;

    private UnicoRecyListEmptyAdapter<MineCoachInfo4ClubListBean> adapter;
    /**
     * The same list object backs the adapter, so onLoaded changes it in place and then calls
     * notifyDataSetChanged instead of handing over a new list.
     */
    private List<MineCoachInfo4ClubListBean> data = new ArrayList<>();

    private int historyInfoMode;

    /**
     * Callers pass 1 (coach), 3 (shower), 4 (leave) or 5 (group class), matching the branches in
     * onRefresh; any other value loads nothing.
     */
    public static void obtain(Context context, int historyInfoMode)
    {
        context.startActivity(new Intent(context, MineCoachHistoryInfo4ClubActivity.class)
                .putExtra("mine_club_history_info_mode", historyInfoMode));
    }

    @Override
    public int layoutResId()
    {
        return R.layout.activity_mine_member_card_history_info4_club;
    }

    @Override
    public void init()
    {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        // Defaults to -1 when the extra is missing, which matches no request branch and leaves the
        // list unloaded.
        historyInfoMode = getIntent().getIntExtra("mine_club_history_info_mode", -1);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        // Every mode other than 1, 3 and 4, including 5 and -1, falls through to the last title.
        layoutTitleTvTitle.setText(historyInfoMode == 1 ? "私教历史记录"
                : historyInfoMode == 3 ? "淋浴历史记录"
                : historyInfoMode == 4 ? "请假记录"
                : "团操历史记录");

        ammchicRefreshLayout.setHasFixedSize(true);
        ammchicRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        ammchicRefreshLayout.setLoadingListener(this);

        presenter = new MineInfo4ClubPresenter();
        presenter.attach(this);

        initList();
    }

    private void initList()
    {
        // One adapter serves all modes; each callback below checks historyInfoMode again rather
        // than using separate adapters.
        adapter = new UnicoRecyListEmptyAdapter<MineCoachInfo4ClubListBean>(this, data, R.layout.item_mine_coach_history_info4_club)
        {
            @Override
            protected FrameLayout emptyView(Context context)
            {
                return ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无记录");
            }

            @Override
            protected int itemViewType(int position)
            {
                // The placeholder row that onLoaded adds for an empty result carries flag_empty
                // -1, so it reports a different view type from real rows.
                return list.get(position).flag_empty;
            }

            @Override
            protected void convert(UnicoViewsHolder holder, MineCoachInfo4ClubListBean bean, int position, List list)
            {
                TextView tv_title = holder.getView(R.id.item_mine_coach_history_info4club_tv_title);
                View line = holder.getView(R.id.item_mine_coach_history_info4club_line);
                CornerImageView iv_avatar = holder.getView(R.id.item_mine_coach_history_info4club_avatar);
                TextView tv_countag = holder.getView(R.id.item_mine_coach_history_info4club_tv_countag);
                ImageView iv_right = holder.getView(R.id.iv_history_right);

                // Hides the divider under the last row only, for example position 4 in a five-row
                // list.
                line.setVisibility((position == this.list.size() - 1) ? View.GONE : View.VISIBLE);
                if (historyInfoMode == 1 || historyInfoMode == 5)//私教/团操
                {
                    iv_avatar.setVisibility(View.VISIBLE);
                    tv_countag.setVisibility(View.GONE);
                    iv_right.setVisibility(View.VISIBLE);
                    GzImgLoader.instance().displayImgAsBitmap(context, bean.getPic(), iv_avatar, R.mipmap.icon_place_holder_rect);

                    tv_title.setText(bean.getChnName());
                    tv_countag.setText(String.format(Locale.CHINA, "%d节", bean.getBuyNum()));

                    LinearLayout ll_root_curri_name = holder.getView(R.id.item_mine_coach_history_info4club_rmclesson_root);
                    TextView tv_curri_name = holder.getView(R.id.item_mine_coach_history_info4club_tv_rmclesson_name);
                    TextView tv_curri_price = holder.getView(R.id.item_mine_coach_history_info4club_tv_rmclesson_price);
                    ll_root_curri_name.setVisibility(View.VISIBLE);

                    String coachtype = bean.getCoachtype();
                    // An empty coachtype gets a fixed course name, and getCurriculumName is not
                    // read for that row.
                    tv_curri_name.setText(TextUtils.isEmpty(coachtype) ? "综合私教课" : bean.getCurriculumName());
                    tv_curri_price.setText(String.format(Locale.CHINESE, "%s元/节",
                            GzCharTool.formatNum4SportRecord(bean.getPrice(), 2)));
                } else if (historyInfoMode == 3)//淋浴
                {
                    iv_avatar.setVisibility(View.GONE);
                    tv_countag.setVisibility(View.GONE);
                    iv_right.setVisibility(View.VISIBLE);
                    tv_title.setText(bean.getShowerName());
                } else if (historyInfoMode == 4)//请假记录
                {
                    iv_avatar.setVisibility(View.GONE);
                    tv_countag.setVisibility(View.GONE);
                    iv_right.setVisibility(View.GONE);
                    tv_title.setText(bean.getMemberShipName());
                }
                convertCont(holder, bean);
            }

            @Override
            protected void itemClickObtain(View view, MineCoachInfo4ClubListBean bean, int position)
            {
                // Only coach and shower rows open a detail screen; coach rows pass coachbuyID and
                // shower rows pass voucherId. Leave and group-class rows ignore taps.
                if (historyInfoMode == 1 || historyInfoMode == 3)
                    MineCoachInfo4ClubIndetailActivity.obtain(context, historyInfoMode,
                            historyInfoMode == 1 ? bean.getCoachbuyID() : bean.getVoucherId());
            }
        };
        ammchicRefreshLayout.setAdapter(adapter);

        // Runs after setAdapter, so whatever this refresh triggers finds the adapter already
        // attached.
        ammchicRefreshLayout.refresh();
    }

    /**
     * Builds the multi-line body text of a row. The field order and the set of lines depend on the
     * mode, and the last line has no trailing newline.
     */
    private void convertCont(UnicoViewsHolder holder, MineCoachInfo4ClubListBean bean)
    {
        TextView tv_cont = holder.getView(R.id.item_mine_coach_history_info4club_tv_cont);
        StringBuilder sb_cont = new StringBuilder();
        if (historyInfoMode == 1 || historyInfoMode == 5)
        {
            String coachtype = bean.getCoachtype();
            sb_cont.append("购买日期: ").append(GzCharTool.formatDate4ClubDetail(bean.getRegdate())).append("\n");
            // The expiry line appears only when coachtype is set, the same test that picks the
            // course name in convert.
            if (!TextUtils.isEmpty(coachtype))
            {
                String expiryDate = bean.getExpiryDate();
                // Cuts from the last colon onward, so "12:30:45" becomes "12:30"; text without a
                // colon is shown unchanged.
                String realExpiryDate = expiryDate.contains(":") ? expiryDate.substring(0, expiryDate.lastIndexOf(":")) : expiryDate;
                sb_cont.append("课程到期日: ").append(realExpiryDate).append("\n");
            }
            sb_cont.append(bean.getDepartmentName());
        } else if (historyInfoMode == 3)
        {
            sb_cont.append(bean.getDepartmentName())
                    .append("\n")
                    .append("购买日期: ").append(GzCharTool.formatDate4ClubDetail(bean.getRegdate()));
        } else if (historyInfoMode == 4)
        {
            sb_cont.append(bean.getDepartmentName())
                    .append("\n")
                    .append("购买日期: ").append(GzCharTool.formatDate4ClubDetail(bean.getRegdate()))
                    .append("\n")
                    .append("有效期: ").append(bean.getActivatedate())
                    .append("至")
                    .append(bean.getExpirydate());
        }
        tv_cont.setText(sb_cont.toString());
    }

    @OnClick(R.id.layout_title_btn_back)
    public void onViewClicked()
    {
        finish();
    }

    @Override
    public void onRefresh()
    {
        // A refresh always restarts at page 1, and onLoaded clears the old rows when that page
        // arrives.
        page = 1;
        if (historyInfoMode == 1)
            presenter.info4CoachHistory(page);
        else if (historyInfoMode == 3)
            presenter.info4ShowerHistory(page);
        else if (historyInfoMode == 4)
            presenter.info4LeaveHistory(page);
        else if (historyInfoMode == 5)
            presenter.info4TuanCaoHistory(page);
    }

    @Override
    public void onLoadMore()
    {
        // Raised before the request so onLoaded and onFailed see the page being loaded; both lower
        // it again on error.
        page++;
        if (historyInfoMode == 1)
            presenter.info4CoachHistory(page);
        else if (historyInfoMode == 3)
            presenter.info4ShowerHistory(page);
        else if (historyInfoMode == 4)
            presenter.info4LeaveHistory(page);
        else if (historyInfoMode == 5)
            presenter.info4TuanCaoHistory(page);
    }

    @Override
    public void onOverLordCardDetail(Response<String> mResponse)
    {

    }

    @Override
    public void onLoaded(Response<String> mResponse)
    {
        // Runs while page still holds the requested number, so the right spinner closes before the
        // error path lowers it.
        refreshFinishAction(page, ammchicRefreshLayout);
        GzLog.e(TAG, "onLoaded: 示例俱乐部 历史记录\n" + mResponse.body());
        Type type = new TypeToken<BaseListRespose<MineCoachInfo4ClubListBean>>()
        {
        }.getType();
        BaseListRespose<MineCoachInfo4ClubListBean> response = new Gson().fromJson(mResponse.body(), type);
        // Only errorCode 0 counts as success; any other code shows response.msg and rolls back a
        // load-more page.
        if (response.errorCode == 0)
        {
            List<MineCoachInfo4ClubListBean> list = response.getList();
            // A null list returns without notifying the adapter, so the rows already shown stay as
            // they were.
            if (list == null)
                return;

            // Page 1 replaces the old rows, including any earlier empty-placeholder row; later
            // pages append.
            if (page == 1 && !data.isEmpty())
                data.clear();
            data.addAll(list);
            // The list is empty only when page 1 returned no rows. One flagged placeholder is
            // added, and setNoMore is skipped.
            if (data.isEmpty())
            {
                MineInfo4ClubBaseBean bean = new MineCoachInfo4ClubListBean();
                bean.flag_empty = -1;
                data.add((MineCoachInfo4ClubListBean) bean);
            } else
            {
                // Called with the size of this page only, not the running total in data.
                ammchicRefreshLayout.setNoMore(list.size());
            }
            adapter.notifyDataSetChanged();
        } else
        {
            if (page > 1)
                page--;
            GzToastTool.instance(this).show(response.msg);
        }
    }

    @Override
    public void onLoadedJiaqi(Response<String> mResponse)
    {

    }

    @Override
    public void onFailed()
    {
        // Must run before page is lowered. If page 2 fails and were lowered to 1 first,
        // refreshFinishAction would call refreshComplete, and the load-more spinner would stay
        // open.
        refreshFinishAction(page, ammchicRefreshLayout);
        if (page > 1)
            page--;
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    /**
     * Closes the pull-to-refresh spinner for page 1 and the load-more footer for any later page.
     */
    void refreshFinishAction(int page, GzRefreshLayout ammchicRefreshLayout)
    {
        if (page == 1)
        {
            ammchicRefreshLayout.refreshComplete();
        } else
        {
            ammchicRefreshLayout.loadMoreComplete();
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        destroyViews4Activity(ammchicRefreshLayout);
    }

}
