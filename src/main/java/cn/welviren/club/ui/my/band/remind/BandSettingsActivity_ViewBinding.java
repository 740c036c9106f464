/*
 * Connects BandSettingsActivity's layout views to its fields and sends clicks on four of them to
 * the activity's onViewClicked. The constructor looks up each view by id, casts it to the field's
 * type and stores it in the activity. The four clickable views are also kept here so unbind can
 * detach their listeners later. unbind nulls the activity's fields and these references, and a
 * second call throws.
 */
package cn.welviren.club.ui.my.band.remind;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.SwitchButton4iOS;

public class BandSettingsActivity_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private BandSettingsActivity target;

    /**
     * Kept only so unbind can remove the click listeners after the activity's fields have been
     * nulled.
     */
    private View viewLayoutTitleBtnBack;
    private View viewAbsBtnStepTarget;
    private View viewAbsBtnBandRemind;
    private View viewAbsSwitchButton;

    public BandSettingsActivity_ViewBinding(BandSettingsActivity target)
    {
        // Binding against the window's decor view searches the whole activity layout, so the
        // content view must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public BandSettingsActivity_ViewBinding(final BandSettingsActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the field and method if the id
        // is absent. The cast is a separate step because the same view also gets the click
        // listener.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        viewLayoutTitleBtnBack = view;
        // The debouncing listener drops a click that arrives while a previous one is still
        // pending, so a fast double tap reaches onViewClicked once. All four clickable views share
        // that method and pass the clicked view as its argument.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // Views without click handlers are found and cast in one step.
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.abs_btn_step_target, "field 'absBtnStepTarget' and method 'onViewClicked'");
        target.absBtnStepTarget = Utils.castView(view, R.id.abs_btn_step_target, "field 'absBtnStepTarget'", TextView.class);
        viewAbsBtnStepTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.abs_btn_band_remind, "field 'absBtnBandRemind' and method 'onViewClicked'");
        target.absBtnBandRemind = Utils.castView(view, R.id.abs_btn_band_remind, "field 'absBtnBandRemind'", LinearLayout.class);
        viewAbsBtnBandRemind = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.abs_switch_button, "field 'absSwitchButton' and method 'onViewClicked'");
        target.absSwitchButton = Utils.castView(view, R.id.abs_switch_button, "field 'absSwitchButton'", SwitchButton4iOS.class);
        viewAbsSwitchButton = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.absSwitchButtonRoot = Utils.findRequiredViewAsType(source, R.id.abs_switch_button_root, "field 'absSwitchButtonRoot'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        // Reading and clearing target first makes a second call fail at once with an
        // IllegalStateException instead of touching fields that are already cleared.
        BandSettingsActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleRoot = null;
        target.absBtnStepTarget = null;
        target.absBtnBandRemind = null;
        target.absSwitchButton = null;
        target.absSwitchButtonRoot = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        viewLayoutTitleBtnBack.setOnClickListener(null);
        viewLayoutTitleBtnBack = null;
        viewAbsBtnStepTarget.setOnClickListener(null);
        viewAbsBtnStepTarget = null;
        viewAbsBtnBandRemind.setOnClickListener(null);
        viewAbsBtnBandRemind = null;
        viewAbsSwitchButton.setOnClickListener(null);
        viewAbsSwitchButton = null;
    }
}
