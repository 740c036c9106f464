package cn.welviren.club.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.welviren.club.R;
import cn.welviren.club.widget.banner_youth.loader.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Banner loader whose items are picture URLs (String), as the store and product pictures come.
 */
public class BannerImgLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The same placeholder is shown while loading and when the load fails.
        Glide.with(context).load(String.valueOf(path))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.icon_place_holder_rect)
                        .error(R.mipmap.icon_place_holder_rect))
                .into(imageView);
    }
}
