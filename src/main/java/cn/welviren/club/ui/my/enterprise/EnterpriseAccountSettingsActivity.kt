/*
 * Runs the enterprise account settings screen, where the user either switches to the enterprise
 * membership card or switches back to or restores their personal card. The state extra from the
 * intent sets which buttons show, which asset page loads and which restore code is sent. Both
 * action buttons need the tip toggle to be selected, then ask for confirmation in a dialog. After
 * that they start the loading dialog, call presenter.restore and record the chosen action. The
 * presenter then calls onLoaded or onFailed, and onLoaded uses the recorded action to pick the
 * broadcasts and the result code.
 */
package cn.welviren.club.ui.my.enterprise

import android.content.Intent
import android.view.View

import cn.welviren.club.R
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.GzLoadingDialog
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.widget.GzNorDialog

import com.google.gson.Gson
import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.activity_enterprise_account_settings.*

/**
 * description: 企业账户设置
 */
class EnterpriseAccountSettingsActivity : BaseActivityKotWrapper(), IEnterpriseView {
    private val presenter = EnterpriseAccountPresenter()

    // 业务类型 1选择企业会籍卡 2选择自有会籍卡 3恢复自有会籍卡
    private var action = 0

    // Read from the intent extra in init, defaulting to 1. State 2 shows both buttons, state 4
    // shows only the personal card button, and any other value hides both.
    private var state = 1

    private var loadingDialog: GzLoadingDialog? = null
    private var norDialog: GzNorDialog? = null

    override fun layoutResId(): Int = R.layout.activity_enterprise_account_settings
    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)
        layout_title_root.setBackgroundColor(resColor(R.color.color_white))
        layout_title_btn_back.setOnClickListener { finish() }
        layout_title_tv_title.text = "企业账户设置"

        // The tip button's selected flag serves as the "read and agreed" check that both action
        // buttons test. Fast double taps are ignored so one tap cannot toggle it twice.
        aeas_btn_settings_tip.setOnClickListener { if (!SysUtils.isFastDoubleClick()) it.isSelected = !it.isSelected }

        loadingDialog = GzLoadingDialog.attach(this)
        norDialog = GzNorDialog.attach(this)
        presenter.attach(this)

        state = intent.getIntExtra("enterprise_account_state", 1)

        aeas_btn_select_enterprise_member_card.visibility = if (state == 2) View.VISIBLE else View.GONE
        aeas_btn_select_self_member_card.visibility = if (state == 2 || state == 4) View.VISIBLE else View.GONE
        // The label follows the enterprise button's visibility, so state 4 gets the restore
        // wording and state 2 gets the choose wording.
        aeas_btn_select_self_member_card.text =
                if (aeas_btn_select_enterprise_member_card.visibility == View.GONE) "恢复使用个人会籍卡" else "选择个人会籍卡"

        // State 2 loads one tip page and every other state loads the other. The suffix only picks
        // an asset file name.
        val file  = "enterprise_settings_tip_180819${if (state == 2) "1559" else "1629"}"
        aeas_tv_content.loadUrl("file:///android_asset/html/$file.html")

        //选择企业会籍卡
        aeas_btn_select_enterprise_member_card.setOnClickListener {
            if (!aeas_btn_settings_tip.isSelected) {
                GzToastTool.instance(this).show("请先阅读并同意说明!")
                return@setOnClickListener
            }
            norDialog?.msg("是否选择企业会籍卡?")
                    ?.btnCancel("取消", null)
                    ?.btnOk("确定") { dialog, _ ->
                        dialog.dismiss()
                        loadingDialog?.start()
                        presenter.restore(1)
                        // Records which request was sent so onLoaded can choose the broadcasts and
                        // result code. Nothing else reads it.
                        action = 1
                    }?.play()
        }
        //选择自由会籍卡或重新开启
        aeas_btn_select_self_member_card.setOnClickListener {
            if (!aeas_btn_settings_tip.isSelected) {
                GzToastTool.instance(this).show("请先阅读并同意说明!")
                return@setOnClickListener
            }
            val content = if (state == 2) "是否选择个人会籍卡?" else "是否需要恢复个人会籍卡"
            norDialog?.msg(content)
                    ?.btnCancel("取消", null)
                    ?.btnOk("确定") { dialog, _ ->
                        dialog.dismiss()
                        loadingDialog?.start()
                        // State 2 sends code 2 (choose personal card). Any other visible state,
                        // which is only 4, sends code 3 (restore).
                        presenter.restore(if (state == 2) 2 else 3)
                        action = if (state == 2) 2
                        else 3
                    }?.play()
        }
    }

    // Hides the spinner and shows a generic failure toast, leaving the screen open so the user can
    // try again.
    override fun onFailed() {
        loadingDialog?.cancel()
        GzToastTool.instance(this).show("设置失败, 请稍后重试")
    }

    override fun onLoaded(resp: Response<String>?) {
        loadingDialog?.cancel()
        val respose = Gson().fromJson<BaseRespose>(resp?.body(), BaseRespose::class.java)
        // A non-zero status shows the server's message and returns without setting a result, so
        // the screen stays open.
        if (respose.status != 0) {
            GzToastTool.instance(this).show(respose.msg)
            return
        }
        // Actions 1 and 2 set result 7011. Action 3 also sends the disable broadcast and sets
        // 7012. If action were still 0, no result or broadcast would be sent, but the success
        // dialog would still show.
        when (action) {
            1,
            2 -> {
                //通知首页刷新
                sendBroadcast(Intent("sunpig.action_club_main_reload"))
                setResult(7011)
            }
            3 -> {
                sendBroadcast(Intent("sunpig.action_club_main_reload"))
                sendBroadcast(Intent("user_self_enterprise_disable"))
                setResult(7012)
            }
        }
        // A fresh dialog is attached here rather than reusing norDialog. The activity finishes
        // only when the user confirms it.
        val dialog = GzNorDialog.attach(this)
        dialog.msg("设置成功!")
                .btnOk("知道了") { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }.play()
    }
}
