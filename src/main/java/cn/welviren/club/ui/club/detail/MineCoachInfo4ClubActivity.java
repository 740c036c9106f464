/*
 * Shows a paged list of club detail records for mode 1, 3, 4 or 5, taken from the launching
 * intent. init sets up the title bar and refresh list and starts a refresh. onRefresh resets page
 * to 1 and onLoadMore advances it, and both send the presenter request for the current mode.
 * onLoaded parses the body with Gson, replaces or appends rows and shows a remaining-count header,
 * while onFailed rolls the page back. The page field is shared by the request methods and the
 * completion callbacks, so it must still hold the requested page when a callback runs.
 */
package cn.welviren.club.ui.club.detail;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.club_detail.MineCoachInfo4ClubAdapter;
import cn.welviren.club.bean.club_detail.MineCoachInfo4ClubListBean;
import cn.welviren.club.bean.ldd.GgBaseListRespose;
import cn.welviren.club.ui.club.detail.history.MineCoachHistoryInfo4ClubActivity;
import cn.welviren.club.ui.club.detail.history.MineMemberCardHistoryInfo4ClubActivity;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MineCoachInfo4ClubActivity extends MineInfo4ClubBaseActivity {

    @BindView(R.id.ammcic_refresh_layout)
    GzRefreshLayout ammcicRefreshLayout;
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.tv_club_detail_title_num)
    TextView tvClubDetailTitleNum;
    @BindView(R.id.bg_club_detail_tile_frame)
    LinearLayout bgClubDetailTileFrame;

    /**
     * One-based number of the page last requested; onLoaded and onFailed read it to choose between
     * refresh and load-more completion and to decide whether to clear old rows.
     */
    private int page = 1;

    /**
     * The same list instance is handed to the adapter, so it is changed in place and only shown
     * after notifyDataSetChanged; after an empty first page it holds a single placeholder whose
     * flag_empty is -1.
     */
    private List<MineCoachInfo4ClubListBean> data = new ArrayList<>();
    private MineCoachInfo4ClubAdapter clubAdapter;

    /**
     * Stores the mode under the extra key that the base class's preInit reads; if that key is
     * absent there, the mode becomes -1.
     */
    public static void obtain(Context context, int clubDetailMode) {
        context.startActivity(new Intent(context, MineCoachInfo4ClubActivity.class)
                .putExtra("sunpig_club_detail_mode", clubDetailMode));
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_mine_member_card_info4_club;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setTransparentForImageViewInFragmentAndDarkFont(this, layoutTitleRoot, true);
        subViewSetting(layoutTitleRoot, layoutTitleBtnRight, ammcicRefreshLayout);

        // Must come after subViewSetting, which has just set the label to "历史记录" through
        // titleRightButton; mode 4 overrides that label here.
        layoutTitleBtnRight.setText(clubDetailMode == 4 ? "请假记录" : "历史记录");
        layoutTitleTvTitle.setText(parseDetail());

        clubAdapter = new MineCoachInfo4ClubAdapter(this, data, clubDetailMode);
        ammcicRefreshLayout.setAdapter(clubAdapter);
        ammcicRefreshLayout.setHeaderBackgroudColor(resColor(R.color.color_grey_70));
        ammcicRefreshLayout.setArrowTextColor(resColor(R.color.color_grey_850));
        // Starts the first refresh cycle; subViewSetting has already registered this activity as
        // the refresh layout's loading listener.
        ammcicRefreshLayout.refresh();

    }

    /**
     * The base toast runs first, then the spinner for the failed request is stopped, then the
     * onLoadMore increment is undone so a retry asks for the same page: a failure on page 3 sets
     * page back to 2, and the next load-more requests 3 again, while a failure on page 1 leaves
     * page at 1.
     */
    @Override
    public void onFailed() {
        super.onFailed();
        refreshFinishAction(page, ammcicRefreshLayout);
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onRefresh() {
        // Reset before dispatch so that the response, when it arrives, completes the refresh
        // spinner and clears the old rows.
        page = 1;
        // Only modes 1, 3, 4 and 5 send a request; any other mode leaves page at 1 and requests
        // nothing.
        switch (clubDetailMode) {
            case 1: //私教详情
                presenter.info4Coach(page);
                break;
            case 3: //淋浴
                presenter.info4Shower(page);
                break;
            case 4://假期
                presenter.info4Leave(page);
                break;
            case 5://团操
                presenter.info4TuanCao(page);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so the presenter receives the next page number; onFailed
        // reverts it if the request fails.
        page++;
        if (clubDetailMode == 1) // 私教详情
        {
            presenter.info4Coach(page);
        } else if (clubDetailMode == 3)     // 淋浴
        {
            presenter.info4Shower(page);
        } else if (clubDetailMode == 4) { // 假期
            presenter.info4Leave(page);
        } else if (clubDetailMode == 5) { // 团操详情
            presenter.info4TuanCao(page);
        }
    }

    /**
     * 加载的数据
     * flag_empty 为 -1 表示空数据
     */
    @Override
    public void onLoaded(Response<String> response) {
        super.onLoaded(response);
        // Runs before parsing, so the spinner stops even when errorCode is non-zero or the list is
        // null.
        refreshFinishAction(page, ammcicRefreshLayout);
        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds the
        // elements as MineCoachInfo4ClubListBean objects.
        Type type = new TypeToken<GgBaseListRespose<MineCoachInfo4ClubListBean>>() {
        }.getType();
        GgBaseListRespose<MineCoachInfo4ClubListBean> respose = new Gson().fromJson(response.body(), type);
        // A non-zero errorCode only shows the server message; a null list on success leaves both
        // the rows and the adapter untouched.
        if (respose.errorCode == 0) {
            List<MineCoachInfo4ClubListBean> list = respose.getList();
            if (list != null) {
                // Page 1 replaces the earlier rows, and later pages append to them.
                if (page == 1 && !data.isEmpty())
                    data.clear();
                data.addAll(list);
                // Can only be true when page 1 came back with no rows, because later pages append
                // to a list that is never empty; the placeholder lets the adapter draw an empty
                // row.
                if (data.isEmpty()) {
                    MineCoachInfo4ClubListBean empty = new MineCoachInfo4ClubListBean();
                    empty.flag_empty = -1;
                    data.add(empty);
                    //私教详情
                    if (clubDetailMode == 1) {
                        // An empty string becomes "0" inside setHander, so mode 1 shows "0节" here.
                        setHeardTextStyle(setHander(clubDetailMode, ""));
                    } else if (clubDetailMode == 3) {      // 淋浴
                        setHeardTextStyle(setHander(clubDetailMode, ""));
                    } else if (clubDetailMode == 4) { // 假期
                        setHeardTextStyle(setHander(clubDetailMode, ""));
                    } else if (clubDetailMode == 5) {//团操
                        setHeardTextStyle(setHander(clubDetailMode, ""));
                    }
                } else {
                    MineCoachInfo4ClubListBean header = data.get(0);
                    //私教详情
                    if (clubDetailMode == 1) {
                        // Each mode takes its remaining count from a different top-level field of
                        // the response and passes it both to the header text and to the adapter;
                        // for example, mode 3 with surplusAllTimes 12 shows "12次".
                        setHeardTextStyle(setHander(clubDetailMode, String.valueOf(respose.getSurplusClass())));
                        clubAdapter.attachHeaderData(String.valueOf(respose.getSurplusClass()));
                    } else if (clubDetailMode == 3) {      // 淋浴
                        setHeardTextStyle(setHander(clubDetailMode, String.valueOf(respose.getSurplusAllTimes())));
                        clubAdapter.attachHeaderData(String.valueOf(respose.getSurplusAllTimes()));
                    } else if (clubDetailMode == 4) { // 假期
                        setHeardTextStyle(setHander(clubDetailMode, String.valueOf(respose.getSurplusAllDay())));
                        clubAdapter.attachHeaderData(String.valueOf(respose.getSurplusAllDay()));
                    } else if (clubDetailMode == 5) {//团操
                        setHeardTextStyle(setHander(clubDetailMode, String.valueOf(respose.getSurplusAllClass())));
                        clubAdapter.attachHeaderData(String.valueOf(respose.getSurplusAllClass()));
                    }
                    // Receives the item count of this page only, not the total; the empty branch
                    // never reaches this call.
                    ammcicRefreshLayout.setNoMore(list.size());
                }
                clubAdapter.notifyDataSetChanged();
            }
        } else {
            GzToastTool.instance(this).show(respose.msg);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        destroyViews4Activity(ammcicRefreshLayout);
    }

    /**
     * Appends a unit to the count by mode: 天 for 0, 2 and 4, 节 for 1 and 5, and 次 for 3. Null or
     * empty content becomes "0", and any other mode returns "-" without the content. The result is
     * never empty, which setHeardTextStyle relies on.
     */
    public static String setHander(int type, String content) {
        content = TextUtils.isEmpty(content) ? "0" : content;
        StringBuilder builder = new StringBuilder();
        switch (type) {
            case 0://会籍卡详情
                builder.append(content).append("天");
                break;
            case 1://私教详情
                builder.append(content).append("节");
                break;
            case 2://出租柜详情
                builder.append(content).append("天");
                break;
            case 3://淋浴详情
                builder.append(content).append("次");
                break;
            case 4://假期详情
                builder.append(content).append("天");
                break;
            case 5://团操
                builder.append(content).append("节");
                break;
            default:
                builder.append("-");
                break;
        }
        return builder.toString();
    }

    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.layout_title_btn_right:
                // Mode 4 opens the member-card history screen and every other mode opens the coach
                // history screen; both are passed the current mode.
                if (clubDetailMode == 4) //跳转到请假详情
                {
                    MineMemberCardHistoryInfo4ClubActivity.obtain(this, clubDetailMode);
                } else {
                    MineCoachHistoryInfo4ClubActivity.obtain(this, clubDetailMode);
                }
                break;
        }
    }

    /**
     * 设置字体样式
     */
    public void setHeardTextStyle(String text) {
        // Sets every character except the last to 40 dip, leaving the unit at the view's own size;
        // for example, "12节" gets a large "12" and a normal "节". The text must not be empty, or
        // the span end would be -1 and setSpan would fail.
        SpannableString msp = new SpannableString(text);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(40, true);
        msp.setSpan(span, 0, msp.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvClubDetailTitleNum.setText(msp);
    }

    /**
     * Left empty: this screen does nothing with these two response kinds.
     */
    @Override
    public void onLoadedJiaqi(Response<String> response) {

    }

    @Override
    public void onOverLordCardDetail(Response<String> response) {

    }

}
