package cn.welviren.club.bean.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One item of a body measurement (体测) report. Every value arrives as text; a range is "low-high".
 * The item's type says which of the fields it fills.
 */
data class BMBean(
        var type: String? = null,   //类型: 0体重 1骨骼肌 2BMI 3体脂率 4内脏脂肪 5腰臀比 6体重控制 7基础代谢 8脂肪检测 9肌肉检测
        var value: String? = null,   //测量值
        var values: String? = null,   //正常范围 "低-高"
        var water: String? = null,   //水分 kg
        var waters: String? = null,   //水分正常范围
        var ffm: String? = null,   //脂肪 kg
        var ffms: String? = null,   //脂肪正常范围
        var fpm: String? = null,   //蛋白质 kg
        var fpms: String? = null,   //蛋白质正常范围
        var mineral: String? = null,   //无机盐 kg
        var minerals: String? = null,   //无机盐正常范围
        var weight: String? = null,   //体重 kg
        var weights: String? = null,   //体重正常范围
        var fsw: String? = null,   //标准体重
        var fwc: String? = null,   //体重控制
        var fmc: String? = null,   //肌肉控制
        var ffc: String? = null,   //脂肪控制
        var zsfjr: String? = null,   //左上肢肌肉 kg
        var zsfjrb: String? = null,   //左上肢肌肉评价
        var zsfjrs: String? = null,   //左上肢肌肉百分比
        var ysfjr: String? = null,   //右上肢肌肉 kg
        var ysfjrb: String? = null,   //右上肢肌肉评价
        var ysfjrs: String? = null,   //右上肢肌肉百分比
        var zxfjr: String? = null,   //左下肢肌肉 kg
        var zxfjrb: String? = null,   //左下肢肌肉评价
        var zxfjrs: String? = null,   //左下肢肌肉百分比
        var yxfjr: String? = null,   //右下肢肌肉 kg
        var yxfjrb: String? = null,   //右下肢肌肉评价
        var yxfjrs: String? = null,   //右下肢肌肉百分比
        var qgjr: String? = null,   //躯干肌肉 kg
        var qgjrb: String? = null,   //躯干肌肉评价
        var qgjrs: String? = null,   //躯干肌肉百分比
        var zsffm: String? = null,   //左上肢脂肪 kg
        var zsffmb: String? = null,   //左上肢脂肪评价
        var zsffms: String? = null,   //左上肢脂肪百分比
        var ysffm: String? = null,   //右上肢脂肪 kg
        var ysffmb: String? = null,   //右上肢脂肪评价
        var ysffms: String? = null,   //右上肢脂肪百分比
        var zxffm: String? = null,   //左下肢脂肪 kg
        var zxffmb: String? = null,   //左下肢脂肪评价
        var zxffms: String? = null,   //左下肢脂肪百分比
        var yxffm: String? = null,   //右下肢脂肪 kg
        var yxffmb: String? = null,   //右下肢脂肪评价
        var yxffms: String? = null,   //右下肢脂肪百分比
        var zbzf: String? = null,   //躯干脂肪 kg
        var zbzfb: String? = null,   //躯干脂肪评价
        var zbzfs: String? = null    //躯干脂肪百分比
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        for (i in 0 until FIELDS) set(i, parcel.readString())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        for (i in 0 until FIELDS) parcel.writeString(get(i))
    }

    private fun get(i: Int): String? = when (i) {
        0 -> type
        1 -> value
        2 -> values
        3 -> water
        4 -> waters
        5 -> ffm
        6 -> ffms
        7 -> fpm
        8 -> fpms
        9 -> mineral
        10 -> minerals
        11 -> weight
        12 -> weights
        13 -> fsw
        14 -> fwc
        15 -> fmc
        16 -> ffc
        17 -> zsfjr
        18 -> zsfjrb
        19 -> zsfjrs
        20 -> ysfjr
        21 -> ysfjrb
        22 -> ysfjrs
        23 -> zxfjr
        24 -> zxfjrb
        25 -> zxfjrs
        26 -> yxfjr
        27 -> yxfjrb
        28 -> yxfjrs
        29 -> qgjr
        30 -> qgjrb
        31 -> qgjrs
        32 -> zsffm
        33 -> zsffmb
        34 -> zsffms
        35 -> ysffm
        36 -> ysffmb
        37 -> ysffms
        38 -> zxffm
        39 -> zxffmb
        40 -> zxffms
        41 -> yxffm
        42 -> yxffmb
        43 -> yxffms
        44 -> zbzf
        45 -> zbzfb
        46 -> zbzfs
        else -> null
    }

    private fun set(i: Int, v: String?) {
        when (i) {
            0 -> type = v
            1 -> value = v
            2 -> values = v
            3 -> water = v
            4 -> waters = v
            5 -> ffm = v
            6 -> ffms = v
            7 -> fpm = v
            8 -> fpms = v
            9 -> mineral = v
            10 -> minerals = v
            11 -> weight = v
            12 -> weights = v
            13 -> fsw = v
            14 -> fwc = v
            15 -> fmc = v
            16 -> ffc = v
            17 -> zsfjr = v
            18 -> zsfjrb = v
            19 -> zsfjrs = v
            20 -> ysfjr = v
            21 -> ysfjrb = v
            22 -> ysfjrs = v
            23 -> zxfjr = v
            24 -> zxfjrb = v
            25 -> zxfjrs = v
            26 -> yxfjr = v
            27 -> yxfjrb = v
            28 -> yxfjrs = v
            29 -> qgjr = v
            30 -> qgjrb = v
            31 -> qgjrs = v
            32 -> zsffm = v
            33 -> zsffmb = v
            34 -> zsffms = v
            35 -> ysffm = v
            36 -> ysffmb = v
            37 -> ysffms = v
            38 -> zxffm = v
            39 -> zxffmb = v
            40 -> zxffms = v
            41 -> yxffm = v
            42 -> yxffmb = v
            43 -> yxffms = v
            44 -> zbzf = v
            45 -> zbzfb = v
            46 -> zbzfs = v
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BMBean> {
        private const val FIELDS = 47

        override fun createFromParcel(parcel: Parcel): BMBean {
            return BMBean(parcel)
        }

        override fun newArray(size: Int): Array<BMBean?> {
            return arrayOfNulls(size)
        }
    }
}
