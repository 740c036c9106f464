/*
 * Binds FmMomentsStars's only view field: the constructor looks up the refresh layout by id, fails
 * if it is missing or of another type, and stores it on the target. unbind nulls that field and
 * can run only once; a second call throws IllegalStateException because the target reference is
 * already cleared.
 */
package cn.welviren.club.fragment.moments.star;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class FmMomentsStars_ViewBinding implements Unbinder {
    private FmMomentsStars target;

    @UiThread
    public FmMomentsStars_ViewBinding(FmMomentsStars target, View source) {
        this.target = target;

        target.layoutFmMomentsStarRefresh = Utils.findRequiredViewAsType(source, R.id.layout_fm_moments_star_refresh, "field 'layoutFmMomentsStarRefresh'", GzRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FmMomentsStars target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutFmMomentsStarRefresh = null;
    }
}
