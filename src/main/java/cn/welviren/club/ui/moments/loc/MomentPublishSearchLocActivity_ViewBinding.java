/*
 * Fills MomentPublishSearchLocActivity's @BindView fields and wires its cancel button to
 * onViewClicked. The views are looked up under a root view; the one-argument constructor uses the
 * window's decor view as that root. unbind clears the fields and the cancel button's listener, and
 * a second call throws IllegalStateException.
 */
package cn.welviren.club.ui.moments.loc;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class MomentPublishSearchLocActivity_ViewBinding implements Unbinder
{

    private MomentPublishSearchLocActivity target;

    /**
     * Keeps the cancel button so unbind can remove its click listener; it is null after unbind.
     */
    private View view2131362156;

    public MomentPublishSearchLocActivity_ViewBinding(MomentPublishSearchLocActivity target)
    {
        // The decor view covers the whole window, so every id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public MomentPublishSearchLocActivity_ViewBinding(final MomentPublishSearchLocActivity target, View source)
    {
        this.target = target;

        View view;
        target.ampslSearchTitleEtContent = Utils.findRequiredViewAsType(source, R.id.ampsl_search_title_et_content, "field 'ampslSearchTitleEtContent'", EditText.class);
        // The cancel button is looked up once and used for both the field and the click wiring.
        view = Utils.findRequiredView(source, R.id.ampsl_search_title_btn_cancel, "field 'ampslSearchTitleBtnCancel' and method 'onViewClicked'");
        target.ampslSearchTitleBtnCancel = Utils.castView(view, R.id.ampsl_search_title_btn_cancel, "field 'ampslSearchTitleBtnCancel'", TextView.class);
        view2131362156 = view;
        // Fast repeated taps are debounced, so finish is requested once per burst.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked();
            }
        });
        target.ampslFuzzyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ampsl_fuzzy_refresh_layout, "field 'ampslFuzzyRefreshLayout'", GzRefreshLayout.class);
    }

    @Override
    public void unbind()
    {
        MomentPublishSearchLocActivity target = this.target;
        // Guards against a second unbind, which would otherwise act on fields that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ampslSearchTitleEtContent = null;
        target.ampslSearchTitleBtnCancel = null;
        target.ampslFuzzyRefreshLayout = null;

        // The listener is detached before the reference is dropped, so the button no longer holds
        // the activity.
        view2131362156.setOnClickListener(null);
        view2131362156 = null;
    }
}
