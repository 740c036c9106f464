/*
 * Badge wall response: the base class carries a list of MyBadgeListBean, and this adds an optional
 * member medal summary.
 */
package cn.welviren.club.bean.badge

import cn.welviren.club.bean.BaseListWithDataResponse

//徽章墙列表
data class BadgeWallBean(
        var memberMedal :Info? = null
) : BaseListWithDataResponse<MyBadgeListBean>() {

    /**
     * Being an inner class, each Info needs an enclosing BadgeWallBean instance to be created.
     */
    inner class Info(
            var memberRank :Double = 0.0 ,
            var pic :String = "",
            var medalnum :String = ""          //徽章数
    )
}
