/*
 * Shows a reward dialog. The factory packs a title and an amount into the fragment arguments,
 * onCreate applies the DialogNor style, and onViewCreated turns those strings into two sized and
 * tinted texts and wires a close button to dismiss. Callers build it with with() and then call
 * show(fm).
 */
package cn.welviren.club.ui.events

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import cn.welviren.club.R
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzTextView

class DialogEvent1908DailyCheck : DialogFragment() {

    companion object {
        /**
         * Use this instead of the constructor, so the strings sit in arguments that the getters
         * read back, falling back to an empty string.
         */
        fun with(stitle: String, svalue: String): DialogEvent1908DailyCheck {
            val dialog = DialogEvent1908DailyCheck()
            val bdl = Bundle()
            bdl.putString("stitle", stitle)
            bdl.putString("svalue", svalue)
            dialog.arguments = bdl
            return dialog
        }
    }

    // Kept in the arguments, so a dialog that the system recreates shows the same reward.
    val stitle: String get() = arguments?.getString("stitle") ?: ""
    val svalue: String get() = arguments?.getString("svalue") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before the dialog is built, for the style to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogNor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_dialog_event_1908_daily_check, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //title 奖励来源
        val tv_title: TextView = requireView().findViewById(R.id.layout_dialog_event_1908_daily_check_tv_title) as GzTextView
        val str_title = "恭喜您获得\n$stitle"
        val spnb_title = SpannableString(str_title)
        // Both spans start at the line break, so only the stitle line shrinks to 14sp and is
        // tinted; for stitle "A" they cover indexes 5 to 7 of the seven-character text.
        spnb_title.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 14f)), spnb_title.indexOf("\n"), spnb_title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spnb_title.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.color_black_20)), spnb_title.indexOf("\n"), spnb_title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_title.text = spnb_title

        //value 奖励金额
        val tv_value = requireView().findViewById(R.id.layout_dialog_event_1908_daily_check_tv_value) as TextView
        val str_value = svalue + "元"
        val spnb_value = SpannableString(str_value)
        // The 45sp size covers only the svalue part, not the appended unit; for svalue "20" the
        // text is "20元" and the span runs from 0 to 2.
        spnb_value.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 45f)), 0, svalue.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_value.text = spnb_value

        //close btn
        val btn_close = requireView().findViewById(R.id.layout_dialog_event_1908_daily_check_btn_close) as ImageView
        btn_close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })

    }

    fun show(fm: FragmentManager) {
        // The fixed tag lets a FragmentManager lookup by this tag find the shown dialog.
        show(fm, "DialogEvent1908DailyCheck")
    }

}
