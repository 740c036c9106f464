/*
 * Horizontal row of five equally weighted icon buttons that share a saved JPEG through the JShare
 * SDK. The caller first calls savePicture2Local(false, view). That call draws the view into a
 * screen-sized bitmap through setSharePicture, writes it to app-private storage and keeps the path
 * in tempFile. onClick then builds an image ShareParams from that path and picks one of four
 * platforms by the clicked icon's id. SDK callbacks report back through IShareClickListener with
 * tempFile, and the bitmap is recycled when the view detaches from its window.
 */
package cn.welviren.club.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.welviren.club.R;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzToastTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * @Describe: 分享弹框
 */
public class GzShareLayout extends LinearLayout implements View.OnClickListener
{
    private final static String TAG = "GzShareLayout";

    //获取分享图片
    private Bitmap sharePictureBmp = null;
    private Context context;
    /**
     * Required: onClick throws NullPointerException when it is unset, and every SDK callback calls
     * it directly.
     */
    private IShareClickListener listener;
    //分享回调
    PlatActionListener platActionListener = new PlatActionListener()
    {
        // All three callbacks pass tempFile whatever the outcome, so the caller always gets the
        // path that was shared.
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
        {
            GzToastTool.instance(context).show("分享成功");
            listener.onShareEnd(tempFile);
        }

        @Override
        public void onError(Platform platform, int i, int i1, Throwable throwable)
        {
            GzToastTool.instance(context).show("分享失败");
            listener.onShareEnd(tempFile);
        }

        @Override
        public void onCancel(Platform platform, int i)
        {
            GzToastTool.instance(context).show("分享取消");
            listener.onShareEnd(tempFile);
        }
    };
    /**
     * Set only by savePicture2Local with isPublic false; while it is empty, onClick fails before
     * calling the SDK.
     */
    private String tempFile;

    public GzShareLayout(Context context)
    {
        // Every constructor chains to the three-argument one, so init runs exactly once for each
        // instance.
        this(context, null);
    }

    public GzShareLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public GzShareLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context)
    {
        this.context = context;
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);

        // One params object with weight 1 is shared by all five icons, which splits the row's
        // width evenly among them.
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;

        ImageView imgWxFriend = new ImageView(context);
        imgWxFriend.setLayoutParams(params);
        imgWxFriend.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imgWxFriend.setImageResource(R.mipmap.icon_share_wechat);

        ImageView imgWxCircle = new ImageView(context);
        imgWxCircle.setLayoutParams(params);
        imgWxCircle.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imgWxCircle.setImageResource(R.mipmap.icon_share_wechat_circle);

        ImageView imgQqFriend = new ImageView(context);
        imgQqFriend.setLayoutParams(params);
        imgQqFriend.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imgQqFriend.setImageResource(R.mipmap.icon_share_qq);

        ImageView imgQqCircle = new ImageView(context);
        imgQqCircle.setLayoutParams(params);
        imgQqCircle.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imgQqCircle.setImageResource(R.mipmap.icon_share_qzone);

        ImageView imgWeibo = new ImageView(context);
        imgWeibo.setLayoutParams(params);
        imgWeibo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imgWeibo.setImageResource(R.mipmap.icon_share_weibo);

        // These ids drive the switch in onClick; the weibo id has no case there and falls into
        // default.
        imgWxFriend.setId(R.id.sunpig_share_wechat);
        imgWxCircle.setId(R.id.sunpig_share_wechat_circle);
        imgQqFriend.setId(R.id.sunpig_share_qq);
        imgQqCircle.setId(R.id.sunpig_share_qzone);
        imgWeibo.setId(R.id.sunpig_share_weibo);

        imgWxFriend.setOnClickListener(this);
        imgWxCircle.setOnClickListener(this);
        imgQqFriend.setOnClickListener(this);
        imgQqCircle.setOnClickListener(this);
        imgWeibo.setOnClickListener(this);

        addView(imgWxFriend);
        addView(imgWxCircle);
        addView(imgQqFriend);
        addView(imgQqCircle);
        addView(imgWeibo);
    }

    @Override
    public void onClick(View view)
    {
        if (listener == null)
        {
            throw new NullPointerException("must be implements IShareClickListener!!!");
        }
        // Fired before the path check, so an empty tempFile produces onShareStart followed by
        // onShareEnd("").
        listener.onShareStart();

        if (TextUtils.isEmpty(tempFile))
        {
            listener.onShareEnd("");
            GzToastTool.instance(context).show("分享失败");
            return;
        }

        ShareParams shareParams = new ShareParams();
        // 2: 图片分享
        shareParams.setShareType(2);
        shareParams.setImagePath(tempFile);
        switch (view.getId())
        {
            case R.id.sunpig_share_wechat://微信好友
                JShareInterface.share(Wechat.Name, shareParams, platActionListener);
                break;
            case R.id.sunpig_share_wechat_circle://微信朋友圈
                JShareInterface.share(WechatMoments.Name, shareParams, platActionListener);
                break;
            case R.id.sunpig_share_qq://QQ好友
                JShareInterface.share(QQ.Name, shareParams, platActionListener);
                break;
            case R.id.sunpig_share_qzone://QQ空间
                JShareInterface.share(QZone.Name, shareParams, platActionListener);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // The snapshot is not needed once the view leaves the window; calling setSharePicture
        // later allocates a new one.
        if (sharePictureBmp != null)
        {
            sharePictureBmp.recycle();
            sharePictureBmp = null;
        }
    }

    //保存当前图片为jpg
    public boolean savePicture2Local(boolean isPublic, View shareContainer)
    {
        File dir;
        // isPublic chooses a Pictures subfolder on external storage (with a toast for the result)
        // or the app's files directory (whose path becomes tempFile). Returns true once the file
        // is written and false on any exception.
        if (isPublic)
        {
            dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Pictures" + File.separator + "Sunpig" + File.separator);
        } else
        {
            dir = new File(context.getFilesDir().getAbsolutePath());
        }
        // The mkdirs result is not checked; if the folder is missing, the later file creation
        // throws and the method returns false.
        if (!dir.exists()) dir.mkdirs();
        // The bitmap is rendered again from shareContainer on every call, so the saved image shows
        // its current state.
        setSharePicture(shareContainer);
        String fileName = System.currentTimeMillis() + ".jpg";
        File toFile = new File(dir.getAbsolutePath(), fileName);
        try
        {
            if (toFile.exists()) dir.delete();
            else toFile.createNewFile();
            OutputStream os = new FileOutputStream(toFile);
            try
            {
                // Quality 100 is the maximum JPEG quality; with a null bitmap an empty file is
                // still written and true is returned.
                if (null != sharePictureBmp) sharePictureBmp.compress(Bitmap.CompressFormat.JPEG, 100, os);

                os.flush();
            } finally
            {
                os.close();
            }

            if (!isPublic) tempFile = toFile.getAbsolutePath();
            GzLog.e(TAG, "savePicture2Local: 保存成功\n" + toFile.getAbsolutePath() + "   length=" + toFile.length());
            if (isPublic) GzToastTool.instance(context).show("保存成功 至 " + toFile.getAbsolutePath());
            return true;
        } catch (Exception ex)
        {
            GzLog.e(TAG, "savePicture2Local: 写入本地Failed\n" + ex.getMessage() + "\n" + toFile.getAbsolutePath());
            if (isPublic) GzToastTool.instance(context).show("保存失败");
            return false;
        }
    }

    public void setOnShareClickListener(IShareClickListener listener)
    {
        this.listener = listener;
    }

    public void setSharePicture(View freeze)
    {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The bitmap is sized to the display, not the view, e.g. 1080×2340. A larger view is
        // clipped at that size, and a smaller one leaves the rest of the bitmap transparent.
        sharePictureBmp = Bitmap.createBitmap(displayMetrics.widthPixels, displayMetrics.heightPixels, Bitmap.Config.ARGB_8888);
        freeze.draw(new Canvas(sharePictureBmp));
    }

    public interface IShareClickListener
    {
        void onShareStart();

        /**
         * path is tempFile, or an empty string when no file had been saved.
         */
        void onShareEnd(String path);
    }
}
