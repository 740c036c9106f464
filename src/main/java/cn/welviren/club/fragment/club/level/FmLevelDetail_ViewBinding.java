/*
 * Wires FmLevelDetail's eight annotated fields to views in the inflated layout and routes clicks
 * on the rule button to its onClick method. Each lookup is required, so a missing id or wrong view
 * class fails in the constructor with a message naming the field. unbind() nulls every field and
 * removes the click listener, and it can run only once per binding.
 */
package cn.welviren.club.fragment.club.level;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.ProcessHorView;

public class FmLevelDetail_ViewBinding implements Unbinder {
  private FmLevelDetail target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View viewBtnRole;

  @UiThread
  public FmLevelDetail_ViewBinding(final FmLevelDetail target, View source) {
    this.target = target;

    View view;
    target.layoutFmLevelDetailIvBadge = Utils.findRequiredViewAsType(source, R.id.layout_fm_level_detail_iv_badge, "field 'layoutFmLevelDetailIvBadge'", ImageView.class);
    target.layoutFmLevelDetailTvBadgeTxt = Utils.findRequiredViewAsType(source, R.id.layout_fm_level_detail_tv_badge_txt, "field 'layoutFmLevelDetailTvBadgeTxt'", TextView.class);
    target.layoutFmLevelDetailTvLevelTip = Utils.findRequiredViewAsType(source, R.id.layout_fm_level_detail_tv_level_tip, "field 'layoutFmLevelDetailTvLevelTip'", TextView.class);
    // The button is first found as a plain View because it serves both the field and the click
    // binding, and castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.layout_fm_level_detail_btn_role, "field 'layoutFmLevelDetailBtnRole' and method 'onClick'");
    target.layoutFmLevelDetailBtnRole = Utils.castView(view, R.id.layout_fm_level_detail_btn_role, "field 'layoutFmLevelDetailBtnRole'", TextView.class);
    viewBtnRole = view;
    // The debouncing listener filters rapid repeat clicks before doClick calls into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.layoutFmLevelDetailTvListTitle = Utils.findRequiredViewAsType(source, R.id.layout_fm_level_detail_tv_list_title, "field 'layoutFmLevelDetailTvListTitle'", TextView.class);
    target.layoutFmLevelDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_fm_level_detail_recycler_view, "field 'layoutFmLevelDetailRecyclerView'", RecyclerView.class);
    target.layoutRootViewNetstate = Utils.findRequiredViewAsType(source, R.id.layout_root_view_netstate, "field 'layoutRootViewNetstate'", FrameLayout.class);
    target.layoutFmLevelDetailHorProcess = Utils.findRequiredViewAsType(source, R.id.layout_fm_level_detail_hor_process, "field 'layoutFmLevelDetailHorProcess'", ProcessHorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FmLevelDetail target = this.target;
    // A second call throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFmLevelDetailIvBadge = null;
    target.layoutFmLevelDetailTvBadgeTxt = null;
    target.layoutFmLevelDetailTvLevelTip = null;
    target.layoutFmLevelDetailBtnRole = null;
    target.layoutFmLevelDetailTvListTitle = null;
    target.layoutFmLevelDetailRecyclerView = null;
    target.layoutRootViewNetstate = null;
    target.layoutFmLevelDetailHorProcess = null;

    // Without this, the button's listener would keep holding the fragment through the captured
    // target.
    viewBtnRole.setOnClickListener(null);
    viewBtnRole = null;
  }
}
