/*
 * Integer quality levels for pictures, from NORMAL (0) up to THIRD (3).
 */
package cn.welviren.club.utils.conf

/**
 * Description: ...图片质量等级
 */

object GzMediaQualityConf {

    const val QUALITY_PICTURES_NORMAL = 0

    const val QUALITY_PICTURES_FIRST = 1

    const val QUALITY_PICTURES_SECOND = 2

    const val QUALITY_PICTURES_THIRD = 3

}
