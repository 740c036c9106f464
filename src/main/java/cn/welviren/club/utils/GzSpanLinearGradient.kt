/*
 * A character span that fills the covered text with a gradient from startColor to endColor, spread
 * over the width of targetText as measured by the current paint.
 */
package cn.welviren.club.utils

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class GzSpanLinearGradient(
        val startColor: Int = Color.parseColor("#FFDF9D"),
        val endColor: Int = Color.parseColor("#DFA565"),
        val targetText: String = ""
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(p: TextPaint?) {
        p?.style = Paint.Style.FILL
        // The gradient is built along the y axis, from 0 to the text width, and then rotated 90
        // degrees so it runs horizontally. MIRROR reflects the colors beyond that length.
        val shader = LinearGradient(0f, 0f, 0f, p?.measureText(targetText) ?: 0f,
                startColor, endColor, Shader.TileMode.MIRROR)
        val matrix = Matrix()
        matrix.setRotate(90f)
        shader.setLocalMatrix(matrix)
        p?.shader = shader
    }
}
