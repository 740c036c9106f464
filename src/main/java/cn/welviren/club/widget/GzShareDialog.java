/*
 * Bottom-sheet dialog with two share buttons that sends content to the JShare SDK, set up through
 * chained calls before play() shows it. shareOrder() and dailyShare() fill one shared ShareParams
 * with type 3 (web link) or type 2 (image). share2Platform reads that type: it shares a link
 * directly, or for an image it requests storage permission, renders targetShareView into a bitmap,
 * writes it to external storage and shares the file path. platActionListener turns SDK completion,
 * error and cancel into result codes 0, -1 and -2 on IDialogShareListener. Params, and for images
 * the view, must be set before a button is tapped.
 */
package cn.welviren.club.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.welviren.club.R;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzShareType;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;

public class GzShareDialog extends BottomSheetDialog
{
    private static final String TAG = "GzShareDialog";

    /**
     * Used for toasts and for the Activity checks in parseActionClickShareImg and play().
     */
    private Context context;
    /**
     * Holds the subscription from the latest permission request; each image share replaces it.
     */
    private Disposable disposable;
    /**
     * Stays null until shareOrder or dailyShare creates it; share2Platform reports a null value as
     * code -2, the same code as a cancel.
     */
    private ShareParams params;

    private View targetShareView;
    /**
     * Latest rendered snapshot of targetShareView; it is recycled before each new render and in
     * recycleResource.
     */
    private Bitmap tmpBitmap2Save;
    private IDialogShareListener listener;
    private TextView tvHeadTitle;
    private LinearLayout llDialogShareBtnClose;
    private IDialogClickPlatformListener clickPlatformListener;
    /**
     * Shared by every share call in this dialog; the codes passed to onShareEnd are 0 for success,
     * -1 for error and -2 for cancel.
     */
    private PlatActionListener platActionListener = new PlatActionListener()
    {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
        {
            GzToastTool.instance(context).show("分享成功");
            if (listener != null) listener.onShareEnd(0);
        }

        @Override
        public void onError(Platform platform, int i, int i1, Throwable throwable)
        {
            GzToastTool.instance(context).show("分享失败");
            if (listener != null) listener.onShareEnd(-1);
        }

        @Override
        public void onCancel(Platform platform, int i)
        {
            GzToastTool.instance(context).show("分享取消");
            if (listener != null) listener.onShareEnd(-2);
        }
    };

    public GzShareDialog(Context context)
    {
        super(context);
        this.context = context;
        // 设置布局高度
        int stbh = StatusBarUtil.getStatusBarHeight(getContext());
        int dsh = context.getResources().getDisplayMetrics().heightPixels;
        // Sheet height is the screen height minus the status bar, e.g. 2340 - 80 = 2260 px; a zero
        // result falls back to MATCH_PARENT.
        int scrh = dsh - stbh;
        Window window = getWindow();
        if (null != window)
        {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, scrh == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : scrh);
        }
        // Inflated without a parent, so the layout's root params are ignored until setContentView
        // attaches it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_share, null);
        rootView.findViewById(R.id.layout_dialog_share_btn_close).setOnClickListener(v -> dismiss());
        FrameLayout flShareWechat = rootView.findViewById(R.id.dialog_share_btn_wechat);
        FrameLayout flShareMoments = rootView.findViewById(R.id.dialog_share_btn_moments);

        flShareWechat.setOnClickListener(v ->
        {
            share2Platform(GzShareType.WECHAT);
        });
        flShareMoments.setOnClickListener(v ->
        {
            share2Platform(GzShareType.WECHAT_MOMENT);
        });

        setContentView(rootView);
        if (null != window)
        {
            // design_bottom_sheet is the Material container that wraps the content; clearing its
            // background leaves only the inflated layout's own background visible.
            View vDesignBottomSheet = window.findViewById(R.id.design_bottom_sheet);
            if (null != vDesignBottomSheet)
            {
                vDesignBottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        }
    }

    //=============================================================
    //= borad action
    //=============================================================

    public static GzShareDialog attach(Context context)
    {
        // Static factory, the same as the constructor, so a caller can chain e.g.
        // attach(ctx).dailyShare().shareImgWithView(v).play().
        return new GzShareDialog(context);
    }

    private void parseActionClickShareImg(GzShareType shareType)
    {
        // RxPermissions needs an Activity; with any other Context this method does nothing and no
        // share happens.
        if (context instanceof Activity)
        {
            // The request emits one granted flag; doOnNext does all the work, and the subscribe
            // error consumer shows a toast for any exception thrown there.
            this.disposable = new RxPermissions(((Activity) context))
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .doOnError(throwable ->
                    {
                        GzLog.e(TAG, "parseActionClickShareImg\n异常: " + throwable.getMessage());
                    })
                    .doOnNext(granted ->
                    {
                        if (!granted)
                        {
                            GzToastTool.instance(context).show("权限请求失败，请重试");
                            return;
                        }
                        // Recycling the previous snapshot frees its pixel memory before a new
                        // full-size bitmap is allocated.
                        if (null != tmpBitmap2Save)
                        {
                            tmpBitmap2Save.recycle();
                            tmpBitmap2Save = null;
                        }
                        RectF rectf = new RectF();
                        rectf.set(targetShareView.getLeft(), targetShareView.getTop(),
                                targetShareView.getRight(), targetShareView.getBottom());

                        GzLog.e(TAG, "parseActionClickShareImg\nwidth: " + targetShareView.getWidth()
                                + "  height: " + targetShareView.getHeight());

                        // A view that is null, or not yet laid out (width or height 0), makes this
                        // throw; the exception reaches the subscribe error consumer and a toast is
                        // shown.
                        tmpBitmap2Save = Bitmap.createBitmap(targetShareView.getWidth(), targetShareView.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(tmpBitmap2Save);
                        // White fill first, so transparent parts of the view come out white rather
                        // than transparent.
                        canvas.drawColor(Color.WHITE);
                        targetShareView.draw(canvas);
                        String locDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/Sunpig/";
                        // The millisecond timestamp gives each export its own file name.
                        String locFileName = "sunpig_" + System.currentTimeMillis() + ".jpg";
                        File bitmap2LocPosition = SysUtils.copyBitmap2LocPosition(tmpBitmap2Save, locDir, locFileName);
                        // A null return from SysUtils means nothing was written; this is reported
                        // with a toast and no share happens.
                        if (null != bitmap2LocPosition)
                        {
                            GzLog.e(TAG, "parseActionClickShareImg\nbitmap -> loc.path : " + bitmap2LocPosition.getAbsolutePath()
                                    + "  size: " + bitmap2LocPosition.length());
                            // The path stays stored in the shared params, so later calls on this
                            // dialog see it as well.
                            params.setImagePath(bitmap2LocPosition.getAbsolutePath());

                            // Only these four types do anything; any other enum value writes the
                            // file and then stops.
                            switch (shareType)
                            {
                                case WECHAT:        //微信好友
                                    JShareInterface.share(Wechat.Name, params, platActionListener);
                                    break;
                                case WECHAT_MOMENT: //微信朋友圈
                                    JShareInterface.share(WechatMoments.Name, params, platActionListener);
                                    break;
                                case SAVE_LOCAL:    //保存到本地
                                    String filePath = bitmap2LocPosition.getAbsolutePath();
                                    SysUtils.refreshImage2LocalGallery(context, filePath);
                                    GzToastTool.instance(context).show("已保存至: " + bitmap2LocPosition.getAbsolutePath(), false);
                                    break;
                                case MOMENTS:       //动态
                                    compressImgAndJumpPublish(bitmap2LocPosition);
                                    break;
                            }
                        } else
                        {
                            GzToastTool.instance(context).show("操作异常");
                        }
                    })
                    .subscribe(granted ->
                    {
                    }, throwable -> GzToastTool.instance(context).show("操作异常"));
        }
    }

    private void share2Platform(GzShareType shareType)
    {
        // Notified before the params check, so it also fires when nothing is shared afterwards.
        if (null != clickPlatformListener) clickPlatformListener.onClick(shareType);

        if (null == params)
        {
            if (null != listener) listener.onShareEnd(-2);
            return;
        }

        if (null != listener) listener.onShareStart();

        // 3: 网页分享, 2: 图片分享
        if (params.getShareType() == 3)
        {
            switch (shareType)
            {
                case WECHAT:        //微信好友
                    JShareInterface.share(Wechat.Name, params, platActionListener);
                    break;
                case WECHAT_MOMENT: //微信朋友圈
                    JShareInterface.share(WechatMoments.Name, params, platActionListener);
                    break;
            }
        } else if (params.getShareType() == 2)
        {
            parseActionClickShareImg(shareType);
        }

        // Runs right after the share is started; for image shares the permission request and
        // rendering go on after the dialog has closed.
        dismiss();
    }

    private void compressImgAndJumpPublish(File bitmap)
    {

    }

    //=============================================================
    //= params & actions
    //=============================================================

    public GzShareDialog types(GzShareType... types)
    {
        if (null != types && types.length == 0)
        {

        }
        return this;
    }

    public GzShareDialog listener(IDialogShareListener listener)
    {
        this.listener = listener;
        return GzShareDialog.this;
    }

    public GzShareDialog platformClickListener(IDialogClickPlatformListener listener)
    {
        this.clickPlatformListener = listener;
        return GzShareDialog.this;
    }

    public GzShareDialog shareOrder(String shareUrl)
    {
        // Reuses existing params, so values set earlier, such as an image path, stay in it; the
        // type is then forced to 3 with a fixed title and text.
        if (null == params) params = new ShareParams();
        params.setUrl(shareUrl);
        params.setTitle("拒绝肥宅, 送你160元健身大礼包! 全国通用!");
        params.setText("月卡制, 一顿饭钱畅享智能健身");
        params.setShareType(3);
        return GzShareDialog.this;
    }

    public GzShareDialog dailyShare()
    {
        // Sets only the type; the image path is added at share time from the rendered view.
        if (null == params) params = new ShareParams();
        params.setShareType(2);
        return this;
    }

    public GzShareDialog shareImgWithView(View view)
    {
        // The view must be laid out with a non-zero size by the time a share button is tapped.
        this.targetShareView = view;
        return this;
    }

    public void recycleResource()
    {
        // Dismissing the dialog does not free the snapshot; the caller must call this to release
        // it.
        if (null != tmpBitmap2Save)
        {
            tmpBitmap2Save.recycle();
            tmpBitmap2Save = null;
        }
    }

    //=============================================================
    //= dialog action
    //=============================================================

    public void play()
    {
        // Acts as a toggle. When not showing, the dialog is shown only for a non-null Activity
        // context, since the condition reduces to context != null && context instanceof Activity.
        if (isShowing()) dismiss();
        else if (!(null == context || !(context instanceof Activity)))
        {
            show();
        }
    }

    //=============================================================
    //= others
    //=============================================================

    public interface IDialogShareListener
    {
        void onShareStart();

        /**
         * resultCode is 0 for success, -1 for error and -2 for a cancel or missing params.
         */
        void onShareEnd(int resultCode);
    }

    public interface IDialogClickPlatformListener
    {
        /**
         * Receives the tapped platform before any share work begins.
         */
        void onClick(GzShareType type);
    }

}
