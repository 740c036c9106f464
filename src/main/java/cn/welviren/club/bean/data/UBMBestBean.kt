/*
 * Describes a best-result entry and, on construction, derives valueDiff from the "old-new" pair in
 * values.
 */
package cn.welviren.club.bean.data

import android.text.TextUtils
import cn.welviren.club.utils.GzCharTool

data class UBMBestBean(
        var type: String? = "0",         //运动类型：0有氧 1无氧  2跑步
        var values: String? = "0.0-0.0", //数据值x-y
        var value: String? = "0.0",      //数据值 值
        var typeUnit: String? = "",      //数据单位
        var typeName: String? = "-",     //数据名称 进步
        var valueDiff: Double? = 0.0     //数据值 进步
) {
    /**
     * Runs after the constructor arguments are assigned, so a valueDiff passed in is replaced
     * whenever values holds "-". Both halves go through GzCharTool.formatNum4SportRecord with 1,
     * and the absolute gap is scaled by 10000 for type "2". Example: if the formatted halves are
     * 1.0 and 1.5 with type "2", valueDiff is 0.5 × 10000 = 5000.
     */
    init {
        if (!TextUtils.isEmpty(values) && values!!.contains("-")) {
            val split = values!!.split("-")
            val oldValue = GzCharTool.formatNum4SportRecord(split[0].toDouble(), 1).toDouble()
            val newValue = GzCharTool.formatNum4SportRecord(split[1].toDouble(), 1).toDouble()

            valueDiff = if (type != "2")
                Math.abs(newValue - oldValue)
            else
                Math.abs(newValue - oldValue) * 10000
        }
    }
}
