/*
 * Connects FmRankingSub_kcal's annotated view fields to the views in its layout and clears them
 * again on unbind. The constructor looks each view up by id with ButterKnife's
 * Utils.findRequiredViewAsType. That lookup requires the view to be present with the expected
 * type, and otherwise uses the quoted field description in its error.
 */
package cn.welviren.club.fragment.ranking;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzAvatarView;
import cn.welviren.club.widget.GzRefreshLayout;

public class FmRankingSub_kcal_ViewBinding implements Unbinder {
  private FmRankingSub_kcal target;

  public FmRankingSub_kcal_ViewBinding(FmRankingSub_kcal target, View source) {
    this.target = target;

    target.layoutFmRankingSubRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_fm_ranking_sub_recycler_view, "field 'layoutFmRankingSubRecyclerView'", GzRefreshLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.header_ranking_sub_tv_avatar, "field 'avatar'", GzAvatarView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.header_ranking_sub_tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.header_ranking_sub_tv_level, "field 'tvLevel'", TextView.class);
    target.tvWholeData = Utils.findRequiredViewAsType(source, R.id.header_ranking_sub_tv_whole_data, "field 'tvWholeData'", TextView.class);
    target.tvWholeType = Utils.findRequiredViewAsType(source, R.id.header_ranking_sub_tv_whole_type, "field 'tvWholeType'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.header_ranking_sub_tv_data, "field 'tvData'", TextView.class);
    target.tvDataType = Utils.findRequiredViewAsType(source, R.id.header_ranking_sub_tv_data_type, "field 'tvDataType'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field set to null before the views are cleared, so a second
    // unbind throws instead of clearing twice.
    FmRankingSub_kcal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Leaves the fragment with null view fields, so code that touches them after unbind sees null.
    target.layoutFmRankingSubRecyclerView = null;
    target.avatar = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvWholeData = null;
    target.tvWholeType = null;
    target.tvData = null;
    target.tvDataType = null;
  }
}
