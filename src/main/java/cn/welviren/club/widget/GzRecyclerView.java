/*
 * RecyclerView that only stores the context it was built with; each of its three constructors
 * passes that context to init().
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Set;

public class GzRecyclerView extends RecyclerView {



    private static final String TAG = "GzRecyclerView";
    public GzRecyclerView(Context context) {
        super(context);
        init(context);
    }

    private Context context;
    private Set<? extends ImageView> ivSet;
    private void init(Context context) {
        this.context = context;
    }


    public GzRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GzRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
