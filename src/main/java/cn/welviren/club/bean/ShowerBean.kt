/*
 * Holds one shower package and formats its remaining-uses label and its price for display.
 */
package cn.welviren.club.bean

import android.graphics.Color
import android.text.SpannableStringBuilder

import cn.welviren.club.GzApp
import cn.welviren.club.utils.GzCharTool

//洗浴
class ShowerBean(
    var flag_empty: Int = 0,//是否空加载
    var name: String? = "",
    var id: String? = "",
    var type: String? = "",
    var quantity: Int? = 0,//有效洗浴次数
    var price: Float? = 0f,//洗浴单次金额
    var deleted: String? = ""//是否注销标记
) {

    fun getAvalidTime(): String = "有效次数：${quantity}次"

    /**
     * The ¥ sign is drawn at size 14 and the parsed price at size 18, both in the same color;
     * GzApp.context is read on every call.
     */
    fun getPriceText(): SpannableStringBuilder =
        GzCharTool.getSPDoubleStyle(
            GzApp.context, "¥",
            GzCharTool.getParseDoublePrice(price.toString()),
            14f, 18f,
            Color.parseColor("#F7B500"), Color.parseColor("#F7B500")
        )


}
