/*
 * A Drawable that paints a red rounded text label with a wrapped drawable from `resId` below it,
 * the wrapped drawable pushed up so it overlaps the label by `topOffset`. `txt()` does all the
 * layout: it measures the text, then sets the wrapped drawable's bounds, `rectOfBg` and this
 * drawable's own bounds. `draw()` only paints from those stored rectangles, so `txt()` must run
 * before the first draw and again after any size, offset or padding field changes.
 */
package cn.welviren.club.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.widget.TextView

class GzHomeNear2ndHeadLableDrawable(
        val attachView: TextView,
        resId: Int
) : Drawable() {


    val TAG = GzHomeNear2ndHeadLableDrawable::class.java.simpleName

    var labelTextSize = ViewUtils.sp2px(attachView.resources, 9f)

    var labelTextColor = Color.WHITE

    var labelBgColor = Color.parseColor("#FF4444")

    var labelRoundRadius = ViewUtils.dp2px(attachView.resources, 10f).toFloat()

    var labelText = ""

    val paint = Paint()

    val rectOfCal = Rect()

    val rectOfBg = RectF()

    val context: Context = attachView.context

    var topOffset = ViewUtils.dp2px(context, 8f)
    var leftOffset = ViewUtils.dp2px(context, 23f)

    var defDrawable: Drawable? = attachView.resources.getDrawable(resId)

    init {
        paint.isAntiAlias = true

    }

    fun txt(label: String): GzHomeNear2ndHeadLableDrawable {
        labelText = label
        if (labelText.isEmpty()) labelText = ""
        paint.textSize = labelTextSize.toFloat()
        paint.textAlign = Paint.Align.CENTER
        // The height comes from the tight glyph bounds in `rectOfCal`, while the width on the next
        // line comes from the advance width of `measureText`.
        paint.getTextBounds(labelText, 0, labelText.length, rectOfCal)
        val txtContentWidth = paint.measureText(labelText)
        val paddingH: Int = ViewUtils.dp2px(context, 2.5f)
        val txtWidthIncludePaddingH = txtContentWidth + paddingH + paddingH
        val paddingV: Int = ViewUtils.dp2px(context, 2f)
        val txtContentHeight = rectOfCal.height()


        // This is the label height `H`. The wrapped drawable's top is placed at `H - topOffset`,
        // so it rises into the label by `topOffset` pixels.
        val drawableLabelHeightIncludePaddings = txtContentHeight + paddingV + paddingV

        val minW = defDrawable?.minimumWidth ?: 0
        val minH = defDrawable?.minimumHeight ?: 0
        //分两次设置边界，分两段绘制
        //def
        val defCenterX = minW + 2 * txtWidthIncludePaddingH - leftOffset
        defDrawable?.setBounds(
                (defCenterX / 2 - minW / 2).toInt(),
                drawableLabelHeightIncludePaddings - topOffset,
                (defCenterX / 2 + minW / 2).toInt(),
                drawableLabelHeightIncludePaddings - topOffset + minH
        )

        //bg
        rectOfBg.set(
                defCenterX - txtWidthIncludePaddingH,
                0f, defCenterX,
                drawableLabelHeightIncludePaddings.toFloat()
        )

        // The height runs from the label top down to the wrapped drawable's bottom. `draw()`
        // ignores these bounds and paints only at the stored rectangles.
        setBounds(0, 0, defCenterX.toInt(), drawableLabelHeightIncludePaddings - topOffset + minH)

        return this
    }

    //*********************************************************************************
    //*****************************************super
    //*********************************************************************************
    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        // Opacity comes from the wrapped drawable, or is transparent when there is none.
        return defDrawable?.opacity ?: PixelFormat.TRANSPARENT
    }

    override fun draw(canvas: Canvas) {

        // The wrapped drawable is painted first, so the label paints over the overlapping strip.
        defDrawable?.draw(canvas)

        //label bg
        paint.color = labelBgColor
        canvas?.drawRoundRect(rectOfBg, labelRoundRadius, labelRoundRadius, paint)
        //txt
        paint.color = labelTextColor
        if (labelText.isNotEmpty()) {
            // This is the baseline that centres the font's top-to-bottom box in the label.
            // `fontMetrics.top` is negative, so subtracting it moves the baseline down from the
            // box top.
            val centerY =
                    rectOfBg.top + (rectOfBg.bottom - rectOfBg.top - paint.fontMetrics.bottom + paint.fontMetrics.top) / 2 - paint.fontMetrics.top
            canvas?.drawText(labelText, rectOfBg.centerX(), centerY, paint)
        }
    }

}
