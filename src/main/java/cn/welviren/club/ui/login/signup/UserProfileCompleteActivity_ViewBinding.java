/*
 * Binds UserProfileCompleteActivity's view fields to views found by id and forwards clicks on six
 * of them to the activity's onClick. The constructor looks up each required view, casts it to the
 * field's type, and attaches a debouncing click listener where a click is declared. The views
 * carrying listeners are also kept in their own fields so unbind can detach them. unbind clears
 * all of this and may be called only once.
 */
package cn.welviren.club.ui.login.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.CircleImageView;

public class UserProfileCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected.
   */
  private UserProfileCompleteActivity target;

  /**
   * Each view field below keeps its view after the matching target field is nulled, so its
   * listener can still be removed.
   */
  private View viewLayoutTitleBtnBack;

  private View viewAupcBtnChangeHeadcover;

  private View viewAupcEtUserName;

  private View viewAupcEtBodyHeight;

  private View viewAupcEtBodyWeight;

  private View viewAupcBtnSubmit;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity layout.
   */
  public UserProfileCompleteActivity_ViewBinding(UserProfileCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, naming the field (and
   * method) in the message. A layout change that drops one of these ids therefore fails here, not
   * later.
   */
  public UserProfileCompleteActivity_ViewBinding(final UserProfileCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    // For clickable views the found view is stored both in the target field and in the local
    // listener field before its listener is set.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewLayoutTitleBtnBack = view;
    // DebouncingOnClickListener passes only doClick on to the activity, dropping rapid repeat
    // clicks. All six listeners call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are looked up and cast in a single call.
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    target.aupcIvHeadCover = Utils.findRequiredViewAsType(source, R.id.aupc_iv_head_cover, "field 'aupcIvHeadCover'", CircleImageView.class);
    target.aupcLayoutStrokeChange = Utils.findRequiredViewAsType(source, R.id.aupc_layout_stroke_change, "field 'aupcLayoutStrokeChange'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.aupc_btn_change_headcover, "field 'aupcBtnChangeHeadcover' and method 'onClick'");
    target.aupcBtnChangeHeadcover = Utils.castView(view, R.id.aupc_btn_change_headcover, "field 'aupcBtnChangeHeadcover'", LinearLayout.class);
    viewAupcBtnChangeHeadcover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.aupcRbBtnMale = Utils.findRequiredViewAsType(source, R.id.aupc_rb_btn_male, "field 'aupcRbBtnMale'", RadioButton.class);
    target.aupcRbBtnFemale = Utils.findRequiredViewAsType(source, R.id.aupc_rb_btn_female, "field 'aupcRbBtnFemale'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.aupc_et_user_name, "field 'aupcEtUserName' and method 'onClick'");
    target.aupcEtUserName = Utils.castView(view, R.id.aupc_et_user_name, "field 'aupcEtUserName'", EditText.class);
    viewAupcEtUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aupc_et_body_height, "field 'aupcEtBodyHeight' and method 'onClick'");
    target.aupcEtBodyHeight = Utils.castView(view, R.id.aupc_et_body_height, "field 'aupcEtBodyHeight'", TextView.class);
    viewAupcEtBodyHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aupc_et_body_weight, "field 'aupcEtBodyWeight' and method 'onClick'");
    target.aupcEtBodyWeight = Utils.castView(view, R.id.aupc_et_body_weight, "field 'aupcEtBodyWeight'", TextView.class);
    viewAupcEtBodyWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aupc_btn_submit, "field 'aupcBtnSubmit' and method 'onClick'");
    target.aupcBtnSubmit = Utils.castView(view, R.id.aupc_btn_submit, "field 'aupcBtnSubmit'", TextView.class);
    viewAupcBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.aupcIvHeadDefCover = Utils.findRequiredViewAsType(source, R.id.aupc_iv_head_def_cover, "field 'aupcIvHeadDefCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserProfileCompleteActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.aupcIvHeadCover = null;
    target.aupcLayoutStrokeChange = null;
    target.aupcBtnChangeHeadcover = null;
    target.aupcRbBtnMale = null;
    target.aupcRbBtnFemale = null;
    target.aupcEtUserName = null;
    target.aupcEtBodyHeight = null;
    target.aupcEtBodyWeight = null;
    target.aupcBtnSubmit = null;
    target.aupcIvHeadDefCover = null;

    // Listeners are removed through the kept view fields, because the target fields were nulled
    // above.
    viewLayoutTitleBtnBack.setOnClickListener(null);
    viewLayoutTitleBtnBack = null;
    viewAupcBtnChangeHeadcover.setOnClickListener(null);
    viewAupcBtnChangeHeadcover = null;
    viewAupcEtUserName.setOnClickListener(null);
    viewAupcEtUserName = null;
    viewAupcEtBodyHeight.setOnClickListener(null);
    viewAupcEtBodyHeight = null;
    viewAupcEtBodyWeight.setOnClickListener(null);
    viewAupcEtBodyWeight = null;
    viewAupcBtnSubmit.setOnClickListener(null);
    viewAupcBtnSubmit = null;
  }
}
