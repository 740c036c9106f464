/*
 * Shows and posts comments on one moment whose id comes from the intent. GzRefreshLayout drives
 * the loading: onRefresh resets to page 1 and clears any reply target, and onLoadMore asks for the
 * next page using the last loaded comment's regdate. Both call the presenter, which answers
 * through onCommentsLoaded or onLoadFailed. Tapping a comment that has a member id turns the input
 * into a reply to that member. Publishing sends the text, the moment id and that reply target, and
 * a successful publish requests a new refresh.
 */
package cn.welviren.club.ui.moments.review;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.welviren.club.R;
import cn.welviren.club.adapter.UnicoViewsHolder;
import cn.welviren.club.adapter.moment.MomentsReviewListAdapter;
import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.moment.MomentsReviewListBean;
import cn.welviren.club.ui.BaseActivityWrapper;
import cn.welviren.club.utils.EMomentsViews;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzSlidr;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.widget.GzRefreshLayout;
import cn.welviren.club.widget.x_rv.XRecyclerView;

import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 评论列表
 */
public class MomentsReviewActivity extends BaseActivityWrapper implements MomentsReviewView, XRecyclerView.LoadingListener
{

    @BindView(R.id.layout_title_btn_back)
    ImageView layoutTitleBtnBack;
    @BindView(R.id.layout_title_tv_title)
    TextView layoutTitleTvTitle;
    @BindView(R.id.layout_title_root)
    FrameLayout layoutTitleRoot;
    @BindView(R.id.amr_review_refresh_layout)
    GzRefreshLayout amrReviewRefreshLayout;
    @BindView(R.id.amr_review_et_input)
    EditText amrReviewEtInput;
    @BindView(R.id.amr_review_btn_publish)
    TextView amrReviewBtnPublish;

    private MomentsReviewPresenter presenter;
    private MomentsReviewListAdapter commentAdapter;
    /**
     * Page last requested. When it is 1, the next result replaces the list; any higher page
     * appends to it.
     */
    private int pageNo = 1;
    /**
     * replyToMemberId is null for a plain comment and holds the tapped comment's member id for a
     * reply. Only onRefresh clears it.
     */
    private String itemId, replyToMemberId;

    /**
     * Shared with the adapter and changed in place here, so notifyDataSetChanged shows each
     * change.
     */
    private List<MomentsReviewListBean> comments;


    @Override
    public int layoutResId()
    {
        return R.layout.activity_moments_review;
    }


    @Override
    public void init()
    {
        ButterKnife.bind(this);
        GzSlidr.init(this);
        StatusBarUtil.setStatusBarDarkFont$Transparent(this);

        layoutTitleTvTitle.setText("评论");
        layoutTitleRoot.setBackgroundColor(resColor(R.color.color_white));

        comments = new ArrayList<>();
        presenter = new MomentsReviewPresenter();
        presenter.attach(this);

        // Passed with every load, publish and view-event call.
        itemId = getIntent().getStringExtra("moments_review_item_id");
        initCommentList();

        //刷新
        amrReviewRefreshLayout.refresh();
    }


    //评论列表
    private void initCommentList()
    {
        amrReviewRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        amrReviewRefreshLayout.setHasFixedSize(true);
        // This activity receives the layout's onRefresh and onLoadMore calls.
        amrReviewRefreshLayout.setLoadingListener(this);

        commentAdapter = new MomentsReviewListAdapter(this, comments)
        {
            @Override
            protected void convert(UnicoViewsHolder holder, MomentsReviewListBean msg, int position, List dataList)
            {
                super.convert(holder, msg, position, dataList);
                TextView del = holder.getView(R.id.item_moments_review_list_btn_del);
                // The delete button shows only when mineUserId is non-null and equals the
                // comment's member id.
                del.setVisibility((mineUserId != null && mineUserId.equals(msg.getMemberId())) ? View.VISIBLE : View.GONE);
                del.setOnClickListener(v -> onDeleteClick(msg, holder, v));
                // The long press is consumed by returning true from onCopyLongClick.
                holder.itemView.setOnLongClickListener(v -> onCopyLongClick(msg, v));
            }

            //删除评论
            private void onDeleteClick(MomentsReviewListBean commentBean, UnicoViewsHolder holder, View del)
            {
                // The event is recorded before the delete is requested, so it is counted whatever
                // the delete's outcome.
                presenter.recordViewEvent(itemId, EMomentsViews.DELREVIEW);
                presenter.deleteReview(commentBean, commentAdapter, holder);
            }

            //复制评论内容
            private boolean onCopyLongClick(MomentsReviewListBean cmt, View v)
            {
                presenter.recordViewEvent(itemId, EMomentsViews.COPY_REVIEW);
                if (SysUtils.copy2Clipboard(context, cmt.getContent()))
                    GzToastTool.instance(context).show("评论内容已复制到剪贴板");
                return true;
            }

            @Override
            protected void itemClickObtain(View view, MomentsReviewListBean commentBean, int position)
            {
                // A comment without a member id cannot be a reply target, so the input is left
                // unchanged.
                if (commentBean.getMemberId() == null) return;

                // The focus flags are set before requestFocus, which has no effect on a view that
                // is not focusable.
                amrReviewEtInput.setFocusable(true);
                amrReviewEtInput.setFocusableInTouchMode(true);
                amrReviewEtInput.requestFocus();
                SysUtils.showKeyboard(MomentsReviewActivity.this);
                // For the nickname Ann, the hint reads "回复@Ann:". The hint and replyToMemberId
                // stay set until onRefresh resets them.
                amrReviewEtInput.setHint(String.format(
                        Locale.getDefault(),
                        "回复@%s:",
                        GzCharTool.parseRemarkOrNickname(commentBean.getNickName(), commentBean.getRemarkName())));
                replyToMemberId = commentBean.getMemberId();
            }
        };
        amrReviewRefreshLayout.setAdapter(commentAdapter);
    }


    @OnClick({R.id.layout_title_btn_back, R.id.amr_review_btn_publish})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            //返回
            case R.id.layout_title_btn_back:
                finish();
                break;
            //发表评论
            case R.id.amr_review_btn_publish:
                // Both events are recorded on every tap, even when the double-click filter or an
                // empty input stops the publish.
                GzJAnalysisHelper.eventCount(this, "圈子_动态评论详情_发表评论");
                presenter.recordViewEvent(itemId, EMomentsViews.REVIEW);
                if (!SysUtils.isFastDoubleClick())
                    publishComment(replyToMemberId);
                break;
        }
    }


    //发表评论
    private void publishComment(String replyTo)
    {
        String content = amrReviewEtInput.getText().toString().trim();
        // The text is trimmed, so input made only of whitespace counts as empty and nothing is
        // sent.
        if (TextUtils.isEmpty(content))
        {
            GzToastTool.instance(this).show("请输入评论");
            return;
        }

        // The event name depends on replyTo: an empty target counts as a new comment, otherwise as
        // a reply.
        GzJAnalysisHelper.eventCount(
                this,
                TextUtils.isEmpty(replyTo) ? "圈子_动态评论详情_发表评论" : "圈子_动态评论详情_回复评论");
        // The button is disabled and greyed until onPublishResult or onLoadFailed enables it
        // again, so a second publish cannot start while one is pending.
        setPublishEnabled(false);
        presenter.publishReview(content, itemId, replyTo);
    }


    //更新评论结果
    @Override
    public void onCommentsLoaded(Response<String> hr)
    {
        // The refresh indicator stops before parsing, whatever the status turns out to be.
        amrReviewRefreshLayout.refreshComplete();
        Type type = new TypeToken<BaseListRespose<MomentsReviewListBean>>()
        {
        }.getType();
        BaseListRespose<MomentsReviewListBean> reviewsRsp = new Gson().fromJson(hr.body(), type);

        if (reviewsRsp.status == 0)
        {
            List<MomentsReviewListBean> list = reviewsRsp.getList();
            if (list != null)
            {
                // Page 1 replaces the old list, and later pages append. For example, with 20
                // comments shown, page 1 returning 5 leaves 5, and page 2 then returning 5 gives
                // 10.
                if (pageNo == 1 && !comments.isEmpty())
                {
                    comments.clear();
                }

                comments.addAll(list);
                //空占位
                if (comments.isEmpty())
                {
                    // When there are no comments at all, one bean with empty_flag -1 is added as
                    // the empty-state row, and setNoMore is skipped.
                    MomentsReviewListBean empty = new MomentsReviewListBean();
                    empty.empty_flag = -1;
                    comments.add(empty);
                } else
                {
                    // Receives this page's size, not the total number of comments shown.
                    amrReviewRefreshLayout.setNoMore(list.size());
                }

                commentAdapter.notifyDataSetChanged();
            }
        } else
        {
            GzToastTool.instance(this).show(reviewsRsp.msg);
        }
    }


    //发表评论结果
    @Override
    public void onPublishResult(Response<String> hr)
    {
        setPublishEnabled(true);
        BaseRespose rsp = new Gson().fromJson(hr.body(), BaseRespose.class);
        if (rsp.status == 0)
        {
            // On success the keyboard is hidden, the input is cleared and a refresh is requested,
            // so the new comment appears from page 1.
            SysUtils.hideKeyboard(this, amrReviewEtInput);
            amrReviewEtInput.setText("");
            amrReviewRefreshLayout.refresh();
        } else
        {
            GzToastTool.instance(this).show(rsp.msg);
        }
    }

    @Override
    public void onLoadFailed()
    {
        // Shared by loads and publishes, so it both enables the button again and stops the refresh
        // indicator.
        setPublishEnabled(true);
        amrReviewRefreshLayout.refreshComplete();
    }

    @Override
    public void onRefresh()
    {
        // A refresh also drops any reply target and restores the default hint.
        replyToMemberId = null;
        amrReviewEtInput.setHint(resString(R.string.sunpig_tip_moment_review_publish_hint));
        pageNo = 1;
        // The first page sends an empty string in place of the regdate that onLoadMore uses.
        presenter.loadReviews(pageNo, "", itemId);
    }

    @Override
    public void onLoadMore()
    {
        // pageNo advances before the request. After page 1, for example, this asks for page 2 with
        // the last shown comment's regdate.
        pageNo += 1;
        presenter.loadReviews(pageNo
                , (comments == null || comments.isEmpty()) ? "" : comments.get(comments.size() - 1).getRegdate()
                , itemId);
    }


    void setPublishEnabled(boolean enabled)
    {
        amrReviewBtnPublish.setEnabled(enabled);
        // Uses the theme colour when enabled and grey when disabled, so the button's look matches
        // its state.
        amrReviewBtnPublish.setTextColor(resColor(enabled ? R.color.color_main_theme : R.color.color_grey_500));
    }


}
