/*
 * Binds GzShareActivity's annotated fields and its two title-button clicks to views in the layout,
 * and clears them on unbind. Both buttons lead to the same onViewClicked, which tells them apart
 * by view id. Each lookup is required, so the constructor must run after the activity has set its
 * content view; unbind can be called once, and a second call throws.
 */
package cn.welviren.club.ui.data;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.GzShareLayout;

public class GzShareActivity_ViewBinding implements Unbinder {
  private GzShareActivity target;

  /**
   * Held, together with the next field, so that unbind can remove the click listeners.
   */
  private View viewLayoutTitleBtnBack;

  private View viewLayoutTitleBtnRight;

  public GzShareActivity_ViewBinding(GzShareActivity target) {
    // Searches from the window's decor view, which covers the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public GzShareActivity_ViewBinding(final GzShareActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once and then cast, so the field and the click listener refer to the
    // same object; the description text appears only in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.ac_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.ac_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewLayoutTitleBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onViewClicked switch on the clicked view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
    target.layoutTitleBtnRight = Utils.castView(view, R.id.ac_right, "field 'layoutTitleBtnRight'", TextView.class);
    viewLayoutTitleBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.ac_context, "field 'layoutTitleRoot'", FrameLayout.class);
    target.agsTvData = Utils.findRequiredViewAsType(source, R.id.ags_tv_data, "field 'agsTvData'", TextView.class);
    target.agsAvatar = Utils.findRequiredViewAsType(source, R.id.ags_avatar, "field 'agsAvatar'", GzAvatarView.class);
    target.agsTvUserName = Utils.findRequiredViewAsType(source, R.id.ags_tv_user_name, "field 'agsTvUserName'", TextView.class);
    target.agsLayoutShare = Utils.findRequiredViewAsType(source, R.id.ags_layout_share, "field 'agsLayoutShare'", GzShareLayout.class);
    target.agsRoot = Utils.findRequiredViewAsType(source, R.id.ags_root, "field 'agsRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GzShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the IllegalStateException
    // above.
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleBtnRight = null;
    target.layoutTitleRoot = null;
    target.agsTvData = null;
    target.agsAvatar = null;
    target.agsTvUserName = null;
    target.agsLayoutShare = null;
    target.agsRoot = null;

    // Removing the listeners stops a late click from reaching an activity whose fields are now
    // null.
    viewLayoutTitleBtnBack.setOnClickListener(null);
    viewLayoutTitleBtnBack = null;
    viewLayoutTitleBtnRight.setOnClickListener(null);
    viewLayoutTitleBtnRight = null;
  }
}
