/*
 * Response holding converted map coordinates as a list of x/y pairs.
 */
package cn.welviren.club.bean

/**
 * 地图坐标转换接口返回
 *
 * */
class MapCoorsConvertBean(var result: List<Result>? = null) : BaseRespose() {

    inner class Result(
            var x: Float? = 0f,
            var y: Float? = 0f
    )
}
