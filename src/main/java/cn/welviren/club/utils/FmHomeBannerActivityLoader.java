/*
 * Banner image loader for activity items. It creates rounded CornerImageView slides and loads each
 * item's picture URL into them with Glide. The banner passes each data object as path, which must
 * be an ActivityActivityDataBean or the cast throws. The scale type is set on every display and
 * defaults to FIT_CENTER.
 */
package cn.welviren.club.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.welviren.club.R;
import cn.welviren.club.bean.ldd.ActivityActivityDataBean;
import cn.welviren.club.widget.CornerImageView;
import cn.welviren.club.widget.banner_youth.loader.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;

public class FmHomeBannerActivityLoader extends ImageLoader {

    private static final String TAG = "FmHomeBannerLoader";

    private int padding = 0;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    @Override
    public ImageView createImageView(Context context) {
        ImageView image = new CornerImageView(context);
        return image;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(scaleType);
        ActivityActivityDataBean model = (ActivityActivityDataBean) path;
        ViewTarget<ImageView, Drawable> target = new DrawableImageViewTarget(imageView);
        // Makes Glide wait until the view has been laid out, so the load is sized to the view.
        target.waitForLayout();
        // The same placeholder resource is shown while loading and after a failed load.
        Glide.with(context).load(model.getPicUrl())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.icon_place_holder_rect)
                        .error(R.mipmap.icon_place_holder_rect))
                .into(target);
    }

    public FmHomeBannerActivityLoader() {
    }

    public FmHomeBannerActivityLoader(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Leaves the scale type at FIT_CENTER.
     */
    public FmHomeBannerActivityLoader(int padding) {
        this.padding = padding;
    }

}
