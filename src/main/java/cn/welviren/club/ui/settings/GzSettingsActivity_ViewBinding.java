/*
 * Wires GzSettingsActivity to its layout by filling each bound field from the view with the
 * matching id. Only the back button gets a click listener, which calls the activity's no-argument
 * onClick. unbind undoes this exactly once, clearing the fields and that listener.
 */
package cn.welviren.club.ui.settings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class GzSettingsActivity_ViewBinding implements Unbinder {
  private GzSettingsActivity target;

  private View layoutTitleBtnBackView;

  /**
   * Searches for all views starting from the window's decor view.
   */
  public GzSettingsActivity_ViewBinding(GzSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GzSettingsActivity_ViewBinding(final GzSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the message names both the field and the click
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    layoutTitleBtnBackView = view;
    // The clicked view is dropped because the target method takes no parameter. Debouncing drops a
    // click that follows the previous one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.layout_title_btn_right = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_right, "field 'layout_title_btn_right'", TextView.class);
    target.agsRecyclerView = Utils.findRequiredViewAsType(source, R.id.ags_recycler_view, "field 'agsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GzSettingsActivity target = this.target;
    // target is cleared immediately after, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.layout_title_btn_right = null;
    target.agsRecyclerView = null;

    // Only the back button had a listener set, so it is the only one removed.
    layoutTitleBtnBackView.setOnClickListener(null);
    layoutTitleBtnBackView = null;
  }
}
