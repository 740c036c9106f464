/*
 * Shows a bottom sheet of four share buttons and holds a share request built by chained calls. A
 * content method creates the ShareParams with share type 3 for link content, or type 2 for an
 * image of the view given to shareImgWithView. types() picks the visible buttons and play()
 * toggles the sheet. Each click goes through share2Platform: type 3 goes straight to WeChat or
 * WeChat Moments. Type 2 asks for storage permission, renders the view to a JPEG on an IO thread,
 * then on the main thread shares it, opens the publish screen or adds it to the gallery. Outcomes
 * reach IDialogShareListener as 0, -1 or -2.
 */
package cn.welviren.club.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.welviren.club.R;
import cn.welviren.club.ui.moments.publish.MomentPublishKtActivity;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzShareType;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.utils.SysUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

/**
 * 分享组件
 */

public class GzDataShareDialog extends BottomSheetDialog
{
    private static final String TAG = GzDataShareDialog.class.getSimpleName();

    /**
     * Kept to test whether the dialog was built on an Activity: only then does play() show it and
     * does an image share request permission.
     */
    private Context context;
    /**
     * Told first on every button click, before any content check, even when there is nothing to
     * share.
     */
    private IDialogClickPlatformListener clickPlatformListener;
    /**
     * Receives onShareStart on each share2Platform call and, on the paths that report one, a
     * result code of 0, -1 or -2.
     */
    private IDialogShareListener listener;

    /**
     * One button per GzShareType; types() hides the ones not asked for, and each click passes its
     * own type to share2Platform.
     */
    private FrameLayout btnWechat, btnWechatMoment, btnMoments, btnSaveLocal;
    //标题
    private TextView tvHeadTitle;
    //分享出去的内容
    private ShareParams params;


    public GzDataShareDialog(Context context)
    {
        super(context);
        this.context = context;

        // Sizes the window to the screen height minus the status bar. For example, a 2340 px
        // screen with an 80 px status bar gives 2260 px, and a result of 0 falls back to
        // MATCH_PARENT.
        int statusH = StatusBarUtil.getStatusBarHeight(getContext());
        int winH = context.getResources().getDisplayMetrics().heightPixels - statusH;

        Window window = getWindow();
        if (null != window)
        {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, winH == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : winH);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_data_share, null);
        // The close button only dismisses; no result code is sent to the listener.
        view.findViewById(R.id.layout_dialog_share_btn_close).setOnClickListener(v ->dismiss());

        btnWechat = view.findViewById(R.id.layout_dialog_share_btns_frame_0);
        btnWechatMoment = view.findViewById(R.id.layout_dialog_share_btns_frame_1);
        btnMoments = view.findViewById(R.id.layout_dialog_share_btns_frame_2);
        btnSaveLocal = view.findViewById(R.id.layout_dialog_share_btns_frame_3);

        btnWechat.setOnClickListener(v -> share2Platform(GzShareType.WECHAT));
        btnWechatMoment.setOnClickListener(v -> share2Platform(GzShareType.WECHAT_MOMENT));
        btnSaveLocal.setOnClickListener(v -> share2Platform(GzShareType.SAVE_LOCAL));
        btnMoments.setOnClickListener(v -> share2Platform(GzShareType.MOMENTS));

        this.setContentView(view);
        // The bottom-sheet container exists only after setContentView; it is made transparent so
        // the inflated layout's own background shows.
        View layout = findViewById(R.id.design_bottom_sheet);
        if (null != layout)
            layout.setBackgroundResource(android.R.color.transparent);
    }


    /**
     * Same as the constructor; it starts a chained setup that ends in play().
     */
    public static GzDataShareDialog attach(Context context)
    { return new GzDataShareDialog(context); }

    //-------------------------------------------------------------------------------------------
    //分享内容判定，设置最终要分享出去的内容
    //-------------------------------------------------------------------------------------------
    //分享图片    --->   shareImgWithView(View view)


    public GzDataShareDialog dailyShare()
    {
        // Marks the request as an image share (type 2). The image is produced at click time from
        // the view set by shareImgWithView, so that call has to come before a button is pressed.
        if (null==params) params = new ShareParams();
        params.setShareType(2);
        return this;
    }


    //#########################################################################################
    //#########################################################################################
    //分享按钮类型

    /**
     * 展示类型控制
     */
    public GzDataShareDialog types(GzShareType... argBtnsType)
    {
        // A null or empty argument leaves every button as the layout inflated it. Otherwise all
        // four are hidden first and only the listed types are shown again, so a repeated type
        // changes nothing.
        if (null != argBtnsType)
        {
            if (argBtnsType.length != 0)
            {
                btnMoments.setVisibility(View.GONE);
                btnSaveLocal.setVisibility(View.GONE);
                btnWechat.setVisibility(View.GONE);
                btnWechatMoment.setVisibility(View.GONE);
                for (GzShareType type : argBtnsType)
                {
                    switch (type)
                    {
                        case WECHAT:
                            btnWechat.setVisibility(View.VISIBLE);
                            break;
                        case WECHAT_MOMENT:
                            btnWechatMoment.setVisibility(View.VISIBLE);
                            break;
                        case MOMENTS:
                            btnMoments.setVisibility(View.VISIBLE);
                            break;
                        case SAVE_LOCAL:
                            btnSaveLocal.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }

        }
        return this;
    }



    /**
     * 创建分享内容
     * @param title         标题
     * @param text         文字内容
     * @param imgPath       缩略图地址
     * @param url           网页链接
     */
    public GzDataShareDialog shareMomentActivities(String title, String text, String imgPath, String url)
    {
        // Reuses params made by an earlier call, so text or an image path that is empty here keeps
        // any value set before.
        if (null == params) this.params = new ShareParams();
        params.setShareType(3);

            //url格式转换
            Uri uri = Uri.parse(url);
            if (null != uri)
            {
                String path = uri.getPath();
                if (null != path)
                {
                    // For the festival activity page the link is rebuilt from the scheme, the
                    // host, an explicit port, the path and only the activityId parameter. The port
                    // is 80 when the link has none, because getPort returns -1. Any other query
                    // parameter, such as memberId, is dropped, and a link without activityId gets
                    // the text null in its place.
                    if (path.equals("/festivalActivities/index.html"))
                    {
                        url = String.format(Locale.CHINESE, "%s://%s:%s%s?activityId=%s",
                                    uri.getScheme(),uri.getHost(),
                                    uri.getPort()<0 ? 80 : uri.getPort(),
                                    uri.getPath(),uri.getQueryParameter("activityId"));
                    }
                }

                // Logs the parts of the link as received, not the rewritten one.
                GzLog.e(TAG, "shareMomentActivities: uri" +
                                "\nscheme             -> " + uri.getScheme() +
                                "\nhost               -> " + uri.getHost() +
                                "\nport               -> " + uri.getPort() +
                                "\npath               -> " + uri.getPath() +
                                "\nparam[memberId]    -> " + uri.getQueryParameter("memberId") +
                                "\nparam[activityId]  -> " + uri.getQueryParameter("activityId"));
            }

        GzLog.e(TAG, "shareMomentActivities: 分享出去的链接\n" + url);

        params.setUrl(url);

        params.setTitle(title);
        if (!TextUtils.isEmpty(text)) params.setText(text);
        if (!TextUtils.isEmpty(imgPath)) params.setImagePath(imgPath);
        return this;
    }

    /**
     * Like shareMomentActivities, but the link is kept as given and the image path is set even
     * when empty. The log shows the stored user id in the memberId slot instead of a value read
     * from the link.
     */
    public GzDataShareDialog shareBoostMomentActivities(String title, String text, String imgPath, String url)
    {
        if (null == params) this.params = new ShareParams();
        params.setShareType(3);

        Uri uri = Uri.parse(url);
        if (null != uri)
        {
            GzLog.e(TAG, "shareBoostMomentActivities: uri" +
                    "\nscheme             -> " + uri.getScheme() +
                    "\nhost               -> " + uri.getHost() +
                    "\nport               -> " + uri.getPort() +
                    "\npath               -> " + uri.getPath() +
                    "\nparam[memberId]    -> " + GzSpUtil.instance().userId() +
                    "\nparam[activityId]  -> " + uri.getQueryParameter("activityId"));
        }

        GzLog.e(TAG, "shareBoostMomentActivities: 分享出去的链接\n" + url);

        params.setUrl(url);

        params.setTitle(title);
        if (!TextUtils.isEmpty(text)) params.setText(text);
        params.setImagePath(imgPath);
        return this;
    }

    //订单分享  url 链接
    public GzDataShareDialog shareOrder(String url)
    {
        // Sets a fixed title and text for the link and marks it as a type 3 share, overwriting any
        // title or text set earlier on the same params.
        if (null == params) this.params = new ShareParams();
        params.setUrl(url);

        String title = "拒绝肥宅, 送你160元健身大礼包! 全国通用!",
               text = "月卡制, 一顿饭钱畅享智能健身";
        params.setTitle(title);
        params.setText(text);
        params.setShareType(3);
        return this;
    }

    public GzDataShareDialog shareImgWithView(View view)
    {
        // Read only when an image share runs. The view is drawn at its current width and height,
        // so it needs to have been laid out by then.
        targetShareView = view;
        return this;
    }

    public GzDataShareDialog listener(IDialogShareListener listener)
    {
        this.listener = listener;
        return this;
    }

    public GzDataShareDialog platformClickListener(IDialogClickPlatformListener listener)
    {
        this.clickPlatformListener = listener;
        return this;
    }


    //-------------------------------------------------------------------------------------------
    //平台实施点击页面
    //-------------------------------------------------------------------------------------------

    public void play()
    {
        // Toggles the sheet: a showing sheet is dismissed. A hidden one is shown only when the
        // context is an Activity; otherwise nothing happens.
        if (isShowing()) dismiss();
        else
        {
            if (context instanceof Activity) show();
        }
    }


    public void share2Platform(GzShareType shareType)
    {
        // The click listener and onShareStart run before the content check, so a click with no
        // content still gets onShareStart followed by onShareEnd(-2).
        if (clickPlatformListener!= null) clickPlatformListener.onClick(shareType);
        if (listener != null) listener.onShareStart();

        if (null == params)
        {
            if (listener != null) listener.onShareEnd(-2);
            return;
        }

        // Type 3 sends only for WECHAT and WECHAT_MOMENT, and their outcome arrives later through
        // platActionListener; the other two buttons send nothing for this type. Type 2 starts the
        // asynchronous image flow, and any other type does nothing.
        if (params.getShareType() == 3)
        {
            switch (shareType)
            {
                case WECHAT:
                    JShareInterface.share(Wechat.Name, params, platActionListener);
                    break;
                case WECHAT_MOMENT:
                    JShareInterface.share(WechatMoments.Name, params, platActionListener);
                    break;
                case SAVE_LOCAL:
                    break;
                case MOMENTS:
                    break;
                default:
                    break;
            }
        }else if (params.getShareType() == 2)
            parseActionClickShareImg(shareType);

        // The sheet closes as soon as the share is started, not when it finishes; results still
        // reach the listener afterwards.
        dismiss();
    }

    private void parseActionClickShareImg(GzShareType shareType)
    {
        // Runs only for an Activity context, which RxPermissions needs; otherwise the click ends
        // without a result code.
        if (context instanceof Activity)
        {
            // The permission subscription is kept in disposable, replacing any earlier one.
            disposable = new RxPermissions((Activity) context)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .doOnError(throwable -> GzLog.e(TAG, "parseActionClickShareImg\n异常: " + throwable.getMessage()))
                    .doOnNext(granted ->
                    {
                        // A refused permission reports -1 and stops before any drawing.
                        if (!granted)
                        {
                            GzToastTool.instance(context).show("权限请求失败，请重试");
                            if (listener != null) listener.onShareEnd(-1);
                            return;
                        }
                        //开始分享前释放点资源
                        if (null != tmpBitmap2Save)
                        {
                            // The bitmap from a previous render is freed before a new one is
                            // drawn, so a new share does not keep the old bitmap alive.
                            tmpBitmap2Save.recycle();
                            tmpBitmap2Save = null;
                        }
                        operatePicture(shareType); //分享之前线程处理bitmap
                    })
                    .subscribe();
        }
    }

    private Disposable disposable;
    private Bitmap tmpBitmap2Save;
    private View targetShareView;

    /**
     * Reads targetShareView, tmpBitmap2Save and params, so shareImgWithView and a content method
     * must have run before this is reached.
     */
    private void operatePicture(GzShareType shareType)
    {
        // Draws and saves the view on the IO thread, then shares on the main thread. The emitter
        // sends onNext, or onError when saving fails, and never completes.
        Observable.<File>create(emitter ->
        {

            RectF rect = new RectF();
            rect.set(targetShareView.getLeft(), targetShareView.getTop(), targetShareView.getRight(), targetShareView.getBottom());

            GzLog.e(TAG, "parseActionClickShareImg" +
                    "\nwidth: " + targetShareView.getWidth() +
                    "  height: " + targetShareView.getHeight());

            // The bitmap matches the view's current size, for example 1080 x 1920 px. A view of
            // zero width or height makes createBitmap throw, which the Observable turns into
            // onError, and the subscriber then reports -1.
            tmpBitmap2Save = Bitmap.createBitmap(targetShareView.getWidth(), targetShareView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tmpBitmap2Save);
            // Filled white first so that transparent parts of the view come out white in the JPEG.
            canvas.drawColor(Color.WHITE);
            targetShareView.draw(canvas);

            // Saved in a fixed folder on external storage, with the current time in milliseconds
            // in the name, so each render makes a new file.
            String parentPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/Sunpig/";
            String fileName = "sunpig_" + System.currentTimeMillis() + ".jpg";

            File locFile = SysUtils.copyBitmap2LocPosition(tmpBitmap2Save, parentPath, fileName);
            if (null == locFile) emitter.onError(new IllegalStateException("bitmap save failed"));
            else emitter.onNext(locFile);

        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(throwable -> GzLog.e(TAG, throwable.getMessage()))
        .doOnNext(locFile ->
        {

            // Not reached: a failed save goes to onError, whose subscribe handler reports -1 and toasts.
            if (null == locFile)
            {
                if (listener != null) listener.onShareEnd(-1);
                GzToastTool.instance(context).show("操作异常");
                return;
            }

            GzLog.e(TAG, "parseActionClickShareImg\nbitmap -> loc.path : " + locFile.getAbsolutePath() + "  size: " + locFile.length());

            // The saved file replaces any earlier image path in params before anything is shared.
            params.setImagePath(locFile.getAbsolutePath());
            switch (shareType)
            {
                case WECHAT:
                    JShareInterface.share(Wechat.Name, params, platActionListener);
                    break;
                case WECHAT_MOMENT:
                    JShareInterface.share(WechatMoments.Name, params, platActionListener);
                    break;
                case MOMENTS:
                    //...跳转到App内的分享
                    compressImgAndJumpPublish(locFile);
                    // For the in-app publish screen, success is reported as soon as that screen is
                    // started.
                    if (listener != null) listener.onShareEnd(0);
                    break;
                case SAVE_LOCAL:
                    // Saving locally asks the gallery to pick up the file, shows the full path in
                    // a toast and reports success.
                    SysUtils.refreshImage2LocalGallery(context, locFile.getAbsolutePath());
                    GzToastTool.instance(context).show("已保存至: " + locFile.getAbsolutePath(), false);
                    if (listener != null) listener.onShareEnd(0);
                    break;
            }
        })
        .subscribe(file -> {}, throwable ->
        {
            // Any error raised while drawing, saving or dispatching the share reports -1 and shows
            // a toast.
            if (listener != null) listener.onShareEnd(-1);
            GzToastTool.instance(context).show("操作异常");
        });
    }


    //===========================================================================================
    //===========================================================================================

    //跳转至动态发布

    private void compressImgAndJumpPublish(File locFile)
    {
        // Logs the size in KB using integer division, so 1536 bytes shows as 1. The path reaches
        // the publish screen under the key moment_publish_share_pic. This runs only in the image
        // flow, which needs an Activity context, so starting the screen needs no new-task flag.
        GzLog.e(TAG, "分享图片大小: " + locFile.length()/1024 + " kb");
        Intent intent = new Intent(context, MomentPublishKtActivity.class);
        intent.putExtra("moment_publish_share_pic", locFile.getAbsolutePath());
        context.startActivity(intent);
    }

    //===========================================================================================
    //===========================================================================================

    private PlatActionListener platActionListener = new PlatActionListener()
    {
        // Maps the share SDK callbacks to the listener codes: completion gives 0, error gives -1
        // and cancel gives -2; the platform and the SDK's own codes are ignored.
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
        {
            if (listener != null) listener.onShareEnd(0);
        }

        @Override
        public void onError(Platform platform, int i, int i1, Throwable throwable)
        {
            if (listener != null) listener.onShareEnd(-1);
        }

        @Override
        public void onCancel(Platform platform, int i)
        {
            if (listener != null) listener.onShareEnd(-2);
        }
    };

    /**
     * 释放缓存的分享图片
     */
    public void recycleResource()
    {
        // Setting the field to null after recycling stops the next image share from recycling the
        // same bitmap again.
        if (null != tmpBitmap2Save)
        {
            tmpBitmap2Save.recycle();
            tmpBitmap2Save = null;
        }
    }


    //###########################################################################################
    //===========================================================================================
    //===========================================================================================


    public interface IDialogShareListener
    {
        /**
         * Called at the start of each share2Platform call, before any outcome.
         */
        void onShareStart();

        /**
         * 分享结束
         *
         * @param shareResult 分享结果  0：成功 ； -1：失败 ； -2：取消
         */
        void onShareEnd(int shareResult);
    }


    /**
     * Receives the type of the pressed button before any sharing begins.
     */
    public interface IDialogClickPlatformListener
    {
        void onClick(GzShareType type);
    }


}
