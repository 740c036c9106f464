/*
 * Looks up the search fragment's views in a source view, stores them in the fragment's fields, and
 * sends debounced clicks on the cancel button to the fragment's no-argument onClick. unbind undoes
 * this in reverse and may run only once, since a second call finds the target already cleared and
 * throws.
 */
package cn.welviren.club.ui.home.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.welviren.club.R;
import cn.welviren.club.widget.GzRefreshLayout;

public class SearchFragment_ViewBinding implements Unbinder
{
    private SearchFragment target;
    
    /**
     * Kept apart from the fragment's field so unbind can still detach the click listener after it
     * has nulled the fragment's fields.
     */
    private View asSearchTitleBtnCancelView;
    
    public SearchFragment_ViewBinding(SearchFragment target, View source)
    {
        this.target = target;
        
        target.asSearchTitleEtContent = Utils.findRequiredViewAsType(source, R.id.as_search_title_et_content, "field 'asSearchTitleEtContent'", EditText.class);
        View view;
        // One lookup serves both the field and the click listener; the description string is what
        // the library reports if this id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.as_search_title_btn_cancel, "field 'asSearchTitleBtnCancel' and method 'onClick'");
        target.asSearchTitleBtnCancel = Utils.castView(view, R.id.as_search_title_btn_cancel, "field 'asSearchTitleBtnCancel'", TextView.class);
        asSearchTitleBtnCancelView = view;
        // The debouncing listener filters out rapid repeat taps, so the cancel handler is not run
        // twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick();
            }
        });
        target.asSearchTitleLayoutContent = Utils.findRequiredViewAsType(source, R.id.as_search_title_layout_content, "field 'asSearchTitleLayoutContent'", LinearLayout.class);
        target.asSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.as_search_recycler_view, "field 'asSearchRecyclerView'", GzRefreshLayout.class);
    }
    
    @Override
    public void unbind()
    {
        SearchFragment target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeated unbind fails at the null check
        // above instead of running again.
        this.target = null;
        
        target.asSearchTitleEtContent = null;
        target.asSearchTitleBtnCancel = null;
        target.asSearchTitleLayoutContent = null;
        target.asSearchRecyclerView = null;
        
        asSearchTitleBtnCancelView.setOnClickListener(null);
        asSearchTitleBtnCancelView = null;
    }
}
