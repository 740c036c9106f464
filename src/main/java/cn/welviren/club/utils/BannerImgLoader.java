/*
 * Loads each banner item, an image address of any object type, into the banner's ImageView. The
 * item is turned into a string (null stays null), cropped to fill the view, and shown with the
 * rectangle placeholder while it loads.
 */
package cn.welviren.club.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.welviren.club.R;
import cn.welviren.club.widget.banner_youth.loader.ImageLoader;

/**
 * 轮播图 (门店详情、门店介绍、手环详情): 每一项是图片地址
 */
public class BannerImgLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GzImgLoader.instance().displayImg(context, path == null ? null : String.valueOf(path), imageView, R.mipmap.icon_place_holder_rect);
    }
}
