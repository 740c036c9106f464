/*
 * Shows a paged list of detail rows for one club item. A numeric mode and an id arrive in the
 * launching Intent, and the mode picks the title, the request, the row layout and the value text.
 * Pull-to-refresh and load-more both go through the presenter, whose callbacks parse the JSON body
 * into the shared data list, roll the page counter back on failure, and add a placeholder row when
 * nothing came back. The adapter's convert step then formats each row through parseData4Cont and
 * parseData4Value, both keyed on the same mode.
 */
package cn.welviren.club.ui.club.detail.indetail;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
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
import cn.welviren.club.bean.club_detail.MineCoachInfo4ClubDetailListBean;
import cn.welviren.club.bean.ldd.GgBaseListDateRespose;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.ui.club.detail.IMineInfo4ClubView;
import cn.welviren.club.ui.club.detail.MineInfo4ClubPresenter;
import cn.welviren.club.utils.GzCharTool;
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
 * 私教课、淋浴使用、团操课、假期 详情
 */
public class MineCoachInfo4ClubIndetailActivity extends BaseActivityWrapper
        implements XRecyclerView.LoadingListener, IMineInfo4ClubView {

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.ammchic_refresh_layout)
    GzRefreshLayout ammchicRefreshLayout;

    /**
     * 1-based page of the last request; onRefresh resets it to 1, onLoadMore advances it before
     * sending, and every error path steps it back so the same page is asked for again.
     */
    private int page = 1;
    /**
     * Read once in init from the Intent, -1 when the extra is absent; modes 1 and 5 share one
     * branch everywhere, 3 and 4 have their own, and any other value gets the last title but no
     * request and no row formatting.
     */
    private int infoIndetailMode;
    private String infoIndetailId;
    private MineInfo4ClubPresenter presenter;
    /**
     * Backing list handed to the adapter by reference, so the callbacks edit it in place and then
     * call notifyDataSetChanged.
     */
    private List<MineCoachInfo4ClubDetailListBean> data = new ArrayList<>();
    private UnicoRecyListEmptyAdapter<MineCoachInfo4ClubDetailListBean> adapter;
    private MineCoachInfo4ClubDetailListBean bean;

    /**
     * Both extras are read back in init under the same keys, so the key strings here and there
     * must stay in step.
     */
    public static void obtain(Context context, int infoIndetailMode, String indetailId) {
        Intent intent = new Intent(context, MineCoachInfo4ClubIndetailActivity.class);
        intent.putExtra("mine_club_coach_info_indetail_mode", infoIndetailMode);
        intent.putExtra("mine_club_coach_info_indetail_id", indetailId);
        context.startActivity(intent);
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_mine_member_card_history_info4_club;
    }

    @Override
    public void init() {
        // Binding must run first: the title and list fields used below are null until ButterKnife
        // fills them.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        Intent intent = getIntent();
        infoIndetailMode = intent.getIntExtra("mine_club_coach_info_indetail_mode", -1);
        infoIndetailId = intent.getStringExtra("mine_club_coach_info_indetail_id");

        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        // Any mode other than 1, 3 or 5, including the -1 default, falls through to the last
        // title.
        layoutTitleTvTitle.setText(infoIndetailMode == 1 ? "私教课详情"
                : infoIndetailMode == 3 ? "淋浴使用详情"
                : infoIndetailMode == 5 ? "团操课详情"
                : "假期详情");

        ammchicRefreshLayout.setHasFixedSize(true);
        ammchicRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        ammchicRefreshLayout.setLoadingListener(this);
        // The presenter is attached before initList because initList ends by calling refresh(),
        // which leads to a request through the presenter.
        presenter = new MineInfo4ClubPresenter();
        presenter.attach(this);

        initList();
    }

    private void initList() {
        adapter = new UnicoRecyListEmptyAdapter<MineCoachInfo4ClubDetailListBean>(
                MineCoachInfo4ClubIndetailActivity.this,
                data,
                R.layout.item_mine_coach_info4_club_indetail
        ) {
            @Override
            protected FrameLayout emptyView(Context context) {
                return ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无数据");
            }

            @Override
            protected int itemViewType(int position) {
                // Row type comes straight from the bean's flag_empty, so the placeholder added
                // with -1 when no data came back gets a type of its own.
                return list.get(position).flag_empty;
            }

            @Override
            protected void convert(UnicoViewsHolder holder, MineCoachInfo4ClubDetailListBean bean, int position, List list) {
                // the last item hides its divider line
                holder.getView(R.id.item_mine_coach_info4_club_indetail_line)
                        .setVisibility(position == this.list.size() - 1 ? View.GONE : View.VISIBLE);

                TextView ctv_cont = (TextView) holder.getView(R.id.item_mine_coach_info4_club_indetail_tv_cont);
                TextView ctv_value = (TextView) holder.getView(R.id.item_mine_coach_info4_club_indetail_tv_value);
                TextView tag_clientype = (TextView) holder.getView(R.id.item_mine_coach_info4_club_indetail_tag_clientype);
                parseData4Cont(ctv_cont, bean);
                parseData4Value(ctv_value, tag_clientype, bean);
            }
        };
        ammchicRefreshLayout.setAdapter(adapter);
        ammchicRefreshLayout.refresh();
    }

    /**
     * 解析 上课记录左侧信息
     *
     * @param ttv  text view
     * @param bean 数据bean
     */
    private void parseData4Cont(TextView ttv, MineCoachInfo4ClubDetailListBean bean) {
        //私教课 / 团操课
        if (infoIndetailMode == 1 || infoIndetailMode == 5) {
            ttv.setTextColor(resColor(R.color.color_grey_900));

            // With getTimes() of 2 the first line reads the header with (2节) and the second line
            // holds the formatted start time; only the part before the first newline is shrunk to
            // 0.867 of the size.
            String text = String.format(Locale.CHINESE, "预约上课时间 (%d节)\n%s",
                    bean.getTimes(),
                    GzCharTool.formatDate4ClubDetail(bean.getStartTime())
            );
            SpannableString str = new SpannableString(text);
            str.setSpan(new RelativeSizeSpan(0.867f), 0, text.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ttv.setText(str);

        }
        //淋浴
        else if (infoIndetailMode == 3) {
            ttv.setTextColor(resColor(R.color.color_grey_900));
            ttv.setText(GzCharTool.formatDate4ClubDetail(bean.getStartTime()));
        }
        //假期
        else if (infoIndetailMode == 4) {
            // The second line, the formatted submit date, is both greyed and shrunk by two spans
            // that each run from the newline to the end of the text.
            String text = bean.getStartDate() + "至" + bean.getEndDate() + "\n" + GzCharTool.formatDate4ClubDetail(bean.getSubmitDate());
            SpannableString str = new SpannableString(text);
            str.setSpan(
                    new ForegroundColorSpan(resColor(R.color.color_grey_500)),
                    text.indexOf("\n"),
                    text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            str.setSpan(
                    new RelativeSizeSpan(0.867f),
                    text.indexOf("\n"),
                    text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            ttv.setText(str);
        }
    }

    /**
     * 解析 上课记录右侧值
     *
     * @param itv    value
     * @param itag   tag
     * @param bean   数据bean
     */
    private void parseData4Value(TextView itv, TextView itag, MineCoachInfo4ClubDetailListBean bean) {
        //私教课 / 团操课
        if (infoIndetailMode == 1 || infoIndetailMode == 5) {
            // Status 2 and 5 both read as cancelled and differ only in the tag text shown; 1, 3
            // and 4 hide the tag, and any other status shows getStatusName() as given.
            int status = bean.getStatus();
            if (status == 1) {
                itag.setVisibility(View.GONE);
                itv.setText("已完成");

            } else if (status == 2) {
                itag.setVisibility(View.VISIBLE);
                itag.setText("会员");
                itv.setText("已取消");

            } else if (status == 3) {
                itag.setVisibility(View.GONE);
                itv.setText("已预约");

            } else if (status == 4) {
                itag.setVisibility(View.GONE);
                itv.setText("待消课");

            } else if (status == 5) {
                itag.setVisibility(View.VISIBLE);
                itag.setText("私教");
                itv.setText("已取消");

            } else {
                itag.setVisibility(View.GONE);
                itv.setText(bean.getStatusName());
            }
            // Only status 3 is drawn in the theme colour; every other status, including unknown
            // ones, is grey.
            itv.setTextColor(resColor(status == 3 ? R.color.color_main_theme : R.color.color_grey_500));

        }
        //淋浴
        else if (infoIndetailMode == 3) {
            itv.setTextColor(resColor(R.color.color_grey_500));
            // Text size is set in modes 3 and 4 only; modes 1 and 5 keep the size from the item
            // layout.
            itv.setTextSize(12);
            itv.setText(bean.getDepartmentName());
        }
        //假期
        else if (infoIndetailMode == 4) {
            itv.setTextSize(15);
            itv.setTextColor(resColor(R.color.color_main_theme));
            // For getEachLeaved() of 3 this shows 3天.
            itv.setText(String.format(Locale.CHINA, "%d天", bean.getEachLeaved()));
        }

    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1, and the page == 1 check in the callbacks then
        // clears the old rows before adding new ones.
        page = 1;
        if (infoIndetailMode == 1 || infoIndetailMode == 5) {
            presenter.info4CoachUsing(page, infoIndetailId);

        } else if (infoIndetailMode == 3) {
            // Modes 3 and 4 pass a literal 1, which equals page after the reset above.
            presenter.info4ShowerUsing(1, infoIndetailId);

        } else if (infoIndetailMode == 4) {
            presenter.info4LeaveUsing(1, infoIndetailId);
        }
    }

    @Override
    public void onLoadMore() {
        // The counter moves before the request so the callbacks see the page they are handling; a
        // failed response steps it back.
        ++page;
        if (infoIndetailMode == 1 || infoIndetailMode == 5) {
            presenter.info4CoachUsing(page, infoIndetailId);

        } else if (infoIndetailMode == 3) {
            presenter.info4ShowerUsing(page, infoIndetailId);

        } else if (infoIndetailMode == 4) {
            presenter.info4LeaveUsing(page, infoIndetailId);

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        destroyViews4Activity(ammchicRefreshLayout);
    }

    /**
     * Part of the IMineInfo4ClubView contract; this screen does nothing with it.
     */
    @Override
    public void onOverLordCardDetail(Response<String> response) {
        // nothing
    }

    @OnClick(R.id.layout_title_btn_back)
    public void onViewClicked() {
        finish();
    }


    /*
    获取数据
     */
    @Override
    public void onLoaded(Response<String> response) {
        // Finishing the indicator comes before parsing, so it still runs when the body holds an
        // error code, and it reads page before any rollback so it ends the action that was
        // actually in progress.
        refreshFinishAction(page, ammchicRefreshLayout);

        Type type = new TypeToken<BaseListRespose<MineCoachInfo4ClubDetailListBean>>() {
        }.getType();
        BaseListRespose<MineCoachInfo4ClubDetailListBean> bean = new Gson().fromJson(response.body(), type);
        // errorCode 0 is success; any other value shows the server's msg and rolls the page back,
        // leaving the list unchanged.
        if (bean.errorCode == 0) {
            List<MineCoachInfo4ClubDetailListBean> objList = bean.getList();
            // A null list changes nothing, not even the no-more state.
            if (objList != null) {
                // On page 1 the old rows, including any earlier placeholder, are dropped so a
                // refresh replaces rather than appends.
                if (page == 1 && !this.data.isEmpty()) {
                    this.data.clear();
                }

                this.data.addAll(objList);
                // Emptiness is checked after appending, so a placeholder appears only when page 1
                // is empty; an empty later page just adds nothing and reports its size of 0 to
                // setNoMore.
                if (this.data.isEmpty()) {
                    MineCoachInfo4ClubDetailListBean emptyBean = new MineCoachInfo4ClubDetailListBean();
                    emptyBean.flag_empty = -1;
                    this.data.add(emptyBean);
                } else if (infoIndetailMode == 3) {
                    ammchicRefreshLayout.setNoMore(objList.size(), 20);
                } else {
                    ammchicRefreshLayout.setNoMore(objList.size());
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            GzToastTool.instance(this).show(bean.msg);
            if (page > 1) --page;
        }
    }

    @Override
    public void onLoadedJiaqi(Response<String> response) {
        // Same flow as onLoaded, but the body is read as GgBaseListDateRespose and the rows come
        // from getDate() instead of getList().
        refreshFinishAction(page, ammchicRefreshLayout);

        Type type2 = new TypeToken<GgBaseListDateRespose<MineCoachInfo4ClubDetailListBean>>() {
        }.getType();
        GgBaseListDateRespose<MineCoachInfo4ClubDetailListBean> bean2 = new Gson().fromJson(response.body(), type2);
        if (bean2.errorCode == 0) {
            List<MineCoachInfo4ClubDetailListBean> objList = bean2.getDate();
            if (objList != null) {
                if (page == 1 && !this.data.isEmpty()) {
                    this.data.clear();
                }

                this.data.addAll(objList);
                if (this.data.isEmpty()) {
                    MineCoachInfo4ClubDetailListBean emptyBean = new MineCoachInfo4ClubDetailListBean();
                    emptyBean.flag_empty = -1;
                    this.data.add(emptyBean);
                } else if (infoIndetailMode == 3) {
                    ammchicRefreshLayout.setNoMore(objList.size(), 20);
                } else {
                    ammchicRefreshLayout.setNoMore(objList.size());
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            GzToastTool.instance(this).show(bean2.msg);
            if (page > 1) --page;
        }
    }

    @Override
    public void onFailed() {
        refreshFinishAction(page, ammchicRefreshLayout);
        GzToastTool.instance(this).show(R.string.loading_data_failed);
        // Example: load-more raises page from 1 to 2, the request fails, page returns to 1, and
        // the next load-more asks for page 2 again.
        if (page > 1) --page;
    }

    /**
     * Page 1 means a refresh was running and anything higher means load-more, so the matching
     * indicator is stopped.
     */
    void refreshFinishAction(int page, GzRefreshLayout layout) {
        if (page == 1)
            layout.refreshComplete();
        else
            layout.loadMoreComplete();
    }
}
