/*
 * Shows a bottom sheet for choosing between two payment options before paying a given price.
 * with() stores the price in the fragment arguments, listener() attaches the callback and show(fm)
 * displays the sheet. onViewCreated wires up the close button, two mutually exclusive radio
 * buttons that set payType, and a pay button that passes payType to the callback and then
 * dismisses the sheet.
 */
package cn.welviren.club.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import cn.welviren.club.R
import cn.welviren.club.callback.GzBtmDialogPayLisener
import cn.welviren.club.utils.SysUtils

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GzBtmDialogPayView : BottomSheetDialogFragment {

    // The host screen, and the price kept in the arguments, so a sheet that the system recreates
    // shows the same price.
    val cont: Activity get() = requireActivity()
    val price: String get() = arguments?.getString("price") ?: ""

    /**
     * Set only through listener(); while it is null, the pay button does nothing.
     */
    private var lisener: GzBtmDialogPayLisener? = null

    /**
     * 0 for rb_wechat and 1 for rb_zfb; it starts at 0 because rb_wechat is checked first.
     */
    private var payType: Int = 0

    private val TAG = javaClass.simpleName

    constructor() : super()

    companion object {
        // Puts price into the arguments Bundle under "price", where the price getter reads it
        // back.
        fun with(cont: Activity, price: String): GzBtmDialogPayView {
            val dialog = GzBtmDialogPayView()
            val bdl = Bundle()
            bdl.putString("price", price)
            dialog.arguments = bdl
            return dialog
        }
    }

    fun listener(lisener: GzBtmDialogPayLisener): GzBtmDialogPayView {
        this.lisener = lisener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BtmSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_h5_pay_select, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutRoot = requireView().findViewById<RelativeLayout>(R.id.layout_root)
        // Fixes the sheet content at 60% of the screen height.
        layoutRoot.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (SysUtils.getScreenHeight(context) * 0.6F).toInt()
        )

        requireView().findViewById<TextView>(R.id.tv_pay).text = "确认支付¥$price"

        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            this.dismiss()
        }

        requireView().findViewById<RadioButton>(R.id.rb_wechat).isChecked = true
        // Each radio listener unchecks the other button. The echo from that change sets the first
        // button checked again, but it already is, so no further event fires and the loop stops.
        requireView().findViewById<RadioButton>(R.id.rb_wechat).setOnCheckedChangeListener { buttonView, isChecked ->
            requireView().findViewById<RadioButton>(R.id.rb_zfb).isChecked = !isChecked
            if (isChecked) {
                payType = 0
            }
        }

        requireView().findViewById<RadioButton>(R.id.rb_zfb).setOnCheckedChangeListener { buttonView, isChecked ->
            requireView().findViewById<RadioButton>(R.id.rb_wechat).isChecked = !isChecked
            if (isChecked) {
                payType = 1
            }
        }

        // Pay acts only when a listener is set: it reports payType and then closes the sheet.
        requireView().findViewById<TextView>(R.id.tv_pay).setOnClickListener {
            if (lisener != null) {
                lisener!!.toNativePay(payType)
                this.dismiss()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun show(fm: FragmentManager) {
        // Uses the fixed tag "PublishReview" for the fragment transaction.
        show(fm, "PublishReview")
    }
}
