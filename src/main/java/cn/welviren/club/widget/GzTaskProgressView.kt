/*
 * Draws a rounded horizontal bar made of a track, a filled part sized by progress over max, and a
 * centered caption. The setters only store values, and of them only progress() calls invalidate,
 * so colors, max and text set through the others appear on the next redraw. onMeasure sizes the
 * view and the track rectangle that onDraw paints into. The fill switches to the complete color
 * once progress reaches max.
 */
package cn.welviren.club.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import cn.welviren.club.R
import cn.welviren.club.utils.ViewUtils

/**
 * 任务进度条
 */
class GzTaskProgressView(
    context: Context,
    attributeSet: AttributeSet?
) : View(context, attributeSet) {

    private val TAG = this::class.java.simpleName
    var progress = 0.0

    var progressTxtColor = Color.parseColor("#FFFFFF")
    var progressTxtSize = ViewUtils.sp2px(resources, 13F).toFloat()
    var progressTxt = ""

    var color_background = Color.parseColor("#D1D1D1")
    var color_progress = resources.getColor(R.color.color_main_theme)
    var color_progress_complete = Color.parseColor("#EA6601")

    var radius = ViewUtils.dp2px(resources, 15F).toFloat()
    var max: Double = 100.0

    val DEF_WIDTH = ViewUtils.dp2px(resources, 60F)
    val DEF_HEIGHT = ViewUtils.dp2px(resources, 20F)

    val paint = Paint()
    val paint1 = Paint()

    val bgRect = RectF()
    val progressRect = RectF()

    init {
        paint.isAntiAlias = true
        paint1.isAntiAlias = true
    }

    fun background(bCor: Int) {
        color_background = bCor
    }

    fun max(max: Double) {
        this.max = max
    }

    fun progress(progress: Double) {
        this.progress = progress
        invalidate()
    }

    fun txt(txt: String) {
        this.progressTxt = txt
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        val height = MeasureSpec.getSize(heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)

        // The 60×20 dp default is used only when neither dimension is EXACTLY; otherwise both
        // given sizes are used, even when one of them came as AT_MOST or UNSPECIFIED.
        if (widthMode != MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            setMeasuredDimension(DEF_WIDTH, DEF_HEIGHT)
        } else {
            setMeasuredDimension(width, height)
        }

        bgRect.set(0F, 0F, measuredWidth.toFloat(), measuredHeight.toFloat())
        progressRect.set(0F, 0F, 0F, bgRect.height())
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint.color = color_background
        canvas?.drawRoundRect(bgRect, radius, radius, paint)

        // Clamps the field itself, so a progress above max stays at max afterwards.
        if (progress > max) {
            progress = max
        }

        // Below max the fill uses the theme color; at max it uses the complete color.
        if (progress < max) {
            paint1.color = color_progress
        } else {
            paint1.color = color_progress_complete
        }
        // For a 200 px track, progress 30 and max 100, the fill is 200 × 0.3 = 60 px wide.
        progressRect.set(0F, 0F, bgRect.width() * (progress / max).toFloat(), bgRect.height())
        canvas?.drawRoundRect(progressRect, radius, radius, paint1)

        paint.color = progressTxtColor
        paint.textSize = progressTxtSize
        // Centers the text box vertically. With a 60 px track, fontMetrics.top −30 and bottom 8,
        // baseY = (60 − 8 − 30) / 2 + 30 = 41.
        val baseY = bgRect.top +
                ((bgRect.bottom - bgRect.top) - paint.fontMetrics.bottom + paint.fontMetrics.top) / 2 - paint.fontMetrics.top
        // x is half the track width minus half the text width, which centers the caption
        // horizontally.
        canvas?.drawText(progressTxt, bgRect.width() / 2 - paint.measureText(progressTxt) / 2, baseY, paint)

    }

}
