/*
 * Shows either a nine-image grid or a video frame inside one FrameLayout, depending on the current
 * mode. dataPics rewrites each image URL to a compressed variant chosen by picQuality and hands
 * the list to the grid. Tapping a grid item opens GzMediaPreview with the original URLs. A long
 * click in the preview asks for storage permission, then a confirm dialog, then downloads the
 * image through OkGo into a public Pictures folder. The constructor calls setMode once, so the
 * grid is attached before any data arrives.
 */
package cn.welviren.club.widget.ninegrid

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import cn.welviren.club.R
import cn.welviren.club.bean.ImgBean
import cn.welviren.club.callback.GzDialogClickListener
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzMediaPreview
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.widget.GzNorDialog
import com.luck.picture.lib.permissions.RxPermissions
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.GetRequest
import io.reactivex.functions.Consumer
import java.io.File

/**
 * 发布动态，九宫格加载 图片或者单个视频
 */
class GzMediaThumbnailLayout : FrameLayout
{
    // Mode values accepted by setMode; any other value is stored in curMode but changes no view.
    companion object
    {
        const val LAYOUT_TYPE_IMAGE = 0
        const val LAYOUT_TYPE_VIDEO = 1
    }

    // Used both as the log tag and as the OkGo request tag for downloads.
    private val TAG = this::class.java.simpleName

    /** 九宫格view */
    private val nineImgLayout: GzNineImgLayout = GzNineImgLayout(context)

    /** 视频展示view */
    private val videoFrameLayout = FrameLayout(context)

    /** 当前模式 image/video */
    var curMode = 0

    /** 动态图片质量 */
    var picQuality = 1

    // Starts in image mode, so the grid is a child of this layout right after inflation.
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    {
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setMode(LAYOUT_TYPE_IMAGE)
    }

    /**
     * 九宫格布局长安保存图片
     */
    private fun actionSaveMedia(context: Context, url: String?)
    {
        // TextUtils.isEmpty is true for null as well, so later non-null assertions on url hold.
        if (TextUtils.isEmpty(url)) return

        // RxPermissions and the dialog need an Activity; any other context silently skips saving.
        if (context !is Activity)
        {
            return
        }

        RxPermissions(context)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .doOnNext(Consumer {
                    // The download starts only after permission is granted and the user confirms
                    // in the dialog.
                    if (it)
                    {
                        GzNorDialog.attach(context)
                                .msg(R.string.moment_media_pic_preview_save_msg)
                                .btnCancel(resources.getString(R.string.dialog_btn_cancel), null)
                                .btnOk(resources.getString(R.string.dialog_btn_confirm), object : GzDialogClickListener
                                {
                                    override fun onClick(dialog: Dialog?, view: View?)
                                    {
                                        dialog!!.dismiss()
                                        save(url!!)
                                    }
                                })
                                .play()
                    }
                    else
                    {
                        GzToastTool.instance(this@GzMediaThumbnailLayout.context).show(R.string.moment_media_pic_preview_save_havenot_permissions)
                    }
                })
                .doOnError(Consumer {
                    GzLog.e(TAG, "异常: ${it.message}")
                })
                .subscribe()
    }

    private fun save(url: String)
    {
        // Only http URLs are downloaded; any other URL returns without user feedback.
        if (!GzCharTool.checkUrlIsHttp(url)) return
        // The detected type becomes the file extension, e.g. type png gives acme_<current
        // millis>.png.
        val type = GzCharTool.obtainPictureType(url)
        (com.lzy.okgo.OkGo.get(url).tag(TAG) as GetRequest<File>).execute(object : FileCallback(Environment.getExternalStorageDirectory().absolutePath + "/Pictures/Acme/", "acme_${System.currentTimeMillis()}.${type}")
        {
            override fun onSuccess(response: Response<File>?)
            {
                // Tells the user the saved path and asks the system gallery to index the new file.
                response?.body()?.apply {
                    GzToastTool.instance(context).show("下载成功 已保存图片至\n${absolutePath}", false)
                    SysUtils.refreshImage2LocalGallery(context, absolutePath)
                }
            }

            override fun onStart(request: com.lzy.okgo.request.base.Request<File, out com.lzy.okgo.request.base.Request<Any, com.lzy.okgo.request.base.Request<*, *>>>?)
            {
                super.onStart(request)
                GzToastTool.instance(context).show(R.string.moment_media_pic_preview_download_start, false)
            }

            override fun onError(response: Response<File>?)
            {
                super.onError(response)
                // A failure with no response message shows an empty toast text.
                GzToastTool.instance(context).show(response?.message() ?: "")
            }
        })
    }

    fun dataVideo()
    {
        //TODO 视频处理
    }

    // Mutates the caller's beans in place, replacing each picUrl before the grid sees it; an empty
    // list is still assigned, so it replaces earlier data.
    fun dataPics(urls: List<ImgBean>)
    {
        if (urls.isNotEmpty())
        {
            for (bean in urls)
            {
                // For example, picQuality 2 maps every URL through parseImg2CompressForM, while 0
                // or 4 keeps the URL unchanged.
                bean.picUrl = when (picQuality)
                {
                    1 -> GzCharTool.parseImg2CompressForB(bean.picUrl) //缩略图
                    2 -> GzCharTool.parseImg2CompressForM(bean.picUrl) //缩略图
                    3 -> GzCharTool.parseImg2CompressForS(bean.picUrl) //缩略图
                    else -> bean.picUrl                                     //原图等待加载
                }
            }
        }
        nineImgLayout.data = urls
    }

    fun setMode(mode: Int)
    {
        curMode = mode
        when (curMode)
        {
            LAYOUT_TYPE_IMAGE ->
            {
                nineImgLayout.visibility = View.VISIBLE
                videoFrameLayout.visibility = View.GONE
                nineImgLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                // Recreated on every switch to image mode, replacing any earlier delegate.
                nineImgLayout.delegate = object : GzNineImgLayout.Delegate
                {
                    override fun onClickNinePhotoItem(view: View, position: Int, bean: ImgBean, list: MutableList<ImageView>?)
                    {
                        val preview = GzMediaPreview.with(context)
                        //九宫格布局，只调 view -> ImageView;
                        if (nineImgLayout.data.size <= 1)
                        {
                            // With one image, the preview is anchored on the tapped view and
                            // converts the compressed URL back to the original.
                            preview.view(view).position(position).medias(GzCharTool.convertCompressImg2Origin(bean.picUrl))
                        }
                        //多张图片时
                        else
                        {
                            // With several images, all original URLs are collected in grid order,
                            // so the position index matches the tapped item.
                            val realMedias = arrayListOf<String>()
                            for (pBean in nineImgLayout.data)
                            {
                                realMedias.add(GzCharTool.convertCompressImg2Origin(pBean.picUrl))
                            }
                            // The preview locates thumbnails by the item image id inside the
                            // grid's photoGv.
                            preview.view(nineImgLayout.photoGv, R.id.item_nine_grid_img_iv).position(position).fullScreen(true).medias(realMedias)
                        }

                        //longClick
                        preview.longClick(object : View.OnLongClickListener
                        {
                            override fun onLongClick(v: View): Boolean
                            {
                                v.run {
                                    // Inside run, context resolves to the long-pressed view's
                                    // context, which actionSaveMedia requires to be an Activity.
                                    actionSaveMedia(context, GzCharTool.convertCompressImg2Origin(bean.picUrl))
                                }
                                // Returning false leaves the long click unconsumed.
                                return false
                            }
                        })
                                .go()
                    }
                }

                // Detaching first avoids the exception addView throws for a child that already has
                // a parent; the other mode's view stays attached but GONE.
                if (nineImgLayout.parent != null && nineImgLayout.parent is ViewGroup)
                {
                    (nineImgLayout.parent as ViewGroup).removeView(nineImgLayout)
                }
                this.addView(nineImgLayout)
            }

            LAYOUT_TYPE_VIDEO ->
            {
                nineImgLayout.visibility = View.GONE
                videoFrameLayout.visibility = View.VISIBLE
                videoFrameLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                // Same detach-then-add order as image mode, so repeated calls re-add the video
                // frame instead of failing.
                if (videoFrameLayout.parent != null && videoFrameLayout.parent is ViewGroup)
                {
                    (videoFrameLayout.parent as ViewGroup).removeView(videoFrameLayout)
                }
                this.addView(videoFrameLayout)
            }
        }
    }

    fun setOnPicClickListener(listener: GzNineImgLayout.IClickPhotoListener)
    {
        // Forwards the listener to the grid, which is the only place these clicks are handled.
        nineImgLayout.addIClickPhotoListener(listener)
    }


}
