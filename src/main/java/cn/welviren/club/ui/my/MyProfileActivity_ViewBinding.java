/*
 * Wires MyProfileActivity's views from the layout. Each required view is looked up by id into the
 * activity's fields, and both title buttons get debounced click listeners that forward to the
 * activity's onClick. unbind() reverses this by clearing the fields and listeners, and it may only
 * run once.
 */
package cn.welviren.club.ui.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;

public class MyProfileActivity_ViewBinding implements Unbinder
{
	private MyProfileActivity target;
	
	private View						viewBtnBack;
	private View						viewBtnRight;
	
	@UiThread
	public MyProfileActivity_ViewBinding(MyProfileActivity target)
	{
		// Uses the window's decor view as the root to search, so the activity's content must
		// already be set.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source)
	{
		this.target = target;
		
		View view;
		// findRequiredView fails with this description if the id is missing, so layouts without
		// these ids cannot bind.
		view = Utils.findRequiredView(source, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack' and method 'onClick'");
		target.layoutTitleBtnBack = Utils.castView(view, R.id.layout_title_btn_back, "field 'layoutTitleBtnBack'", ImageView.class);
		// Kept so unbind can detach the listener from the same view.
		viewBtnBack = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		target.layoutTitleTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_title_tv_title, "field 'layoutTitleTvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight' and method 'onClick'");
		target.layoutTitleBtnRight = Utils.castView(view, R.id.layout_title_btn_right, "field 'layoutTitleBtnRight'", TextView.class);
		viewBtnRight = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", FrameLayout.class);
		target.ampRecyclerView = Utils.findRequiredViewAsType(source, R.id.amp_recycler_view, "field 'ampRecyclerView'", RecyclerView.class);
	}
	
	@Override
	@CallSuper
	public void unbind()
	{
		MyProfileActivity target = this.target;
		// A second unbind finds target already null and throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.layoutTitleBtnBack = null;
		target.layoutTitleTvTitle = null;
		target.layoutTitleBtnRight = null;
		target.layoutTitleRoot = null;
		target.ampRecyclerView = null;
		
		viewBtnBack.setOnClickListener(null);
		viewBtnBack = null;
		viewBtnRight.setOnClickListener(null);
		viewBtnRight = null;
	}
}
