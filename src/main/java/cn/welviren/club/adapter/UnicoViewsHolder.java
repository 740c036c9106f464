/*
 * A generic RecyclerView holder that finds child views by id on each call and offers chained
 * setters for text and images. It also tags its root view with itself, so code holding only the
 * view can get the holder back.
 */
package cn.welviren.club.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class UnicoViewsHolder extends RecyclerView.ViewHolder {

    private View contentView;

    public UnicoViewsHolder(View contentView) {
        super(contentView);
        this.contentView = contentView;
        // Lets getTag() on the item view return this holder.
        this.contentView.setTag(this);
    }

    /**
     * The return type is inferred from the assignment, so a mismatched view type only fails as a
     * ClassCastException at the caller's assignment.
     */
    public <R extends View> R getView(int viewId) {
        return this.contentView.findViewById(viewId);
    }

    /**
     * Returns this so that several setters can be chained on one holder.
     */
    public UnicoViewsHolder setTvTxt(int viewId, CharSequence txt) {
        final TextView _tv = getView(viewId);
        _tv.setText(txt);
        return this;
    }

    /**
     * resId is a string resource passed to TextView.setText.
     */
    public UnicoViewsHolder setTvTxt(int viewId, int resId) {
        final TextView _tv = getView(viewId);
        _tv.setText(resId);
        return this;
    }

    public UnicoViewsHolder setImage(int viewId, String src) {
        ImageView imageView = getView(viewId);
        return this;
    }

    public UnicoViewsHolder setImage(int viewId, int resId) {
        final ImageView _tv = getView(viewId);
        _tv.setImageResource(resId);
        return this;
    }
}
