/*
 * Shows a paged list of reviews with an average-rating header, for either a group class or a
 * coach. The "comments_type" extra picks which one, and the "comments_id" extra names it. The
 * refresh layout drives paging: onRefresh and onLoadMore ask the presenter for a page, and the
 * presenter answers through onListLoaded or onFailed. The page field is the shared cursor. Refresh
 * resets it to 1, load-more advances it, and a failure steps it back so the same page is asked for
 * again. init must run before any of these callbacks, since it creates the adapter and attaches
 * the presenter.
 */
package cn.welviren.club.ui.home.review;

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
import cn.welviren.club.adapter.CommentsDetailAdapter;
import cn.welviren.club.bean.CommentsDetailListResp;
import cn.welviren.club.bean.LDReviewBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.google.gson.Gson;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommentsDetailActivity extends BaseActivityWrapper
        implements
        XRecyclerView.LoadingListener, ICommentsDetailView
{

    private static final String TAG = "CommentsDetailActivity";
    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView  layoutTitleTvTitle;
    @BindView(R.id.layout_title_btn_right)
    TextView  layoutTitleBtnRight;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.acd_recycler_view)
    GzRefreshLayout acdRecyclerView;
    @BindView(R.id.layout_root_view_netstate)
    FrameLayout     layoutRootViewNetstate;
    private int                      commentsType; //0=团课  1=私教
    private String                   id;
    /**
     * Backing list handed to the adapter in init. It is cleared and refilled in place and never
     * replaced, so the adapter always reads this same list object.
     */
    private List<LDReviewBean>       datas;
    private CommentsDetailAdapter    adapter;
    private CommentsDetailPresenter  presenter;
    /**
     * Number of the last page requested, starting at 1.
     */
    private int                      page = 1;

    {
        datas = new ArrayList<>();
    }


    @Override
    public int layoutResId()
    {
        return R.layout.activity_comments_detail;
    }

    @Override
    public void init()
    {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        Intent intent = getIntent();
        // Becomes -1 when the extra is missing. Neither onRefresh nor onLoadMore sends a request
        // for any type other than 0 or 1.
        commentsType = intent.getIntExtra("comments_type", -1);
        id = intent.getStringExtra("comments_id");

        layoutTitleTvTitle.setText("评价详情");

        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));
        layoutTitleBtnRight.setTextColor(0xff414141);

        acdRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        acdRecyclerView.setHasFixedSize(true);
        adapter = new CommentsDetailAdapter(this, datas);
        acdRecyclerView.setAdapter(adapter);
        acdRecyclerView.setLoadingListener(this);

        // The presenter is attached before refresh() below starts the first load, because its
        // callbacks reach this view through the attachment.
        presenter = new CommentsDetailPresenter();
        presenter.attach(this);
        acdRecyclerView.refresh();
    }

    @OnClick(R.id.layout_title_btn_back)
    public void onViewClicked()
    {
        finish();
    }

    @Override
    public void onFailed(String msg)
    {
        acdRecyclerView.refreshComplete();
        // Rolls back a failed load-more so the next one asks for the same page. If page 3 fails,
        // page becomes 2 and the next load-more asks for 3 again. A failed first page stays at 1.
        if (page > 1)
        {
            --page;
        }
        GzToastTool.instance(this).show(R.string.loading_data_failed);
    }

    @Override
    public void onListLoaded(Response<String> response)
    {
        acdRecyclerView.refreshComplete();
        GzLog.e(TAG, "onListLoaded: 评论列表\n" + response.body());
        CommentsDetailListResp resp = new Gson().fromJson(response.body(), CommentsDetailListResp.class);
        if (resp.status == 0)
        {
            // The count goes through %d, so an appraise count of 12 is shown as "12评价".
            layoutTitleBtnRight.setText(String.format(Locale.getDefault(), "%d评价", resp.getAppraiseNum()));
            if (!TextUtils.isEmpty(resp.getAppraiseLevel()))
            {   //平均星群
                // The level must be a decimal string such as "4.5", which becomes 4.5f;
                // Float.parseFloat throws NumberFormatException on anything else.
                adapter.setHeaderRating(Float.parseFloat(resp.getAppraiseLevel()));
            }

            List<LDReviewBean> list = resp.getAppraiseList();
            if (list != null)
            {
                // A first page replaces the rows and later pages append to them. When the response
                // carries no list, nothing changes, not even on page 1.
                if (page == 1)
                {
                    datas.clear();
                }
                datas.addAll(list);
                if (!datas.isEmpty())
                {
                    // Passes the size of this page, not of the whole list, and is skipped when the
                    // combined list is empty.
                    acdRecyclerView.setNoMore(list.size());
                }
                adapter.notifyDataSetChanged();
            }
        }
        else
        {
            GzToastTool.instance(this).show(resp.msg);
        }
    }

    @Override
    public void onLoadMore()
    {
        // The page advances before the type check, whether or not a request follows.
        ++page;
        if (commentsType == 0)
        {
            presenter.tuankeReview(id, page);
        }
        else if (commentsType == 1)
        {
            presenter.coachsReview(id, page);
        }
    }

    @Override
    public void onRefresh()
    {
        // The reset comes before the request, so the next load-more continues from page 2.
        page = 1;
        if (commentsType == 0)
        {
            presenter.tuankeReview(id, 1);
        }
        else if (commentsType == 1)
        {
            presenter.coachsReview(id, 1);
        }
    }
}
