/*
 * Wires BandBindActivity's annotated fields and click handler to views found under a root view.
 * The one-argument constructor uses the window's decor view as that root. Each required lookup
 * fails with the given description if the id is missing or has the wrong type. The back and search
 * buttons get debounced listeners that call onViewClicked, and their views are kept so unbind can
 * detach them. unbind clears every field and listener, and a second call throws.
 */
package cn.welviren.club.ui.my.band.bind;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.x_rv.progressindicator.AVLoadingIndicatorView;

public class BandBindActivity_ViewBinding implements Unbinder {
  private BandBindActivity target;

  /**
   * Kept only so unbind can remove the click listeners after the target's fields are nulled.
   */
  private View layoutTitleBtnBackView;
  private View admBtnSearchDeviceView;

  public BandBindActivity_ViewBinding(BandBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BandBindActivity_ViewBinding(final BandBindActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    layoutTitleBtnBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap can't
    // start a scan and stop it at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.abbLoadIv = Utils.findRequiredViewAsType(source, R.id.abb_load_iv, "field 'abbLoadIv'", AVLoadingIndicatorView.class);
    target.abbIvScanCover = Utils.findRequiredViewAsType(source, R.id.abb_iv_scan_cover, "field 'abbIvScanCover'", ImageView.class);
    target.abbBtnScanDevice = Utils.findRequiredViewAsType(source, R.id.abb_tv_scan_device, "field 'abbBtnScanDevice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adm_btn_search_device, "field 'admBtnSearchDevice' and method 'onViewClicked'");
    target.admBtnSearchDevice = Utils.castView(view, R.id.adm_btn_search_device, "field 'admBtnSearchDevice'", LinearLayout.class);
    admBtnSearchDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.abbScanDeviceList = Utils.findRequiredViewAsType(source, R.id.abb_scan_device_list, "field 'abbScanDeviceList'", RecyclerView.class);
    target.abbBtnUnbind = Utils.findRequiredViewAsType(source, R.id.abb_btn_unbind, "field 'abbBtnUnbind'", TextView.class);
  }

  @Override
  public void unbind() {
    BandBindActivity target = this.target;
    // target doubles as the bound flag. It is null after the first unbind, so a repeat call throws
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.abbLoadIv = null;
    target.abbIvScanCover = null;
    target.abbBtnScanDevice = null;
    target.admBtnSearchDevice = null;
    target.abbScanDeviceList = null;
    target.abbBtnUnbind = null;

    layoutTitleBtnBackView.setOnClickListener(null);
    layoutTitleBtnBackView = null;
    admBtnSearchDeviceView.setOnClickListener(null);
    admBtnSearchDeviceView = null;
  }
}
