/*
 * Shows a paged list of topics that the user can tick, then returns the ticked topics to the
 * caller. init binds the views, styles the title bar, reads any previously chosen topics from the
 * intent, attaches a MomentTopicPresenter and builds the list. Refresh and load-more requests go
 * through the presenter, whose callbacks come back as onLoaded or onLoadFailed. Those callbacks
 * share the page field with the request methods. They use it to decide which loading indicator to
 * close and whether to replace or append rows. Tapping a row flips a flag on its bean, and the
 * finish button collects the flagged beans, allowing at most five.
 */
package cn.welviren.club.ui.moments.topic;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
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
import cn.welviren.club.bean.moment.MomentTopicListBean;
import cn.welviren.club.fragment.moments.main.IMomentsMainView;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzImgLoader;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.CornerImageView;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MomentTopicSelectActivity
        extends BaseActivityWrapper
        implements XRecyclerView.LoadingListener, IMomentsMainView {

    private static final String TAG = "MomentTopicSelectActivi";
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.amts_refresh_layout)
    GzRefreshLayout amtsRefreshLayout;
    //数据
    private List<MomentTopicListBean> data;
    /**
     * Topics passed in under "moment_publish_topics". The field may be null, and it is read only
     * to pre-mark rows as they load.
     */
    private ArrayList<MomentTopicListBean> selectedList;
    //分页
    private int page = 1;

    //适配器
    private UnicoRecyListEmptyAdapter<MomentTopicListBean> adapter;

    //P
    private MomentTopicPresenter presenter;

    public MomentTopicSelectActivity() {
        // data is created here because the adapter built in initList holds this same list
        // instance, and onLoaded changes it in place.
        this.data = new ArrayList<>();
    }

    private void initList() {
        amtsRefreshLayout.setLoadingListener(this);
        amtsRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        amtsRefreshLayout.setHasFixedSize(true);
        // The adapter reads straight from data, so every change made in onLoaded needs a notify
        // call before it shows on screen.
        adapter = new UnicoRecyListEmptyAdapter<MomentTopicListBean>(
                this, data,
                R.layout.item_moment_topic_select_list
        ) {
            @Override
            protected FrameLayout emptyView(Context context) {
                return ViewUtils.addListEmptyView(context,
                        R.mipmap.icon_place_holder_failed, "暂无话题");
            }

            @Override
            protected int itemViewType(int position) {
                // The placeholder row added in onLoaded carries -1 here, which gives it a view
                // type of its own.
                return data.get(position).empty_flag;
            }

            @Override
            protected void convert(UnicoViewsHolder holder, MomentTopicListBean bean, int position, List payloads) {
                CornerImageView cover = (CornerImageView) holder.getView(R.id.item_moment_topic_select_iv_cover);
                TextView title = (TextView) holder.getView(R.id.item_moment_topic_select_tv_title);
                TextView subtitle = (TextView) holder.getView(R.id.item_moment_topic_select_tv_subtitle);
                TextView selected = (TextView) holder.getView(R.id.item_moment_topic_selected_flag);
                View line = holder.getView(R.id.item_moment_topic_split_line);

                // A full bind loads the cover and the texts. A bind with a payload, as sent by a
                // row tap, skips them and refreshes only the selected flag below, which avoids
                // reloading the image.
                if (payloads == null || payloads.isEmpty()) {
                    GzImgLoader.instance().displayImgAsBitmap(context, bean.getTopicImage(), cover, R.mipmap.icon_place_holder_rect);
                    title.setText(String.format(
                            Locale.getDefault(),
                            "#%s#", bean.getTopicName()));
                    // Hides the divider on the last row; with 15 rows, only position 14 has no
                    // divider.
                    line.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
                    subtitle.setVisibility(View.VISIBLE);
                    // A count of zero or less shows a no-participants message instead of the heat
                    // number.
                    if (bean.getMsgCount() <= 0) {
                        subtitle.setText("当前无人参与讨论");
                    } else {
                        subtitle.setText(String.format(
                                Locale.getDefault(),
                                "话题热度 %d", bean.getMsgCount()
                        ));
                    }
                }

                selected.setSelected(bean.isSelect());
            }

            @Override
            protected void itemClickObtain(UnicoViewsHolder holder, View v, MomentTopicListBean bean, int position) {
                // Flips the flag on the bean stored in data itself, so the finish button sees the
                // change without a separate selection list.
                bean.setSelect(!bean.isSelect());
                // Payload 1 makes convert take the partial path. getAdapterPosition gives the
                // holder's current position rather than the one captured at bind time.
                notifyItemChanged(holder.getAdapterPosition(), 1);
            }
        };
        amtsRefreshLayout.setAdapter(adapter);
        amtsRefreshLayout.refresh();
    }

    @Override
    public void init() {
        // Binding must come first, because every line below uses bound views.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleTvTitle.setText("选择话题");
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleBtnRight.setText("完成");
        layoutTitleBtnRight.setTextSize(13);
        layoutTitleBtnRight.setTextColor(resColor(R.color.color_white));
        layoutTitleBtnRight.setPadding(ViewUtils.dp2px(this, 10), 0, ViewUtils.dp2px(this, 10), 0);
        layoutTitleBtnRight.setBackgroundResource(R.drawable.shape_corner12_solid_84c12d);
        // Sizes the right button to a 22dp-high pill, centred vertically and pinned to the end
        // with a 16dp margin.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, ViewUtils.dp2px(this, 22), Gravity.CENTER_VERTICAL | Gravity.END);
        lp.rightMargin = ViewUtils.dp2px(this, 16);
        layoutTitleBtnRight.setLayoutParams(lp);

        // Null when the caller passes no topics; onLoaded checks for that before pre-marking rows.
        selectedList = getIntent().getParcelableArrayListExtra("moment_publish_topics");

        presenter = new MomentTopicPresenter();
        // Attached before initList, which starts the first load.
        presenter.attach(this);

        initList();
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_moment_topic_select;
    }

    @Override
    public void onRefresh() {
        // Resetting page also tells onLoaded to clear old rows and to close the refresh indicator
        // rather than the load-more one.
        page = 1;
        presenter.topics(page, "1");
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and onLoadFailed steps it back. For example, a
        // failure while loading page 3 returns page to 2, so the next load-more asks for 3 again.
        presenter.topics(++page, "1");
    }

    @OnClick({R.id.layout_title_btn_back, R.id.layout_title_btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_btn_back:
                finish();
                break;
            case R.id.layout_title_btn_right:
                // Only rows loaded so far are scanned, so a topic passed in that is not on a
                // loaded page is not part of the result.
                ArrayList<MomentTopicListBean> selected = new ArrayList<>();
                for (MomentTopicListBean topic : data) {
                    if (topic.isSelect())
                        selected.add(topic);
                }
                // Up to five topics are accepted. With six flagged, the toast shows and the screen
                // stays open.
                if (selected.size() > 5) {
                    GzToastTool.instance(this).show("最多选择五个话题~");
                    return;
                }
                // Returns result code 104 with the list under "moment_topic_result".
                setResult(104, new Intent().putExtra("moment_topic_result", selected));
                finish();
                break;
        }
    }

    /* -------------------------------- 回调 和 查询 -------------------------------- */

    @Override
    public void onLoaded(Response<String> response) {
        // Page 1 means a refresh is running and any other value means a load-more; the matching
        // indicator is closed before parsing, on both success and server error.
        if (page == 1) {
            amtsRefreshLayout.refreshComplete();
        } else {
            amtsRefreshLayout.loadMoreComplete();
        }

        GzLog.e(TAG, "onLoaded: 话题列表\n" + response.body());
        Type type = new com.google.gson.reflect.TypeToken<BaseListRespose<MomentTopicListBean>>() {
        }.getType();
        // Parsed with Gson into a list response. Status 0 counts as success, and any other status
        // shows the server's message.
        BaseListRespose<MomentTopicListBean> respose = (BaseListRespose<MomentTopicListBean>) new com.google.gson.Gson().fromJson(response.body(), type);
        if (respose.status == 0) {
            List<MomentTopicListBean> list = respose.getList();
            // A null list leaves data and the adapter untouched.
            if (list == null)
                return;

            // A refresh replaces the rows, including any earlier placeholder, while later pages
            // append.
            if (page == 1 && !data.isEmpty()) {
                data.clear();
            }
            data.addAll(list);

            // Pre-selection matches by topic name, so every topic on this page that shares a name
            // with a passed-in one is marked.
            if (selectedList != null && !selectedList.isEmpty()) {
                // Marking happens after addAll, but on the same objects, so the marks are visible
                // in data.
                for (MomentTopicListBean topic : list) {
                    for (MomentTopicListBean select : selectedList) {
                        if (topic.getTopicName().equals(select.getTopicName())) {
                            topic.setSelect(true);
                            break;
                        }
                    }
                }
            }

            // A single placeholder row with empty_flag -1 is added only when nothing has loaded at
            // all, so the adapter can show its empty view.
            if (data.isEmpty()) {
                MomentTopicListBean placeHolder = new MomentTopicListBean();
                placeHolder.empty_flag = -1;
                data.add(placeHolder);
            } else {
                // Receives the size of this page rather than the total in data.
                amtsRefreshLayout.setNoMore(list.size());
            }
            // A full refresh is needed, since rows may have been cleared, appended and marked in
            // one pass.
            adapter.notifyDataSetChanged();
        } else {
            GzToastTool.instance(this)
                    .show(respose.msg);
        }
    }

    @Override
    public void onLoadFailed() {
        if (page == 1) {
            amtsRefreshLayout.refreshComplete();
        } else {
            amtsRefreshLayout.loadMoreComplete();
            // Undoes the increment from onLoadMore, so the same page is requested again.
            page--;
        }
        // The failure toast shows for both refresh and load-more failures.
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }
}
