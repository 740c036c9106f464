/*
 * Shows one of three user lists, chosen by an intent extra: follows (0), fans (1) or likes on a
 * post (2). init reads the extras, attaches MomentsStarsPresenter and builds the adapter. The
 * refresh layout then drives paging through onRefresh and onLoadMore, which ask the presenter for
 * the matching list. Replies come back to onLoaded, which parses them with Gson into the shared
 * data list that the adapter renders. A tap on a row's follow button passes the row, the list and
 * the adapter to the presenter.
 */
package cn.welviren.club.ui.moments.stars;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import cn.welviren.club.bean.moment.MomentsStarsListBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.moments.index.MomentUserHome190509;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MomentsStarsListActivity extends BaseActivityWrapper
        implements XRecyclerView.LoadingListener, IMomentsStarsView {

    private static final String TAG = "MomentsStarsListActivit";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.amsl_refresh_layout)
    GzRefreshLayout amslRefreshLayout;

    /**
     * Page counter: reset to 1 on refresh and raised by one on each load-more. onLoaded checks for
     * page 1 to decide whether to replace the rows.
     */
    private int page = 1;

    /**
     * 0 means follows, 1 fans and 2 likes; the value is -1 when the intent carried no type.
     */
    private int starsListType;

    private UnicoRecyListEmptyAdapter<MomentsStarsListBean> adapter;
    /**
     * Backing list shared with the adapter and handed to the presenter on follow taps. When there
     * would be no rows, it holds a single placeholder row with empty_flag -1 instead.
     */
    private List<MomentsStarsListBean> data = new ArrayList<>();
    private MomentsStarsPresenter presenter;
    /**
     * Owner of the list, which defaults to the signed-in user; rows for this account get no follow
     * button.
     */
    private String listId;
    /**
     * Post whose likes are listed; used only for type 2.
     */
    private String momentId;

    @Override
    public int layoutResId() {
        return R.layout.activity_moments_stars_list;
    }

    /**
     * Maps a follow state onto the button. 0 shows a follow icon and white text on a filled
     * background; 1 shows "已关注" on the outlined background with no icon; 2 shows the mutual icon
     * and "关注" on the outlined background, unselected. Any other value only switches to the filled
     * background and clears the icon, leaving the text as it was.
     */
    private void followSet(TextView tv, int follow) {
        Drawable drawable = null;
        int bgResId = R.drawable.shape_corner12_stroke1_84c12d;
        if (follow == 0) {
            drawable = getResources().getDrawable(R.mipmap.icon_moment_user_home_follow);
            tv.setTextColor(resColor(R.color.color_white));
            tv.setSelected(true);
            tv.setText("关注");
            bgResId = R.drawable.shape_corner12_solid_84c12d;
        } else if (follow == 1) {
            tv.setTextColor(resColor(R.color.color_moment_user_index_theme));
            tv.setSelected(true);
            tv.setText("已关注");
        } else if (follow == 2) {
            drawable = getResources().getDrawable(R.mipmap.icon_moments_follow_state_mutal);
            tv.setTextColor(resColor(R.color.color_moment_user_index_theme));
            tv.setSelected(false);
            tv.setText("关注");
        } else bgResId = R.drawable.shape_corner12_solid_84c12d;
        // setCompoundDrawables draws a drawable within its own bounds, so the bounds must be set
        // first or the icon would not appear.
        if (drawable != null) drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
        tv.setBackgroundResource(bgResId);
    }

    private void initList() {
        amslRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        amslRefreshLayout.setHasFixedSize(true);
        amslRefreshLayout.setLoadingListener(this);
        adapter = new UnicoRecyListEmptyAdapter<MomentsStarsListBean>(this, data, R.layout.header_item_moments_main_list) {
            @Override
            protected FrameLayout emptyView(Context context) {
                return ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无数据");
            }

            @Override
            protected int itemViewType(int position) {
                // The placeholder row added in onLoaded returns -1 here, which sets it apart from
                // real rows.
                return list.get(position).empty_flag;
            }

            @Override
            protected void convert(UnicoViewsHolder holder, final MomentsStarsListBean bean, int position, List payloads) {
                //item height
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                // Rows are a fixed 67dp tall; the first row gets a 5dp top gap and every later row
                // a 1px gap.
                layoutParams.height = ViewUtils.dp2px(context, 67f);
                layoutParams.topMargin = (position == 0) ? ViewUtils.dp2px(context, 5f) : 1;
                holder.itemView.setLayoutParams(layoutParams);

                TextView tvPublishDate = holder.getView(R.id.header_item_moments_main_list_tv_publish_date);
                ImageView ivGender = holder.getView(R.id.header_item_moments_main_list_iv_gender);
                GzAvatarView aaivAvatar = holder.getView(R.id.header_item_moments_main_list_iv_avatar);
                TextView btnFollow = holder.getView(R.id.header_item_moments_main_list_btn_follow);
                View btnGenrate = holder.getView(R.id.header_item_moments_main_list_btn_genrate);
                btnGenrate.setVisibility(View.GONE);

                // A non-empty payload means a partial refresh, so the name, avatar, gender and
                // date are left alone and only the follow button below is redrawn.
                if (payloads == null || payloads.isEmpty()) {
                    ivGender.setImageDrawable(GzCharTool.gender2Img(context, bean.getSex()));
                    // Like rows use nickName, pic and regdate; follow and fan rows use the member
                    // fields and hide the date.
                    if (starsListType == 2) {
                        holder.setTvTxt(R.id.header_item_moments_main_list_tv_nickname,
                                GzCharTool.parseRemarkOrNickname(bean.getNickName(), bean.getRemarkName()));
                        aaivAvatar.setImage(bean.getPic());
                        tvPublishDate.setVisibility(View.VISIBLE);
                        tvPublishDate.setText(bean.getRegdate());
                    } else {
                        holder.setTvTxt(R.id.header_item_moments_main_list_tv_nickname,
                                GzCharTool.parseRemarkOrNickname(bean.getMemberNickName(), bean.getRemarkName()));
                        aaivAvatar.setImage(bean.getMemberPic());
                        tvPublishDate.setVisibility(View.GONE);
                    }
                }

                String memberId = bean.getMemberId();
                // The button is hidden when the row has no member ID, is the list owner, or is the
                // signed-in user.
                btnFollow.setVisibility(
                        (memberId == null || memberId.equals(listId) || memberId.equals(GzSpUtil.instance().userId()))
                                ? View.GONE : View.VISIBLE);

                followSet(btnFollow, bean.getType());
                btnFollow.setOnClickListener(v -> {
                    // Analytics are counted only when the row's state is 0; every tap, whatever
                    // the state, is passed to the presenter.
                    if (bean.getType() == 0) {
                        switch (starsListType) {
                            case 0:
                                GzJAnalysisHelper.eventCount(context, "圈子_关注列表_关注事件");
                                break;
                            case 1:
                                GzJAnalysisHelper.eventCount(context, "圈子_粉丝列表_关注事件");
                                break;
                            case 2:
                                GzJAnalysisHelper.eventCount(context, "圈子_点赞列表_关注事件");
                                break;
                        }
                    }
                    presenter.momentsFollowOne(starsListType, data, bean, holder, adapter);
                });
                aaivAvatar.setOnClickListener(v -> {
                    // Rows without a member ID open no profile.
                    if (TextUtils.isEmpty(memberId)) return;
                    Intent intent = new Intent(context, MomentUserHome190509.class)
                            .putExtra("moments_index_user_id", memberId);
                    context.startActivity(intent);
                });
            }
        };
        amslRefreshLayout.setAdapter(adapter);
        // Starts the first load once the adapter is attached.
        amslRefreshLayout.refresh();
    }

    private void initTheme() {
        Intent intent = getIntent();
        // A missing type extra gives -1, which shows a toast and closes the screen below.
        starsListType = intent.getIntExtra("moments_stars_list_type", -1);
        listId = intent.getStringExtra("moments_stars_list_id");
        momentId = intent.getStringExtra("moments_like_moment_id");
        // An empty or absent list ID falls back to the signed-in user.
        if (TextUtils.isEmpty(listId))
            listId = GzSpUtil.instance().userId();

        switch (starsListType) {
            case -1:
                GzToastTool.instance(this).show("异常");
                finish();
                break;
            case 0:
                layoutTitleTvTitle.setText("关注列表");
                break;
            case 1:
                layoutTitleTvTitle.setText("粉丝列表");
                break;
            case 2:
                layoutTitleTvTitle.setText("点赞列表");
                break;
        }


    }


    @Override
    public void init() {
        // Views must be bound before initTheme sets the title. initTheme must run before initList
        // so that row binding and the first load see the right type and owner.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        presenter = new MomentsStarsPresenter();
        // Attached before initList, which starts the first load.
        presenter.attach(this);

        initTheme();
        initList();
    }

    @Override
    public void onRefresh() {
        page = 1;
        switch (starsListType) {
            case 0:
            case 1:
                // Follow and fan lists share one request and the type picks between them; the date
                // cursor is sent empty.
                presenter.starsList(page, starsListType, listId, "");
                break;
            case 2:
                // The like list always asks for page 1 on refresh.
                presenter.likesList(1, listId, "", momentId);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        page += 1;
        String date = "";
        // The date cursor is the last loaded row's regdate for likes and its date for the other
        // lists; with no rows it stays empty.
        if (data != null && !data.isEmpty()) {
            if (starsListType == 2) {
                date = data.get(data.size() - 1).getRegdate();
            } else date = data.get(data.size() - 1).getDate();
        }
        GzLog.e(TAG, "onLoadMore: 分页传date\n" + date);
        switch (starsListType) {
            case 0:
            case 1:
                presenter.starsList(page, starsListType, listId, date);
                break;
            case 2:
                presenter.likesList(page, listId, date, momentId);
                break;
        }
    }

    @Override
    public void onLoaded(Response<String> response) {
        amslRefreshLayout.refreshComplete();
        Type type = new TypeToken<BaseListRespose<MomentsStarsListBean>>() {
        }.getType();
        BaseListRespose<MomentsStarsListBean> respose = new Gson().fromJson(response.body(), type);
        // Status 0 means success; any other status shows the server message and keeps the current
        // rows.
        if (respose.status == 0) {
            List<MomentsStarsListBean> list = respose.getList();
            // A null list leaves the rows unchanged; refreshComplete has already run above.
            if (list == null) return;
            // A first-page reply replaces the rows; later pages are appended.
            if (page == 1 && !data.isEmpty()) data.clear();
            data.addAll(list);
            // When nothing has loaded at all, one placeholder row with empty_flag -1 is added so
            // the adapter shows its empty view. Otherwise the size of this page goes to setNoMore.
            if (data.isEmpty()) {
                MomentsStarsListBean emptyObj = new MomentsStarsListBean();
                emptyObj.empty_flag = -1;
                data.add(emptyObj);
            } else amslRefreshLayout.setNoMore(list.size());
            adapter.notifyDataSetChanged();
        } else {
            GzToastTool.instance(this).show(respose.msg);
        }
    }

    @Override
    public void onFailed() {
        // Stops the loading indicator and keeps the rows already shown.
        amslRefreshLayout.completeLoading();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }


    @OnClick(R.id.layout_title_btn_back)
    public void onViewClicked() {
        finish();
    }
}
