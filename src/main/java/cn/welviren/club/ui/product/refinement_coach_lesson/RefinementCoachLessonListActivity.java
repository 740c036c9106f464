/*
 * Shows a paged list of private coach lessons for one store, whose id, name and availability flag
 * arrive as intent extras. init binds the views, creates and attaches the presenter, then initList
 * installs the adapter and starts a refresh on the list. onRefresh and onLoadMore ask the
 * presenter for a page, and the results come back through onLoaded or onFailed. The page field is
 * shared by both sides: it is advanced before a load-more request and rolled back when that
 * request fails, and the callbacks read it to decide whether to replace or append rows and which
 * loading indicator to stop.
 */
package cn.welviren.club.ui.product.refinement_coach_lesson;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import cn.welviren.club.bean.RefinementCoachLessonListBean;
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
 * 精品私教课列表
 */
public class RefinementCoachLessonListActivity extends BaseActivityWrapper implements XRecyclerView.LoadingListener, IRefineCoachLessonView {

    private static final String TAG = "RefinementCoachLessonLi";

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.arcll_refresh_layout)
    GzRefreshLayout arcllRefreshLayout;

    private UnicoRecyListEmptyAdapter<RefinementCoachLessonListBean> adapter;
    private List<RefinementCoachLessonListBean> data = new ArrayList<>();
    /**
     * One-based page number: onRefresh resets it to 1, onLoadMore pre-increments it, and the
     * failure paths step it back down when it is above 1.
     */
    private int page = 1;
    private String refinementStoreId;
    private String storeName;
    /**
     * Holds -1 when the extra is absent, and is passed unchanged to the detail screen.
     */
    private int isAvailableStore;

    private RefineCoachLessonPresenter presenter;

    @Override
    public int layoutResId() {
        return R.layout.activity_refinement_coach_lesson_list;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        refinementStoreId = getIntent().getStringExtra("refinement_store_id");
        storeName = getIntent().getStringExtra("refinement_store_name");
        isAvailableStore = getIntent().getIntExtra("sunpig_isavailablestore", -1);

        layoutTitleTvTitle.setText("精品私教课");
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        arcllRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        arcllRefreshLayout.setHasFixedSize(true);
        arcllRefreshLayout.setLoadingListener(this);

        presenter = new RefineCoachLessonPresenter();
        // The presenter has to exist before initList starts the first refresh, because onRefresh
        // calls it.
        presenter.attach(this);

        initList();
    }

    private void initList() {
        // The adapter is given the same data list the activity edits, so onLoaded changes it in
        // place and then calls notifyDataSetChanged.
        adapter = new UnicoRecyListEmptyAdapter<RefinementCoachLessonListBean>(this, data, R.layout.item_refinement_coach_lesson_list) {

            @Override
            protected FrameLayout emptyView(Context context) {
                return ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无私教课");
            }

            @Override
            protected int itemViewType(int position) {
                // The view type is the bean's flag_empty, so the placeholder bean that onLoaded
                // adds with -1 gets a different type from real rows.
                return list.get(position).flag_empty;
            }

            @Override
            protected void convert(UnicoViewsHolder holder, RefinementCoachLessonListBean bean, int position, List payloads) {
                CornerImageView cover = (CornerImageView) holder.getView(R.id.item_refinement_coach_lessson_list_iv_cover);
                TextView title = (TextView) holder.getView(R.id.item_refinement_coach_lessson_list_tv_title);
                TextView subtitle = (TextView) holder.getView(R.id.item_refinement_coach_lessson_list_tv_subtitle);
                TextView tags = (TextView) holder.getView(R.id.item_refinement_coach_lessson_list_tv_tags);

                GzImgLoader.instance().displayImgAsBitmap(context, bean.getCoverPic(), cover, R.mipmap.icon_place_holder_rect);
                // The head picture is only cached here, not shown; the same URL is passed to the
                // detail screen when the row is tapped.
                GzImgLoader.instance().cacheImg2Local(context, bean.getHeadPic());

                title.setText(bean.getProduct_name());
                // The price goes through Double.valueOf, so a price of 199 with period 10 prints
                // as "¥199.0 起/10节".
                tags.setText(String.format(Locale.CHINESE, "¥%s 起/%s节", Double.valueOf(bean.getProduct_price()), bean.getPeriod()));
                // Commas in the course label become spaces, and a missing value leaves an empty
                // line; for example, label "A,B" with no slogan gives "A B\n".
                subtitle.setText(
                        String.format(Locale.CHINESE, "%s\n%s",
                                TextUtils.isEmpty(bean.getCourseLabel()) ? "" : bean.getCourseLabel().replace(",", " "),
                                TextUtils.isEmpty(bean.getCurriSlogans()) ? "" : bean.getCurriSlogans())
                );
            }

            @Override
            protected void itemClickObtain(View itemview, RefinementCoachLessonListBean bean, int position) {
                // The lesson id and header come from the row, while the store id, store name and
                // availability flag are forwarded from this screen's own extras.
                startActivity(new Intent(context, RefinementCoachLessonDetailActivity.class)
                        .putExtra("sunpig.refinement_coach_lesson_id", bean.getAppstyleId())
                        .putExtra("sunpig.refinement_coach_lesson_header", bean.getHeadPic())
                        .putExtra("sunpig.refinement_coach_lesson_storeId", refinementStoreId)
                        .putExtra("sunpig.refinement_coach_lesson_storeName", storeName)
                        .putExtra("sunpig_isavailablestore", isAvailableStore)
                );
            }
        };

        arcllRefreshLayout.setAdapter(adapter);
        arcllRefreshLayout.refresh();
    }

    /**
     * Both result callbacks call this first; page 1 means a refresh was in flight, and any higher
     * page means a load-more.
     */
    void actionRefreshFinish() {
        if (page == 1)
            arcllRefreshLayout.refreshComplete();
        else
            arcllRefreshLayout.loadMoreComplete();
    }

    @OnClick(R.id.layout_title_btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.coachLessonList(1, refinementStoreId);
    }

    @Override
    public void onLoadMore() {
        // The pre-increment makes the request ask for the next page; if it fails, onLoaded or
        // onFailed restores the old value.
        presenter.coachLessonList(++page, refinementStoreId);
    }

    @Override
    public void onLoaded(Response<String> result) {
        actionRefreshFinish();
        GzLog.e(TAG, "onLoaded: 精品私教课列表\n"+result.body() );

        Type type = new com.google.gson.reflect.TypeToken<BaseListRespose<RefinementCoachLessonListBean>>() {
        }.getType();
        BaseListRespose<RefinementCoachLessonListBean> res = new com.google.gson.Gson().fromJson(result.body(), type);

        // Status 0 is treated as success; any other status shows the server message.
        if (res.status == 0){
            List<RefinementCoachLessonListBean> list = res.getList();
            // A null list leaves the rows and the adapter as they were.
            if (list != null){
                // On the first page, the new rows replace the old ones; on later pages, they are
                // appended.
                if (page == 1) {
                    if (!data.isEmpty())
                        data.clear();
                }
                data.addAll(list);
                // If nothing is left after adding, a single placeholder bean marked with
                // flag_empty -1 is inserted so the list still has one row.
                if (data.isEmpty()) {
                    RefinementCoachLessonListBean bean = new RefinementCoachLessonListBean();
                    bean.flag_empty = -1;
                    data.add(bean);
                } else {
                    // This receives the size of the page just loaded, not the total; a second page
                    // of 3 items passes 3.
                    arcllRefreshLayout.setNoMore(list.size());
                }
                adapter.notifyDataSetChanged();
            }

        }else {
            GzToastTool.instance(this).show(res.msg);
            // Stepping back lets the next load-more ask for the same page again.
            if (page > 1)
                page--;
        }
    }

    /**
     * This callback does nothing here; only the list callbacks are used on this screen.
     */
    @Override
    public void onPuyClassSelect(Response<String> result) {
    }

    @Override
    public void onFailed() {
        actionRefreshFinish();
        GzToastTool.instance(this).show(R.string.loading_data_failed);
        // If page 3 fails, page becomes 2, so the next onLoadMore asks for page 3 again.
        if (page > 1)
            page--;
    }
}
