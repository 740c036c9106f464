/*
 * Holds one leave card and turns it into the text, colors and resources a list item shows. Almost
 * every method branches on isTD, which is true when product.storeNum is above 1. So product and
 * storeNum must be non-null before any of them runs, or the !! throws. Each setItem* method fills
 * a TextView from its matching get* methods. For text that depends on the card type, cash, full
 * and part cards show a balance, partTime and fullTime cards show remaining times, and any other
 * type shows "--".
 */
package cn.welviren.club.bean

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.TextView
import cn.welviren.club.GzApp
import cn.welviren.club.GzConfig
import cn.welviren.club.R
import cn.welviren.club.utils.GzCharTool

class LeaveCardBean(

        var empty_flag: Int = 0,
        var name: String? = "",
        var id: String? = "",
        var quantity: Int? = 0,
        var memberId: String? = "",
        var product: ProductBean? = null,
        var vacationRemind: Int? = 0,//剩余假期

        var uses: Int? = 0,//会员卡使用次数
        var validDays: Int? = 0,//	时效卡有效期天数
        var expiredDate: String? = "",//	有效期
        var par: Float? = 0F, //	计次卡剩余总价
        var expense: Float? = 0F,//	计次卡已消费
        var times: Int? = 0,//	时效卡次数
        var admission: Float? = 0F,//	现金卡充值金额

        var tmType: String = ""

) {
    /**
     * Being inner, a ProductBean can only be created through an existing LeaveCardBean instance.
     */
    inner class ProductBean(
            var price: Float? = 0F,
            var storeNum: Int? = 0,
            var cardType: String? = ""

    )

    /**
     * ######  业务与赋值操作
     */

    //是否为通店
    fun isTD(): Boolean {
        /**
         * apply is inline, so the return inside it exits isTD directly: storeNum 2 gives true, 1
         * or 0 gives false.
         */
        product!!.storeNum!!.apply {
            return this > 1
        }
    }

    //获取卡名字体颜色
    fun getItemCardNameColor(): Int {
        // The colors are eight-digit #AARRGGBB strings, so the alpha is FF and they are fully
        // opaque.
        return Color.parseColor(
                if (isTD()) "#FF88522A" else "#FF7C401F"
        )
    }

    //赋值 会员卡名称
    fun setItemCardName(tvChild: TextView) {
        tvChild.text = name
        tvChild.setTextColor(getItemCardNameColor())
    }

    //获取假期字体颜色
    fun getItemCardVacationColor(): Int {
        return Color.parseColor(
                if (isTD()) "#FFA78241" else "#FFB07747"
        )
    }

    fun getItemCardRemindVacation(): String {
        // For example, vacationRemind 5 gives "剩余假期/5天".
        return "剩余假期/" + vacationRemind + "天"
    }

    //获取假期背景
    fun getItemCardVacationBgColor(): Int {
        return if (isTD()) R.drawable.shape_corner28_solid_fff0c5
        else R.drawable.shape_corner28_solid_ffddbd
    }

    //赋值 剩余假期
    fun setItemCardRemindVacation(tvChild: TextView) {
        tvChild.text = getItemCardRemindVacation()
        tvChild.setTextColor(getItemCardVacationColor())
        tvChild.setBackgroundResource(getItemCardVacationBgColor())
    }

    //获取类型
    fun getItemCardType(): String {
        return if (isTD()) "通店卡" else "单店卡"
    }

    //获取类型颜色
    fun getItemCardTypeColor(): Int {
        return Color.parseColor(
                if (isTD()) "#FFFFEAC0" else "#FFFFBCA8"
        )
    }

    //赋值 卡类型
    fun setItemCardType(tvChild: TextView) {
        tvChild.text = getItemCardType()
        tvChild.setTextColor(getItemCardTypeColor())
    }

    //获取计次卡 ? 天有效期 / ? 次 剩余 : 时效卡 ? 天有效期 / ？元余额
    fun getItemCardTimeOrPrice(): String {
        // A null cardType matches no branch and falls to "--". For example, a cash card with
        // validDays 30, par 100 and expense 40 shows 30 days with the formatted 60.0 balance.
        when (product!!.cardType) {
            "cash", "full", "part" -> {
                return validDays.toString() + "天有效期/" +
                        GzCharTool.getParseDoublePrice(getParRemind().toString()) + "元余额"
            }
            "partTime", "fullTime" -> {
                // For example, times 10 and uses 3 gives "30天有效期/7次剩余" when validDays is 30.
                return validDays.toString() + "天有效期/" + getRemindTimes() + "次剩余"
            }

            else -> return "--"
        }
    }

    //赋值 时效卡/计次卡
    fun setItemCardValidTimeOrPrice(tvChild: TextView) {
        tvChild.text = getItemCardTimeOrPrice()
    }

    //获取item text 颜色
    fun getItemTextColor(): Int {
        // The color is resolved through the application context, so it works without a view or
        // activity.
        return GzApp.context.resources.getColor(
                if (isTD()) R.color.color_club_card_more
                else R.color.color_club_card_single
        )
    }

    //获取价格
    fun getProductPrice(): SpannableStringBuilder {
        // The price is formatted to two decimals, so 12.5 becomes "12.50". It is passed with the ¥
        // prefix and the same item color for both parts.
        return GzCharTool.getSPDoubleStyle(
                GzApp.context,
                "¥",
                String.format("%.2f", product!!.price),
                11f,
                21f,
                getItemTextColor(),
                getItemTextColor()
        )
    }

    //获取时效卡剩余次数
    fun getRemindTimes(): Int {
        // Not clamped: uses above times gives a negative count, unlike getParRemind.
        return times!! - uses!!
    }

    //获取计次卡 实际剩余金额
    fun getParRemind(): Float {
        // Clamped at zero: par 50 with expense 60 gives 0f, and par 100 with expense 40 gives 60f.
        return if ((par!! - expense!!) < 0) 0f else (par!! - expense!!)
    }


    //获取卡图标
    fun getCardIcon(): Int {
        return if (isTD()) R.mipmap.icon_leave_repace_more_store
        else R.mipmap.icon_leave_repace_single_store
    }

    //获取有效期描述
    fun getAvalidTimes(): String {
        // Uses the same cardType grouping as getItemCardTimeOrPrice, so both texts agree on which
        // cards count times.
        return when (product!!.cardType) {
            "cash", "full", "part" -> {
                "有效期: " + validDays + "天"
            }
            "partTime", "fullTime" -> {
                "有效期: " + validDays + "天；" + getRemindTimes() + "次"
            }
            else -> "--"
        }
    }


    //格式化有效期, 为空时取当前日期
    fun getExpiredDateFormat():String{
        // TextUtils.isEmpty is true for both null and "", so either one falls back to the current
        // date.
        val date: String = if (!TextUtils.isEmpty(expiredDate)) {
            GzCharTool.formatNormalDateWithPattern(
                    "yyyy-MM-dd HH:mm", expiredDate!!)
        } else {
            GzConfig.datePickerCurrentFormat()
        }
        return date
    }



}
