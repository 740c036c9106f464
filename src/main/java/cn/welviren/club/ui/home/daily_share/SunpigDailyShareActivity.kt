/*
 * Hosts two share fragments in one container and switches between them with two bottom buttons,
 * showing one and hiding the other. The intent's type extra picks the starting page and the title
 * styling. The fragments report back through IShareDailyCallback: a non-null bitmap marks the
 * picture as loaded and becomes a blurred background, and a laid-out view is handed to the share
 * dialog. Every share entry point refuses to act until isPictureLoaded is true; it then starts the
 * loading dialog and either opens the share dialog or posts the platform to the main-looper
 * handler, and the dialog's onShareEnd cancels the loading again.
 */
package cn.welviren.club.ui.home.daily_share

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import cn.welviren.club.R
import cn.welviren.club.bean.data.ShareDataDailyBean
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.GzLoadingDialog
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzShareType
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzDataShareDialog
import kotlinx.android.synthetic.main.activity_sunpig_daily_share.*

class SunpigDailyShareActivity : BaseActivityKotWrapper(), IShareDailyCallback {

    private val TAG = javaClass.simpleName;

    private var loadingDialog: GzLoadingDialog? = null
    private var shareDialog: GzDataShareDialog? = null

    private var fmShareData: FmShareData? = null
    private var fmShareDaily: FmShareDaily? = null
    // Becomes true only in onShareDailyBlurBitmap with a non-null bitmap, and drops back to false
    // when the data-page toggle is pressed, so sharing stays blocked until the next bitmap
    // arrives.
    private var isPictureLoaded = false

    override fun layoutResId(): Int {
        return R.layout.activity_sunpig_daily_share
    }

    /**
     * 朋友圈，微信好友，保存本地布局响应
     */
    private fun parseBlockLayoutShare() {
        // Returns the flag and shows the toast itself when it is false, so each click listener
        // only has to return on false.
        val checkPictureLoad = {
            if (!isPictureLoaded) {
                GzToastTool.instance(this).show(R.string.sunpig_tip_daily_share_pic_invalid)
            }
            isPictureLoaded
        }
        // Queues a message carrying the share type, so share2Platform runs on the main looper in a
        // later pass, after the click handler has already started the loading dialog.
        val msgDelay = { type: GzShareType ->
            val msg = Message();
            msg.obj = type
            handler.sendMessage(msg)
        }
        layout_dialog_share_tv_moments.setTextColor(resColor(R.color.white))
        layout_dialog_share_tv_wechat.setTextColor(resColor(R.color.white))
        layout_dialog_share_tv_wechat_moment.setTextColor(resColor(R.color.white))
        layout_dialog_share_tv_save_local.setTextColor(resColor(R.color.white))
        // The moments entry is shown only when userState() is 1, the same rule that decides
        // whether MOMENTS is in the dialog's type list in init.
        layout_dialog_share_btn_moments.visibility = if (GzSpUtil.instance().userState() == 1) View.VISIBLE else View.GONE
        // All four listeners follow the same order: ignore fast repeat taps, check the picture,
        // start loading, then post the platform type.
        layout_dialog_share_btn_moments.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (SysUtils.isFastDoubleClick()) return
                if (!checkPictureLoad()) return
                loadingDialog?.start()
                msgDelay(GzShareType.MOMENTS)
            }
        })
        layout_dialog_share_btn_wechat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (SysUtils.isFastDoubleClick()) return
                if (!checkPictureLoad()) return
                loadingDialog?.start()
                msgDelay(GzShareType.WECHAT)
            }
        })
        layout_dialog_share_btn_wechat_moment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (SysUtils.isFastDoubleClick()) return
                if (!checkPictureLoad()) return
                loadingDialog?.start()
                msgDelay(GzShareType.WECHAT_MOMENT)
            }
        })
        layout_dialog_share_btn_save_local.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (SysUtils.isFastDoubleClick()) return
                if (!checkPictureLoad()) return
                loadingDialog?.start()
                msgDelay(GzShareType.SAVE_LOCAL)
            }
        })
    }

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message?) {
            // If obj is not a GzShareType, the safe cast yields null and that null is still passed
            // to share2Platform.
            val type = msg?.obj as? GzShareType
            shareDialog?.share2Platform(type)
        }
    }

    override fun destroy() {
        super.destroy()
        shareDialog?.recycleResource()
        fmShareData?.recycle()
        fmShareDaily?.recycle()
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        // A missing extra defaults to 0, which selects the daily page; any other value starts on
        // the data page.
        val type = intent.getIntExtra("daily_share_data_type", 0)
        val shareData = intent.getParcelExtra<ShareDataDailyBean>("daily_share_data")

        if (type == 0) {
            StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        } else
            StatusBarUtil.setTransparentForImageView(this, layout_title_root)

        loadingDialog = GzLoadingDialog.attach(this)

        GzSlidr.init(this)

        //标题
        layout_title_btn_back.setOnClickListener { finish() }
        layout_title_tv_title.text =
                resString(if (type == 0) R.string.home_daily_share_title else R.string.home_share_data)

        layout_title_tv_title.setTextColor(resColor(R.color.color_white))
        layout_title_btn_back.setImageResource(R.mipmap.icon_title_back_white)
        layout_title_btn_right.setTextColor(resColor(R.color.color_white))
        layout_title_btn_right.text = resString(R.string.share_module_title)
        // The right title button starts hidden; its click listener below repeats the picture check
        // and the userState-dependent type list.
        layout_title_btn_right.visibility = View.GONE

        //显示布局底部提示的分享平台布局
        asds_btm_share_platform_layout.visibility = View.VISIBLE
        //隐藏底部固定的功能按钮容器布局
        asds_bottom_button_root.visibility = View.GONE
        //底部分享弹窗
        shareDialog = GzDataShareDialog.attach(this)
                ?.dailyShare()
                ?.listener(object : GzDataShareDialog.IDialogShareListener {
                    override fun onShareStart() {}

                    // Cancels loading for every finished share regardless of type, closing the
                    // dialog started by the click handlers.
                    override fun onShareEnd(type: Int) {
                        loadingDialog?.cancel()
                    }
                })

        //固定分享布局
        parseBlockLayoutShare()

        //点击右侧按钮分享
        layout_title_btn_right.setOnClickListener {
            if (isPictureLoaded) {
                if (GzSpUtil.instance().userState() == 1)
                    shareDialog?.types(
                            GzShareType.MOMENTS, GzShareType.WECHAT,
                            GzShareType.WECHAT_MOMENT, GzShareType.SAVE_LOCAL
                    )
                else
                    shareDialog?.types(
                            GzShareType.WECHAT, GzShareType.WECHAT_MOMENT,
                            GzShareType.SAVE_LOCAL
                    )

                shareDialog?.play()
            } else {
                GzToastTool.instance(this).show(R.string.sunpig_tip_daily_share_pic_invalid)
            }
        }

        // Both fragments get the same type and data and both call back into this activity, so
        // either one can set the loaded flag or supply the share view; the !! below depends on
        // instance returning non-null.
        fmShareDaily = FmShareDaily.instance(type, shareData)
        fmShareDaily?.setOnShareDailyCallback(this)
        fmShareData = FmShareData.instance(type, shareData)
        fmShareData?.setOnShareDailyCallback(this)

        // Both fragments are added to the same container in one transaction; the bottom buttons
        // then decide which one is visible.
        supportFragmentManager.beginTransaction()
                .add(R.id.asds_fm_root, fmShareDaily!!)
                .add(R.id.asds_fm_root, fmShareData!!)
                .commit()

        //切换到每日分享页面
        asds_bottom_button_left.setOnClickListener {
            // A tap on the already selected button does nothing, so startData is not run again for
            // the page already showing.
            if (asds_bottom_button_left.isSelected)
                return@setOnClickListener
            asds_iv_blur_bg_veil.setBackgroundColor(resColor(R.color.color_black_alpha_80))
            if (asds_bottom_button_right.isSelected)
                asds_bottom_button_right.isSelected = false
            asds_bottom_button_left.isSelected = true
            // The toggle is hidden on the daily page and shown on the data page.
            if (asds_bottom_button_toggle.visibility != View.GONE)
                asds_bottom_button_toggle.visibility = View.GONE
            supportFragmentManager.beginTransaction()
                    .show(fmShareDaily!!)
                    .hide(fmShareData!!)
                    .commit()
            fmShareDaily?.startData()
        }
        //切换到数据分享页面
        asds_bottom_button_right.setOnClickListener {
            if (asds_bottom_button_right.isSelected)
                return@setOnClickListener
            asds_iv_blur_bg_veil.setBackgroundColor(resColor(R.color.color_black_alpha_80))
            if (asds_bottom_button_left.isSelected)
                asds_bottom_button_left.isSelected = false
            asds_bottom_button_right.isSelected = true
            if (asds_bottom_button_toggle.visibility != View.VISIBLE)
                asds_bottom_button_toggle.visibility = View.VISIBLE
            supportFragmentManager.beginTransaction()
                    .show(fmShareData!!)
                    .hide(fmShareDaily!!)
                    .commit()
            fmShareData?.startData()
        }
        // Clears the flag before asking fmShareData to toggle, so no share can go out until a new
        // bitmap has arrived.
        asds_bottom_button_toggle.setOnClickListener {
            //记录 未加载成功状态
            isPictureLoaded = false
            fmShareData?.toggle()
        }

        //根据type初始化显示的fragment
        when (type) {
            // For type 0, performClick runs the left listener (daily page shown, toggle hidden);
            // the code after it restyles the title for a white bar and turns the toggle back on as
            // an icon-only share button.
            0 -> {
                asds_bottom_button_left.performClick()

                //标题栏背景色
                layout_title_root.setBackgroundColor(resColor(R.color.color_white))
                //修改标题颜色
                layout_title_tv_title.setTextColor(resColor(R.color.color_grey_900))
                layout_title_btn_back.setImageResource(R.mipmap.icon_title_back)

                //修改按钮样式
                asds_bottom_button_root.visibility = View.GONE

                asds_bottom_button_toggle.isEnabled = true
                asds_bottom_button_toggle.text = ""
                asds_bottom_button_toggle.background = null
                ViewUtils.setDrawables(
                        this, asds_bottom_button_toggle,
                        0, R.mipmap.icon_daily_share
                )
                asds_bottom_button_toggle.visibility = View.VISIBLE
                // Wrap-content sizing lets the button take the size of its icon instead of its
                // layout size.
                val btnParam = asds_bottom_button_toggle.layoutParams
                btnParam.height = ViewGroup.LayoutParams.WRAP_CONTENT
                btnParam.width = ViewGroup.LayoutParams.WRAP_CONTENT
                asds_bottom_button_toggle.layoutParams = btnParam

                // This replaces the toggle listener set earlier, so on the daily start page the
                // toggle opens the share dialog instead of calling fmShareData.toggle.
                asds_bottom_button_toggle.setOnClickListener {
                    if (!isPictureLoaded) {
                        GzToastTool.instance(this).show(R.string.sunpig_tip_daily_share_pic_invalid)
                        return@setOnClickListener
                    }
                    if (GzSpUtil.instance().userState() == 1)
                        shareDialog?.types(
                                GzShareType.MOMENTS, GzShareType.WECHAT,
                                GzShareType.WECHAT_MOMENT, GzShareType.SAVE_LOCAL
                        )
                    else
                        shareDialog?.types(
                                GzShareType.WECHAT, GzShareType.WECHAT_MOMENT,
                                GzShareType.SAVE_LOCAL
                        )
                    shareDialog?.play()
                }
            }
            else -> {
                // Any non-zero type starts on the data page, and the toggle keeps its data-page
                // listener.
                asds_bottom_button_right.performClick()
            }
        }

    }

    /**
     * 到后台 取消弹窗
     */
    override fun onPause() {
        super.onPause()
        // Also closes a loading dialog whose onShareEnd has not arrived yet.
        loadingDialog?.cancel()
    }

    override fun onShareDailyBlurBitmap(bitmap: Bitmap?) {
        // A null bitmap leaves both the flag and the background unchanged.
        if (bitmap != null) {
            isPictureLoaded = true
            asds_iv_blur_bg.setImageBitmap(
                    SysUtils.fastblur(bitmap, 0.2f, 10)
            )
        }
    }

    override fun onShareDailyView(view: View?) {
        GzLog.e(TAG, "onShareDailyView  $view  width: ${view?.width}  height: ${view?.height}")
        // The view is always logged, but one that has no width or height yet is not passed to the
        // share dialog.
        if (view != null && view.width > 0 && view.height > 0)
            shareDialog?.shareImgWithView(view)
    }

}
