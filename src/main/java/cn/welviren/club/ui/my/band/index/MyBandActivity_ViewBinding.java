/*
 * Fills MyBandActivity's title bar, tip and refresh-layout fields from the view tree and sends
 * clicks on three of them to onViewClicked through debounced listeners. The constructor does all
 * lookups in one pass and throws on a missing id or a wrong view class. unbind clears the fields,
 * detaches the three listeners and rejects a second call.
 */
package cn.welviren.club.ui.my.band.index;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

/**
 * Binds the views of MyBandActivity (R.layout.activity_my_band) to its fields and routes the clicks on
 * layout_title_btn_back, layout_title_btn_right, amb_tip_tv_content to onViewClicked, as ButterKnife's generated binding does.
 */
public class MyBandActivity_ViewBinding implements Unbinder {
  private MyBandActivity target;

  private View viewLayoutTitleBtnBack;
  private View viewLayoutTitleBtnRight;
  /**
   * The tip text is clickable, unlike the tip root around it, so only the text needs a kept
   * reference.
   */
  private View viewAmbTipTvContent;

  public MyBandActivity_ViewBinding(MyBandActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyBandActivity_ViewBinding(final MyBandActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewLayoutTitleBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
    target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    viewLayoutTitleBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    // Clicks on the tip text reach the same onViewClicked as the title buttons, so that method
    // must also handle this id.
    view = Utils.findRequiredView(source, R.id.amb_tip_tv_content, "field 'ambTipTvContent' and method 'onViewClicked'");
    target.ambTipTvContent = Utils.castView(view, R.id.amb_tip_tv_content, "field 'ambTipTvContent'", TextView.class);
    viewAmbTipTvContent = view;
    // The debounced listener ignores a quick second tap, so one tap produces one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ambTipRoot = Utils.findRequiredViewAsType(source, R.id.amb_tip_root, "field 'ambTipRoot'", FrameLayout.class);
    // The view with this id must be a GzRefreshLayout in the layout, or the typed lookup throws.
    target.ambRefreshLayout = Utils.findRequiredViewAsType(source, R.id.amb_refresh_layout, "field 'ambRefreshLayout'", GzRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyBandActivity target = this.target;
    // Throws on a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.ambTipTvContent = null;
    target.ambTipRoot = null;
    target.ambRefreshLayout = null;

    viewLayoutTitleBtnBack.setOnClickListener(null);
    viewLayoutTitleBtnBack = null;
    viewLayoutTitleBtnRight.setOnClickListener(null);
    viewLayoutTitleBtnRight = null;
    // Each kept view loses its listener, so a view that outlives the activity no longer keeps it
    // reachable.
    viewAmbTipTvContent.setOnClickListener(null);
    viewAmbTipTvContent = null;
  }
}
