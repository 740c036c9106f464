/*
 * Binds the two views of FmLessonSortList from the inflated layout in its constructor and clears
 * them again in unbind. The refresh layout and the tips text are both required views found by id
 * and cast to their declared types.
 */
package cn.welviren.club.fragment.self.lesson;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class FmLessonSortList_ViewBinding implements Unbinder {
  private FmLessonSortList target;

  public FmLessonSortList_ViewBinding(FmLessonSortList target, View source) {
    this.target = target;

    target.layoutFmLessonSortRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_fm_lesson_sort_refresh_layout, "field 'layoutFmLessonSortRefreshLayout'", GzRefreshLayout.class);
    target.layoutFmLessonSortViewTips = Utils.findRequiredViewAsType(source, R.id.layout_fm_lesson_sort_view_tips, "field 'layoutFmLessonSortViewTips'", TextView.class);
  }

  @Override
  public void unbind() {
    FmLessonSortList target = this.target;
    // A second unbind call finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFmLessonSortRefreshLayout = null;
    target.layoutFmLessonSortViewTips = null;
  }
}
