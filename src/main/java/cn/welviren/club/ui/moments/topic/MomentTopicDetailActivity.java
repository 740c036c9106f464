/*
 * Shows one topic's header and a paged list of that topic's moments, given the topic id from the
 * launching intent. init finishes at once if the id is empty; otherwise it attaches
 * MomentTopicPresenter, sets an adapter over the shared data list and starts a refresh. onRefresh
 * and onLoading ask the presenter for pages, using the last row's regdate and msginfoId as the
 * cursor. onLoaded fills the header, sets up the join button and clears or appends rows. Scrolling
 * fades the title bar in over the cover image. The join button opens the publish screen, and
 * updateMoment and updateUserInfo patch rows in place.
 */
package cn.welviren.club.ui.moments.topic;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.adapter.moment.MomentListUsualAdapter;
import cn.welviren.club.bean.moment.MomentTopicDetailBean;
import cn.welviren.club.bean.moment.MomentTopicListBean;
import cn.welviren.club.bean.moment.MomentUserBasicInfoBean;
import cn.welviren.club.bean.moment.MomentsMainListBean;
import cn.welviren.club.fragment.moments.main.IMomentsMainView;
import cn.welviren.club.ui.moments.MomentModuleBaseActivity;
import cn.welviren.club.ui.moments.publish.MomentPublishKtActivity;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.refresh.GzPullToRefresh;
import cn.welviren.club.widget.refresh.PullRefreshLayout;

import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MomentTopicDetailActivity extends MomentModuleBaseActivity
        implements IMomentsMainView,
        PullRefreshLayout.IScrollChangeListener,
        PullRefreshLayout.OnRefreshListener {
    private static final String TAG = "MomentTopicDetailActivi";

    @BindView(R.id.amtd_topic_moments_list)
    RecyclerView amtdTopicMomentsList;
    @BindView(R.id.header_moment_topic_detail_iv_cover)
    ImageView headerMomentTopicDetailIvCover;
    @BindView(R.id.header_moment_topic_detail_tv_title)
    TextView headerMomentTopicDetailTvTitle;
    @BindView(R.id.header_moment_topic_detail_tv_join_count)
    TextView headerMomentTopicDetailTvJoinCount;
    @BindView(R.id.header_moment_topic_detail_tv_subtitle)
    TextView headerMomentTopicDetailTvSubtitle;
    @BindView(R.id.header_moment_topic_detail_tv_memo)
    TextView headerMomentTopicDetailTvMemo;
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.amtd_bottom_btn_join_topic)
    TextView amtdBottomBtnJoinTopic;
    @BindView(R.id.amtd_refresh_layout)
    GzPullToRefresh amtdRefreshLayout;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;

    /**
     * Starts at 1 for the first page; onLoading raises it before each further request and
     * onRefresh resets it.
     */
    private int page = 1;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place, never replaced.
     */
    private List<MomentsMainListBean> data = new ArrayList<>();

    private MomentTopicPresenter presenter;
    private String topicid;

    /**
     * Stays null until a successful load carries topicMap; the join button and the title text
     * check it before use.
     */
    private MomentTopicListBean headerData;
    

    @Override
    public int layoutResId() {
        return R.layout.activity_moment_topic_detail;
    }

    @Override
    public void init() {
        super.init();
        ButterKnife.bind(this);
        GzSlidr.init(this);
        ActsUtils.instance().attachAct2List(this);
        StatusBarUtil.setTransparentForImageView(this, layoutTitleRoot);
        topicid = getIntent().getStringExtra("moment_topic_detail_topicid");
        if (TextUtils.isEmpty(topicid)) {
            GzToastTool.instance(this).show("数据异常喵~");
            finish();
            return;
        }

        layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back_white);
        presenter = new MomentTopicPresenter();
        presenter.attach(this);

        amtdTopicMomentsList.setLayoutManager(new LinearLayoutManager(this));
        amtdTopicMomentsList.setHasFixedSize(true);
        amtdTopicMomentsList.setNestedScrollingEnabled(false);
        amtdTopicMomentsList.setFocusable(false);

        amtdRefreshLayout.addOnScrollChangeListener(this);
        amtdRefreshLayout.setPullDownMaxDistance(ViewUtils.dp2px(getResources(), 60));
        amtdRefreshLayout.setOnRefreshListener(this);
        // Reaching the end of the list triggers onLoading, which fetches the next page.
        amtdRefreshLayout.setAutoLoadingEnable(true);

        MomentListUsualAdapter adapter = new MomentListUsualAdapter(this, data);
        adapter.attachPresenter(presenter);
        adapter.attachFragmentManager(getSupportFragmentManager());
        amtdTopicMomentsList.setAdapter(adapter);

        // Hidden until onLoaded receives header data and shows it.
        amtdBottomBtnJoinTopic.setVisibility(View.GONE);
        // The first load goes through the refresh layout rather than straight to the presenter.
        amtdRefreshLayout.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 5001 for request 5000 (the join-topic launch below) reloads from page 1.
        if (requestCode == 5000 && resultCode == 5001) amtdRefreshLayout.refresh();
    }

    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right, R.id.amtd_bottom_btn_join_topic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.amtd_bottom_btn_join_topic:
                // Selected means the topic cannot be joined, as set in toggleBottomBtnStyle; a
                // null header means nothing has loaded yet.
                if (amtdBottomBtnJoinTopic.isSelected() || headerData == null) return;

                if (!presenter.checkUserNotTourist() || !presenter.checkUserNotRegisterAndHistory()) {
                    return;
                }
                GzJAnalysisHelper.eventCount(this, "圈子_话题_参与话题");
                // The topic header bean travels to the publish screen; request code 5000 is
                // matched in onActivityResult.
                startActivityForResult(new Intent(this,
                        MomentPublishKtActivity.class).putExtra("moment_publish_topic", headerData), 5000);
                break;
            default:
                break;
        }
    }

    /**
     * Works out the label, background and left icon together; the defaults describe an ended
     * topic.
     */
    void toggleBottomBtnStyle(MomentTopicListBean bottomBtn) {
        String btnMsg = "话题已结束";
        int btnBgRes = R.drawable.shape_corner25_solid_4e4e4e;
        int drawableIcon = R.mipmap.icon_moment_topic_btn_join_now;

        // Each date parses to 00:00 Shanghai time on that day. parse ignores any trailing time
        // text, and because end is the start of the end day, the topic shows as ended for that
        // whole day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            long start = sdf.parse(bottomBtn.getStartTime()).getTime();
            long end = sdf.parse(bottomBtn.getEndTime()).getTime();
            GzLog.e(TAG, "话题开始时间: " + start + " 结束时间: " + end + " 当前: " + System.currentTimeMillis());

            if (System.currentTimeMillis() < start) {
                btnMsg = "话题未开始";
                btnBgRes = R.drawable.shape_corner25_solid_4e4e4e;
                drawableIcon = 0;
            } else if (System.currentTimeMillis() > end) {
                btnMsg = "话题已结束";
                btnBgRes = R.drawable.shape_corner25_solid_4e4e4e;
                drawableIcon = 0;
            } else {
                btnMsg = "参与话题";
                btnBgRes = R.drawable.shape_gradient4_moment_topic_detail_join_now;
                drawableIcon = R.mipmap.icon_moment_topic_btn_join_now;
            }
        } catch (ParseException e) {
            btnMsg = "参与话题";
            btnBgRes = R.drawable.shape_gradient4_moment_topic_detail_join_now;
            GzLog.e(TAG, "话题解析时间异常: " + e.getMessage());
        }

        // Any type other than "0" forces the ended state, whatever the dates say.
        if (!bottomBtn.getType().equals("0")) {
            btnMsg = "话题已结束";
            btnBgRes = R.drawable.shape_corner25_solid_4e4e4e;
            drawableIcon = 0;
        }

        Drawable drawableLeft = null;
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; icon 0 means no icon.
        if (drawableIcon != 0) {
            drawableLeft = ContextCompat.getDrawable(this, drawableIcon);
            if (drawableLeft != null) {
                int mw = drawableLeft.getMinimumWidth();
                int mh = drawableLeft.getMinimumHeight();
                drawableLeft.setBounds(0, 0, mw, mh);
            }
        }
        amtdBottomBtnJoinTopic.setCompoundDrawables(drawableLeft, null, null, null);


        amtdBottomBtnJoinTopic.setBackgroundResource(btnBgRes);
        // The selected flag records "not joinable", and onViewClicked reads it back, so the label
        // compare must match the joinable label exactly.
        amtdBottomBtnJoinTopic.setSelected(!btnMsg.equals("参与话题"));
        amtdBottomBtnJoinTopic.setText(btnMsg);
    }

    /**
     * Three bands based on scroll offset and cover height. Below 10 the bar is transparent with a
     * white back icon. For a 600 px cover, offsets 10 to 300 use alpha = 120·y/200 + 30, so y=100
     * gives 90 and y=300 gives 210. Past that the alpha is 255. While the cover is still
     * unmeasured (height 0), any offset of 10 or more goes straight to full opacity.
     */
    @Override
    public void onScorllChange(float scrollYinit) {
        int aholeMinus = headerMomentTopicDetailIvCover.getHeight();

        if (scrollYinit < 10) {
            StatusBarUtil.setTransparentForImageView(this, layoutTitleRoot);
            layoutTitleRoot.setBackgroundColor(0);
            layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back_white);
            layoutTitleTvTitle.setText("");
        } else if (scrollYinit >= 10 && scrollYinit <= aholeMinus / 2) {
            int rate = (int) (120 * scrollYinit / (aholeMinus / 3));
            int alpha = rate + 30;
            StatusBarUtil.setTranslucentForImageView(this, alpha, layoutTitleRoot, false);
            layoutTitleRoot.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back);
            if (headerData != null) layoutTitleTvTitle.setText(String.format(Locale.getDefault(), "#%s#", headerData.getTopicName()));
        } else {
            int alpha = 255;
            StatusBarUtil.setTranslucentForImageView(this, alpha, layoutTitleRoot, true);
            layoutTitleRoot.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            layoutTitleBtnBack.setImageResource(R.mipmap.icon_title_back);
            if (headerData != null) layoutTitleTvTitle.setText(String.format(Locale.getDefault(), "#%s#", headerData.getTopicName()));
        }
    }

    /**
     * 截取第一个空格前的日期部分
     * @param date  含空格的日期时间或仅日期
     * */
    private String convertDate(String date) {
        // A value with no space is returned whole; otherwise everything from the first space on is
        // dropped.
        if (!date.contains(" ")) return date;
        String rd = date.substring(0, date.indexOf(" "));
        return rd;
    }

    @Override
    public void onLoaded(Response<String> response) {
        // Finished first, so the refresh indicator stops even when the status is an error.
        actionRefreshCompleted(page, amtdRefreshLayout);
        GzLog.e(TAG, "onLoaded: 话题详情\n" + response.body());
        MomentTopicDetailBean record = new com.google.gson.Gson().fromJson(response.body(), MomentTopicDetailBean.class);
        if (record.status == 0) {
            //刷新头部
            if (record.topicMap != null) {
                headerData = record.topicMap;
                amtdBottomBtnJoinTopic.setVisibility(View.VISIBLE);
                toggleBottomBtnStyle(headerData);
                GzImgLoader.instance()
                        .displayImgAsBitmap(this, headerData.getTopicImage(),
                                headerMomentTopicDetailIvCover, R.mipmap.icon_place_holder_rect);

                headerMomentTopicDetailTvTitle.setText(String.format(Locale.getDefault(), "#%s#", headerData.getTopicName()));

                // A count of zero or less shows a no-discussion label instead of a number.
                if (headerData.getMsgCount() <= 0) headerMomentTopicDetailTvJoinCount.setText("暂无讨论");
                else headerMomentTopicDetailTvJoinCount.setText(String.format(Locale.getDefault(), "话题热度 %d", headerData.getMsgCount()));

                // Only the date parts of start and end are passed to the presenter for formatting.
                headerMomentTopicDetailTvSubtitle.setText(presenter.parseJoinTopicValidDate(convertDate(headerData.getStartTime()), convertDate(headerData.getEndTime())));

                String context = headerData.getMemo();
                if (TextUtils.isEmpty(context)) headerMomentTopicDetailTvMemo.setVisibility(View.GONE);
                else {
                    headerMomentTopicDetailTvMemo.setVisibility(View.VISIBLE);
                    headerMomentTopicDetailTvMemo.setText(context);
                }
            }

            // Page 1 replaces the rows; later pages append to them.
            if (page == 1) data.clear();
            List<MomentsMainListBean> loadedlist = record.getList();
            if (loadedlist != null) {
                data.addAll(loadedlist);
                // When the list is still empty after a non-null page, one row with empty_flag -1
                // is added as an empty-state marker. A null page list adds nothing.
                if (data.isEmpty()) {
                    MomentsMainListBean emptyRecord = new MomentsMainListBean();
                    emptyRecord.empty_flag = -1;
                    data.add(emptyRecord);
                }
            }
            // A full redraw, because rows may have been cleared as well as added.
            if (amtdTopicMomentsList.getAdapter() != null) amtdTopicMomentsList.getAdapter().notifyDataSetChanged();
        } else {
            GzToastTool.instance(this).show(record.msg);
        }
    }

    @Override
    public void onLoadFailed() {
        actionRefreshCompleted(page, amtdRefreshLayout);
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @Override
    public void onLoading() {
        // The page number goes up before the request. The cursor is the last row's regdate and
        // msginfoId, or empty strings when there are no rows.
        page++;
        MomentsMainListBean lastLoad = null;
        if (data != null && !data.isEmpty()) lastLoad = data.get(data.size() - 1);
        presenter.topicDetail(page, topicid, lastLoad == null ? "" : lastLoad.getRegdate(), lastLoad == null ? "" : lastLoad.getMsginfoId());
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1 with an empty cursor.
        page = 1;
        presenter.topicDetail(1, topicid, "", "");
    }

    @Override
    public void updateMoment(MomentsMainListBean loaded) {
        // Finds the first row with the same msginfoId and merges the new data into that existing
        // bean, so the adapter keeps the same object.
        int cell = -1;
        for (int i = 0; i < data.size(); i++) {
            MomentsMainListBean old = data.get(i);
            if (old.getMsginfoId().equals(loaded.getMsginfoId())) {
                cell = i;
                old.overrideBy(loaded);
                break;
            }
        }
        // Moments not shown in this list are ignored.
        if (cell == -1) {
            return;
        }
        if (amtdTopicMomentsList.getAdapter() != null) {
            // A deleted moment is merged first and then removed at the matched position.
            if (loaded.delete_flag) {
                data.remove(cell);
                amtdTopicMomentsList.getAdapter().notifyItemRemoved(cell);
                return;
            }
            amtdTopicMomentsList.getAdapter().notifyItemChanged(cell, GzConfig.instance().MOMENT_DATA_UPDATE_PAYLOAD);
        }
    }

    @Override
    public void updateUserInfo(MomentUserBasicInfoBean userInfo) {
        // Every row by that member is updated, not only the first, and only non-empty fields
        // overwrite what is stored.
        for (int i = 0; i < data.size(); i++) {
            MomentsMainListBean bean = data.get(i);
            if (bean.getMemberId().equals(userInfo.getMemberId())) {
                if (!TextUtils.isEmpty(userInfo.getAvatar())) bean.setImage(userInfo.getAvatar());
                if (!TextUtils.isEmpty(userInfo.getNickName())) bean.setNickName(userInfo.getNickName());
                if (!TextUtils.isEmpty(userInfo.getRemarkName())) bean.setRemarkName(userInfo.getRemarkName());
                if (!TextUtils.isEmpty(userInfo.getSex())) bean.setSex(userInfo.getSex());
                if (amtdTopicMomentsList.getAdapter() != null) {
                    amtdTopicMomentsList.getAdapter().notifyItemChanged(i, GzConfig.instance().MOMENT_DATA_UPDATE_PAYLOAD);
                }
            }
        }
    }


}
