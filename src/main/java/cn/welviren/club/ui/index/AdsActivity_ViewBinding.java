/*
 * Binds the splash activity's cover image and countdown button, from a given view or from the
 * window's decor view, and sends debounced clicks on both to the activity's onClick(View), which
 * tells them apart by view id. unbind nulls both fields, detaches both listeners and throws if
 * called a second time.
 */
package cn.welviren.club.ui.index;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class AdsActivity_ViewBinding implements Unbinder
{
    private AdsActivity target;
    
    /**
     * The raw views are kept here so unbind can remove their listeners after the activity's fields
     * are nulled.
     */
    private View adsIvCoverView;
    private View adsBtnCountDownView;
    
    public AdsActivity_ViewBinding(AdsActivity target)
    {
        // Uses the window's decor view as the root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }
    
    public AdsActivity_ViewBinding(AdsActivity target, View source)
    {
        this.target = target;
        
        View view;
        // The description string is what the library reports if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.ads_iv_cover, "field 'adsIvCover' and method 'onClick'");
        target.adsIvCover = Utils.castView(view, R.id.ads_iv_cover, "field 'adsIvCover'", ImageView.class);
        adsIvCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ads_tv_count_down, "field 'adsBtnCountDown' and method 'onClick'");
        target.adsBtnCountDown = Utils.castView(view, R.id.ads_tv_count_down, "field 'adsBtnCountDown'", Button.class);
        adsBtnCountDownView = view;
        // Both listeners pass the clicked view itself, which onClick needs to choose between
        // skipping and opening the ad.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }
    
    @Override
    public void unbind()
    {
        AdsActivity target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a repeated unbind fail at the check above.
        this.target = null;
        
        target.adsIvCover = null;
        target.adsBtnCountDown = null;
        
        adsIvCoverView.setOnClickListener(null);
        adsIvCoverView = null;
        adsBtnCountDownView.setOnClickListener(null);
        adsBtnCountDownView = null;
    }
}
