/*
 * A non-cancelable dialog fragment that asks the user to accept an updated privacy policy. The
 * notice text carries a tappable span that opens the policy in HtmlActivity. Disagree and agree
 * each store a boolean preference, close the dialog, and then notify the listener set by listen().
 * Disagree passes null for both arguments, while agree passes the dialog and the tapped view, so
 * the listener can tell the two choices apart.
 */
package cn.welviren.club.utils

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.welviren.club.R
import cn.welviren.club.callback.GzDialogClickListener
import cn.welviren.club.ui.BaseActivity
import cn.welviren.club.ui.web.HtmlActivity
import cn.welviren.club.widget.GzClickableSpan
import cn.welviren.club.widget.GzTextView

/**
 * 隐私政策更新
 */
class GzPrivacyAgreementUpdateDialog : DialogFragment() {

    private var listener: GzDialogClickListener? = null

    /**
     * The fragment manager shows this under a fixed tag, so listen() must be called before this.
     */
    fun go(context: BaseActivity) {
        show(context.supportFragmentManager, "GzPrivacyAgreementUpdateDialog")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(context, R.style.DialogNor)
        val contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_dialog_privacy_agreement_update_201912, null, false)
        val tvContPreview = contentView.findViewById<GzTextView>(R.id.layout_dialog_privacy_agreement_update_tv_cont_preview)
        val tvTouser = contentView.findViewById<TextView>(R.id.layout_dialog_privacy_agreement_update_tv_touser)
        val btnDisagree = contentView.findViewById<TextView>(R.id.layout_dialog_privacy_agreement_update_btn_disagree)
        val btnAgree = contentView.findViewById<TextView>(R.id.layout_dialog_privacy_agreement_update_btn_agree)
        // cont
        tvContPreview.movementMethod = LinkMovementMethod.getInstance()
        // LinkMovementMethod is what routes taps to the ClickableSpan set below.
        tvTouser.movementMethod = LinkMovementMethod.getInstance()
        val touser = SpannableString(context?.resources?.getString(R.string.tip_privacy_agreement_update_touser))
        val clickableSpan = object : GzClickableSpan(Color.parseColor("#81B6FF")) {
            override fun onClick(widget: View) {
                Log.e("GzPrivacyAgreementUpda", "点击隐私协议")
                context?.startActivity(Intent(context, HtmlActivity::class.java)
                        .putExtra("adsTitle", "示例云用户协议与隐私政策")
                        .putExtra("adsUrl", "http://h5.fitness.example/service/service_member.html"))
            }
        }
        // The span covers the bracketed title, from its indexOf position to that position plus its
        // length. If the string resource lacks the exact title, indexOf returns -1 and setSpan
        // throws.
        touser.setSpan(clickableSpan, touser.indexOf("《示例云用户协议与隐私政策》"),
                touser.indexOf("《示例云用户协议与隐私政策》") + "《示例云用户协议与隐私政策》".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvTouser.text = touser
        // 不同意
        btnDisagree.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Taps that come too soon after a previous one are ignored, so the preference and
                // listener are not triggered twice.
                if (SysUtils.isFastDoubleClick()) return
                GzSpUtil.instance().putBoolean("sunpig.sp_privacy_agreement_update_201912", false)
                // The preference is written before dismissing, so it is already stored when the
                // listener runs.
                dialog.dismiss()
                listener?.onClick(null, null)
            }
        })
        // 同意
        btnAgree.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (SysUtils.isFastDoubleClick()) return
                GzSpUtil.instance().putBoolean("sunpig.sp_privacy_agreement_update_201912", true)
                dialog.dismiss()
                listener?.onClick(dialog, v)
            }
        })
        dialog.setContentView(contentView)
        // Both back and outside touches are disabled, so the dialog can only close through the two
        // buttons.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    companion object {
        fun instance(): GzPrivacyAgreementUpdateDialog {
            return GzPrivacyAgreementUpdateDialog()
        }
    }

    /**
     * Returns this so it can be chained, as in instance().listen(...).go(activity).
     */
    fun listen(listener: GzDialogClickListener?): GzPrivacyAgreementUpdateDialog {
        this.listener = listener
        return this
    }
}
