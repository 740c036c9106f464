/*
 * Holds one entry record and turns its raw strings into display text: a negative price, a fallback
 * type label, a formatted entry time and a shortened phone number.
 */
package cn.welviren.club.bean.club_detail

import cn.welviren.club.utils.GzCharTool

/**
 * 入场记录
 */
class MembershipUsedDetailBean(
        var flag_empty: Int? = 0,
        var storeName: String? = "",    //门店名称
        var id: String? = "",
        var regdate: String? = "",      //到店时间
        var admission: String? = "",    //消费金额
        var times: String? = "",        //消费计次
        var endtime: String? = "",      //消费有效期
        var memberName: String = "",    //购买人
        var memberMobile: String = "",  //购买人手机
        var recType: String = ""       //消费类型
) {

    /** 消费明细 */
    fun getConsumeDetail(): String {
        // An empty admission is replaced by "0", so a missing amount still renders through the "-¥
        // %s" pattern.
        return GzCharTool.getFormatPrice(
                "-¥ %s",
                if (admission!!.isNotEmpty()) admission else "0"
        )
    }

    /** 消费类型 */
    fun getConsumeType(): String {
        return if (recType.isNotEmpty()) {
            recType
        } else "消费明细"
    }

    /** 入店时间 */
    fun getIntoStoreTime(): String {
        return if (regdate!!.isNotEmpty()) {
            // Passes the output pattern, then the input pattern yyyy-MM-dd HH:mm:ss; an empty
            // regdate gives "--".
            GzCharTool.formatNormalDateWithPattern(
                    "yyyy年MM月dd日 HH:mm:ss",
                    "yyyy-MM-dd HH:mm:ss", regdate
            )
        } else "--"
    }

    /** 手机号尾号 */
    fun getMobileLast4Num(): String {
        // Only a length of exactly 11 is shortened, e.g. 13812345678 gives 尾号5678; any other
        // length, including empty, is returned unchanged.
        return if (memberMobile.isNotEmpty() && memberMobile.length == 11) {
            "尾号" + memberMobile.substring(memberMobile.length - 4, memberMobile.length)
        } else memberMobile
    }
}
