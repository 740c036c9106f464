/*
 * Looks up every view MyBandActivity2nd uses by id, casts each one to its field's type and stores
 * it in the activity, all inside the constructor. Six views also get a DebouncingOnClickListener
 * that forwards the clicked view to onViewClicked, which must tell them apart by id. Each
 * clickable view is also kept in a private field, because unbind has to detach its listener after
 * the activity's fields are cleared. A missing id or a view of another class throws at binding
 * time, with the field name in the message, and unbind can be called only once.
 */
package cn.welviren.club.ui.my.band.index;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.welviren.club.R;
import cn.welviren.club.widget.GzBandIndexCircleBar;

/**
 * Binds the views of MyBandActivity2nd (R.layout.activity_my_band_2nd) to its fields and routes the clicks on
 * layout_title_btn_back, layout_title_btn_right, item_band_index_normal_root_0, item_band_index_normal_root_1, item_band_index_normal_root_2, header_band_index_circle_bar to onViewClicked, as ButterKnife's generated binding does.
 */
public class MyBandActivity2nd_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  private MyBandActivity2nd target;

  /**
   * Clickable views are held only so that unbind can remove their listeners; views that take no
   * clicks need no such copy.
   */
  private View viewLayoutTitleBtnBack;
  private View viewLayoutTitleBtnRight;
  private View viewItemBandIndexNormalRoot0;
  private View viewItemBandIndexNormalRoot1;
  private View viewItemBandIndexNormalRoot2;
  private View viewHeaderBandIndexCircleBar;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view is
   * set; otherwise findRequiredView finds nothing and throws.
   */
  public MyBandActivity2nd_ViewBinding(MyBandActivity2nd target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBandActivity2nd_ViewBinding(final MyBandActivity2nd target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, so each listener has to be set before view is
    // reassigned.
    View view;
    // findRequiredView throws if the id is absent; castView then checks the type separately, so
    // the error names the expected class.
    view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
    target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
    viewLayoutTitleBtnBack = view;
    // All six listeners are identical and pass on the clicked view, so onViewClicked dispatches on
    // the view's id; a repeat click is dropped until the debouncer's posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
    // The circle bar is clickable as well as displayed, so it needs both the activity field and a
    // kept listener view.
    view = Utils.findRequiredView(source, R.id.header_band_index_circle_bar, "field 'headerBandIndexCircleBar' and method 'onViewClicked'");
    target.headerBandIndexCircleBar = Utils.castView(view, R.id.header_band_index_circle_bar, "field 'headerBandIndexCircleBar'", GzBandIndexCircleBar.class);
    viewHeaderBandIndexCircleBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four header text views only display values, so each uses the single-call
    // findRequiredViewAsType.
    target.headerBandIndexTvKcal = Utils.findRequiredViewAsType(source, R.id.header_band_index_tv_kcal, "field 'headerBandIndexTvKcal'", TextView.class);
    target.headerBandIndexTvDistance = Utils.findRequiredViewAsType(source, R.id.header_band_index_tv_distance, "field 'headerBandIndexTvDistance'", TextView.class);
    target.headerBandIndexTvTimeLength = Utils.findRequiredViewAsType(source, R.id.header_band_index_tv_time_length, "field 'headerBandIndexTvTimeLength'", TextView.class);
    target.headerBandIndexTvCurrentSteps = Utils.findRequiredViewAsType(source, R.id.header_band_index_tv_current_steps, "field 'headerBandIndexTvCurrentSteps'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onViewClicked'");
    target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
    viewLayoutTitleBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three normal items follow one pattern for each index from 0 to 2: name and value texts,
    // then a clickable LinearLayout root.
    target.itemBandIndexNormalTvName0 = Utils.findRequiredViewAsType(source, R.id.item_band_index_normal_tv_name_0, "field 'itemBandIndexNormalTvName0'", TextView.class);
    target.itemBandIndexNormalTvValue0 = Utils.findRequiredViewAsType(source, R.id.item_band_index_normal_tv_value_0, "field 'itemBandIndexNormalTvValue0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_band_index_normal_root_0, "field 'itemBandIndexNormalRoot0' and method 'onViewClicked'");
    target.itemBandIndexNormalRoot0 = Utils.castView(view, R.id.item_band_index_normal_root_0, "field 'itemBandIndexNormalRoot0'", LinearLayout.class);
    viewItemBandIndexNormalRoot0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemBandIndexNormalTvName1 = Utils.findRequiredViewAsType(source, R.id.item_band_index_normal_tv_name_1, "field 'itemBandIndexNormalTvName1'", TextView.class);
    target.itemBandIndexNormalTvValue1 = Utils.findRequiredViewAsType(source, R.id.item_band_index_normal_tv_value_1, "field 'itemBandIndexNormalTvValue1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_band_index_normal_root_1, "field 'itemBandIndexNormalRoot1' and method 'onViewClicked'");
    target.itemBandIndexNormalRoot1 = Utils.castView(view, R.id.item_band_index_normal_root_1, "field 'itemBandIndexNormalRoot1'", LinearLayout.class);
    viewItemBandIndexNormalRoot1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemBandIndexNormalTvName2 = Utils.findRequiredViewAsType(source, R.id.item_band_index_normal_tv_name_2, "field 'itemBandIndexNormalTvName2'", TextView.class);
    target.itemBandIndexNormalTvValue2 = Utils.findRequiredViewAsType(source, R.id.item_band_index_normal_tv_value_2, "field 'itemBandIndexNormalTvValue2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_band_index_normal_root_2, "field 'itemBandIndexNormalRoot2' and method 'onViewClicked'");
    target.itemBandIndexNormalRoot2 = Utils.castView(view, R.id.item_band_index_normal_root_2, "field 'itemBandIndexNormalRoot2'", LinearLayout.class);
    viewItemBandIndexNormalRoot2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Order matters here: target is captured and cleared before anything else, so a second call
   * fails at the check instead of touching views again.
   */
  @Override
  public void unbind() {
    MyBandActivity2nd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each activity field drops the activity's references to its views, so they can be
    // collected even if the activity lives on.
    target.layoutTitleBtnBack = null;
    target.layoutTitleTvTitle = null;
    target.headerBandIndexCircleBar = null;
    target.headerBandIndexTvKcal = null;
    target.headerBandIndexTvDistance = null;
    target.headerBandIndexTvTimeLength = null;
    target.headerBandIndexTvCurrentSteps = null;
    target.layoutTitleRoot = null;
    target.layoutTitleBtnRight = null;
    target.itemBandIndexNormalTvName0 = null;
    target.itemBandIndexNormalTvValue0 = null;
    target.itemBandIndexNormalRoot0 = null;
    target.itemBandIndexNormalTvName1 = null;
    target.itemBandIndexNormalTvValue1 = null;
    target.itemBandIndexNormalRoot1 = null;
    target.itemBandIndexNormalTvName2 = null;
    target.itemBandIndexNormalTvValue2 = null;
    target.itemBandIndexNormalRoot2 = null;

    // setOnClickListener(null) breaks the link from each view to its anonymous listener, which
    // holds the activity through the captured final target.
    viewLayoutTitleBtnBack.setOnClickListener(null);
    viewLayoutTitleBtnBack = null;
    viewLayoutTitleBtnRight.setOnClickListener(null);
    viewLayoutTitleBtnRight = null;
    viewItemBandIndexNormalRoot0.setOnClickListener(null);
    viewItemBandIndexNormalRoot0 = null;
    viewItemBandIndexNormalRoot1.setOnClickListener(null);
    viewItemBandIndexNormalRoot1 = null;
    viewItemBandIndexNormalRoot2.setOnClickListener(null);
    viewItemBandIndexNormalRoot2 = null;
    // The circle bar's listener is removed last although it was bound second; the order of these
    // removals does not matter.
    viewHeaderBandIndexCircleBar.setOnClickListener(null);
    viewHeaderBandIndexCircleBar = null;
  }
}
