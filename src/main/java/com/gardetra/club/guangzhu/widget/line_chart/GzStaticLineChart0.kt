/*
 * Draws a line chart of ChartPoint values on an Android View, with x-axis labels, a dashed average
 * line, a connecting path and dots. setData copies the points and derives zeroOfAll, minValue and
 * maxValue, widening that range by the averageValue set before the call. onMeasure sizes the
 * content rectangle from label bounds measured in init. onDraw then maps each value into that
 * rectangle. All draw steps share linePaint and linePath, so each step sets the paint properties
 * and resets the path it needs.
 */
package com.gardetra.club.guangzhu.widget.line_chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import chart.point.ChartPoint

import cn.welviren.club.utils.ViewUtils

import java.util.Collections

/**
 * Static line chart with an average line
 */
class GzStaticLineChart0 : View {

    /**
     * Each point maps to verticalPer = (value - minValue) / (maxValue - minValue) and y = top + (1
     * - verticalPer) * height. For example, min 0, max 10, value 7.5, top 20 and height 200 give y
     * = 70.
     */
    var maxValue = 0.0
    var minValue = 0.0
    var averageValue = 0.0

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0)

    val txtPaint = TextPaint()
    val linePaint = Paint()
    val linePath = Path()

    var lineColor = Color.parseColor("#BF9E6A")
    var dashLineColor = Color.parseColor("#C29F72")
    var xAxiaTxtColor = Color.parseColor("#B19871")
    var limitDotCenterColor = Color.parseColor("#FDE7CB")
    var limitDotRingColor = Color.parseColor("#66C69B63")

    var lineWidth = 2.0
    var xAxiaTxtSize = 16f

    /**
     * Stays true when no point is above 0, so data that is all negative also counts as all zero
     * here.
     */
    var zeroOfAll = true

    /**
     * Holds the bounds of the sample label "00/00" at the axis text size, measured in init, and
     * serves as the margin unit for layout and the label baseline offset.
     */
    val calculatorRect = Rect()
    //---> content area
    val contRectF = RectF()
    //---> dashed line
    var dashPathEffect: DashPathEffect? = null
    //---> data
    val linesData = ArrayList<ChartPoint>()

    /*
     * 绘制平均线
     * 全0时画在中间
     */
    private fun drawAverageLine(canvas: Canvas?) {
        linePaint.apply {
            pathEffect = dashPathEffect //虚线样式
            color = dashLineColor //虚线颜色
            style = Paint.Style.STROKE
            // linePaint is shared with the other draw steps, so the dash effect, colour, style and
            // width are set again here before each use.
            strokeWidth = ViewUtils.dp2px(context, 1f).toFloat() //虚线宽度
        }
        linePath.reset()
        //全零
        if (zeroOfAll) {
            linePath.apply {
                //画到中间位置
                moveTo(contRectF.left, contRectF.top + (contRectF.height() / 2f))
                lineTo(contRectF.right, contRectF.top + (contRectF.height() / 2f))
            }
        } else {
            //如果平均值小于最小值
            if (averageValue < minValue) {
                linePath.apply {
                    //画到底部+3.5dp位置
                    moveTo(contRectF.left, contRectF.bottom + ViewUtils.dp2px(context, 3.5f).toFloat())
                    lineTo(contRectF.right, contRectF.bottom + ViewUtils.dp2px(context, 3.5f).toFloat())
                }
            } else if (averageValue > maxValue) {
                linePath.apply {
                    //画在顶部-8dp位置
                    moveTo(contRectF.left, contRectF.top - ViewUtils.dp2px(context, 8f).toFloat())
                    lineTo(contRectF.right, contRectF.top - ViewUtils.dp2px(context, 8f).toFloat())
                }
            } else {
                // For example, min 2, max 12, average 7 and height 200 give verticalPer 0.5, so
                // the line sits 100 px below the top.
                val verticalPer = if (maxValue == minValue) 0.5 else (averageValue - minValue) / (maxValue - minValue)
                val destY = ((1 - verticalPer) * contRectF.height() + contRectF.top).toFloat()
                linePath.apply {
                    moveTo(contRectF.left, destY)
                    lineTo(contRectF.right, destY)
                }
            }
        }
        canvas?.drawPath(linePath, linePaint)
    }

    /*
     * 绘制端点
     */
    private fun drawLimitDots(canvas: Canvas?) {
        if (linesData.isNotEmpty()) {
            linePaint.apply {
                pathEffect = null
                style = Paint.Style.FILL
            }
            linesData.forEachIndexed { index, chartPoint ->
                val verticalPer = if (maxValue == minValue) 0.5 else (chartPoint.value - minValue) / (maxValue - minValue)
                // Points whose value lies above maxValue are skipped.
                if (verticalPer <= 1) {
                    val destY = ((1 - verticalPer) * contRectF.height() + contRectF.top)
                    // Points are spread evenly: a width of 300 with 5 points gives a step of 75,
                    // so index 2 sits at left + 150.
                    val destX = contRectF.width() / (linesData.size - 1) * index + contRectF.left
                    //终点
                    if (index == linesData.size - 1) {
                        //环
                        linePaint.color = limitDotRingColor
                        canvas?.drawCircle(destX, destY.toFloat(), ViewUtils.dp2px(context, 6.5f).toFloat(), linePaint)
                        //中心
                        linePaint.color = limitDotCenterColor
                        canvas?.drawCircle(destX, destY.toFloat(), ViewUtils.dp2px(context, 3f).toFloat(), linePaint)
                    } else {
                        linePaint.color = lineColor
                        canvas?.drawCircle(destX, destY.toFloat(), lineWidth.toFloat(), linePaint)
                    }
                }
            }
        }
    }

    /*
     * 绘制连线
     */
    private fun drawLinePath(canvas: Canvas?) {
        if (linesData.isNotEmpty()) {
            linePaint.pathEffect = null
            linePath.reset()
            linesData.forEachIndexed { index, chartPoint ->
                val verticalPer = if (maxValue == minValue) 0.5 else (chartPoint.value - minValue) / (maxValue - minValue)
                //不超过最大值
                if (verticalPer <= 1) {
                    val destY = ((1 - verticalPer) * contRectF.height() + contRectF.top)
                    val destX = contRectF.width() / (linesData.size - 1) * index + contRectF.left
                    //起点
                    if (index == 0) {
                        linePath.moveTo(destX, destY.toFloat())
                    } else {
                        linePath.lineTo(destX, destY.toFloat())
                    }
                }
            }
            linePaint.apply {
                style = Paint.Style.STROKE
                strokeWidth = lineWidth.toFloat()
                color = lineColor
            }
            canvas?.drawPath(linePath, linePaint)
        }
    }

    //画 x 轴文字
    private fun drawXAxisText(canvas: Canvas?) {
        txtPaint.textSize = xAxiaTxtSize
        txtPaint.color = xAxiaTxtColor
        if (linesData.isNotEmpty()) {
            linesData.forEachIndexed { index, chartPoint ->
                canvas?.drawText(chartPoint.xAxisTxt, contRectF.width() / (linesData.size - 1) * index, (height - calculatorRect.height()).toFloat(), txtPaint)
            }
        }
    }

    /**
     * The order sets the stacking: the dots are drawn last, so they cover the line, and the line
     * covers the dashed average.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawXAxisText(canvas) //1. 文字
        drawAverageLine(canvas) //2. 虚线
        drawLinePath(canvas) //3. 连线
        drawLimitDots(canvas) //4. 端点
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(w, h)
        // The content area is inset half a label width on the left, top and right, and leaves
        // three label heights at the bottom. For example, a 30×12 label in a 400×200 view gives
        // (15, 15, 385, 164).
        contRectF.set(calculatorRect.width() / 2f,
                calculatorRect.width() / 2f,
                w - calculatorRect.width() / 2f,
                h - calculatorRect.height() * 3f)
    }

    /**
     * The points are copied into linesData. Any range widening uses averageValue as it stands at
     * this call.
     */
    fun setData(datas: ArrayList<ChartPoint>) {
        if (linesData.isNotEmpty()) {
            linesData.clear()
        }
        if (datas.isNotEmpty()) {
            linesData.addAll(datas)
        }
        if (linesData.isNotEmpty()) {
            zeroOfAll = true
            for (point in linesData) {
                if (point.value > 0) {
                    zeroOfAll = false
                }
            }
            maxValue = Collections.max(linesData).value //获取最大值
            minValue = Collections.min(linesData).value //获取最小值
            // If the average is above the data, the top of the range moves toward it. For example,
            // a max of 10 and an average of 15 give a maxValue of 14. The average still exceeds
            // maxValue, so the line is drawn above the content area.
            if (averageValue > maxValue) {
                maxValue = maxOf(maxValue, averageValue - 1)
            }
            // Likewise, a min of 2 and an average of -3 give a minValue of -2, which lifts every
            // point.
            if (averageValue < minValue) {
                minValue = minOf(minValue, averageValue + 1)
            }
        }
    }

    /**
     * Converts the dp and sp sizes to pixels before the text is measured and the dash pattern is
     * built.
     */
    init {
        lineWidth = ViewUtils.dp2px(context, 2f).toDouble()
        xAxiaTxtSize = ViewUtils.sp2px(context, 10f).toFloat()
        txtPaint.textSize = xAxiaTxtSize
        txtPaint.getTextBounds("00/00", 0, 5, calculatorRect)


        linePaint.apply {
            isAntiAlias = true
            color = lineColor
            style = Paint.Style.STROKE
        }

        txtPaint.apply {
            isAntiAlias = true
            color = xAxiaTxtColor
        }

        // The dash pattern alternates an on segment and an off segment, each twice the line width.
        dashPathEffect = DashPathEffect(floatArrayOf((lineWidth * 2).toFloat(), (lineWidth * 2).toFloat()), 0f)
        val temp = arrayListOf<ChartPoint>()
        // Five zero points make zeroOfAll true and set min and max to 0, so the chart can draw
        // before real data arrives.
        for (i in 0..4) {
            temp.add(ChartPoint())
        }
        setData(temp)
    }

}
