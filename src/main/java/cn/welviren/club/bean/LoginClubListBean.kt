package cn.welviren.club.bean

import android.text.TextUtils
import cn.welviren.club.R

/**
 * 登录-选择某品牌会所 -- 数据目标
 *
 * brandName: 品牌名称
 * brandPic: 品牌 icon
 * distances: 所属门店跟当前位置的距离
 * memberStatus: 0：普通会员 1：历史会员
 * flag_empty: 数据项     0-有数据     -1-当前列表无数据，此项为空数据
 * brandId
 * memberId
 * cardNum: 用户总购卡量
 * membercardNum: 用户拥有会员卡数
 */
data class LoginClubListBean(
        var brandName: String? = "",
        var brandPic: String? = "",
        var flag_empty: Int = 0,
        var distances: Double = 0.0,
        var brandId: String? = "",
        var memberStatus: String? = "-1",
        var memberStatusResId: Int? = 0,
        var storeId: String? = "",
        var memberId: String? = "",
        var cardNum: Int = -1,
        var membercardNum: Int = -1
) {

    init {
        // This runs only at construction. Values assigned later are not normalized, so getClubName
        // checks again.
        brandName = if (!TextUtils.isEmpty(brandName)) brandName else "--"
    }

    //获取品牌名称, 为空时显示 --
    fun getClubName(): String {
        return if (!TextUtils.isEmpty(brandName)) brandName!! else "--"
    }

    //根据会员状态获取对应图标, 同时记录到 memberStatusResId
    fun getMemberStatusIcon(): Int {
        // Any status other than "0" or "1" maps to -1. Every call overwrites memberStatusResId, so
        // the field only holds a value after this has been called.
        memberStatusResId = when (memberStatus) {
            "0" -> R.mipmap.icon_nomal_member
            "1" -> R.mipmap.icon_history_member
            else -> -1
        }
        return memberStatusResId!!
    }
}
