/*
 * Looks up the views of ShareMineDataActivity by resource ID, stores them in its fields, and
 * clears those fields again on unbind. The one-argument constructor searches the activity's window
 * decor view, and the two-argument one searches any given root view. Each lookup throws an
 * exception naming the field if the view is missing or has the wrong type, so the layout must hold
 * every ID used here. unbind may run only once per instance.
 */
package cn.welviren.club.ui.sharemine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.x_rv.XRecyclerView;

public class ShareMineDataActivity_ViewBinding implements Unbinder {
  private ShareMineDataActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public ShareMineDataActivity_ViewBinding(ShareMineDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareMineDataActivity_ViewBinding(ShareMineDataActivity target, View source) {
    this.target = target;

    target.layout_title_tv_title = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layout_title_tv_title'", TextView.class);
    target.layoutFmHomeRecylerView = Utils.findRequiredViewAsType(source, R.id.layout_fm_home_recyler_view, "field 'layoutFmHomeRecylerView'", XRecyclerView.class);
    target.butnback = Utils.findRequiredViewAsType(source, R.id.layout_title_btn_back, "field 'butnback'", ImageView.class);
    target.butnshare = Utils.findRequiredViewAsType(source, 2131363393, "field 'butnshare'", ImageView.class);
    target.includ = Utils.findRequiredViewAsType(source, R.id.includ, "field 'includ'", FrameLayout.class);
    target.layoutFmLdCoachHeaderIvAvatar=Utils.findRequiredViewAsType(source, R.id.item_fm_home_near2nd_rcl_iv_cover, "field 'layoutFmLdCoachHeaderIvAvatar'", GzAvatarView.class);
    target.share_mine_name= Utils.findRequiredViewAsType(source, R.id.share_mine_name, "field 'share_mine_name'", TextView.class);
    target.share_mine_data_time= Utils.findRequiredViewAsType(source, R.id.share_mine_data_time, "field 'share_mine_data_time'", TextView.class);
    target.laoutshare= Utils.findRequiredViewAsType(source, R.id.laout_share, "field 'laoutshare'", RelativeLayout.class);
    target.layout_data_club= Utils.findRequiredViewAsType(source, R.id.layout_data_club, "field 'layout_data_club'", TextView.class);
    target.share_mine_store= Utils.findRequiredViewAsType(source, R.id.share_mine_store, "field 'share_mine_store'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target and then nulling it makes a second unbind call throw IllegalStateException
    // instead of clearing the fields twice.
    ShareMineDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.layout_title_tv_title = null;
    target.layoutFmHomeRecylerView = null;
    target.butnback = null;
    target.butnshare = null;
    target.includ = null;
    target.layoutFmLdCoachHeaderIvAvatar=null;
    target.share_mine_name= null;
    target.share_mine_data_time= null;
    target.laoutshare= null;
    target.layout_data_club= null;
    target.share_mine_store= null;
  }
}
