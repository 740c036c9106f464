/*
 * Shows one tab of the user's booked lessons, with the tab kind passed in at creation, as a paged,
 * pull-to-refresh list and handles each row's button. Each refresh or load-more asks
 * MyLessonPresenter for a page; the presenter answers through onLoaded, onLoadFailed, onLoadedInfo
 * and onCancelCourseCompleted. The page counter and loadingMore flag are shared between the
 * request side and these callbacks, so a failed page can be rolled back. Tab types 0 and 1 cancel
 * a booking through a confirm dialog, while tab type 2 opens a rating dialog. The list shown by
 * the adapter is the same object as the data field, so every change to it must be followed by
 * notifyDataSetChanged.
 */
package cn.welviren.club.fragment.self.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.welviren.club.R;
import cn.welviren.club.adapter.FmLessonSortListAdapter;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.FmLessonSortListBean;
import cn.welviren.club.bean.TuankeCanceledBean;
import cn.welviren.club.bean.ldd.GgBaseDataRespose;
import cn.welviren.club.fragment.BaseLazyFragment;
import cn.welviren.club.ui.my.lesson.IMyLessonView;
import cn.welviren.club.ui.my.lesson.MyLessonPresenter;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzErrorCodeParseUtil;
import cn.welviren.club.utils.GzLoadingDialog;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.LddRatingLessonDialog;
import cn.welviren.club.widget.GzNorDialog;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @Desc: 我的课程 - 私教/团操 列表
 */
public class FmLessonSortList extends BaseLazyFragment implements IMyLessonView, XRecyclerView.LoadingListener, FmLessonSortListAdapter.OnItemBtnClickListener {

    @BindView(R.id.layout_fm_lesson_sort_refresh_layout)
    GzRefreshLayout layoutFmLessonSortRefreshLayout;
    @BindView(R.id.layout_fm_lesson_sort_view_tips)
    TextView layoutFmLessonSortViewTips;

    /**
     * Passed by reference to the adapter in initFm, so it must be changed in place and never
     * reassigned.
     */
    private ArrayList<FmLessonSortListBean> data = new ArrayList<>();
    /**
     * Read from the arguments under the same key that instance writes; it selects the request,
     * each row's state and the click behaviour.
     */
    private int fmLessonListType;
    private MyLessonPresenter presenter;
    /**
     * One-based page index; onLoaded treats page 1 as a refresh that replaces the rows instead of
     * appending.
     */
    private int page = 1;
    /**
     * Set only while a load-more is in flight, so that the failure paths know whether to step page
     * back.
     */
    private boolean loadingMore = false;
    /**
     * A single dialog instance reused for confirm and result messages, so each use sets its own
     * title.
     */
    private GzNorDialog norDialog;
    private GzLoadingDialog loadingDialog;

    /**
     * Set by the first response, so that data() does not refetch each time the lazy fragment
     * becomes visible; reload clears it.
     */
    private boolean loaded = false;


    public static FmLessonSortList instance(int type) {
        FmLessonSortList list = new FmLessonSortList();
        Bundle bundle = new Bundle();
        bundle.putInt("fm_lesson_list_type", type);
        list.setArguments(bundle);
        return list;
    }

    @Override
    protected int layoutResId() {
        return R.layout.layout_fm_lesson_sort;
    }

    @Override
    protected void initFm(View rootView) {
        ButterKnife.bind(this, rootView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            fmLessonListType = bundle.getInt("fm_lesson_list_type");
        }

        layoutFmLessonSortRefreshLayout.setLayoutManager(new LinearLayoutManager(context));
        layoutFmLessonSortRefreshLayout.setHasFixedSize(true);
        layoutFmLessonSortRefreshLayout.setLoadingListener(this);
        // The adapter receives the tab type and the live data list, so later edits to data show up
        // after notifyDataSetChanged.
        FmLessonSortListAdapter adapter = new FmLessonSortListAdapter(context, fmLessonListType, data);
        adapter.setOnItemBtnClickListener(this);
        layoutFmLessonSortRefreshLayout.setAdapter(adapter);

        presenter = new MyLessonPresenter();
        presenter.attach(this);
        loadingDialog = GzLoadingDialog.attach(context);
        norDialog = GzNorDialog.attach(context);
    }

    @Override
    protected void data() {
        // After the first load, further visibility changes keep the current rows until reload or a
        // manual refresh.
        if (!loaded) {
            onRefresh();
        }
    }

    /*================================
     * refresh/load more
     ================================*/

    @Override
    public void onRefresh() {
        page = 1;
        loadingMore = false;
        presenter.lessonSortList(fmLessonListType, page);
    }

    @Override
    public void onLoadMore() {
        page += 1;
        loadingMore = true;
        presenter.lessonSortList(fmLessonListType, page);
    }

    @Override
    public void onLoaded(Response<String> response) {
        loaded = true;
        // Captured before the flag is cleared, because the error branch below still needs it to
        // roll back page, for example from 3 back to 2.
        boolean wasLoadingMore = loadingMore;
        loadingMore = false;
        layoutFmLessonSortRefreshLayout.refreshComplete();

        Type tp = new TypeToken<BaseListRespose<FmLessonSortListBean>>() {
        }.getType();
        BaseListRespose<FmLessonSortListBean> base = new com.google.gson.Gson().fromJson(response.body(), tp);
        if (base.errorCode != 0) {
            if (wasLoadingMore) {
                page -= 1;
            }
            GzToastTool.instance(context).show(base.message);
            return;
        }

        // A null list leaves the current rows unchanged and skips the adapter notify.
        List<FmLessonSortListBean> list = base.getList();
        if (list == null) {
            return;
        }

        // Old rows are cleared only once page 1 has arrived, so the list is not blank while the
        // refresh is pending.
        if (page == 1 && !data.isEmpty()) {
            data.clear();
        }

        if (!list.isEmpty()) {
            for (FmLessonSortListBean bean : list) {
                // Each row is stamped with the tab type so the adapter can tell how to draw it.
                bean.setState(fmLessonListType);
            }
        }
        data.addAll(list);

        //查询自动取消预约时间
        if (fmLessonListType == 1 && !data.isEmpty() && page == 1) {
            presenter.lessonSortListInfo();
        }

        if (data.isEmpty()) {
            // When nothing is left, a single row with state -1 is added as a placeholder, and the
            // no-more check is skipped.
            FmLessonSortListBean sp = new FmLessonSortListBean();
            sp.setState(-1);
            data.add(sp);
        } else {
            // The size of the page just received is passed together with 10, while the whole list
            // is in data.
            layoutFmLessonSortRefreshLayout.setNoMore(list.size(), 10);
        }

        if (layoutFmLessonSortRefreshLayout.getAdapter() != null) {
            layoutFmLessonSortRefreshLayout.getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * 这个接口每次下拉刷新的时候 才会获得数据，拿取离课程开始多少小时之内不能取消预约
     */
    @Override
    public void onLoadedInfo(Response<String> response) {
        loaded = true;
        GgBaseDataRespose base = new com.google.gson.Gson().fromJson(response.body(), GgBaseDataRespose.class);
        if (base.errorCode != 0) {
            GzToastTool.instance(context).show(base.message);
            return;
        }

        // A value of "0" hides the tip; any other value, such as "2", shows "距离上课2个小时内不可取消预约".
        if (fmLessonListType == 1 && base.getData() != null) {
            if (!base.getData().equals("0")) {
                layoutFmLessonSortViewTips.setVisibility(View.VISIBLE);
                layoutFmLessonSortViewTips.setText(String.format(Locale.CHINESE, "距离上课%s个小时内不可取消预约", base.getData()));
            } else {
                layoutFmLessonSortViewTips.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadFailed(String error) {
        // The same rollback as the error branch of onLoaded: a failed load-more steps page back so
        // the next attempt asks for the same page again.
        if (loadingMore) {
            page -= 1;
            loadingMore = false;
        }
        // The spinner may have been started by a cancel request in onItemBtnClick, so a failure
        // also closes it.
        loadingDialog.cancel();
        layoutFmLessonSortRefreshLayout.refreshComplete();
        GzToastTool.instance(context).show(R.string.loading_data_failed);
    }

    /*================================
     * call back
     ================================*/

    @Override
    public void onItemBtnClick(FmLessonSortListBean bean) {
        if (bean == null) {
            return;
        }

        // Tabs 0 and 1 share the cancel flow and tab 2 handles rating; any other tab type ignores
        // the click.
        switch (fmLessonListType) {

            case 1:
            case 0:
                // If the start time has already passed, cancelling is refused and the list is
                // refreshed so the row shows its current state.
                long time = GzCharTool.parseDateMillis("yyyy-MM-dd HH:mm", bean.getStartTime());
                if (time < System.currentTimeMillis()) {
                    GzToastTool.instance(context).show("课程已经开始了, 无法取消哟~");
                    onRefresh();
                } else {

                    /*
                    a) 点击未上的课程 - 弹窗 内容：确定取消该节   私教课程/团操 取消 确定（按钮）
                     */
                    norDialog.title("提示")
                            .msg("确定取消该节" + (bean.getType() == 1 ? "团操课" : "私教课") + "吗?")
                            .btnCancel("取消", null)
                            .btnOk("确定", (dialog, vw) -> {
                                dialog.dismiss();
                                loadingDialog.start();
                                // The spinner started here is closed in onCancelCourseCompleted or
                                // in onLoadFailed.
                                presenter.cancelLesson(bean.getCourseId(), bean.getType());
                            }).play();
                }
                break;

            //待评价
            case 2:
                long time1 = GzCharTool.parseDateMillis("yyyy-MM-dd HH:mm", bean.getEndTime());
                // Rating is allowed only after the end time; before that the user gets a toast.
                if (System.currentTimeMillis() > time1) {
                    /*
                    b) 课程评分
                     */
                    LddRatingLessonDialog rateLesson = LddRatingLessonDialog.Companion.instance()
                            .info(bean.getCoachName(), bean.getCurriculumName(), bean.getCourseId())
                            .listen(() -> {
                                // After a rating succeeds, the list is reloaded and the shared
                                // dialog shows a result with an empty title and no cancel text.
                                onRefresh();
                                norDialog.title("")
                                        .msg((bean.getType() == 1 ? "团操课" : "私教课") + "评价成功!")
                                        .msgTopDr(context.getResources().getDrawable(R.mipmap.icon_dialog_completed))
                                        .btnCancel("", null)
                                        .btnOk("知道了", null)
                                        .play();

                            });
                    rateLesson.play(context);
                } else {
                    GzToastTool.instance(context).show("未到下课，暂时无法评价");
                }
                break;
        }
    }


    @Override
    public void onCancelCourseCompleted(Response<String> response, int isCombo) {
        // Closes the spinner that onItemBtnClick started before the cancel request.
        loadingDialog.cancel();
        TuankeCanceledBean base = new com.google.gson.Gson().fromJson(response.body(), TuankeCanceledBean.class);
        if (base.errorCode != 0) {
            GzToastTool.instance(context).show(GzErrorCodeParseUtil.INSTANCE.convertErrorCodeWhenCancelLesson(base.errorCode, base.message));

            // Only error codes 40103 and 20105 reload the list after the toast; every other error
            // code shows just the toast.
            switch (base.errorCode) {

                case 40103:
                    onRefresh();
                    return;
                case 20105:
                    onRefresh();
                    return;
            }
            return;
        }


        // Tells other screens listening for this action to reload their club data.
        context.sendBroadcast(new Intent("sunpig.action_club_main_reload"));

        // The shared dialog may still hold the earlier "提示" title, so it is reset before the
        // result is shown.
        norDialog.title("");
        // A value of 0 gives a plain "取消成功"; any other value adds a formatted line that includes
        // base.getSubCount().
        if (isCombo == 0) {
            norDialog.msg("取消成功");
        } else {
            norDialog.title("取消成功")
                    .msg(String.format(Locale.getDefault(),
                            resString(R.string.sunpig_tip_tuanke_cancel_reserve),
                            base.getSubCount()
                    ));
        }
        norDialog.btnCancel("", null)
                .btnOk("知道了", (dlg, vw) -> {
                    dlg.dismiss();
                    // The list is refreshed through the layout only after the user closes the
                    // result dialog.
                    layoutFmLessonSortRefreshLayout.refresh();
                })
                .play();
    }


    @Override
    protected void onInvisible() {
    }

    @Override
    public void onCalendarDateState(Response<String> response) {

    }

    /**
     * 用于重新加载数据
     */
    public void reload() {
        // Clearing the flag makes data() run onRefresh again, so outside code can force a reload
        // of page 1.
        loaded = false;
        data();
    }
}
