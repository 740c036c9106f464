/*
 * Defers loading until two flags are both true: isPrepared, set once the view exists, and
 * isVisible, set by setUserVisibleHint. Whichever arrives last triggers lazyLoad, which calls
 * data(). Subclasses supply the layout id, bind views in initFm, and react to being hidden in
 * onInvisible.
 */
package cn.welviren.club.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseLazyFragment extends BaseFragmentWrapper {

    /**
     * No flag records a finished load, so each time the hint turns true again while the view
     * exists, data() runs again.
     */
    private boolean isVisible;
    private boolean isPrepared;

    protected abstract void onInvisible();

    /**
     * 延迟加载，等待UI初始化完成并且可见时调用
     */
    protected abstract void data();

    public boolean isPrepared$Visible() {
        return isVisible && isPrepared;
    }

    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            data();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 0 leaves view creation to Fragment's own onCreateView, and initFm is
        // never called.
        if (layoutResId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            View view = inflater.inflate(layoutResId(), container, false);
            initFm(view);
            return view;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so a later visible hint cannot call data() on a torn-down view
        // until onViewCreated sets it again.
        isPrepared = false;
        super.onDestroyView();
    }

    protected abstract void initFm(View v);

    /**
     * 触发懒加载
     */
    protected void onVisible() {
        lazyLoad();
    }

    protected abstract int layoutResId();


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the view is not created yet, a true hint only records isVisible, and onViewCreated
        // does the load later.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
            // Runs on every hide, even before the view exists.
            onInvisible();
        }
    }


}
