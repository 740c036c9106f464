/*
 * Shows a bottom-anchored dialog that holds a DatePickerView scrolling through a list of strings,
 * and reports the confirmed choice to a listener. Settings live in plain fields, which the Builder
 * writes on one fresh instance before showMe shows it. onViewCreated reads them once to load the
 * picker, so changes made after the view exists are not pushed to it. The picker's select callback
 * keeps selectedIndex up to date, and the right button hands that index and its string to the
 * listener before dismissing.
 */
package cn.welviren.club.utils.wheel

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import cn.welviren.club.R
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.datepicker.DatePickerView

import java.util.ArrayList

/**
 * 万能滚轮
 */
class GzStrWheel(
    var datas: ArrayList<String>? = null,
    var isNeedLoop: Boolean = true,
    var current: Int = 0,
    var textColorSelected: Int = 0,
    var listener: IGzStrWheelSelectListener? = null
) : DialogFragment()
{
    /**
     * Reported to the listener on confirm; seeded from current when the view is created, then
     * changed by the picker's select callback.
     */
    private var selectedIndex = 0

    /**
     * This runs after the constructor parameters are assigned, so a textColorSelected passed to
     * the constructor is always replaced; only a later write, such as the Builder's txtColor,
     * changes it.
     */
    init
    {
        textColorSelected = Color.parseColor("#333333")
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogNor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(R.layout.layout_dialog_str_wheel, container, false)
    }

    /**
     * The window only exists once the dialog is started, so its placement is set here: full screen
     * width, 195dp high, pinned to the bottom.
     */
    override fun onStart()
    {
        super.onStart()
        //location
        dialog?.window?.setGravity(Gravity.BOTTOM)
        //size
        dialog?.window?.setLayout(
            resources.displayMetrics.widthPixels,
            ViewUtils.dp2px(resources, 195f)
        )

        // A fully transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.layout_dialog_str_wheel_btn_left).setOnClickListener(
            object : View.OnClickListener
            {
                override fun onClick(v: View?)
                {
                    dismiss()
                }
            })
        requireView().findViewById<TextView>(R.id.layout_dialog_str_wheel_btn_right).setOnClickListener(
            object : View.OnClickListener
            {
                override fun onClick(v: View?)
                {
                    // The listener gets selectedIndex and the string at that index; when datas is
                    // null it gets an empty string instead.
                    listener?.onSelectedWheelItem(selectedIndex, datas?.get(selectedIndex) ?: "")
                    dismiss()
                }
            })
        requireView().findViewById<DatePickerView>(R.id.layout_dialog_str_wheel_picker)
            .setOnSelectListener(object : DatePickerView.onSelectListener
            {
                override fun onSelect(text: String?)
                {
                    // The picker is looked up again and its currentIndex is read; the text
                    // argument is not used.
                    val picker = requireView().findViewById<DatePickerView>(R.id.layout_dialog_str_wheel_picker)
                    selectedIndex = picker.currentIndex
                }
            })
        requireView().findViewById<DatePickerView>(R.id.layout_dialog_str_wheel_picker).setData(datas)
        requireView().findViewById<DatePickerView>(R.id.layout_dialog_str_wheel_picker).setIsLoop(isNeedLoop)
        requireView().findViewById<DatePickerView>(R.id.layout_dialog_str_wheel_picker).setSelected(current)
        // Seeding from current makes confirming without scrolling report the preset item, not
        // index 0.
        selectedIndex = current
        requireView().findViewById<DatePickerView>(R.id.layout_dialog_str_wheel_picker)
            .setTextColor(textColorSelected)
    }

    /*构造器*/
    class Builder
    {
        // Each setter mutates this one wheel and returns the Builder for chaining, so every value
        // must be set before showMe.
        private val wheel: GzStrWheel = GzStrWheel()

        fun data(vals: ArrayList<String>): Builder
        {
            this.wheel.apply {
                this.datas = vals
            }
            return this
        }

        fun current(cur: Int): Builder
        {
            this.wheel.apply {
                this.current = cur
            }
            return this
        }

        // Looping is on by default, so this call can only turn it off.
        fun dnotLoop(): Builder
        {
            this.wheel.apply {

                this.isNeedLoop = false
            }
            return this
        }

        fun txtColor(color: Int): Builder
        {
            this.wheel.apply {
                this.textColorSelected = color
            }
            return this
        }

        fun listen(listener: IGzStrWheelSelectListener): Builder
        {
            this.wheel.apply {
                this.listener = listener
            }
            return this
        }

        fun showMe(fm: FragmentManager)
        {
            this.wheel.show(fm, GzStrWheel::class.java.simpleName)
        }
    }

    companion object
    {
        fun builder(): Builder
        {
            return Builder()
        }
    }
}
