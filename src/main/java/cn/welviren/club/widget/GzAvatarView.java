/*
 * Shows an avatar as two stacked full-size images in an inner frame: a default picture with a grey
 * outline, visible at first, and a bordered image that gets the real picture. Setup reads the
 * default picture from a styled attribute and gets a Glide request manager, unless the context is
 * an activity that is finishing or destroyed. Each setImage call hides the default and shows the
 * bordered view. The URL form loads through Glide, and its listener shows the default again on
 * failure and hides it once the picture is ready. Attach and detach resume and pause that
 * manager's requests.
 */
package cn.welviren.club.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import cn.welviren.club.R;

/**
 * 加载头像的组合view，加载图片的时候自动更换背景
 */


public class GzAvatarView extends FrameLayout
{
    private static final String TAG = "GzAvatarView";
    /**
     * Gets the real picture; it stays GONE until a setImage call makes it visible.
     */
    private GzBorderAvatarView avatar;
    private ImageView avatarDef;
    private Context context;
    /**
     * Null when the view was built from a finishing or destroyed activity, so every use checks it
     * first.
     */
    private RequestManager rm;


    public GzAvatarView(Context context)
    {
        this(context, null);
    }

    public GzAvatarView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public GzAvatarView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context _cxt, AttributeSet attrs)
    {
        context = _cxt;

        FrameLayout rlLay = new FrameLayout(_cxt);
        // -1 is MATCH_PARENT for both width and height.
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        layoutParams.gravity = Gravity.CENTER;
        rlLay.setLayoutParams(layoutParams);

        avatar = new GzBorderAvatarView(_cxt);
        avatarDef = new ImageView(_cxt);
        // One params object is shared by both children, so changing it for one changes the other.
        LayoutParams lps = new LayoutParams(-1, -1);
        lps.gravity = Gravity.CENTER;
        avatar.setLayoutParams(lps);
        avatarDef.setLayoutParams(lps);
        avatarDef.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatar.setVisibility(GONE);
        avatarDef.setVisibility(VISIBLE);

        TypedArray ta = _cxt.obtainStyledAttributes(attrs, R.styleable.GzAvatarView);
        // Index 0 is the first attribute of the GzAvatarView styleable; the default mipmap is used
        // when the layout sets none.
        int defresId = ta.getResourceId(0, R.mipmap.icon_user_self_avatar_def);
        ta.recycle();
        avatarDef.setImageResource(defresId);

        Drawable drawable = getResources().getDrawable(R.drawable.shape_oval_stroke_1_grey);
        avatarDef.setBackground(drawable);

        rlLay.addView(avatar);
        // The default image is added last, so it draws on top of the bordered image whenever both
        // are visible.
        rlLay.addView(avatarDef);
        addView(rlLay);

        // 宿主 Activity 已结束或销毁时不创建 RequestManager
        if (_cxt instanceof Activity)
        {
            Activity act = (Activity) _cxt;
            // Glide refuses to start loads for a destroyed activity, so no manager is made and the
            // URL path later falls back to the default image.
            if (!act.isFinishing() && !act.isDestroyed())
            {
                rm = Glide.with(_cxt);
            }
        } else
        {
            rm = Glide.with(_cxt);
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (rm != null)
        {
            // Requests paused on detach start again when the view is back in a window.
            rm.resumeRequests();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        if (rm != null)
        {
            // Pausing before the superclass detach stops loads into this view while it is off
            // screen.
            rm.pauseRequests();
        }
        super.onDetachedFromWindow();
    }

    public void setImage(int resId)
    {
        avatarDef.setVisibility(GONE);
        avatar.setVisibility(VISIBLE);
        if (rm != null)
        {
            // Clearing the target cancels any pending URL load, so it cannot later overwrite the
            // resource set next.
            rm.clear(avatar);
        }
        avatar.setImageResource(resId);
    }


    public void setImage(String url)
    {
        setImage(url, false);
    }

    public void setImage(String url, boolean isOval)
    {
        setImage(url, R.mipmap.icon_user_self_avatar_def, isOval);
    }

    public void setImage(String url, int placeholderResid, boolean isOval)
    {
        avatarDef.setVisibility(GONE);
        avatar.setVisibility(VISIBLE);
        // Only the default image's background changes, and it stays changed for later calls.
        if (isOval)
        {
            Drawable roundDrawable = getResources().getDrawable(R.drawable.shape_oval_soild_white_stroke_grey);
            avatarDef.setBackground(roundDrawable);
        }
        if (context == null) return;

        // With no request manager nothing can load, so the default image is restored and the
        // bordered view hidden.
        if (rm == null)
        {
            avatarDef.setVisibility(VISIBLE);
            avatar.setVisibility(GONE);
            return;
        }
        // The same resource serves as placeholder while loading and as the image shown on error.
        RequestOptions built = new RequestOptions().placeholder(placeholderResid).error(placeholderResid);
        rm.load(url).apply(built).listener(new RequestListener<Drawable>()
        {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
            {
                avatarDef.setVisibility(VISIBLE);
                // Returning false lets Glide still put the error drawable into the target; the
                // default image is shown over it.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource
                    , boolean isFirstResource)
            {
                // Returning false lets Glide set the loaded drawable on the bordered view as
                // usual.
                avatarDef.setVisibility(GONE);
                return false;
            }
        }).into(avatar);
    }
}
