/*
 * Draws a three-stage horizontal bar for one body measurement. Above the bar are a value label and
 * a triangle marker; the bar itself is three coloured segments with rounded ends; below it are the
 * two stage limits and a tip under each segment. onMeasure fixes the height from the text and bar
 * sizes and lays out the segment and end-cap rectangles that onDraw then paints, so measuring must
 * happen before drawing. Callers set the value, unit or display text, limits, tips and icons
 * through the setters and public fields. onDraw reads them on each pass, and convertPercent maps
 * the value to a fraction of the bar width.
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
import android.os.Build
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import cn.welviren.club.R
import cn.welviren.club.utils.ViewUtils

/**
 * 描述：身体测量顶部指标的进度条
 */
class GzBodyMeasureQuotaProgressBar : View
{

    private val TAG = javaClass.simpleName

    // Shared by every text draw; onDraw resets its size and colour before each use because the
    // limit labels switch it to 8sp.
    private val paintText = TextPaint()
    private val paintProgressBar = Paint()
    private val paintIcon = Paint()

    /**
     * 字符串计算专用
     */
    private var calculTmpRect = Rect()

    /**
     * 三个矩形.
     * 稍后将在onDraw之前计算好位置
     */
    private val listRectF = ArrayList<RectF>(3)

    // End caps: squares as tall as the bar, whose half discs round off each end; both are set in
    // onMeasure.
    private val rectLeftArc: RectF = RectF()
    private val rectRightArc: RectF = RectF()

    /**
     * 顶部指标指示文字颜色
     */
    private var markerIndicatorTxtColor = Color.parseColor("#414141")

    fun setMarkerIndicatorTxtColor(color: Int) {
        markerIndicatorTxtColor = color
    }

    /**
     * 底部指标显示颜色
     * </br>范围显示和描述显示颜色同一个
     */
    var markerBtmTxtColor = Color.parseColor("#9B9B9B")

    /**
     * 矩形0 颜色
     */
    private val colorStage0 = Color.parseColor("#6F87FF")

    /**
     * 矩形1 颜色
     */
    private val colorStage1 = Color.parseColor("#F9BB00")

    /**
     * 矩形2 颜色
     */
    private val colorStage2 = Color.parseColor("#E86737")

    /**
     * 指标指示当前值
     */
    var markerIndicatorValue: String = "0"

    /**
     * 指标指示当前值展示文本
     */
    var markerIndicatorShownValue: String = ""

    /**
     * 指标单位
     */
    var markerIndicatorValueUnit: String = ""

    /**
     * 指标值与上次的比较
     * </br>可空
     */
    private var markerCompare: Bitmap? = null

    /**
     * 底部提示
     */
    val listStageTips = ArrayList<String>(3)

    /**
     * 各阶段临界值
     * </br>2项
     */
    val listStageLimitValue = ArrayList<String>(2)

    /**
     * 顶部指标文字高度
     */
    private var topTxtHeight: Float = 0.toFloat()

    /**
     * 底部状态文字高度
     */
    private var bottomTxtHeight: Float = 0.toFloat()

    /**
     * 每个阶段的矩形设置大小
     */
    private var stageRectHeight: Float = 0.toFloat()

    /**
     * 顶部指标图标高度
     */
    private var markerIndicatorHeight: Int = 0

    /**
     * 指标图标
     */
    private var markerIndicator: Bitmap? = null

    // Measures sample strings at 12sp to fix the heights of the top and bottom text bands that
    // onMeasure stacks into the view height.
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)
    {
        paintText.isAntiAlias = true
        paintProgressBar.isAntiAlias = true
        paintIcon.isAntiAlias = true

        paintText.textSize = ViewUtils.sp2px(context, 12F).toFloat()
        paintText.getTextBounds("43.2kg", 0, 6, calculTmpRect)
        topTxtHeight = calculTmpRect.height().toFloat()

        paintText.textSize = ViewUtils.sp2px(context, 12F).toFloat()
        paintText.getTextBounds("正常", 0, 2, calculTmpRect)
        bottomTxtHeight = calculTmpRect.height().toFloat()

        stageRectHeight = ViewUtils.dp2px(context, 8F).toFloat()
        markerIndicatorHeight = ViewUtils.dp2px(context, 8F)

        // Two equal default limits make onDraw show "-/-" for both and make convertPercent return
        // 0.5 for any positive value; a value of 0 or below still maps to 0.
        listStageLimitValue.add("0")
        listStageLimitValue.add("0")

        listStageTips.add("偏低")
        listStageTips.add("标准")
        listStageTips.add("偏高")

        // Default triangle marker; setMarkerIndicator replaces it.
        markerIndicator = BitmapFactory.decodeResource(context.resources, R.mipmap.icon_triangle_body_measure_progress_bar)
        markerIndicatorValue = "0"
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
    {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Stacks one top text band, the marker band, the bar, then two bottom bands: the first
        // holds the limit labels, the second the stage tips.
        val height = topTxtHeight + markerIndicatorHeight + stageRectHeight + bottomTxtHeight + bottomTxtHeight

        setMeasuredDimension(width, height.toInt())

        // Cleared on each measure pass so that repeated onMeasure calls keep exactly three
        // rectangles.
        if (!listRectF.isEmpty())
        {
            listRectF.clear()
        }

        //矩形宽度
        val rectMaxW = (width - (stageRectHeight / 2) * 2) / 3

        //矩形上边距
        val rectMarginTop = topTxtHeight + markerIndicatorHeight

        //矩形左边距
        var rectMarginLeft: Float
        //--x--x--x--x-- 左右间距, 前后的个数,计算方式
        var left: Float
        var right: Float

        // Example at a density where 8 dp is 8 px and 2 dp is 2 px, with width 300: rectMaxW is
        // (300 − 8) / 3 ≈ 97.3, so segment 0 spans 4 to 95.3, segment 1 spans 99.3 to 192.7 and
        // segment 2 spans 196.7 to 292. Inner edges are pulled in by 2 dp to leave gaps, and only
        // segment 0 is shifted right by half the bar height to make room for the left cap.
        for (i in 0..2)
        {
            rectMarginLeft = if (i == 0)
            {
                stageRectHeight / 2
            } else
            {
                0F
            }
            left = (rectMaxW * i + if (i == 0) 0 else ViewUtils.dp2px(context, 2F)).toFloat()
            right = (rectMaxW * (i + 1) - if (i == 2) 0 else ViewUtils.dp2px(context, 2F)).toFloat()

            val rect = RectF(rectMarginLeft + left, rectMarginTop, right, rectMarginTop + stageRectHeight)
            listRectF.add(rect)
        }

        // The left cap square starts at x 0, so its left half disc ends exactly where segment 0
        // begins.
        rectLeftArc.set(0F, rectMarginTop, stageRectHeight, rectMarginTop + stageRectHeight)

        // The right cap is centred on segment 2's right edge, so its right half disc sticks out
        // past the bar; in the example above it spans 288 to 296.
        rectRightArc.set(listRectF[2].right - stageRectHeight / 2, rectMarginTop, listRectF[2].right + stageRectHeight / 2, rectMarginTop + stageRectHeight)

    }

    override fun onDraw(canvas: Canvas?)
    {
        super.onDraw(canvas)

        // markerIndicatorValue must parse as a float, or toFloat throws. w2 is the span from
        // segment 0's left edge to segment 2's right edge, and the marker position w2 * value is
        // measured from x 0.
        val value = convertPercent(markerIndicatorValue.toFloat())
        val w2 = listRectF[2].right - listRectF[0].left

        //顶部指标显示
        paintText.textSize = ViewUtils.sp2px(context, 12F).toFloat()
        paintText.color = markerIndicatorTxtColor
        // A non-empty markerIndicatorShownValue replaces the raw value plus unit as the label.
        val drawText = if (TextUtils.isEmpty(markerIndicatorShownValue))
            "$markerIndicatorValue$markerIndicatorValueUnit" else
            markerIndicatorShownValue
        paintText.getTextBounds(drawText, 0, drawText.length, calculTmpRect)

        //比较maker的缩放以及移动
        val markerCompareMaxW = calculTmpRect.width().toFloat() + ViewUtils.dp2px(context, 3F) + (markerCompare?.width ?: 0)

        //标志位置
        val markerX =
                when
                {
                    // markerCompareMaxW is the whole label group: text, a 3 dp gap and the compare
                    // icon. If the centred group would start left of segment 0, it is pinned to x
                    // 0. If it would pass segment 2's right edge, it is right-aligned 2 dp inside
                    // that edge. Otherwise only the text is centred on the marker position.
                    w2 * value - markerCompareMaxW / 2 < listRectF[0].left ->
                    {
                        0F
                    }
                    w2 * value + markerCompareMaxW / 2 > listRectF[2].right ->
                    {
                        listRectF[2].right - markerCompareMaxW - ViewUtils.dp2px(context, 2F)
                    }
                    else ->
                    {
                        w2 * value - calculTmpRect.width() / 2
                    }
                }

        // The text baseline sits at topTxtHeight, and the compare icon is drawn at the right end
        // of the group with its bottom on that baseline.
        canvas?.drawText(drawText, markerX, topTxtHeight, paintText)
        markerCompare?.apply { canvas?.drawBitmap(this, markerX + markerCompareMaxW - width, topTxtHeight - (markerCompare?.height?.toFloat() ?: 0F), paintText) }

        // The triangle's left edge, not its centre, is placed at w2 * value; it is centred
        // vertically in the marker band using integer halves.
        markerIndicator?.apply { canvas?.drawBitmap(this, (w2 * value).toFloat(), topTxtHeight + (markerIndicatorHeight / 2 - this.height / 2), paintIcon) }

        // Segments are painted in order 0, 1, 2 with the three stage colours.
        listRectF.forEachIndexed { index, rectF ->
            val color =
                    if (index == 0)
                    {
                        colorStage0
                    } else if (index == 1)
                    {
                        colorStage1
                    } else
                    {
                        colorStage2
                    }

            paintProgressBar.style = Paint.Style.FILL
            paintProgressBar.color = color

            //画矩形
            canvas?.drawRect(rectF, paintProgressBar)
        }

        paintProgressBar.style = Paint.Style.FILL
        // End caps are drawn only on API 21 and above. With FILL style and useCenter false, each
        // 180° sweep fills a half disc: 90° to 270° gives the left half and 270° to 450° gives the
        // right.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            //两边弧形
            paintProgressBar.color = colorStage0
            canvas?.drawArc(rectLeftArc, 90F, 180F, false, paintProgressBar)
            paintProgressBar.color = colorStage2
            canvas?.drawArc(rectRightArc, 270F, 180F, false, paintProgressBar)
        }

        //底部指标临界值显示
        if (listStageLimitValue.size == 2 && listRectF.size == 3)
        {
            paintText.textSize = ViewUtils.sp2px(context, 8F).toFloat()
            paintText.color = markerBtmTxtColor

            var txtLow = listStageLimitValue[0]
            var txtHigh = listStageLimitValue[1]
            // Both limits must parse as floats; equal limits, including the default two zeros, are
            // shown as "-/-".
            if (txtLow.toFloat() == txtHigh.toFloat())
            {
                txtLow = "-/-"
                txtHigh = "-/-"
            }

            if (!TextUtils.isEmpty(txtLow))
            {
                paintText.getTextBounds(txtLow, 0, txtLow.length, calculTmpRect)
                // The low limit is right-aligned to the end of segment 0 and the high limit is
                // left-aligned to the start of segment 2, so each sits under a stage boundary. The
                // baseline centres the 8sp text within the first bottom band.
                canvas?.drawText(txtLow, listRectF[0].right - calculTmpRect.width(), height - bottomTxtHeight - (bottomTxtHeight / 2 - calculTmpRect.height() / 2), paintText)
            }

            if (!TextUtils.isEmpty(txtHigh))
            {
                paintText.getTextBounds(txtHigh, 0, txtHigh.length, calculTmpRect)
                canvas?.drawText(txtHigh, listRectF[2].left, height - bottomTxtHeight - (bottomTxtHeight / 2 - calculTmpRect.height() / 2), paintText)
            }
        }

        //底部状态提示
        if (listStageTips.size == listRectF.size)
        {
            // Tips are drawn only when there is one per segment. Each is centred under its
            // segment, with its baseline 2.5 dp above the bottom of the view.
            paintText.textSize = ViewUtils.sp2px(context, 12F).toFloat()
            paintText.color = markerBtmTxtColor

            listRectF.forEachIndexed { index, rectF ->
                paintText.getTextBounds(listStageTips[index], 0, listStageTips[index].length, calculTmpRect)
                val cusor = height.toFloat() - ViewUtils.dp2px(context, 2.5F)
                canvas?.drawText(listStageTips[index], rectF.left + (rectF.width() / 2 - calculTmpRect.width() / 2), cusor, paintText)
            }
        }

    }

    /**
     * 设置每个阶段上下限，在底部显示
     * </br> 请保证**升序**
     */
    fun setLimitValue(limit0: String, limit1: String)
    {
        // Replaces both limits, which convertPercent reads as low then high; nothing here redraws
        // the view.
        if (!listStageLimitValue.isEmpty())
        {
            listStageLimitValue.clear()
        }
        listStageLimitValue.add(limit0)
        listStageLimitValue.add(limit1)
    }

    /**
     * 设置指标与上次比较的图标
     */
    fun setMarkerCompare(imgId: Int)
    {
        markerCompare = BitmapFactory.decodeResource(resources, imgId)
    }

    /**
     * 设置指标当前值
     */
    fun setMarkerIndicatValue(value: String, markerIndicatorValueUnit: String? = "")
    {
        // Leaves any earlier shown-value text in place, and onDraw still prefers that text over
        // value plus unit.
        this.markerIndicatorValue = value
        this.markerIndicatorValueUnit = markerIndicatorValueUnit ?: ""
    }

    /**
     * 指标当前值使用指定显示文本
     */
    fun setMarkerIndicatValueAndShownTxt(value: String, markerIndicatorTxt: String? = "")
    {
        // value still drives the marker position; only the label uses markerIndicatorTxt, and null
        // or empty text falls back to value plus unit.
        this.markerIndicatorValue = value
        this.markerIndicatorShownValue = markerIndicatorTxt ?: ""
    }

    /**
     * 更换指标drawable
     */
    fun setMarkerIndicator(imgId: Int)
    {
        markerIndicator = BitmapFactory.decodeResource(resources, imgId)
    }

    /**
     * 设置底部状体提示
     */
    fun setStageTip(tip0: String, tip1: String, tip2: String)
    {
        // Always leaves exactly three tips, matching the three segments that onDraw needs before
        // it draws any tip.
        if (!listStageTips.isEmpty())
        {
            listStageTips.clear()
        }

        listStageTips.add(tip0)
        listStageTips.add(tip1)
        listStageTips.add(tip2)
    }


    /**
     * 填充值计算, 保证传入的值>0
     */
    private fun convertPercent(value: Float): Float
    {
        // Values at or below 0 map to the left end, whatever the limits are.
        if (value <= 0)
        {
            return 0F
        }

        if (listStageLimitValue.size != 2)
        {
            return 0F
        }

        val low = listStageLimitValue[0].toFloat()
        val high = listStageLimitValue[1].toFloat()

        // Equal limits put the marker in the middle.
        if (low == high)
        {
            return 0.5F
        }

        //10 20 === -10 20 40
        val valuePx = value - (low - (high - low))
        // Maps the range low − (high − low) to high + (high − low), three stage widths long, onto
        // 0..1. This puts low at 1/3 and high at 2/3, matching the segment boundaries. Example:
        // limits 10 and 20 give a range of 0 to 30, so value 15 gives 0.5, value 25 gives about
        // 0.83, and value 35 is clamped to 1.
        var ret = valuePx / (high + (high - low) - (low - (high - low)))
        if (ret > 1f)
        {
            ret = 1f
        } else if (ret < 0f)
        {
            ret = 0f
        }

        return ret
    }
}
