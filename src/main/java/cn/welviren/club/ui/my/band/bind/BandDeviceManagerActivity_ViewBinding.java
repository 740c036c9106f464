/*
 * Connects BandDeviceManagerActivity's annotated fields and click handler to its layout. The
 * constructor looks up every view under a root view, which is the window's decor view by default,
 * and casts it to the field's type. For the five clickable views it installs a listener that
 * forwards to onViewClicked and keeps the view so unbind can detach it. unbind releases all of
 * this once, and a second call throws.
 */
package cn.welviren.club.ui.my.band.bind;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.refresh.GzPullToRefresh;

public class BandDeviceManagerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null as the already-cleared marker.
     */
    private BandDeviceManagerActivity target;

    /**
     * The clickable views are held here as well so their listeners can still be removed after the
     * target's fields are nulled.
     */
    private View backView;
    private View unbindView;
    private View findBandView;
    private View bandSettingsView;
    private View airUpgradeView;

    public BandDeviceManagerActivity_ViewBinding(BandDeviceManagerActivity target) {
        // The decor view is the window's top view, so any id in the activity's layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    public BandDeviceManagerActivity_ViewBinding(final BandDeviceManagerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method so the error says which binding failed.
        view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
        // castView checks the found view against the declared type and fails with the same
        // description on a mismatch, instead of a ClassCastException later.
        target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
        backView = view;
        // The debouncing listener ignores further clicks on bound views until the main thread
        // re-enables them, so a double tap can't, for example, start BandSettingsActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handlers are found and cast in one step.
        target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
        target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
        target.abdmRefreshLayout = Utils.findRequiredViewAsType(source, R.id.abdm_refresh_layout, "field 'abdmRefreshLayout'", GzPullToRefresh.class);
        view = Utils.findRequiredView(source, R.id.abdm_btn_unbind, "field 'abdmBtnUnbind' and method 'onViewClicked'");
        target.abdmBtnUnbind = Utils.castView(view, R.id.abdm_btn_unbind, "field 'abdmBtnUnbind'", TextView.class);
        unbindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Container of the unbind button, which the confirmed unbind hides.
        target.abdmUnbindRoot = Utils.findRequiredViewAsType(source, R.id.abdm_unbind_root, "field 'abdmUnbindRoot'", FrameLayout.class);
        target.abdmIvBandAvatar = Utils.findRequiredViewAsType(source, R.id.abdm_iv_band_avatar, "field 'abdmIvBandAvatar'", ImageView.class);
        target.abdmTvTypeName = Utils.findRequiredViewAsType(source, R.id.abdm_tv_type_name, "field 'abdmTvTypeName'", TextView.class);
        target.abdmTvBandState = Utils.findRequiredViewAsType(source, R.id.abdm_tv_band_state, "field 'abdmTvBandState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.abdm_btn_find_band, "field 'abdmBtnFindBand' and method 'onViewClicked'");
        target.abdmBtnFindBand = Utils.castView(view, R.id.abdm_btn_find_band, "field 'abdmBtnFindBand'", LinearLayout.class);
        findBandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.abdm_btn_band_settings, "field 'abdmBtnBandSettings' and method 'onViewClicked'");
        target.abdmBtnBandSettings = Utils.castView(view, R.id.abdm_btn_band_settings, "field 'abdmBtnBandSettings'", LinearLayout.class);
        bandSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.abdmTvFirewareVersion = Utils.findRequiredViewAsType(source, R.id.abdm_tv_fireware_version, "field 'abdmTvFirewareVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.abdm_btn_air_upgrade, "field 'abdmBtnAirUpgrade' and method 'onViewClicked'");
        target.abdmBtnAirUpgrade = Utils.castView(view, R.id.abdm_btn_air_upgrade, "field 'abdmBtnAirUpgrade'", LinearLayout.class);
        airUpgradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BandDeviceManagerActivity target = this.target;
        // A second unbind fails fast here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields lets the view hierarchy be collected even if the activity object
        // outlives it.
        target.layoutTitleBtnBack = null;
        target.layoutTitleTvTitle = null;
        target.layoutTitleRoot = null;
        target.abdmRefreshLayout = null;
        target.abdmBtnUnbind = null;
        target.abdmUnbindRoot = null;
        target.abdmIvBandAvatar = null;
        target.abdmTvTypeName = null;
        target.abdmTvBandState = null;
        target.abdmBtnFindBand = null;
        target.abdmBtnBandSettings = null;
        target.abdmTvFirewareVersion = null;
        target.abdmBtnAirUpgrade = null;
        // Removing each listener drops the reference the anonymous listener holds to the activity.
        backView.setOnClickListener(null);
        backView = null;
        unbindView.setOnClickListener(null);
        unbindView = null;
        findBandView.setOnClickListener(null);
        findBandView = null;
        bandSettingsView.setOnClickListener(null);
        bandSettingsView = null;
        airUpgradeView.setOnClickListener(null);
        airUpgradeView = null;
    }
}
