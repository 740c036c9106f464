package cn.welviren.club.bean.band

/**
 * 三个值的简单组合
 *
 */
data class SimpleThreePBean<A, B, C>(
    var a: A,
    var b: B,
    var c: C
)
