/*
 * Wraps Glide calls in one helper and also acts as the image engine for the PictureSelector album.
 * Each display method turns a null or empty URL into "" and returns quietly when the context is
 * null or is an Activity that is finishing or destroyed. It then builds a Glide request with an
 * optional placeholder or error image, a cross-fade, and blur or rounded-corner transforms. The
 * display methods use the context passed in. The stored singleton context is used only by resume()
 * and pause(), while release, resume(Context) and pause(Context) act on the request queue for a
 * given context.
 */
package cn.welviren.club.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.welviren.club.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Describe: Glide 图片 加载工具类
 */

public class GzImgLoader implements ImageEngine
{
    private static final String TAG = "GzImgLoader";
    /**
     * Set only by instance(Context). The first caller's context is kept for the singleton's
     * lifetime.
     */
    private static GzImgLoader imgLoader = null;
    private Context context;
    private RequestManager requestManager;
    private ColorDrawable placeHolder = null;

    public GzImgLoader()
    {
    }

    public GzImgLoader(Context context)
    {
        requestManager = Glide.with(context);
        this.context = context;
        this.placeHolder = new ColorDrawable(context.getResources().getColor(R.color.color_grey_300));
    }

    public static GzImgLoader instance()
    {
        if (imgLoader == null)
        {
            synchronized (GzImgLoader.class)
            {
                if (imgLoader == null)
                {
                    // With no stored instance, this hands out a new loader without a context and
                    // does not keep it. Its display methods still work because they take their own
                    // context, but its resume() and pause() throw.
                    return new GzImgLoader();
                }
            }
        }
        return imgLoader;
    }

    public static GzImgLoader instance(Context context)
    {
        if (imgLoader == null)
        {
            synchronized (GzImgLoader.class)
            {
                if (imgLoader == null)
                {
                    // Later calls with other contexts return this same object and ignore their
                    // argument. attach() is the way to change its context.
                    imgLoader = new GzImgLoader(context);
                }
            }
        }
        return imgLoader;
    }

    /**
     * Replaces the context that resume() and pause() use, and returns this so calls can be
     * chained.
     */
    public GzImgLoader attach(Context context)
    {
        this.context = context;
        this.placeHolder = new ColorDrawable(context.getResources().getColor(R.color.color_grey_300));
        return this;
    }

    /**
     * Glide rejects a destroyed Activity, so null contexts and finishing or destroyed Activities
     * are filtered out. Any other Context, such as an Application, passes.
     */
    boolean checkContextValid(Context context)
    {
        if (context == null)
            return false;
        if (context instanceof Activity)
        {
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())
            {
                return false;
            }
        }
        return true;
    }

    public void displayImg(Context context, String url, ImageView imageView)
    {
        // A null URL becomes "" so a request still runs. That request fails and shows the error or
        // placeholder image where one is set, instead of leaving the previous picture in the view.
        if (TextUtils.isEmpty(url)) url = "";
        if (!checkContextValid(context)) return;
        Glide.with(context).load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /* PictureSelector 的图片引擎: 相册的大图、目录和网格都走 displayImg */
    @Override
    public void loadImage(Context context, String url, ImageView imageView)
    {
        // All of PictureSelector's engine calls (preview, folder and grid) go through this plain
        // cross-fade load.
        displayImg(context, url, imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback)
    {
        displayImg(context, url, imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView)
    {
        displayImg(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView)
    {
        displayImg(context, url, imageView);
    }

    public void displayImg(Context context, String url, ImageView imageView, Drawable defaultDrawable)
    {
        if (TextUtils.isEmpty(url)) url = "";
        if (!checkContextValid(context)) return;
        // The same drawable serves as both placeholder and error image.
        RequestOptions options = new RequestOptions()
                .error(defaultDrawable)
                .placeholder(defaultDrawable);
        Glide.with(context).load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(imageView);

    }

    public void displayImg(Context context, String url, ImageView imageView, int defaultResId)
    {
        if (TextUtils.isEmpty(url)) url = "";
        if (!checkContextValid(context)) return;
        RequestOptions options = new RequestOptions()
                .error(defaultResId)
                .placeholder(defaultResId);
        Glide.with(context).load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(imageView);

    }

    /**
     * Loads a drawable resource id. There is no URL to normalise, so only the context is checked.
     */
    public void displayImg(Context context, int resId, ImageView imageView)
    {
        if (!checkContextValid(context)) return;
        Glide.with(context).load(resId)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    public void cacheImg2Local(Context context, String url)
    {
        if (!checkContextValid(context)) return;
        // preload only fills Glide's cache and has no target, so a later display of the same URL
        // can be served from cache.
        Glide.with(context).load(url).preload();
    }

    public void displayImgAsBitmap(Context context, String url, ImageView imageView, int defaultResId)
    {
        if (TextUtils.isEmpty(url)) url = "";
        if (!checkContextValid(context)) return;
        // asBitmap decodes to a Bitmap. No cross-fade is applied here because
        // DrawableTransitionOptions only suits drawable requests.
        Glide.with(context).asBitmap().load(url)
                .apply(
                        new RequestOptions()
                                .error(defaultResId)
                                .placeholder(defaultResId))
                .into(imageView);
    }

    public void displayImgAsBitmap(Context context, String url, ImageView imageView, Drawable defaultDrawable)
    {
        if (TextUtils.isEmpty(url)) url = "";
        if (!checkContextValid(context)) return;
        Glide.with(context).asBitmap().load(url)
                .apply(
                        new RequestOptions()
                                .error(defaultDrawable)
                                .placeholder(defaultDrawable))
                .into(imageView);
    }

    public void displayImgAsBitmap(Context context, String url, ImageView imageView, int defaultResId, RequestListener<Bitmap> listener)
    {
        if (TextUtils.isEmpty(url)) url = "";
        if (!checkContextValid(context)) return;
        // Glide calls the listener with the Bitmap result or the failure. If the listener returns
        // true, Glide does not set the image into the view itself.
        Glide.with(context).asBitmap().load(url)
                .apply(new RequestOptions()
                        .error(defaultResId)
                        .placeholder(defaultResId)
                )
                .listener(listener)
                .into(imageView);
    }

    /*
     *
     * Glide 高斯模糊
     * */
    public void displayImgByBlur(Context context, String url, ImageView imageView)
    {
        if (TextUtils.isEmpty(url)) url = "";
        if (!checkContextValid(context)) return;
        // Blur with radius 25 and no placeholder. Setting an explicit transform replaces the
        // scale-type crop Glide would otherwise apply from the ImageView.
        Glide.with(context).load(url)
                .apply(
                        new RequestOptions()
                                .transform(new BlurTransformation(25)))
                .into(imageView);
    }

    public void displayImgByBlur(Context context, String url, ImageView imageView, int defaultResId)
    {
        if (TextUtils.isEmpty(url)) url = "";
        if (!checkContextValid(context)) return;
        Glide.with(context).load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(
                        new RequestOptions()
                                .error(defaultResId)
                                .placeholder(defaultResId)
                                .transform(new BlurTransformation(25)))
                .into(imageView);
    }

    public void displayImgByBlur(Context context, String url, ImageView imageView, Drawable defaultDrawable)
    {
        if (TextUtils.isEmpty(url)) url = "";
        if (!checkContextValid(context)) return;
        Glide.with(context).load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .error(defaultDrawable)
                        .placeholder(defaultDrawable)
                        .transform(new BlurTransformation(25)))
                .into(imageView);
    }

    public void displayImgByCorner(Context context, String url, ImageView imageView, int radius, int defaultResId, RoundedCornersTransformation.CornerType cornerType)
    {
        if (TextUtils.isEmpty(url)) url = "";
        if (!checkContextValid(context)) return;
        // options is changed in place by the chained calls. Both 0 and -1 for defaultResId mean
        // "no placeholder or error image".
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        if (defaultResId != 0 && defaultResId != -1)
        {
            options.placeholder(defaultResId)
                    .error(defaultResId);
        }

        // CenterCrop runs first, so the corners are cut on the cropped image. The radius is given
        // in dp, converted by ViewUtils.dp2px, and used with a margin of 0 for the chosen corners
        // only.
        Glide.with(context).load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options.transforms(new CenterCrop(), new RoundedCornersTransformation(ViewUtils.dp2px(context, radius), 0, cornerType)))
                .into(imageView);
    }

    public void displayImgByCorner(Context context, int resId, ImageView imageView, int radius, int defaultResId, RoundedCornersTransformation.CornerType cornerType)
    {
        if (!checkContextValid(context)) return;
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        if (defaultResId != 0 && defaultResId != -1)
        {
            options.placeholder(defaultResId)
                    .error(defaultResId);
        }

        Glide.with(context).load(resId)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options.transforms(new CenterCrop(), new RoundedCornersTransformation(ViewUtils.dp2px(context, radius), 0, cornerType)))
                .into(imageView);
    }

    /**
     * Uses the ImageView's own context, rounds all corners and passes 0 for "no placeholder". A
     * null view returns early because there would be no context.
     */
    public void displayImgByCorner(String url, ImageView imageView, int radius)
    {
        if (imageView == null) return;
        if (TextUtils.isEmpty(url)) url = "";
        displayImgByCorner(imageView.getContext(), url, imageView, radius, 0, RoundedCornersTransformation.CornerType.ALL);
    }

    public void displayImgByCorner(int resId, ImageView imageView, int radius)
    {
        if (imageView == null) return;
        displayImgByCorner(imageView.getContext(), resId, imageView, radius, 0, RoundedCornersTransformation.CornerType.ALL);
    }

    /**
     * Checks the context again before delegating. The full overload repeats the same checks.
     */
    public void displayImgByCorner(Context context, String url, ImageView imageView, int radius)
    {
        if (TextUtils.isEmpty(url)) url = "";
        if (!checkContextValid(context)) return;
        displayImgByCorner(context, url, imageView, radius, 0, RoundedCornersTransformation.CornerType.ALL);
    }

    public void displayImgByCorner(Context context, String url, ImageView imageView, int radius, int defaultResId)
    {
        if (TextUtils.isEmpty(url)) url = "";
        if (!checkContextValid(context)) return;
        displayImgByCorner(context, url, imageView, radius, defaultResId, RoundedCornersTransformation.CornerType.ALL);
    }

    /**
     * Unlike the other resource-id overload, this one has no CenterCrop and no placeholder. It
     * only rounds all corners of the image as scaled.
     */
    public void displayImgByCorner(Context context, int resId, ImageView imageView, int radius)
    {
        if (!checkContextValid(context)) return;
        Glide.with(context).load(resId)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(
                        new RoundedCornersTransformation(ViewUtils.dp2px(context, radius), 0)
                )).into(imageView);
    }

    public void displayImgDontAnim(Context context, String url, ImageView imageView, int defaultResId)
    {
        if (TextUtils.isEmpty(url)) url = "";
        if (!checkContextValid(context)) return;
        // dontAnimate drops the cross-fade and placeholder animations, so the image is swapped in
        // at once.
        Glide.with(context).load(url)
                .apply(new RequestOptions()
                        .error(defaultResId)
                        .placeholder(defaultResId)
                        .dontAnimate())
                .into(imageView);
    }

    /**
     * Uses the stored context. A loader built without one, through the no-argument constructor or
     * instance() with no stored singleton, throws here.
     */
    public void resume()
    {
        if (this.context == null)
            throw new NullPointerException("Context must be not Null!");
        Glide.with(this.context).resumeRequests();
    }

    public void pause()
    {
        if (this.context == null)
            throw new NullPointerException("Context must be not Null!");
        Glide.with(this.context).pauseRequests();
    }

    /**
     * The activity's requests are paused but never resumed here; resume(Context) restarts them.
     */
    public void release(Activity activity)
    {
        // Pauses only when Util.isOnMainThread() holds and the activity is not finishing.
        if (Util.isOnMainThread()&&!activity.isFinishing()) pause(activity);
    }

    /**
     * Resumes the Glide request manager tied to this context, or to the Activity's lifecycle when
     * the context is an Activity.
     */
    public void resume(Context context)
    {
        if (context == null)
        {
            GzLog.e(TAG, "Glide [resume]: Context is null now\n");
        }
        Glide.with(context).resumeRequests();
    }

    public void pause(Context context)
    {
        if (context == null)
        {
            GzLog.e(TAG, "Glide [pause]: Context is null now\n");
        }
        Glide.with(context).pauseRequests();
    }
}
