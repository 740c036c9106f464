/*
 * Shows an image given by file path in a pan-only long-image viewer over a blurred copy of a
 * second screenshot, and lets the user send it to WeChat or save it to the gallery. init reads
 * both paths from the intent, decodes the share image into shareBitmap and binds every button.
 * Each button goes through parseShareAction, which first writes shareBitmap to a timestamped JPG
 * and stops with a toast if that copy returns null. destroy recycles both bitmaps once the screen
 * is torn down.
 */
package cn.welviren.club.ui.share

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.ShareParams
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments
import cn.welviren.club.R
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.ActsUtils
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzShareType
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.SysUtils

import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

import java.io.File

class GzSharePicWithPreviewActivity : BaseActivityKotWrapper()
{
    private val TAG = this::class.java.simpleName
    /**
     * Owned by this screen and recycled in destroy; it is only set when the screenshot file
     * exists.
     */
    private var pastScreenShotBlurBitmap: Bitmap? = null
    /**
     * Decoded once in init and shared by the viewer and every share action; null when the path
     * extra is missing or cannot be decoded.
     */
    private var shareBitmap: Bitmap? = null
    /**
     * One instance reused for every click: shareType is fixed in init and imageData is reassigned
     * on each action.
     */
    private val shareParams = ShareParams()
    
    override fun layoutResId(): Int = R.layout.activity_gz_share_pic_with_preview
    
    override fun init()
    {
        //旧版本固定竖屏
        if (Build.VERSION.SDK_INT < 26) {
            // Only devices below API 26 are locked to portrait; newer ones keep the manifest or
            // system orientation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        StatusBarUtil.setTransparentForWindow(this)
        GzSlidr.init(this)
        ActsUtils.instance().attachAct2List(this)
        
        // The Moments button is hidden, but its listener below is still attached, so showing it
        // again needs no other change.
        findViewById<FrameLayout>(R.id.layout_dialog_share_btn_wechat_moment).visibility = View.GONE
        findViewById<FrameLayout>(R.id.layout_dialog_share_btn_save_local).visibility = View.VISIBLE
        
        //长图加载配置
        val subbsvew = findViewById<SubsamplingScaleImageView>(R.id.agspwp_share_view)
        // Pinch zoom is off while quick scale and panning stay on, so a tall image is read by
        // scrolling.
        subbsvew.setZoomEnabled(false)
        subbsvew.setQuickScaleEnabled(true)
        subbsvew.setPanEnabled(true)
        subbsvew.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
        val imgpath = intent.getStringExtra("share_pic_from_invite_exercise")
        shareBitmap = BitmapFactory.decodeFile(imgpath)
        if (shareBitmap != null) {
            // Only reached with a decoded bitmap; the explicit state starts the view at scale 0,
            // centre (0,0) and orientation 0.
            subbsvew.setImage(
                ImageSource.bitmap(shareBitmap!!),
                ImageViewState(0f, PointF(0f, 0f), 0)
            )
        }
        
        //高斯模糊
        val currentPastPath = try {
            // A missing extra or a failure becomes "", and File("").exists() is false, so the blur
            // step is skipped.
            intent.getStringExtra("share_current_screen") ?: ""
        } catch (e: Exception) {
            ""
        }
        if (File(currentPastPath).exists()) {
            pastScreenShotBlurBitmap =
                SysUtils.fastblur(BitmapFactory.decodeFile(currentPastPath), 0.2f, 10)
            // fastblur can yield null, in which case the backdrop keeps its layout default.
            if (pastScreenShotBlurBitmap != null)
                findViewById<ImageView>(R.id.agspwp_root_blur_view).setImageBitmap(
                    pastScreenShotBlurBitmap
                )
        }
        
        //分享图片
        shareParams.shareType = 2
        findViewById<View>(R.id.layout_dialog_share_btn_wechat).setOnClickListener {
            parseShareAction(GzShareType.WECHAT)
        }
        findViewById<View>(R.id.layout_dialog_share_btn_wechat_moment).setOnClickListener {
            parseShareAction(GzShareType.WECHAT_MOMENT)
        }
        findViewById<View>(R.id.layout_dialog_share_btn_save_local).setOnClickListener {
            parseShareAction(GzShareType.SAVE_LOCAL)
        }
        // Closes the screen without sharing anything.
        findViewById<View>(R.id.tv_share_dialog_bottom_btn).setOnClickListener {
            finish()
        }
        
    }
    
    
    /**
     * 分享操作入口
     */
    private fun parseShareAction(type: GzShareType)
    {
        // Files land in a fixed folder under the external storage root.
        val copyPath = Environment.getExternalStorageDirectory().absolutePath +
                "/Pictures/Sunpig/"
        // Millisecond timestamp keeps names distinct, e.g. sunpig_1700000000000.jpg, unless two
        // actions fall in the same millisecond.
        val copyName = "sunpig_${System.currentTimeMillis()}.jpg"
        // The copy runs for every type, so WeChat shares also leave a JPG on disk; a null result
        // aborts before any sharing.
        val loc = SysUtils.copyBitmap2LocPosition(shareBitmap, copyPath, copyName)
            ?: run {
                GzToastTool.instance(this).show("操作异常")
                return
            }
        GzLog.e(
            TAG,
            "parseShareAction\nbitmap -> loc.path : ${loc.absolutePath}  size: ${loc.length()}"
        )
        // WeChat receives the in-memory bitmap, not the copied file.
        shareParams.imageData = shareBitmap
        when (type) {
            GzShareType.SAVE_LOCAL -> {
                // Asks the gallery to index the new file so it shows up without a rescan.
                SysUtils.refreshImage2LocalGallery(this, loc.absolutePath)
                GzToastTool.instance(this).show("已保存至-: ${loc.absolutePath}", false)
            }
            GzShareType.WECHAT -> {
                // No listener is passed, so success, failure or cancel is not reported back here.
                JShareInterface.share(Wechat.Name, shareParams, null)
            }
            GzShareType.WECHAT_MOMENT -> {
                JShareInterface.share(WechatMoments.Name, shareParams, null)
            }
            else -> {
            }
        }
    }
    
    override fun destroy()
    {
        // Base teardown runs first; the bitmaps are then recycled and nulled so nothing can draw
        // or share them afterwards.
        super.destroy()
        pastScreenShotBlurBitmap?.recycle()
        pastScreenShotBlurBitmap = null
        shareBitmap?.recycle()
        shareBitmap = null
    }
    
}
