/*
 * Connects MomentsPublishActivity's annotated fields to views in the given layout root and
 * forwards clicks on its four buttons to its onClick. The constructor looks up each view by id and
 * casts it to the field's type. For the clickable views it also keeps a reference, so that unbind
 * can later remove their listeners. unbind clears both the target's fields and those listeners,
 * and a second call throws.
 */
package cn.welviren.club.ui.moments.publish;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class MomentsPublishActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private MomentsPublishActivity target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View viewTitleBtnBack;
    private View viewTitleBtnRight;
    private View viewSelectCity;
    private View viewSelectTopics;

    @UiThread
    public MomentsPublishActivity_ViewBinding(final MomentsPublishActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, for the error reported when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        viewTitleBtnBack = view;
        // Clicks pass through ButterKnife's DebouncingOnClickListener before reaching the
        // activity's single onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onClick'");
        target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
        viewTitleBtnRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views with no click handler are assigned directly, since unbind has no listener to
        // remove from them.
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.adpRecyclerView = Utils.findRequiredViewAsType(source, R.id.adp_recycler_view, "field 'adpRecyclerView'", RecyclerView.class);
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.adpEtMomentContent = Utils.findRequiredViewAsType(source, R.id.adp_et_moment_content, "field 'adpEtMomentContent'", EditText.class);
        target.adpTvContentCharCount = Utils.findRequiredViewAsType(source, R.id.adp_tv_content_char_count, "field 'adpTvContentCharCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.adp_btn_select_city, "field 'adpBtnSelectCity' and method 'onClick'");
        target.adpBtnSelectCity = Utils.castView(view, R.id.adp_btn_select_city, "field 'adpBtnSelectCity'", TextView.class);
        viewSelectCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.adp_btn_select_topics, "field 'adpBtnSelectTopics' and method 'onClick'");
        target.adpBtnSelectTopics = Utils.castView(view, R.id.adp_btn_select_topics, "field 'adpBtnSelectTopics'", TextView.class);
        viewSelectTopics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.adpTopicSelectedList = Utils.findRequiredViewAsType(source, R.id.adp_topic_selected_list, "field 'adpTopicSelectedList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MomentsPublishActivity target = this.target;
        // Guards against a second unbind, after which the target and view references would already
        // be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleBtnRight = null;
        target.layoutTitleRoot = null;
        target.adpRecyclerView = null;
        target.layoutTitleTvTitle = null;
        target.adpEtMomentContent = null;
        target.adpTvContentCharCount = null;
        target.adpBtnSelectCity = null;
        target.adpBtnSelectTopics = null;
        target.adpTopicSelectedList = null;

        // Detaching the listeners drops their references to the activity held through target.
        viewTitleBtnBack.setOnClickListener(null);
        viewTitleBtnBack = null;
        viewTitleBtnRight.setOnClickListener(null);
        viewTitleBtnRight = null;
        viewSelectCity.setOnClickListener(null);
        viewSelectCity = null;
        viewSelectTopics.setOnClickListener(null);
        viewSelectTopics = null;
    }
}
