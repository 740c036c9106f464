/*
 * Draws either a centered bitmap or left-aligned text, with an optional badge at the top right
 * that is either a filled dot or a rounded pill holding badge text. State sits in public fields;
 * most setters change one field and call invalidate. onDraw paints the content first, then picks
 * the badge form from flagIsDrawBadge and flagOnlyDrawDot. Both badge painters compute their
 * position from the current bitmap or text size on every draw.
 */
package cn.welviren.club.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.annotation.DrawableRes

import cn.welviren.club.utils.ViewUtils

class GzBadgeView : View
{

    private val TAG = this.javaClass.simpleName

    val paintContPic = Paint()
    val paintContTxt = TextPaint()
    val paintBadge = Paint()
    val paintBadgeTxt = TextPaint()

    val rectCal = Rect()
    val rectBadge = RectF()


    // Renaming the generated setter avoids a JVM signature clash with the
    // setFlagIsDrawBadge(Boolean) function below, which also calls invalidate.
    @set:JvmName("setFlagIsDrawBadgeValue")
    var flagIsDrawBadge = false
    var flagOnlyDrawDot = false//只画点的模式

    var radiusOnlyDot = 0f

    var curMode = MODE_IMAGE
    var bitmapIcon: Bitmap? = null
    var txtContSize = 0f
    var txtContColor = 0
    var txtCont: String? = ""

    var badgeBgColor = 0
    var badgeTxt: String? = ""
    var badgeTxtSize = 0f
    var badgeTxtColor = 0


    companion object
    {
        val MODE_IMAGE = 0
        val MODE_TEXT = 1
    }

    // Defaults are a 4dp dot radius, 14sp dark content text, and 13sp white badge text on a red
    // background.
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    {

        radiusOnlyDot = ViewUtils.dp2px(resources, 4f).toFloat()

        curMode = MODE_IMAGE

        txtContSize = ViewUtils.sp2px(resources, 14f).toFloat()
        txtContColor = Color.parseColor("#333333")
        txtCont = ""

        badgeBgColor = Color.parseColor("#ff7474")
        badgeTxt = ""
        badgeTxtSize = ViewUtils.sp2px(resources, 13f).toFloat()
        badgeTxtColor = Color.WHITE

        paintContPic.isAntiAlias = true
        paintContTxt.isAntiAlias = true
        paintBadge.isAntiAlias = true
        paintBadgeTxt.isAntiAlias = true
    }

    // The radius is replaced only when the flag is turned on; turning it off keeps the old radius.
    // There is no invalidate, so the change appears on the next redraw.
    fun setIsOnlyDrawDot(flag: Boolean, dotRadius: Float = 0f)
    {
        if (flag) radiusOnlyDot = dotRadius
        flagOnlyDrawDot = flag
    }

    fun setImage(bm: Bitmap)
    {
        bitmapIcon = bm
        invalidate()
    }

    fun setImage(@DrawableRes resId: Int)
    {
        bitmapIcon = BitmapFactory.decodeResource(resources, resId)
        invalidate()
    }

    fun setFlagIsDrawBadge(flag: Boolean)
    {
        flagIsDrawBadge = flag
        invalidate()
    }

    fun setBadgeMode(mode: Int)
    {
        curMode = mode
        invalidate()
    }

    fun setBadgeText(txt: String)
    {
        badgeTxt = txt
        invalidate()
    }

    fun setContTxt(txt: String, textSize: Float)
    {
        txtCont = txt
        txtContSize = textSize
        invalidate()
    }

    // The dot defaults to the view center. In image mode it moves to the bitmap's top-right
    // corner, inset by 1.5 radii: for a 100x100 view, a 40x40 bitmap and radius 8, the center is
    // x=50+20-12=58 and y=50-20+12=42. In text mode x is the text's width, which is its right end
    // because the text is drawn from x=0.
    private fun drawOnlyDot(canvas: Canvas?)
    {
        paintBadge.apply{
            color = badgeBgColor
            style = Paint.Style.FILL
        }

        var ff = getWidth() / 2f
        var tt = getHeight() / 2f

        if (curMode == MODE_IMAGE)
        {
            if (bitmapIcon != null)
            {
                ff = getWidth() / 2f + bitmapIcon!!.getWidth() / 2f - radiusOnlyDot * 1.5f
                tt = getHeight() / 2f - bitmapIcon!!.getHeight() / 2f + radiusOnlyDot * 1.5f
            }
        }
        else if (curMode == MODE_TEXT)
        {
            if (!TextUtils.isEmpty(txtCont))
            {
                paintContTxt.apply{
                    textSize = txtContSize
                    color = txtContColor
                }

                paintContTxt.getTextBounds(txtCont!!, 0, txtCont!!.length, rectCal)
                val contTxtH = rectCal.height()
                ff = paintContTxt.measureText(txtCont)
                tt = (getHeight() / 2f - contTxtH / 2f + radiusOnlyDot)
            }
        }
        canvas?.drawCircle(ff, tt, radiusOnlyDot, paintBadge)
    }

    private fun drawBadge(canvas: Canvas?)
    {
        // A badge is drawn only in image mode and only with non-empty text, and bitmapIcon must be
        // set by then because its size is read with !!.
        if (TextUtils.isEmpty(badgeTxt)) return
        if (curMode != MODE_IMAGE) return

        paintBadgeTxt.apply {
            textSize = badgeTxtSize
            color = badgeTxtColor
        }

        paintBadgeTxt.getTextBounds(badgeTxt!!, 0, badgeTxt!!.length, rectCal)

        val txth_delta = ViewUtils.dp2px(resources, 2f)
        // The measured text height is reduced by 2dp, and half of that becomes the pill's corner
        // radius and half-height.
        val txth = rectCal.height() - txth_delta
        val txtw = paintBadgeTxt.measureText(this.badgeTxt)

        val extra_w_delta = ViewUtils.dp2px(resources, 1f)
        // The pill's right edge sits 1dp inside the bitmap's right edge, and its top sits 2dp
        // below the bitmap's top.
        val xx = getWidth() / 2f + this.bitmapIcon!!.width / 2f - extra_w_delta
        val yy = getHeight() / 2f - this.bitmapIcon!!.height / 2f + ViewUtils.dp2px(resources, 2f)
        val radius = txth.toFloat() / 2f
        val gap = ViewUtils.dp2px(resources, 1.5f).toFloat()

        paintBadge.apply {
            color = badgeBgColor
            style = Paint.Style.FILL_AND_STROKE
            strokeCap = Paint.Cap.ROUND
            // With FILL_AND_STROKE, a stroke of width 2×radius reaches one radius outside
            // rectBadge on every side, so the visible badge is larger than the rect.
            strokeWidth = radius * 2f
        }

        // A square of side 2×radius with corner radius radius is a circle; longer text widens the
        // rect to txtw plus gap.
        if (badgeTxt!!.length <= 1)
        {//单个字符，当成正圆画
            rectBadge.set(xx - radius * 2f, yy, xx, yy + radius * 2f)
            canvas?.drawRoundRect(rectBadge, radius, radius, paintBadge)
        }
        else
        {/*两个乘上字符，画扁圆或者矩形*/

            rectBadge.set(xx - gap - txtw, yy, xx, yy + radius * 2f)
            canvas?.drawRoundRect(rectBadge, radius, radius, paintBadge)
        }

        // The text starts 3px right of the pill's left edge, and its baseline is 2px below the
        // pill's nominal bottom.
        canvas?.drawText(this.badgeTxt!!, xx - gap - txtw + 3, yy + txth.toFloat() + 2f, paintBadgeTxt)
    }

    override fun onDraw(canvas: Canvas?)
    {
        super.onDraw(canvas)
        //图片
        if (curMode == MODE_IMAGE)
        {
            if (bitmapIcon != null)
            {
                canvas?.drawBitmap(
                    this.bitmapIcon!!,
                    getWidth() / 2f - this.bitmapIcon!!.width / 2f,
                    getHeight() / 2f - this.bitmapIcon!!.height / 2f,
                    paintContPic
                )
            }
        }
        else if (curMode == MODE_TEXT)
        {
            paintContTxt.apply {
                textSize = txtContSize
                color = txtContColor
            }

            // The text is drawn from x=0, with its baseline set so the measured bounds sit
            // centered vertically.
            if (!TextUtils.isEmpty(txtCont))
            {
                paintContTxt.getTextBounds(txtCont!!, 0, txtCont!!.length, rectCal)
                val txth = rectCal.height()
                canvas?.drawText(txtCont!!, 0f, getHeight() / 2f + txth / 2f, paintContTxt)
            }
        }
        //右上角徽标
        if (!flagIsDrawBadge) return
        // Dot mode replaces the text badge, so at most one badge form is drawn.
        if (flagOnlyDrawDot)
        {
            drawOnlyDot(canvas)
            return
        }
        drawBadge(canvas)
    }


}
