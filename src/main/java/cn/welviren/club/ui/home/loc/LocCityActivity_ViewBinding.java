/*
 * Binds the city-picker activity's views in ButterKnife style. The constructor looks up four
 * required views by id and stores them in the activity's fields. It sends clicks on the back
 * button through a DebouncingOnClickListener to onClick. unbind nulls those fields and removes the
 * listener, and a second call throws.
 */
package cn.welviren.club.ui.home.loc;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.select_city.IndexableLayout;

public class LocCityActivity_ViewBinding implements Unbinder {
  private LocCityActivity target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View viewLayoutTitleBtnBack;

  @UiThread
  public LocCityActivity_ViewBinding(final LocCityActivity target, View source) {
    this.target = target;

    View view;
    // A layout without this id makes findRequiredView throw, with the field and method named in
    // the message.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewLayoutTitleBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onClick, which returns without a selected city.
        target.onClick();
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.alc_index_layout, "field 'indexableLayout'", IndexableLayout.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocCityActivity target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.indexableLayout = null;
    target.layoutTitleRoot = null;

    // Detaching the listener keeps a late click from reaching the released activity.
    viewLayoutTitleBtnBack.setOnClickListener(null);
    viewLayoutTitleBtnBack = null;
  }
}
