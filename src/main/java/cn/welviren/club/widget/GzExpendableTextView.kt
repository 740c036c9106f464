/*
 * Shows text capped at three lines, with a toggle label under it that appears only when the text
 * runs longer. The constructor builds both child TextViews in code. A global-layout listener reads
 * lineCount after layout and shows or hides the toggle. Tapping the toggle switches maxLines
 * between three and unlimited and swaps the label. setText supplies the content, and empty content
 * hides both views.
 */
package cn.welviren.club.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import cn.welviren.club.R
import cn.welviren.club.utils.GzLog

class GzExpendableTextView : LinearLayout {

    private val TAG = "GzExpendableTextView"

    /**
     * Built in property initializers, which run before the constructor body styles and adds them.
     */
    private val tvCont = TextView(context)
    private val tvExpend = TextView(context)

    constructor(context: Context?, set: AttributeSet?, defStyleAttr: Int) : super(context, set,
            defStyleAttr) {
        orientation = VERTICAL
        val lpFull = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        tvCont.layoutParams = lpFull
        tvCont.setTextColor(Color.parseColor("#515151"))
        tvCont.textSize = 14f
        tvCont.maxLines = 3

        val lpWrap = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        tvExpend.layoutParams = lpWrap
        tvExpend.setTextColor(resources.getColor(R.color.color_main_theme))
        tvExpend.textSize = 14f
        tvExpend.text = "全文"
        tvExpend.visibility = View.GONE
        // Which way to switch is read from the current label, so the label and maxLines stay in
        // step: one label means collapsed, the other expanded.
        tvExpend.setOnClickListener {
            if (tvExpend.text.contains("全文")) {
                tvCont.maxLines = Int.MAX_VALUE
                tvExpend.text = "收起"
            } else {
                tvCont.maxLines = 3
                tvExpend.text = "全文"
            }
        }
        // lineCount is only meaningful once layout has run, so the toggle's visibility is decided
        // here rather than in setText.
        tvCont.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                GzLog.e(TAG, "文字行数: \n" + tvCont.lineCount)
                // More than three lines shows the toggle; three or fewer hides it.
                if (tvCont.lineCount > 3) {
                    tvExpend.visibility = View.VISIBLE
                } else {
                    tvExpend.visibility = View.GONE
                }
                tvCont.viewTreeObserver.removeOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                    }
                })
            }
        })

        addView(tvCont)
        addView(tvExpend)
    }

    constructor(context: Context, attributeset: AttributeSet) : this(context, attributeset, 0)
    constructor(context: Context) : this(context, null, 0)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 设置文字
     */
    fun setText(content: String) {
        // Empty content hides both views. Non-empty content shows the text but leaves the toggle's
        // visibility to the layout listener.
        if (TextUtils.isEmpty(content)) {
            tvCont.visibility = View.GONE
            tvExpend.visibility = View.GONE
        } else {
            tvCont.visibility = View.VISIBLE
            tvCont.text = content
        }
    }

}
