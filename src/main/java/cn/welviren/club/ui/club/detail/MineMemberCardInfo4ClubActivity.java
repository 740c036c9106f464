/*
 * Shows the user's club membership cards, either a plain list or a team card with an extra header,
 * as a paged list inside a refresh layout. init builds the adapter over the shared data list and
 * starts a refresh. onRefresh and onLoadMore set page and call getClubDetail, which asks the
 * presenter for that page according to clubDetailMode. onLoaded parses the list, fills data and
 * updates the header, and onFailed stops the refresh indicator and rolls back a failed page.
 * Tapping a card's detail in the adapter goes through the presenter to onOverLordCardDetail, which
 * opens the detail screen.
 */
package cn.welviren.club.ui.club.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.club_detail.MineMemberCardInfo4ClubAdapter;
import cn.welviren.club.bean.BaseDataRespose;
import cn.welviren.club.bean.club_detail.MineMemberCardInfo4ClubListBean;
import cn.welviren.club.bean.club_detail.TeamInfoBean;
import cn.welviren.club.bean.ldd.GgBaseListRespose;
import cn.welviren.club.bean.overlord_card.MyOverLordCardDetailBean;
import cn.welviren.club.ui.club.detail.history.MineMemberCardHistoryInfo4ClubActivity;
import cn.welviren.club.ui.overlord.overlord_list.MyOverlordCardDetailActivity;
import cn.welviren.club.ui.popup.GzPw4GroupMember;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.widget.GzRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的会籍卡，包括普通会籍和团体会籍
 */
public class MineMemberCardInfo4ClubActivity extends MineInfo4ClubBaseActivity implements
        MineMemberCardInfo4ClubAdapter.IListener
{

    /**
     * The generated binding class fills these fields. Every one is looked up as required, so a
     * layout that lacks one of these ids fails when the views are bound.
     */
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.ammcic_refresh_layout)
    GzRefreshLayout ammcicRefreshLayout;
    @BindView(R.id.tv_club_detail_title_num)
    TextView tvClubDetailTitleNum;
    @BindView(R.id.bg_club_detail_tile_frame)
    LinearLayout bgClubDetailTileFrame;

    /*团体会籍header*/
    @BindView(R.id.layout_member_card_header)
    RelativeLayout layoutTeamCardHeader;
    @BindView(R.id.layout_header_title)
    TextView layoutHeaderTitle;
    @BindView(R.id.layout_time_title_second)
    TextView layoutTimeTitleSecond;
    @BindView(R.id.layout_time_title)
    TextView layoutTimeTitle;
    @BindView(R.id.layout_time)
    TextView layoutTime;
    @BindView(R.id.layout_person_title)
    TextView layoutPersonTitle;
    @BindView(R.id.layout_person_num)
    TextView layoutPersonNum;

    /**
     * One-based page index: onRefresh resets it to 1, onLoadMore raises it, and a failed load-more
     * lowers it again.
     */
    private int page = 1;
    private boolean loadingMore;//加载更多请求中（onFailed 也会收到霸王卡详情的失败）
    /**
     * teamId and teamName are set only when groupType is non-zero, from the team info of each
     * successful response. Until then they stay null and go to the member popup as they are.
     */
    private String teamId;
    private String teamName;
    /**
     * This same list instance is handed to the adapter and changed in place, so it must not be
     * reassigned.
     */
    private List<MineMemberCardInfo4ClubListBean> data = new ArrayList<>();
    private MineMemberCardInfo4ClubAdapter adapter;

    public static void obtain(Context context, int mineInfoOpenMode)
    {
        context.startActivity(
                new Intent(context, MineMemberCardInfo4ClubActivity.class)
                        .putExtra("sunpig_club_detail_mode", mineInfoOpenMode));
    }

    /**
     * groupType 0 means no team header, 1 labels the time row "成立时间", and any other value labels
     * it "加入时间".
     */
    public static void obtain(Context context, int mineInfoOpenMode, int groupType)
    {
        context.startActivity(
                new Intent(context, MineMemberCardInfo4ClubActivity.class)
                        .putExtra("sunpig_club_detail_mode", mineInfoOpenMode)
                        .putExtra("groupType", groupType)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int layoutResId()
    {
        return R.layout.activity_mine_member_card_info4_club;
    }


    @Override
    public void init()
    {
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageViewInFragmentAndDarkFont(this,layoutTitleRoot,true);
        subViewSetting(layoutTitleRoot, layoutTitleBtnRight, ammcicRefreshLayout);

        ammcicRefreshLayout.setHeaderBackgroudColor(resColor(R.color.color_grey_70));
        ammcicRefreshLayout.setArrowTextColor(resColor(R.color.color_2d2d2d));
        // The adapter gets groupType once here, so later changes to the field do not reach it.
        adapter = new MineMemberCardInfo4ClubAdapter(this, data, clubDetailMode);
        adapter.addListener(this);
        adapter.groupType = groupType;
        ammcicRefreshLayout.setAdapter(adapter);
        layoutTitleTvTitle.setText(parseDetail());

        //拉数据
        ammcicRefreshLayout.refresh();

        setGroupHeader();
    }

    private void setGroupHeader()
    {
        // For a team card the title background frame is resized to the full screen width by 130dp
        // so the team header fits. A groupType of 0 leaves the frame at its layout size.
        layoutTeamCardHeader.setVisibility(groupType == 0 ? View.GONE : View.VISIBLE);
        if (groupType != 0)
        {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    SysUtils.getScreenWidth(this), SysUtils.dp2px(this, 130.0F)
            );
            bgClubDetailTileFrame.setLayoutParams(layoutParams);
            layoutTimeTitle.setText(groupType == 1 ? "成立时间" : "加入时间");
        }
    }

    /**
     * Called only in mode 0 with a non-zero groupType, and only after a response that has a
     * non-null list.
     */
    private void setGroupHeaderStyle(TeamInfoBean teamInfoBean)
    {
        layoutHeaderTitle.setText(teamInfoBean.getTeamName());
        layoutTimeTitleSecond.setText(teamInfoBean.getCardContent(groupType));
        layoutTime.setText(teamInfoBean.getCreateTime());
        layoutPersonNum.setText(teamInfoBean.getMaxTeamNum());
    }

    private void getClubDetail()
    {
        // Only modes 0 and 2 send a request. Any other mode sends nothing, so refresh and
        // load-more never get an answer.
        if (clubDetailMode == 0)
        {
            presenter.info4MemberCard(page, groupType);
        } else if (clubDetailMode == 2)
        {
            presenter.info4Locker(page);
        }
    }


    @Override
    public void onRefresh()
    {
        page = 1;
        getClubDetail();
    }

    @Override
    public void onLoaded(Response<String> json)
    {
        super.onLoaded(json);
        // Cleared on every response, so a later onFailed, such as one for the card detail request,
        // does not roll the page back.
        loadingMore = false;
        Type type = null;
        if (clubDetailMode == 0)
        {
            type = new TypeToken<GgBaseListRespose<MineMemberCardInfo4ClubListBean>>()
            {
            }.getType();
        } else if (clubDetailMode == 2)
        {
            type = new TypeToken<GgBaseListRespose<MineMemberCardInfo4ClubListBean>>()
            {
            }.getType();
        }
        // type is null only for modes other than 0 and 2. Routing that case through onFailed stops
        // the refresh indicator without parsing anything.
        if (type == null)
        {
            onFailed();
            return;
        }
        // Runs before the errorCode check, so the indicator stops even when the server reports an
        // error.
        refreshFinishAction(page, ammcicRefreshLayout);
        GgBaseListRespose<MineMemberCardInfo4ClubListBean> rspos = new Gson().fromJson(json.body(), type);
        if (rspos.errorCode == 0)
        {
            List<MineMemberCardInfo4ClubListBean> list = rspos.getList();
            if (groupType != 0)
            {
                teamId = rspos.getTeamInfo().getId();
                teamName = rspos.getTeamInfo().getTeamName();
            }

            // A null list leaves both data and the adapter as they were.
            if (list != null)
            {
                // Page 1 replaces the list and later pages append to it. For example, 10 rows plus
                // a second page of 10 gives 20.
                if (page == 1)
                {
                    data.clear();
                }
                data.addAll(list);
                // A single placeholder row with flag_empty -1 stands in for an empty result, and
                // the header number is set to blank.
                if (data.isEmpty())
                {
                    MineMemberCardInfo4ClubListBean blankBean = new MineMemberCardInfo4ClubListBean();
                    blankBean.flag_empty = -1;
                    data.add(blankBean);
                    setHeardTextStyle(MineCoachInfo4ClubActivity.setHander(clubDetailMode, ""));
                } else
                {
                    MineMemberCardInfo4ClubListBean headerData = data.get(0);
                    adapter.attachHeaderData(String.valueOf(rspos.getSurplusAllDay()));
                    setHeardTextStyle(MineCoachInfo4ClubActivity.setHander(clubDetailMode, String.valueOf(rspos.getSurplusAllDay())));
                    // setNoMore is given the size of this page only, not the total number of rows
                    // held.
                    ammcicRefreshLayout.setNoMore(list.size());
                }
                if (clubDetailMode == 0 && groupType != 0)
                {
                    setGroupHeaderStyle(rspos.getTeamInfo());
                }
                adapter.notifyDataSetChanged();
            }
        } else
        {
            // On a server error the existing rows stay and only the message is shown.
            GzToastTool.instance(this).show(rspos.msg);
        }
    }

    @Override
    public void onLoadedJiaqi(Response<String> json)
    {

    }

    @Override
    public void onOverLordCardDetail(Response<String> json)
    {
        GzLog.e("MineMemberCardInfo4ClubActivity", "onLoaded: 我的霸王卡详情\n" + json.body());
        // A status other than 0 shows the server message. A null data object shows a fixed notice
        // instead. Note that departmentName is sent under the memberCardName key and brandName
        // under the clubName key.
        Type type = new TypeToken<BaseDataRespose<MyOverLordCardDetailBean.DataBean>>()
        {
        }.getType();
        BaseDataRespose<MyOverLordCardDetailBean.DataBean> rspos = new Gson().fromJson(json.body(), type);
        if (rspos.status != 0)
        {
            GzToastTool.instance(this).show(rspos.getMsg());
            return;
        }
        if (rspos.getData() != null)
        {
            startActivity(new Intent(this, MyOverlordCardDetailActivity.class)
                    .putExtra("overlord_card_detail_membershipcardName", rspos.getData().getMembershipcardName())
                    .putExtra("overlord_card_detail_days", rspos.getData().getDays())
                    .putExtra("overlord_card_detail_memberCardName", rspos.getData().getDepartmentName())
                    .putExtra("overlord_card_detail_startTime", rspos.getData().getStartTime())
                    .putExtra("overlord_card_detail_endTime", rspos.getData().getEndTime())
                    .putExtra("overlord_card_detail_giveMobile", rspos.getData().getGiveMobile())
                    .putExtra("overlord_card_detail_regdate", rspos.getData().getRegdate())
                    .putExtra("overlord_card_detail_bagStatus", rspos.getData().getBagStatus())
                    .putExtra("overlord_card_detail_clubName", rspos.getData().getBrandName())
                    .putExtra("overlord_card_detail_bagId", rspos.getData().getBagId())
            );
        } else
            GzToastTool.instance(this).show("后台返回数据为 null");
    }

    @Override
    public void onFailed()
    {
        super.onFailed();
        refreshFinishAction(page, ammcicRefreshLayout);
        // A failed load-more keeps its page for the next attempt.
        if (loadingMore && page > 1)
        {
            // For example, if loading page 3 fails, page goes back to 2, so the next load-more
            // asks for page 3 again.
            page--;
        }
        loadingMore = false;
    }

    @Override
    public void onLoadMore()
    {
        // The page is raised before the request is sent. The loadingMore flag lets onFailed undo
        // that step.
        page++;
        loadingMore = true;
        getClubDetail();
    }

    /**
     * Called by the adapter. The answer comes back in onOverLordCardDetail.
     */
    @Override
    public void onSelectDetail(String bagId)
    {
        presenter.infoOverlordCard(bagId);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Runs on every stop, not only when the screen is finished.
        destroyViews4Activity(ammcicRefreshLayout);
    }


    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right, R.id.layout_person_num})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.layout_title_btn_right:
                MineMemberCardHistoryInfo4ClubActivity.obtain(this, clubDetailMode);
                break;
            case R.id.layout_person_num:
                // Uses the team id and name from the last successful response, which are null if
                // no team data has loaded yet.
                GzPw4GroupMember.Companion.obtain(this, teamId, teamName);
                break;
        }
    }

    /**
     * 设置标题样式
     *
     */
    public void setHeardTextStyle(String nums)
    {
        // The size span covers every character except the last, at 48dp (the true flag makes the
        // size dip-based). For example, in a four-character string the first three are drawn at
        // 48dp and the last keeps the TextView's own size.
        SpannableString spannableString = new SpannableString(nums);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(48, true);
        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvClubDetailTitleNum.setText(spannableString);
    }
}
