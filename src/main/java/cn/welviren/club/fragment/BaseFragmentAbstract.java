/*
 * Lets a subclass name its layout and then set up views from the inflated root. onCreateView
 * inflates layoutResId() and onViewCreated hands the root to init.
 */
package cn.welviren.club.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base for fragments that name their layout and set up their views from the inflated root.
 */
public abstract class BaseFragmentAbstract extends BaseFragmentWrapper {

    public abstract int layoutResId();

    public abstract void init(View rootView);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs after the base onViewCreated, so the subclass sees a fully inflated root.
        init(view);
    }
}
