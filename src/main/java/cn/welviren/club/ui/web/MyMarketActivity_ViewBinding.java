/*
 * ButterKnife binding for MyMarketActivity. It assigns four view fields and attaches a click
 * listener to the back button that calls onViewClicked; unbind nulls the fields and detaches that
 * listener. The back button view is kept in its own field so unbind can still reach it after the
 * activity's fields are cleared.
 */
package cn.welviren.club.ui.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class MyMarketActivity_ViewBinding implements Unbinder {
   private MyMarketActivity target;

   private View layoutTitleBtnBackView;

   public MyMarketActivity_ViewBinding(MyMarketActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   public MyMarketActivity_ViewBinding(MyMarketActivity target, View source) {
      this.target = target;

      View view;
      // The back button is needed both as a field and as a click source, so it is found once with
      // findRequiredView and then cast, rather than looked up twice.
      view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onViewClicked'");
      target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
      layoutTitleBtnBackView = view;
      // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap does not
      // call finish twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked();
         }
      });
      target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
      target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
      target.layoutRootViewNetstate = Utils.findRequiredViewAsType(source, R.id.layout_root_view_netstate, "field 'layoutRootViewNetstate'", FrameLayout.class);
   }

   @Override
   public void unbind() {
      MyMarketActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.layoutTitleBtnBack = null;
      target.layoutTitleTvTitle = null;
      target.layoutTitleRoot = null;
      target.layoutRootViewNetstate = null;

      // Removing the listener drops the reference it holds to the activity.
      layoutTitleBtnBackView.setOnClickListener(null);
      layoutTitleBtnBackView = null;
   }
}
