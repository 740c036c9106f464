/*
 * Connects MyCreditPointActivity's fields to views found by ID under the source view, including
 * its two dial widgets and its recycler view. Clicks on the back button and the role button go to
 * target.onClick(View). The constructor does the binding. unbind nulls every field, detaches both
 * click listeners and throws if it is called a second time.
 */
package cn.welviren.club.ui.my;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.DialHorView;
import cn.welviren.club.widget.DialRingView;

public class MyCreditPointActivity_ViewBinding implements Unbinder {
    private MyCreditPointActivity target;

    /**
     * The two clickable views are held so that unbind can clear their listeners.
     */
    private View viewBack;
    private View viewRole;

    @UiThread
    public MyCreditPointActivity_ViewBinding(final MyCreditPointActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at bind time if its ID is not in the layout.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        viewBack = view;
        // The debouncing listener drops quick repeated taps. It hands over the view so the
        // activity can tell the back button from the role button by ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Fields without click handling are filled by a single typed lookup.
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        // The role button gets the same treatment as the back button: an untyped lookup, a cast, a
        // stored reference and a debounced listener.
        view = Utils.findRequiredView(source, R.id.amcp_btn_role, "field 'amcpBtnRole' and method 'onClick'");
        target.amcpBtnRole = Utils.castView(view, R.id.amcp_btn_role, "field 'amcpBtnRole'", TextView.class);
        viewRole = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The dial types are custom widgets, so a view with the right ID but the wrong class fails
        // the typed lookup.
        target.amcpDialRing = Utils.findRequiredViewAsType(source, R.id.amcp_dial_ring, "field 'amcpDialRing'", DialRingView.class);
        target.amcpDialHor = Utils.findRequiredViewAsType(source, R.id.amcp_dial_hor, "field 'amcpDialHor'", DialHorView.class);
        target.amcpRecyclerView = Utils.findRequiredViewAsType(source, R.id.amcp_recycler_view, "field 'amcpRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCreditPointActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleRoot = null;
        target.amcpBtnRole = null;
        target.amcpDialRing = null;
        target.amcpDialHor = null;
        target.amcpRecyclerView = null;

        // Removing both listeners drops the anonymous listeners' references to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRole.setOnClickListener(null);
        viewRole = null;
    }
}
