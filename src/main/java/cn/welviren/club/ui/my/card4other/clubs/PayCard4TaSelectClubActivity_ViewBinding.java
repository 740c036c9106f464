/*
 * Connects the activity's annotated fields to views in its layout and routes taps on the back
 * button and the search field to onViewClicked. The one-argument constructor searches the window's
 * decor view. Each view is looked up by id and cast to its field's type, and a missing view or a
 * wrong type fails at bind time. unbind clears the fields and both click listeners, and it may be
 * called only once.
 */
package cn.welviren.club.ui.my.card4other.clubs;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class PayCard4TaSelectClubActivity_ViewBinding implements Unbinder
{
  private PayCard4TaSelectClubActivity target;

  /**
   * Kept so that unbind can remove the back button's listener.
   */
  private View view2131363844;

  /**
   * Kept so that unbind can remove the search field's listener.
   */
  private View view2131362666;

  public PayCard4TaSelectClubActivity_ViewBinding(PayCard4TaSelectClubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayCard4TaSelectClubActivity_ViewBinding(final PayCard4TaSelectClubActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    view2131363844 = view;
    // The debouncing listener drops repeat taps that come in quick succession, so one press can't
    // finish the screen or open search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.header_moments_contact_et_search, "field 'headerMomentsContactEtSearch' and method 'onViewClicked'");
    target.headerMomentsContactEtSearch = Utils.castView(view, R.id.header_moments_contact_et_search, "field 'headerMomentsContactEtSearch'", EditText.class);
    view2131362666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apc4tscCitiesList = Utils.findRequiredViewAsType(source, R.id.apc4tsc_cities_list, "field 'apc4tscCitiesList'", RecyclerView.class);
    target.apc4tscClubsList = Utils.findRequiredViewAsType(source, R.id.apc4tsc_clubs_list, "field 'apc4tscClubsList'", GzRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PayCard4TaSelectClubActivity target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.layoutTitleRoot = null;
    target.headerMomentsContactEtSearch = null;
    target.apc4tscCitiesList = null;
    target.apc4tscClubsList = null;

    // The listeners are removed so these views no longer call into the released activity.
    view2131363844.setOnClickListener(null);
    view2131363844 = null;
    view2131362666.setOnClickListener(null);
    view2131362666 = null;
  }
}
