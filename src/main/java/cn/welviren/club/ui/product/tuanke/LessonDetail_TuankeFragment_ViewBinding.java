/*
 * Binds a lesson-detail fragment's fields to views inside a given root view, and undoes that
 * binding. The constructor finds each required view by id, casts it to the field's widget type and
 * stores it on the target. Four of these views also get a debounced click listener that forwards
 * every click to target.onViewClicked, so that one method must tell the clicks apart by the view
 * it receives. The four clickable views are also kept in this object so that unbind can remove
 * their listeners after it nulls every target field. unbind may run only once per binding; a
 * second call throws.
 */
package cn.welviren.club.ui.product.tuanke;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.SpiderPlotView;
import cn.welviren.club.widget.flow_tag.FlowTagLayout;

/**
 * Binds one fragment instance. The target is held until unbind clears it, and that null is also
 * how a repeated unbind is detected.
 */
public class LessonDetail_TuankeFragment_ViewBinding implements Unbinder {
    private LessonDetail_TuankeFragment target;

    /**
     * The four clickable views are kept here, apart from the target's fields, because unbind nulls
     * the target's fields first and still needs these views to remove their listeners.
     */
    private View viewTitleBtnBack;
    private View viewHeaderIvAvatar;
    private View viewBtnCommntMore;
    private View viewBottomBtnOrder;

    /**
     * source must already contain every id looked up below. A missing view, or one of the wrong
     * class, makes Utils throw here, so the fragment's layout and these lookups have to change
     * together.
     */
    public LessonDetail_TuankeFragment_ViewBinding(final LessonDetail_TuankeFragment target, View source) {
        this.target = target;

        View view;
        // This lookup and the next two pass literal numeric ids instead of R.id constants. The
        // description string only appears in the error message when the view is missing.
        view = Utils.findRequiredView(source, 2131363844, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        // findRequiredView followed by castView, instead of findRequiredViewAsType, keeps the
        // plain View in hand so the listener can be attached to it below.
        target.layoutTitleBtnBack = Utils.castView(view, 2131363844, "field 'layoutTitleBtnBack'", ImageView.class);
        viewTitleBtnBack = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another,
        // so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same method with the clicked view, so the fragment
                // has to tell back, avatar, more-comments and order clicks apart by the view's id.
                target.onViewClicked(v);
            }
        });
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, 2131363852, "field 'layoutTitleRoot'", FrameLayout.class);
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, 2131363853, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutFmLdTuankeHeaderIvCover = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_header_iv_cover, "field 'layoutFmLdTuankeHeaderIvCover'", ImageView.class);
        target.layoutFmLdTuankeHeaderTvOrdered = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_header_tv_ordered, "field 'layoutFmLdTuankeHeaderTvOrdered'", TextView.class);
        target.layoutFmLdTuankeHeaderTvFatty = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_header_tv_fatty, "field 'layoutFmLdTuankeHeaderTvFatty'", TextView.class);
        // The avatar is cast to the app's own GzAvatarView. If the layout uses another class under
        // this id, castView throws.
        view = Utils.findRequiredView(source, R.id.layout_fm_ld_tuanke_header_iv_avatar, "field 'layoutFmLdTuankeHeaderIvAvatar' and method 'onViewClicked'");
        target.layoutFmLdTuankeHeaderIvAvatar = Utils.castView(view, R.id.layout_fm_ld_tuanke_header_iv_avatar, "field 'layoutFmLdTuankeHeaderIvAvatar'", GzAvatarView.class);
        viewHeaderIvAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutFmLdTuankeHeaderTvScoreName = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_header_tv_score_name, "field 'layoutFmLdTuankeHeaderTvScoreName'", TextView.class);
        target.layoutFmLdTuankeTvLoc = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_tv_loc, "field 'layoutFmLdTuankeTvLoc'", TextView.class);
        target.layoutFmLdTuankeDetailTvDate = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_detail_tv_date, "field 'layoutFmLdTuankeDetailTvDate'", TextView.class);
        target.layoutFmLdTuankeDetailTvLessonName = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_detail_tv_lesson_name, "field 'layoutFmLdTuankeDetailTvLessonName'", TextView.class);
        target.layoutFmLdTuankeDetailTvLessonRefernce = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_detail_tv_lesson_refernce, "field 'layoutFmLdTuankeDetailTvLessonRefernce'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_fm_ld_tuanke_btn_commnt_more, "field 'layoutFmLdTuankeBtnCommntMore' and method 'onViewClicked'");
        target.layoutFmLdTuankeBtnCommntMore = Utils.castView(view, R.id.layout_fm_ld_tuanke_btn_commnt_more, "field 'layoutFmLdTuankeBtnCommntMore'", TextView.class);
        viewBtnCommntMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutFmLdTuankeRcComment = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_rc_comment, "field 'layoutFmLdTuankeRcComment'", RecyclerView.class);
        target.layoutFmLdTuankeScrollView = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_scroll_view, "field 'layoutFmLdTuankeScrollView'", NestedScrollView.class);
        target.layoutFmLdTuankeBottomTvOrderTotal = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_bottom_tv_order_total, "field 'layoutFmLdTuankeBottomTvOrderTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_fm_ld_tuanke_bottom_btn_order, "field 'layoutFmLdTuankeBottomBtnOrder' and method 'onViewClicked'");
        target.layoutFmLdTuankeBottomBtnOrder = Utils.castView(view, R.id.layout_fm_ld_tuanke_bottom_btn_order, "field 'layoutFmLdTuankeBottomBtnOrder'", TextView.class);
        viewBottomBtnOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutFmLdTuankeHeaderRatingBar = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_header_rating_bar, "field 'layoutFmLdTuankeHeaderRatingBar'", RatingBar.class);
        target.layoutFmLdTuankeHeaderTvScore = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_header_tv_score, "field 'layoutFmLdTuankeHeaderTvScore'", TextView.class);
        target.layoutFmLdTuankeHeaderWordWrap = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_header_word_wrap, "field 'layoutFmLdTuankeHeaderWordWrap'", FlowTagLayout.class);
        target.layoutFmLdTuankeHeaderSpiderView = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_header_spider_view, "field 'layoutFmLdTuankeHeaderSpiderView'", SpiderPlotView.class);
        target.layoutFmLdTuankeReviewsRoot = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_reviews_root, "field 'layoutFmLdTuankeReviewsRoot'", LinearLayout.class);
        target.tvFmLessonDetailTuankeClassRoom = Utils.findRequiredViewAsType(source, R.id.tv_fm_lesson_detail_tuanke_class_room, "field 'tvFmLessonDetailTuankeClassRoom'", TextView.class);
        target.fmLessonTuankeHeadClpbBar = Utils.findRequiredViewAsType(source, R.id.fm_lesson_tuanke_head_clpb_bar, "field 'fmLessonTuankeHeadClpbBar'", ContentLoadingProgressBar.class);
        target.tvFmLessonDetailTuankeClassName = Utils.findRequiredViewAsType(source, R.id.tv_fm_lesson_detail_tuanke_class_name, "field 'tvFmLessonDetailTuankeClassName'", TextView.class);
        target.layoutFmLdTuankeBottomBtnOrderText = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_bottom_btn_order_text, "field 'layoutFmLdTuankeBottomBtnOrderText'", TextView.class);
        target.layoutFmLdTuankeBottomContainer = Utils.findRequiredViewAsType(source, R.id.layout_fm_ld_tuanke_bottom_container, "field 'layoutFmLdTuankeBottomContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before the work below, so a
        // second unbind sees null and throws instead of running again.
        LessonDetail_TuankeFragment targets = target;
        if (targets == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Every field set in the constructor is nulled here, so the fragment holds no views once
        // its view is gone. A field added to the constructor needs a matching line here.
        targets.layoutTitleBtnBack = null;
        targets.layoutTitleRoot = null;
        targets.layoutTitleTvTitle = null;
        targets.layoutFmLdTuankeHeaderIvCover = null;
        targets.layoutFmLdTuankeHeaderTvOrdered = null;
        targets.layoutFmLdTuankeHeaderTvFatty = null;
        targets.layoutFmLdTuankeHeaderIvAvatar = null;
        targets.layoutFmLdTuankeHeaderTvScoreName = null;
        targets.layoutFmLdTuankeTvLoc = null;
        targets.layoutFmLdTuankeDetailTvDate = null;
        targets.layoutFmLdTuankeDetailTvLessonName = null;
        targets.layoutFmLdTuankeDetailTvLessonRefernce = null;
        targets.layoutFmLdTuankeBtnCommntMore = null;
        targets.layoutFmLdTuankeRcComment = null;
        targets.layoutFmLdTuankeScrollView = null;
        targets.layoutFmLdTuankeBottomTvOrderTotal = null;
        targets.layoutFmLdTuankeBottomBtnOrder = null;
        targets.layoutFmLdTuankeHeaderRatingBar = null;
        targets.layoutFmLdTuankeHeaderTvScore = null;
        targets.layoutFmLdTuankeHeaderWordWrap = null;
        targets.layoutFmLdTuankeHeaderSpiderView = null;
        targets.layoutFmLdTuankeReviewsRoot = null;
        targets.tvFmLessonDetailTuankeClassRoom = null;
        targets.fmLessonTuankeHeadClpbBar = null;
        targets.tvFmLessonDetailTuankeClassName = null;
        targets.layoutFmLdTuankeBottomBtnOrderText = null;
        targets.layoutFmLdTuankeBottomContainer = null;

        // Removing the listeners means these views no longer reach the target through the
        // anonymous listener classes.
        viewTitleBtnBack.setOnClickListener(null);
        viewTitleBtnBack = null;
        viewHeaderIvAvatar.setOnClickListener(null);
        viewHeaderIvAvatar = null;
        viewBtnCommntMore.setOnClickListener(null);
        viewBtnCommntMore = null;
        viewBottomBtnOrder.setOnClickListener(null);
        viewBottomBtnOrder = null;
    }
}
