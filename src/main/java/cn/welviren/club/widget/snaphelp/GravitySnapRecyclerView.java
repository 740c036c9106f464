/*
 * A RecyclerView that builds and attaches its own center-gravity GravitySnapHelper, so scrolling
 * settles an item in the middle, and passes setSnapListener through to that helper.
 */
package cn.welviren.club.widget.snaphelp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自带 GravitySnapHelper(居中吸附) 的 RecyclerView: 每次停稳在新的一项时回调 SnapListener.
 */
public class GravitySnapRecyclerView extends RecyclerView {

    private final GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.CENTER);

    public GravitySnapRecyclerView(Context context) {
        this(context, null);
    }

    public GravitySnapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GravitySnapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every constructor chains to this one, so the helper is attached exactly once per
        // instance. The field initializer has already run after super(), so snapHelper exists
        // here.
        snapHelper.attachToRecyclerView(this);
    }

    public void setSnapListener(GravitySnapHelper.SnapListener listener) {
        snapHelper.setSnapListener(listener);
    }
}
