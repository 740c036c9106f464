/*
 * Holds one membership card's fields and turns them into display values. The card kind depends
 * only on storeNum: more than one store makes a multi-store card, which picks the background, the
 * type label and the store-count label. The price becomes a styled spannable through GzCharTool,
 * while validity and vacation are put into fixed Chinese text.
 */
package cn.welviren.club.bean

import android.graphics.Color
import android.text.SpannableStringBuilder
import cn.welviren.club.GzApp
import cn.welviren.club.R
import cn.welviren.club.utils.GzCharTool

/**
 * With the default storeNum of 0, or with 1, the card counts as regular. isTD reads storeNum with
 * !!, so it must be non-null before any card-kind getter runs.
 */
class MembershipCardBean(
        /**--------分割线 for adapter 占位--------*/
        var flag_empty: Int = 0,

        var name: String? = "",
        var id: String? = "",
        var description: String? = "",
        var startDate: String? = "",
        var endDate: String? = "",
        var type: String? = "",
        var validity: Int? = 0,
        var vacation: Int? = 0,
        var price: Double? = 0.00,

        /** 通店用 */
        var storeNum: Int? = 0

) {

    /** 通店卡 背景 */
    fun getCardBg() = if (isTD()) R.mipmap.icon_place_holder_tongdian_bg else R.mipmap.icon_place_holder_dandian_bg

    /** 通店卡 / 常规卡 */
    fun getCardType() = if (isTD()) "通店卡" else "常规卡"

    /** 门店数目 */
    fun getTDNumName() = if (isTD()) "${storeNum}店通卡" else ""

    /** 有效期 */
    fun getValidDays() = "${validity}天有效期 | 立即生效"

    /** 通店卡: 门店数大于1 */
    fun isTD() = storeNum!! > 1

    ////////////////////////////////////////////////////////////////////////////////////////////////

    /** 拼接价钱 --> ¥price  */
    fun getPriceText(): SpannableStringBuilder {
        // The price goes in through its string form, so a price of 9.9 is passed as the text "9.9"
        // for GzCharTool to parse. The symbol and the amount share one colour.
        return GzCharTool.getSPDoubleStyle(
                GzApp.context,
                "¥",
                GzCharTool.getParseDoublePrice(price.toString()),
                13F,
                20F,
                Color.parseColor("#f7b500"),
                Color.parseColor("#f7b500"))
    }

    /**
     * A null vacation prints as the word null, because string templates render null values that
     * way.
     */
    fun getVacationText() = "请假天数：$vacation"

}
