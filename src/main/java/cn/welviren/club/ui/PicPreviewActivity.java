/*
 * Shows a full-screen pager of LocalMedia items passed in through intent extras, opening at a
 * given index with a shared-element transition. onCreate postpones the enter transition, reads the
 * extras and builds the pager adapter. Each page picks a file path, loads it through Glide and
 * tags its view on success. When the entry page succeeds the postponed transition starts; when it
 * fails the screen closes. On exit the current index is reported to GzPicSelector, and the shared
 * element is remapped to the current page if the user swiped away. Long-pressing a page asks for
 * storage permission, confirms, then downloads or copies the image into Pictures/Sunpig and
 * registers it with the media store.
 */
package cn.welviren.club.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.welviren.club.R;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzPicSelector;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.StatusBarUtil;
import cn.welviren.club.widget.GzNorDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PictureBaseActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.widget.PreviewViewPager;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PicPreviewActivity extends PictureBaseActivity
{
    private static final String TAG = "PicPreviewActivity";
    /**
     * 进入预览时的图片位置
     */
    private int enterPosition = 0;
    //图片集合
    private List<LocalMedia> images = new ArrayList<>();
    private PreviewViewPager viewPager;
    private TextView tv_title;
    private LayoutInflater inflater;
    /**
     * Optional caller-supplied suffix appended to each page's transition name when it is not
     * empty.
     */
    private String tag;
    public static final String EXTRA_IMAGE_TAG = "image_tag";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    /**
     * Bundle key used only for savedInstanceState; it is not read from the intent.
     */
    public static final String EXTRA_IMAGE_SAVE_STATE = "image_init_position";
    /**
     * OkGo tag put on save downloads so onDestroy can cancel any that are still running.
     */
    private static final String TAG_SAVE_IMG_REQUEST = "PicPreviewActivity";
    private RxPermissions rxPermissions;//权限请求
    /**
     * Reused for every save confirmation.
     */
    private GzNorDialog norDialog;//图片保存时提示框


    /**
     * Replaces whatever shared elements the framework matched with only the given view, under its
     * own transition name.
     */
    @TargetApi(21)//共享元素动画【退出】
    private void setSharedElementCallback(final View view)
    {
        //设置共享元素过渡的监听回调
        setEnterSharedElementCallback(new SharedElementCallback()
        {
            //回调时机：当被映射的共享元素被获得之后，系统控制对其进行视图变换之前触发
            @Override//names:map里面应该存放是view，用于通过名字进行匹配
            public void onMapSharedElements(List<String> names,
                                            Map<String, View> sharedElements)
            {
                // Clearing first drops the default mapping that points at the entry page. If the
                // view is null or has no transition name, the maps stay empty and no element is
                // shared.
                names.clear();
                sharedElements.clear();
                if (view == null) return;
                String                                                                                                              transitionName = view.getTransitionName();
                if (TextUtils.isEmpty(transitionName)) return;
                names.add(transitionName);
                sharedElements.put(transitionName, view);
            }
        });
    }

    @Override
    public void finishAfterTransition()
    {
        // Reports the exit index to GzPicSelector before any transition work happens.
        int position = viewPager.getCurrentItem();
        GzPicSelector.setImgPreExitPosition(position);
        // Runs only when the user swiped away from the entry page. For example, entering at 2 and
        // leaving from 4 looks up the view tagged with the name for 4. If page 4 never finished
        // loading, the lookup returns null and no shared element is mapped.
        if (enterPosition != position)
        {
            View view = viewPager.findViewWithTag(getResources().getString(
                    R.string.sunpig_img_preview_transition_name, position));
            if (Build.VERSION.SDK_INT >= 21)
                setSharedElementCallback(view);
        }
        super.finishAfterTransition();
    }

    /**
     * Tags the page with the position-based name, without the tag suffix, so that
     * finishAfterTransition can find it with findViewWithTag.
     */
    void imgLoadSuccess(int position, final View contentView)
    {
        if (Build.VERSION.SDK_INT >= 21)
        {
            contentView.setTag(
                    getResources().getString(
                            R.string.sunpig_img_preview_transition_name, position));
            // Only the entry page resumes the postponed transition. It waits for the next pre-draw
            // so the image is laid out before the animation starts.
            if (enterPosition == position)
            {
                //进入时的那张图就绪后开始被延迟的共享元素动画
                contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
                {
                    @Override
                    @TargetApi(21)
                    public boolean onPreDraw()
                    {
                        // Removed first so the listener fires once. Returning false cancels
                        // drawing of that one frame while the transition starts.
                        contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                        startPostponedEnterTransition();
                        return false;
                    }
                });
            }
        }
    }

    void imgLoadFailed(int position)
    {
        // Failure of any other page is ignored here.
        if (enterPosition == position)
            finish();//关闭预览界面
    }

    /**
     * Asks for storage permission on each long press. A grant shows the confirmation dialog and OK
     * calls saveImg, while a denial shows a toast. Subscription and error events are not handled.
     */
    void longClickSaveImg(final String path)
    {
        // Lazily created in case onCreate has not set it.
        if (null == rxPermissions)
            rxPermissions = new RxPermissions(this);//权限请求

        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                     .subscribe(new Observer<Boolean>()
                     {
                         @Override
                         public void onSubscribe(Disposable d)
                         {
                         }

                         @Override
                         public void onNext(Boolean aBoolean)
                         {
                             if (aBoolean)
                             {
                                 norDialog.msg("是否保存图片?")
                                          .btnCancel("取消", null)
                                          .btnOk("确定", (dialog, ivBtnOk) ->
                                          {
                                              dialog.dismiss();
                                              PicPreviewActivity.this.saveImg(path);
                                          }).play();
                             } else
                             {
                                 GzToastTool.instance(PicPreviewActivity.this).show("权限不足!");
                             }
                         }

                         @Override
                         public void onError(Throwable e)
                         {
                         }

                         @Override
                         public void onComplete()
                         {
                         }
                     });//提示框
    }

    /**
     * 保存图片
     *
     * @param path 图片路径/
     */
    private void saveImg(final String path)
    {
        // The progress dialog is dismissed on every outcome: in the download callbacks, or in the
        // finally block for local copies.
        showPleaseDialog();
        boolean isHttp = PictureMimeType.isHasHttp(path);
        String fileName = "";
        String fileNameSuffix = "";
        // Only the suffix feeds the saved name, and fileName is just logged. For example,
        // "dir/photo.jpg" gives fileName "photo.jpg" and suffix ".jpg". A path with no slash or no
        // dot leaves the suffix empty, and ".png" is used instead.
        if (path.contains("/"))
        {
            fileName = path.substring(path.lastIndexOf("/") + 1);
            GzLog.e(TAG, "saveImg: 保存图片\n文件名 = " + fileName);
            if (fileName.contains("."))
            {
                fileNameSuffix = fileName.substring(fileName.lastIndexOf("."));
                GzLog.e(TAG, "saveImg: 保存图片\n文件后缀 = " + fileNameSuffix);
            }
        }

        // Remote images are downloaded asynchronously to Pictures/Sunpig under a name like
        // sunpig_<millis><suffix>. The local branch below copies to the same folder with the same
        // naming.
        if (isHttp)
        {
            //下载图片并保存，然后更新相册
            com.lzy.okgo.OkGo.<File> get(path)
                .tag(TAG_SAVE_IMG_REQUEST)
                .execute(new FileCallback(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/Sunpig/",
                        "sunpig_" + System.currentTimeMillis() + (TextUtils.isEmpty(fileNameSuffix) ? ".png" : fileNameSuffix)
                ) {

                    @Override
                    public void onError(Response<File> response)
                    {
                        dismissDialog();
                        GzToastTool.instance(PicPreviewActivity.this).show("图片保存失败");
                        GzLog.e(TAG, "onError: 保存图片失败\n");
                    }

                    @Override
                    public void onSuccess(Response<File> response)
                    {
                        File file = response.body();
                        dismissDialog();
                        GzToastTool.instance(PicPreviewActivity.this)
                                   .show("已保存图片至\n" + file.getAbsolutePath(), false);
                        GzLog.e(TAG, "onSuccess: 保存图片成功\n" + file.getAbsolutePath());
                        // The new file is added to the gallery only after the download has
                        // succeeded.
                        refreshLocGallery(file.getAbsolutePath());
                    }
                });
        } else
        {
            //本地图片
            try
            {
                // pictureselector 2.7 has no createDir(context, name, dir): the file goes under
                // the external storage's /Pictures/Sunpig/, created when missing.
                File saveDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/Sunpig/");
                if (!saveDir.exists()) saveDir.mkdirs();
                String savePath = new File(saveDir,
                        "sunpig_" + System.currentTimeMillis() + (TextUtils.isEmpty(fileNameSuffix) ? ".png" : fileNameSuffix)).getAbsolutePath();
                // A failed copy throws into the catch, so the gallery is not updated and an error
                // toast is shown.
                PictureFileUtils.copyFile(path, savePath);
                refreshLocGallery(savePath);
                GzToastTool.instance(PicPreviewActivity.this)
                           .show("已保存图片至\n" + savePath, false);
                GzLog.e(TAG, "onSuccess: 保存图片成功\n" + savePath);
            } catch (Exception e)
            {
                GzLog.e(TAG, "saveImg: 保存图片异常\n" + e.getMessage());
                GzToastTool.instance(PicPreviewActivity.this).show("图片保存失败 " + e.getMessage());
            } finally
            {
                dismissDialog();
            }
        }
    }

    /**
     * 更新图库
     *
     * @param path 新图路径
     */
    private void refreshLocGallery(String path)
    {
        //插入数据库，并通知系统图库更新
        try
        {
            // 插入数据库
            ContentValues values = new ContentValues();
            // Adds a media-store row for the file, then broadcasts a scan request for it. Failures
            // are only logged.
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            // 保存的时间
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    path.substring(path.lastIndexOf(".") + 1).toLowerCase(Locale.US));
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType != null ? mimeType : "image/jpeg");
            values.put(MediaStore.Images.ImageColumns.DATA, path);
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // 最后通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(path));
            intent.setData(uri);
            sendBroadcast(intent);
        } catch (Exception e)
        {
            GzLog.e(TAG, "refreshLocGallery: 插入系统图库异常\n" + e.getMessage());
        }
    }

    @Override
    public void onBackPressed()
    {
        // Goes through supportFinishAfterTransition so the overridden finishAfterTransition, with
        // its remapping, runs on API 21 and above.
        supportFinishAfterTransition();
    }

    @Override
    public int getResourceId()
    {
        // The same layout that onCreate sets explicitly.
        return R.layout.picture_selector_activity_external_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_selector_activity_external_preview);
        // The enter transition stays on hold until imgLoadSuccess resumes it for the entry page,
        // or imgLoadFailed closes the screen.
        if (Build.VERSION.SDK_INT >= 21)
            ActivityCompat.postponeEnterTransition(this);//延迟共享动画

        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_grey_700));
        rxPermissions = new RxPermissions(this);//权限请求
        norDialog = new GzNorDialog(this);

        inflater = LayoutInflater.from(this);
        tv_title = (TextView) findViewById(R.id.picture_title);
        viewPager = (PreviewViewPager) findViewById(R.id.preview_pager);

        //获取初始化的数据
        Intent intent = getIntent();
        enterPosition = intent.getIntExtra(EXTRA_IMAGE_INDEX, 0);
        images = intent.getParcelableArrayListExtra(EXTRA_IMAGE_URLS);
        tag = intent.getStringExtra(EXTRA_IMAGE_TAG);

        // After recreation, the page that was showing when state was saved overrides the index
        // from the intent.
        if (savedInstanceState != null)
        {
            enterPosition = savedInstanceState.getInt(EXTRA_IMAGE_SAVE_STATE);
        }

        //初始化ViewPager的数据
        initViewPageAdapterData();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        //取消请求
        com.lzy.okgo.OkGo.getInstance().cancelTag(TAG_SAVE_IMG_REQUEST);
    }

    /**
     * 初始化ViewPager的数据
     */
    private void initViewPageAdapterData()
    {
        // The title is 1-based. Entering at index 0 of 5 images shows "1/5", and the page listener
        // below keeps it in step.
        tv_title.setText(String.format(Locale.CHINESE, "%d/%d", enterPosition + 1, images.size()));

        viewPager.setAdapter(new SimpleFragmentAdapter());
        // Set after the adapter so the pager has items to move to.
        viewPager.setCurrentItem(enterPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                tv_title.setText(String.format(Locale.CHINESE, "%d/%d", position + 1, images.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        });
    }

    /**
     * Inflates a new view for each page on demand. The view itself is the page key, so
     * isViewFromObject is an identity check and destroyItem simply removes it.
     */
    public class SimpleFragmentAdapter extends PagerAdapter
    {
        SimpleFragmentAdapter()
        {
        }

        @Override
        public int getCount()
        {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position)
        {
            final View contentView = inflater.inflate(R.layout.layout_pic_preview, container, false);
            contentView.setBackgroundColor(getResources().getColor(R.color.color_grey_700));
            final PhotoView imageView = (PhotoView) contentView.findViewById(R.id.preview_image);
            //重新设置margin 这样所有图片在轮播的时候就不会有间隙了，而且宽度也是全屏的
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
            margin.rightMargin = 0;
            margin.leftMargin = 0;
            imageView.setLayoutParams(margin);
            final SubsamplingScaleImageView longImg = (SubsamplingScaleImageView) contentView.findViewById(R.id.longImg);

            //共享元素动画【进入】
            if (Build.VERSION.SDK_INT >= 21)
            {
                // The name is the formatted resource for this position, followed by the tag when
                // one is given. Position 3 with tag "a" gives the name for 3 followed by "a".
                String xTransitionName = getResources().getString(
                        R.string.sunpig_img_preview_transition_name, position);
                if (!TextUtils.isEmpty(tag))
                    xTransitionName += tag;
                contentView.setTransitionName(xTransitionName);
                GzLog.e(TAG, "instantiateItem: 共享元素  预览界面  transtionName\n" + xTransitionName
                        + "  position=" + position);
            }
            final LocalMedia media = images.get(position);
            if (media != null)
            {
                final String pictureType = media.getMimeType();
                final String path;
                // Picks which file to show. Cut and not compressed uses the cut path. The second
                // condition can only be reached when not both cut and uncompressed, and it reduces
                // to "not compressed", which uses the original. A compressed GIF also uses the
                // original, and any other compressed image uses the compress path.
                if (media.isCut() && !media.isCompressed())
                {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed()))
                {
                    // 原图
                    path = media.getPath();
                } else if (PictureMimeType.isGif(pictureType))
                {
                    // gif 使用原图
                    path = media.getPath();
                } else
                {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                }
                final boolean isGif = PictureMimeType.isGif(pictureType);
                // Long images go to the subsampling view and all others to the PhotoView, and only
                // one of the two is visible.
                final boolean isLongImg = MediaUtils.isLongImg(media);
                imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                longImg.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                GzLog.e(TAG, "instantiateItem: 图片type position[" + position + "]\n" + pictureType
                        + "\npath=" + path + "\nisLongImg=" + isLongImg + "  isGif=" + isGif
                        + "\niv.nor=" + imageView.getVisibility() + " iv.long=" + longImg.getVisibility());
                if (isGif)
                {
                    // GIFs load at 1080x1920 at most, with high priority and no disk cache. The
                    // listeners return false, so Glide still puts the drawable into imageView
                    // itself.
                    RequestOptions options = new RequestOptions().override(1080, 1920)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide.with(PicPreviewActivity.this)
                            .asGif()
                            .apply(options)
                            .load(path)
                            .listener(new RequestListener<GifDrawable>()
                            {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource)
                                {

                                    dismissDialog();
                                    imgLoadFailed(position);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource)
                                {
                                    dismissDialog();
                                    imgLoadSuccess(position, contentView);
                                    return false;
                                }
                            })
                            .into(imageView);
                } else
                {
                    // Other images are decoded as a 1080x1920 bitmap into a custom target, which
                    // places the bitmap into whichever view is visible.
                    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(PicPreviewActivity.this)
                         .asBitmap()
                         .load(path)
                         .apply(options)
                         .into(new SimpleTarget<Bitmap>(1080, 1920)
                         {
                             @Override
                             public void onLoadFailed(@Nullable Drawable errorDrawable)
                             {
                                 super.onLoadFailed(errorDrawable);
                                 dismissDialog();
                                 imgLoadFailed(position);
                             }

                             @Override
                             public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
                             {
                                 dismissDialog();
                                 imgLoadSuccess(position, contentView);
                                 if (isLongImg)
                                     displayLongPic(resource, longImg);
                                 else
                                     imageView.setImageBitmap(resource);
                             }
                         });
                }

                // A tap on either view closes the screen with the exit transition.
                imageView.setOnViewTapListener((v, x, y) -> supportFinishAfterTransition());
                longImg.setOnClickListener(v -> supportFinishAfterTransition());

                //长按保存图片
                imageView.setOnLongClickListener(v ->
                {
                    // Saves the same path chosen above, so the cut or compressed variant is what
                    // gets saved.
                    longClickSaveImg(path);
                    return true;
                });

                longImg.setOnLongClickListener(v ->
                {
                    longClickSaveImg(path);
                    return true;
                });
            }
            (container).addView(contentView, 0);
            return contentView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            // Removes the view that instantiateItem returned as the key for this page.
            container.removeView((View) object);
        }
    }

    /**
     * Enables zoom, pan and quick scale for long images, with a 100 ms double-tap zoom and
     * center-crop as the minimum scale. cachedBitmap tells the view not to recycle the bitmap,
     * since Glide owns it. The initial state is scale 0 at center (0,0) with no rotation.
     */
    private void displayLongPic(Bitmap resource, SubsamplingScaleImageView longImg)
    {
        longImg.setQuickScaleEnabled(true);
        longImg.setZoomEnabled(true);
        longImg.setPanEnabled(true);
        longImg.setDoubleTapZoomDuration(100);
        longImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        longImg.setDoubleTapZoomDpi(2);
        longImg.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // Stores the current page so onCreate can reopen on it after recreation.
        outState.putInt(EXTRA_IMAGE_SAVE_STATE, viewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }
}
