/*
 * Header data for the member's own badges: a medal summary and a list of badge type tabs, on top
 * of BaseRespose.
 */
package cn.welviren.club.bean.badge

import cn.welviren.club.bean.BaseRespose

//我的徽章  头部信息
class MineBadgeHeadInfoBean(
        var memberMedal: Info? = null,
        var data : List<Tabs>? = null
) :BaseRespose() {

    /**
     * Unlike the wall's Info, medalnum defaults to "0" rather than an empty string.
     */
    inner class Info(
            var pic :String = "" ,
            var medalnum :String = "0"  //已获得的徽章数
    ){}

    /**
     * Each tab pairs a typeId with its typeName.
     */
    inner class Tabs(
            var typeId :String = "" ,
            var typeName :String = ""
    ){}
}
