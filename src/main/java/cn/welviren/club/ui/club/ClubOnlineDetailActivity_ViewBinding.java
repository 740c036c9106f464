/*
 * Finds the four views behind the activity's @BindView fields inside a root view, which defaults
 * to the window's decor view, and sets those fields to null again on unbind.
 */
package cn.welviren.club.ui.club;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class ClubOnlineDetailActivity_ViewBinding implements Unbinder {
  private ClubOnlineDetailActivity target;

  public ClubOnlineDetailActivity_ViewBinding(ClubOnlineDetailActivity target) {
    // Searches from the decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ClubOnlineDetailActivity_ViewBinding(ClubOnlineDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that message.
    target.layoutTitleBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    target.acdRecyclerView = Utils.findRequiredViewAsType(source, R.id.acd_recycler_view, "field 'acdRecyclerView'", GzRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClubOnlineDetailActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind call can be detected.
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.acdRecyclerView = null;
  }
}
