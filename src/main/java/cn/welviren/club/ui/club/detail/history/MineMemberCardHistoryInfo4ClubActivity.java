/*
 * Shows a paged history list in one of three modes picked by an int extra: 0 for membership cards,
 * 2 for rented lockers and 4 for leave records. The mode drives the title, the row layout, which
 * presenter request is sent and how each row's text and tag icon are built. Refresh and load-more
 * set the shared page counter and then dispatch a request through the attached presenter. The
 * presenter answers through onLoaded or onFailed. These stop the matching loading indicator, parse
 * the JSON with Gson, merge the rows into the list shared with the adapter, or roll the page back.
 */
package cn.welviren.club.ui.club.detail.history;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import cn.welviren.club.bean.club_detail.MineMemberCardInfo4ClubListBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.club.detail.IMineInfo4ClubView;
import cn.welviren.club.ui.club.detail.MineInfo4ClubPresenter;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzLog;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 描述  我的会籍卡 历史记录 - club detail
 */
public class MineMemberCardHistoryInfo4ClubActivity extends BaseActivityWrapper
        implements XRecyclerView.LoadingListener, IMineInfo4ClubView
{
    private static final String TAG = "MineMemberCardHistoryIn";

    /**
     * Starts this screen with htmode as the history mode; the extra key must match the one read
     * back in init.
     */
    public static void obtain(Context context, int htmode)
    {
        Intent intent = new Intent(context, MineMemberCardHistoryInfo4ClubActivity.class);
        intent.putExtra("mine_club_history_info_mode", htmode);
        context.startActivity(intent);
    }

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.ammchic_refresh_layout)
    GzRefreshLayout ammchicRefreshLayout;
    //历史记录模式 [0: 会籍卡, 2: 出租柜, 4: 请假]
    private int historyInfoMode;

    /**
     * Page of the request in flight: 1 means refresh, and load-more raises it before asking.
     * Failures roll it back so the same page is asked again, e.g. page 3 fails, drops to 2, and
     * the next load-more requests 3 again.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter, so onLoaded changes it in place and
     * notifies the adapter rather than replacing it.
     */
    private List<MineMemberCardInfo4ClubListBean> data;
    private UnicoRecyListEmptyAdapter<MineMemberCardInfo4ClubListBean> adapter;

    private MineInfo4ClubPresenter presenter;

    public MineMemberCardHistoryInfo4ClubActivity()
    {
        // Created here so the list already exists when initList passes it to the adapter.
        data = new ArrayList<>();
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

        // Becomes -1 when the extra is absent; getHistoryData sends a request only for modes 0, 2
        // and 4.
        historyInfoMode = getIntent().getIntExtra("mine_club_history_info_mode", -1);

        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        // Any mode other than 0 or 2 gets the leave-record title.
        layoutTitleTvTitle.setText(historyInfoMode == 0 ? "会籍卡历史记录" : (historyInfoMode == 2 ? "出租柜历史记录" : "请假记录"));

        ammchicRefreshLayout.setHasFixedSize(true);
        ammchicRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        ammchicRefreshLayout.setLoadingListener(this);

        // Attaching this activity as the view is how results come back through onLoaded and
        // onFailed.
        presenter = new MineInfo4ClubPresenter();
        presenter.attach(this);

        // Runs last because it starts a refresh, which needs the presenter and historyInfoMode
        // already set.
        initList();
    }

    private void initList()
    {
        // Modes 0 and 4 use the v2 row layout; convert fills the time text only in those two
        // modes.
        adapter = new UnicoRecyListEmptyAdapter<MineMemberCardInfo4ClubListBean>(this, data, historyInfoMode != 0 && historyInfoMode != 4 ? R.layout.item_mine_membercard_history_info4_club : R.layout.item_mine_membercard_history_info4_club_v2)
        {
            @Override
            protected FrameLayout emptyView(Context context)
            {
                return ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无历史记录");
            }

            @Override
            protected int itemViewType(int position)
            {
                // The bean's flag_empty becomes the view type; the placeholder bean that onLoaded
                // adds for an empty result sets it to -1.
                return list.get(position).flag_empty;
            }

            @Override
            protected void convert(UnicoViewsHolder holder, MineMemberCardInfo4ClubListBean bean, int position, List list)
            {
                //时间
                if (historyInfoMode == 0 || historyInfoMode == 4)
                    holder.setTvTxt(R.id.item_membershipcard_history_info4club_tv_time, historyInfoMode == 4 ? bean.getSubTime() : bean.getBuyTime());

                //title
                holder.setTvTxt(
                        R.id.item_mine_membercard_history_info4club_tv_title,
                        historyInfoMode == 0 ? bean.getTypeName() : (historyInfoMode == 2 ? bean.getLockerName() : bean.getMemberShipName())
                );
                //content
                holder.setTvTxt(R.id.item_mine_membercard_history_info4club_tv_cont, parseContDataItemOfAdapter(bean));
                //tag
                ImageView ivUsingTag = holder.getView(R.id.item_mine_membercard_history_info4club_iv_using_tag);
                // Tag icon per mode: for lockers a userType of 2 gives the disabled icon and any
                // other value the used icon. For cards an empty refund voucher gives the used
                // icon. Leave rows take the icon the bean supplies.
                if (historyInfoMode == 2)
                    ivUsingTag.setImageResource(bean.getUserType() != 2 ? R.mipmap.icon_membercard_history_info4_club_already_used : R.mipmap.icon_membercard_history_info4_club_already_disabled);
                else if (historyInfoMode == 0)
                    ivUsingTag.setImageResource(TextUtils.isEmpty(bean.getRefundVoucher()) ? R.mipmap.icon_membercard_history_info4_club_already_used : R.mipmap.icon_membercard_history_info4_club_already_disabled);
                else
                    ivUsingTag.setImageResource(bean.leaveStatusIcon());
            }
        };

        ammchicRefreshLayout.setAdapter(adapter);
        // Starts the first load through the layout's refresh.
        ammchicRefreshLayout.refresh();
    }

    @OnClick({R.id.layout_title_btn_back})
    public void onViewClicked()
    {
        finish();
    }


    @Override
    protected void onStop()
    {
        super.onStop();
        destroyViews4Activity(ammchicRefreshLayout);
    }

    @Override
    public void onLoadMore()
    {
        // Raised before the request so the callbacks see the page that was asked for.
        page++;
        getHistoryData();
    }

    @Override
    public void onRefresh()
    {
        // A refresh always restarts from the first page, and onLoaded then clears the old rows.
        page = 1;
        getHistoryData();
    }


    private void getHistoryData()
    {
        if (historyInfoMode == 0)
        {
            presenter.info4MemberCardHistory(page);
        } else if (historyInfoMode == 2)
        {
            presenter.info4LockerHistory(page);
        } else if (historyInfoMode == 4)
        {
            presenter.info4LeaveHistory(page);
        }
    }


    @Override
    public void onFailed()
    {
        // Reads page to pick which indicator to stop, so it must run before the rollback below.
        refreshFinishAction(page, ammchicRefreshLayout);
        // Page 1 is never lowered, so page stays at least 1.
        if (page > 1)
            page--;
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @Override
    public void onOverLordCardDetail(Response<String> response)
    {

    }

    @Override
    public void onLoadedJiaqi(Response<String> response)
    {

    }

    /**
     * 会籍卡历史记录  [会籍卡/出租柜/请假 ...]
     *
     * @param response string
     */
    @Override
    public void onLoaded(Response<String> response)
    {
        // Stops the indicator first, so it is finished even when the server reports an error
        // below.
        refreshFinishAction(page, ammchicRefreshLayout);

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // MineMemberCardInfo4ClubListBean rows instead of untyped maps.
        Type type = new TypeToken<BaseListRespose<MineMemberCardInfo4ClubListBean>>()
        {
        }.getType();
        GzLog.e(TAG, "onLoaded: 鬼工健身房 历史记录\n" + String.format("historymode:%d\n", historyInfoMode) + response.body());
        BaseListRespose<MineMemberCardInfo4ClubListBean> listRespose = new Gson().fromJson(response.body(), type);
        // A non-zero errorCode shows the server message, rolls the page back and leaves data and
        // the adapter untouched.
        if (listRespose.errorCode != 0)
        {
            GzToastTool.instance(this).show(listRespose.msg);
            if (page > 1)
                page--;
            return;
        }

        List<MineMemberCardInfo4ClubListBean> list = listRespose.getList();
        // A null list changes nothing, not even the page.
        if (null != list)
        {
            // The first page replaces the rows; later pages are appended.
            if (page == 1)
                data.clear();
            data.addAll(list);
            // Empty only when no rows exist at all; one placeholder row is added so the list has
            // an item that carries the empty flag.
            if (data.isEmpty())
            {
                MineMemberCardInfo4ClubListBean emptyBean = new MineMemberCardInfo4ClubListBean();
                emptyBean.flag_empty = -1;
                data.add(emptyBean);
            } else
            {
                // Passes only this page's row count, not the total held in data.
                ammchicRefreshLayout.setNoMore(list.size());
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the multi-line row body. Mode 0 adds an admission-fee line for "cash" cards and a
     * use-count line for "partTime" or "fullTime", then the validity range and usage time. Mode 2
     * adds department, purchase date and start–end times. Mode 4 uses the bean's leave text, and
     * other modes give an empty string.
     */
    String parseContDataItemOfAdapter(MineMemberCardInfo4ClubListBean bean)
    {
        StringBuilder ctx = new StringBuilder();
        if (historyInfoMode == 0)
        {
            switch (bean.getCardType())
            {
                case "cash":
                    ctx.append(GzCharTool.getFormatPrice("入场费:  %s元\n", String.valueOf(bean.getAdmission())));
                    break;
                //全天 [因为全天和常规都有次数使用，所以这里共用]
                case "partTime":
                case "fullTime":
                    ctx.append(GzCharTool.getFormatText("健身卡总使用次数:  %s次\n", String.valueOf(bean.getUses())));
                    break;
            }
            ctx.append("有效期:  ");
            ctx.append(GzCharTool.formatDate4ClubDetail(bean.getActivatedate()));
            ctx.append("至");
            ctx.append(GzCharTool.formatDate4ClubDetail(bean.getExpirydate()));
            ctx.append("\n");
            ctx.append("使用时间:  ");
            ctx.append(parseMemberCardType(bean));
        } else if (historyInfoMode == 2)
        {
            ctx.append(bean.getDepartmentName());
            ctx.append("\n");
            ctx.append("购买日期:  ");
            ctx.append(GzCharTool.formatDate4ClubDetail(bean.getRegdate()));
            ctx.append("\n");
            ctx.append("有效期:  ");
            ctx.append(bean.getStartTime());
            ctx.append("至");
            ctx.append(bean.getEndTime());
        } else if (historyInfoMode == 4)
        {
            ctx.append(bean.getLeaveTimeAndDays());
        }
        return ctx.toString();
    }

    /**
     * Page 1 ends the pull-to-refresh; any higher page ends load-more.
     */
    void refreshFinishAction(int page, GzRefreshLayout layout)
    {
        if (page == 1)
        {
            layout.refreshComplete();
        } else
        {
            layout.loadMoreComplete();
        }
    }

    /**
     * An empty or null weekDay means no time restriction and yields "全天". Otherwise it gives the
     * converted weekday text, two spaces, then startTime-endTime.
     */
    private String parseMemberCardType(MineMemberCardInfo4ClubListBean bean)
    {
        String weekDay = bean.getWeekDay();
        if (TextUtils.isEmpty(weekDay))
            return "全天";
        return String.format(Locale.CHINA, "%s  %s-%s", GzCharTool.char2WeekOfClubDetail(weekDay), bean.getStartTime(), bean.getEndTime());
    }
}
