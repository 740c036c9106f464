/*
 * Shows a paged, pull-to-refresh list of topics, each with a cover image, a #name# title, an
 * optional subtitle and a colored state label. The refresh layout calls onRefresh or onLoadMore,
 * which set the page number and ask the presenter to load that page. The presenter answers through
 * onListLoaded or onLoadFailed. The shared topics list backs the adapter: page 1 replaces its
 * contents, later pages append, and an empty result leaves one placeholder row whose empty_flag of
 * -1 selects the empty view. Tapping a row that has a topic id opens the topic detail screen.
 */
package cn.welviren.club.ui.moments.topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.moment.MomentTopicListBean;
import cn.welviren.club.fragment.moments.main.MomentsItemListener;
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

/**
 * Describe:话题广场
 */
public class MomentTopicListActivity extends BaseActivityWrapper
        implements MomentsItemListener, XRecyclerView.LoadingListener {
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

    /**
     * Created and attached in init before setupList, because row binding calls it for subtitles
     * and the first refresh needs it to load.
     */
    private TopicListPresenter presenter;
    private UnicoRecyListEmptyAdapter<MomentTopicListBean> adapter;

    /**
     * The same instance the adapter holds, so it is changed in place and never reassigned; each
     * change must be followed by notifyDataSetChanged.
     */
    private List<MomentTopicListBean> topics = new ArrayList<>();
    /**
     * 1-based page last requested; it steps forward before a load-more request and back by one
     * when that request fails or is rejected, so it stays on the last page that loaded.
     */
    private int page = 1;

    @Override
    public int layoutResId() {
        return R.layout.activity_moment_topic_select;
    }

    @Override
    public void init() {
        // Must run first: every field marked with BindView is null until binding is done.
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);
        layoutTitleTvTitle.setText("话题广场");
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        presenter = new TopicListPresenter();
        presenter.attach(this);
        setupList();
    }

    private void setupList() {
        amtsRefreshLayout.setLoadingListener(this);
        amtsRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        amtsRefreshLayout.setHasFixedSize(true);
        // The adapter captures topics by reference, so later changes to the list show after a
        // notify.
        amtsRefreshLayout.setAdapter(adapter = new UnicoRecyListEmptyAdapter<MomentTopicListBean>(this, topics, R.layout.item_moment_topic_list) {
            @Override
            protected void convert(UnicoViewsHolder holder, MomentTopicListBean momentTopicListBean, int i, List<Object> list) {
                CornerImageView iv_cover = holder.getView(R.id.item_moment_topic_list_iv_cover);
                TextView tv_title = holder.getView(R.id.item_moment_topic_list_tv_title);
                TextView tv_subtitle = holder.getView(R.id.item_moment_topic_list_tv_subtitle);
                TextView tv_state = holder.getView(R.id.item_moment_topic_list_tv_state);

                GzImgLoader.instance().displayImgAsBitmap(context, momentTopicListBean.getTopicImage(),
                        iv_cover, R.mipmap.icon_place_holder_rect);
                // Wraps the name in hash marks, e.g. a name Travel is shown as #Travel#.
                tv_title.setText(String.format(Locale.getDefault(), "#%s#", momentTopicListBean.getTopicName()));
                String subtitle = presenter.getTopicSubtitle(momentTopicListBean.getLabel(),
                        momentTopicListBean.getStartTime(), momentTopicListBean.getEndTime());
                // Visibility is set in both branches because row views are recycled and may still
                // be hidden from a previous item.
                if (TextUtils.isEmpty(subtitle)) {
                    tv_subtitle.setVisibility(View.GONE);
                } else {
                    tv_subtitle.setVisibility(View.VISIBLE);
                    tv_subtitle.setText(subtitle);
                }

                // Preset for label 3 and unknown labels; the other cases overwrite it before it is
                // used.
                int labelBgColor = 0xFF606060;  //default END
                String labelText;

                // Label codes: 1 is NEW in the theme color, 2 is HOT, 4 is ING, and 3 or any other
                // value is END. Every branch assigns labelText, so it is always set after the
                // switch.
                switch (momentTopicListBean.getLabel()) {
                    case 1:
                        labelText = "NEW";
                        labelBgColor = resColor(R.color.color_main_theme);
                        break;
                    case 2:
                        labelText = "HOT";
                        labelBgColor = 0xFFFA225A;
                        break;
                    case 3:
                        labelText = "END";
                        break;
                    case 4:
                        labelText = "ING";
                        labelBgColor = 0xFF4A90E2;
                        break;
                    default:
                        labelText = "END";
                        break;
                }

                tv_state.setText(labelText);
                ((GradientDrawable) tv_state.getBackground()).setColor(labelBgColor);
            }

            @Override
            protected int itemViewType(int position) {
                // Returns the item's empty_flag, which lets the adapter tell the -1 placeholder
                // apart from data rows.
                return topics.get(position).empty_flag;
            }

            @Override
            protected FrameLayout emptyView(Context context) {
                return ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无话题");
            }

            @Override
            protected void itemClickObtain(View view, MomentTopicListBean momentTopicListBean, int i) {
                String topicId = momentTopicListBean.getTopicId();
                // Rows without a topic id do nothing when tapped.
                if (TextUtils.isEmpty(topicId))
                    return;
                context.startActivity(new Intent(context, MomentTopicDetailActivity.class)
                        .putExtra("moment_topic_detail_topicid", topicId));
            }
        });
        // Starts the first load through the refresh layout; it comes last so the listener and
        // adapter are already in place.
        amtsRefreshLayout.refresh();
    }


    @Override
    public void onRefresh() {
        // Resetting to 1 makes onListLoaded replace the rows instead of appending.
        page = 1;
        presenter.loadTopicList(page);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so onListLoaded treats the reply as an appended page
        // (page > 1).
        page++;
        presenter.loadTopicList(page);
    }

    @Override
    public void onListLoaded(Response<String> response) {
        // Ends the refresh or load-more indicator before parsing, so it stops whatever the
        // outcome.
        amtsRefreshLayout.completeLoading();
        GzLog.e("MomentTopicListActivity", "onLoaded: 话题列表\n" + response.body());
        Type type = new com.google.gson.reflect.TypeToken<BaseListRespose<MomentTopicListBean>>() {
        }.getType();
        // The TypeToken keeps the generic element type so Gson builds MomentTopicListBean items.
        BaseListRespose<MomentTopicListBean> result = new com.google.gson.Gson().fromJson(response.body(), type);

        // Status 0 marks success; any other status shows the server's message.
        if (result.status == 0) {
            List<MomentTopicListBean> topicListBeans = result.getList();
            // A success with no list leaves rows and page as they are and skips the adapter
            // notify.
            if (null == topicListBeans)
                return;

            // Page 1 drops all old rows, the placeholder included, before adding the new ones.
            if (page == 1)
                topics.clear();
            topics.addAll(topicListBeans);

            // The placeholder is added only when nothing is left after merging; otherwise this
            // page's item count, not the total, is passed to setNoMore.
            if (topics.isEmpty()) {
                MomentTopicListBean bean = new MomentTopicListBean();
                bean.empty_flag = -1;
                topics.add(bean);
            } else {
                amtsRefreshLayout.setNoMore(topicListBeans.size());
            }

            adapter.notifyDataSetChanged();
        } else {
            GzToastTool.instance(this).show(result.msg);
            // Undoes the step taken by onLoadMore so the next load-more asks for the same page
            // again; page 1 is never lowered.
            if (page > 1)
                page--;
        }
    }

    @Override
    public void onLoadFailed() {
        amtsRefreshLayout.completeLoading();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
        // Same rollback as for a rejected reply: a failed request for page 3 returns page to 2.
        if (page > 1)
            page--;
    }

    @OnClick(R.id.layout_title_btn_back)
    public void onViewClicked() {
        finish();
    }
}
