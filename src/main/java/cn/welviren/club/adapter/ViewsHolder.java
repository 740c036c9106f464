/*
 * Holds the views of one row for list adapters that hand back a recycled convertView, inflating
 * the layout once and caching id lookups. get either builds a new holder, whose root view carries
 * the holder as its tag, or reads that tag back from the recycled view. Callers then use the
 * chained setters and return getConvertView as the row.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welviren.club.utils.GzImgLoader;

public class ViewsHolder {

    private Context context;
    private int position;
    private final SparseArray<View> mViews;
    private View contentView;

    public ViewsHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.position = position;
        this.mViews = new SparseArray<>();
        contentView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Tagging the root with this holder is what lets get recover the holder later from a
        // recycled view.
        contentView.setTag(this);
    }

    public static ViewsHolder get(Context context, View convertView, ViewGroup parent, int layoutID, int position) {
        if (convertView == null) {
            return new ViewsHolder(context, parent, layoutID, position);
        } else {
            // The recycled view must have been created by this class; any other tag type causes a
            // ClassCastException here.
            ViewsHolder viewsHolder = (ViewsHolder) convertView.getTag();
            return viewsHolder;
        }
    }

    public View getConvertView() {
        return contentView;
    }

    /**
     * An id is searched in the layout only on its first request and then served from mViews. An id
     * that is not found is stored as null, so it is searched again on the next call.
     */
    public <T extends View> T getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = contentView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }

    /**
     * Each setter casts the looked-up view to the type it needs and returns this, so calls can be
     * chained.
     */
    public ViewsHolder setImageBitmap(int viewId, Bitmap bm) {
        ((ImageView) getView(viewId)).setImageBitmap(bm);
        return this;
    }

    public ViewsHolder setImageForUrl(int viewId, String url) {
        GzImgLoader.instance().displayImg(context, url, (ImageView) getView(viewId));
        return this;
    }

    public ViewsHolder setImageResource(int viewId, int resid) {
        ((ImageView) getView(viewId)).setImageResource(resid);
        return this;
    }

    public ViewsHolder setText(int viewId, String value) {
        ((TextView) getView(viewId)).setText(value);
        return this;
    }

    public ViewsHolder setText(int viewId, SpannableString value) {
        ((TextView) getView(viewId)).setText(value);
        return this;
    }
}
