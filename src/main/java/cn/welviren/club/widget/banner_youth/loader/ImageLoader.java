/*
 * Banner calls createImageView for each page, then displayImage with that page's item; override
 * the first to supply a custom view.
 */
package cn.welviren.club.widget.banner_youth.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 轮播图的图片加载: createImageView 造每一页的视图, displayImage 把列表里的一项 (path) 显示上去.
 */
public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
