/*
 * Connects MomentTopicDetailActivity to its layout with ButterKnife. The constructor looks up
 * twelve views under a root view and stores them in the activity's fields. It sends clicks on the
 * back button, the right title button and the join-topic button to the activity's onViewClicked.
 * The three clickable views are also kept here so that unbind can detach their listeners later.
 * Binding must run after the activity's content view exists, and unbind undoes every assignment
 * exactly once.
 */
package cn.welviren.club.ui.moments.topic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.refresh.GzPullToRefresh;

public class MomentTopicDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private MomentTopicDetailActivity target;

    /**
     * These clickable views are held only so that unbind can remove the listeners attached in the
     * constructor.
     */
    private View view7f0a0804;
    private View view7f0a0806;
    private View view7f0a018b;

    public MomentTopicDetailActivity_ViewBinding(MomentTopicDetailActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MomentTopicDetailActivity_ViewBinding(final MomentTopicDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and this description names the field and
        // the method in the error message; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        view7f0a0804 = view;
        // Each click is forwarded with the clicked view, so onViewClicked can switch on its id;
        // the debouncing base class drops repeated clicks that fire in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
        target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        view7f0a0806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        // Views with no click handler use findRequiredViewAsType, which finds and casts in one
        // call and throws if the id is missing.
        target.amtdTopicMomentsList = Utils.findRequiredViewAsType(source, R.id.amtd_topic_moments_list, "field 'amtdTopicMomentsList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.amtd_bottom_btn_join_topic, "field 'amtdBottomBtnJoinTopic' and method 'onViewClicked'");
        target.amtdBottomBtnJoinTopic = Utils.castView(view, R.id.amtd_bottom_btn_join_topic, "field 'amtdBottomBtnJoinTopic'", TextView.class);
        view7f0a018b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The header_ ids are looked up under the same root, so they must already be in the
        // activity's view tree when binding runs.
        target.headerMomentTopicDetailIvCover = Utils.findRequiredViewAsType(source, R.id.header_moment_topic_detail_iv_cover, "field 'headerMomentTopicDetailIvCover'", ImageView.class);
        target.headerMomentTopicDetailTvTitle = Utils.findRequiredViewAsType(source, R.id.header_moment_topic_detail_tv_title, "field 'headerMomentTopicDetailTvTitle'", TextView.class);
        target.headerMomentTopicDetailTvJoinCount = Utils.findRequiredViewAsType(source, R.id.header_moment_topic_detail_tv_join_count, "field 'headerMomentTopicDetailTvJoinCount'", TextView.class);
        target.headerMomentTopicDetailTvSubtitle = Utils.findRequiredViewAsType(source, R.id.header_moment_topic_detail_tv_subtitle, "field 'headerMomentTopicDetailTvSubtitle'", TextView.class);
        target.headerMomentTopicDetailTvMemo = Utils.findRequiredViewAsType(source, R.id.header_moment_topic_detail_tv_memo, "field 'headerMomentTopicDetailTvMemo'", TextView.class);
        target.amtdRefreshLayout = Utils.findRequiredViewAsType(source, R.id.amtd_refresh_layout, "field 'amtdRefreshLayout'", GzPullToRefresh.class);
    }

    @Override
    public void unbind() {
        MomentTopicDetailActivity target = this.target;
        // A second unbind fails at once rather than reaching the listener fields, which are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity's views be released, and any later use of them
        // fails with a null reference.
        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.amtdTopicMomentsList = null;
        target.amtdBottomBtnJoinTopic = null;
        target.headerMomentTopicDetailIvCover = null;
        target.headerMomentTopicDetailTvTitle = null;
        target.headerMomentTopicDetailTvJoinCount = null;
        target.headerMomentTopicDetailTvSubtitle = null;
        target.headerMomentTopicDetailTvMemo = null;
        target.amtdRefreshLayout = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // click handlers.
        view7f0a0804.setOnClickListener(null);
        view7f0a0804 = null;
        view7f0a0806.setOnClickListener(null);
        view7f0a0806 = null;
        view7f0a018b.setOnClickListener(null);
        view7f0a018b = null;
    }
}
