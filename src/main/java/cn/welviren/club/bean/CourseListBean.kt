/*
 * Holds one course entry and builds display values from its fields: a motion label, a
 * strength-and-duration line, an icon chosen by the default SKU's course type, and a styled price
 * built through GzCharTool with the application context.
 */
package cn.welviren.club.bean

import android.graphics.Color
import android.text.SpannableStringBuilder

import cn.welviren.club.GzApp
import cn.welviren.club.R
import cn.welviren.club.utils.GzCharTool

/**
 * 功能：课程列表 domain
 */

class CourseListBean(var flag_empty: Int? = 0,
                     var name: String? = "",
                     var id: String? = "",
                     var description: String? = "",
                     var type: String? = "",
                     var strength: String? = "", //强度
                     var motion: String? = "--", //运动类型
                     var image: String? = "",
                     var courseEffect: String? = "",
                     var duration: Int? = 0, //时长：分钟
                     var validity: Int? = 0,
                     var sale: Boolean? = false,
                     var price: Float? = 0f,
                     var calorie: Float? = 0f,
                     var defaultSku: CourseSkf? = null) {
    inner class CourseSkf(var courseType: String? = "-1")

    /**
     * 功能：获取运动类型显示
     */
    fun getCourseExciseType(): String = "运动类型: ${this.motion ?: "--"}"

    /**
     * 功能：获取强度信息
     */
    fun getStrengthType(): String = "$strength . ${duration}分钟"

    /**
     * 功能：获取标签
     */
    fun getCourseTypeIcon(): Int {
        // Throws if defaultSku is null. "freeGroup" and "paidGroup" share one icon, and any other
        // or null type yields -1 instead of a resource id.
        return when (defaultSku!!.courseType) {
            "person" -> R.mipmap.icon_course_private
            "freeGroup" -> R.mipmap.icon_course_team_cash
            "paidGroup" -> R.mipmap.icon_course_team_cash
            else -> -1
        }
    }

    /**
     * 功能：获取价格
     */
    fun getCoursePrice(): SpannableStringBuilder {
        val context = GzApp.context
        // Formats to two decimals: a price of 99.5 gives "99.50", and a null price gives "null".
        val value = String.format("%.2f", this.price)
        // Passes "¥", the formatted value and "起" with three numbers and the same colour three
        // times.
        return GzCharTool.getSP_3_Style(context, "¥", value, "起", 14f, 18f, 10f, Color.parseColor("#F7B500"), Color.parseColor("#F7B500"), Color.parseColor("#F7B500"))
    }
}
