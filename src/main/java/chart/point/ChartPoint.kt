/*
 * Holds one chart sample: a numeric value, an x-axis label and an optional date string. Ordering
 * compares only the value, which lets the line chart find its extremes with Collections.max and
 * Collections.min, while equality and hashing also take the label and the date into account.
 */
package chart.point

/**
 * chart point bean
 */
class ChartPoint(
        value: Double = 0.0//默认0值
        , xAxisTxt: String = ""
        , sdate: String? = ""
) : Comparable<ChartPoint> {
    var value: Double = 0.0
        get() = field
        set(value) {
            field = value
        }
    val xAxisTxt: String
    val sdate: String?

    init {
        this.value = value
        this.xAxisTxt = xAxisTxt
        this.sdate = sdate
    }

    override fun compareTo(other: ChartPoint): Int {
        val a1 = this.value
        val a2 = other.value
        return if (a1 == a2) 0 else if (a1 > a2) 1 else -1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ChartPoint)
            return false

        // Double.compareTo treats NaN as equal to NaN and tells 0.0 from -0.0, which matches the
        // Double.hashCode used in hashCode.
        return this.value.compareTo(other.value) == 0
                && this.xAxisTxt == other.xAxisTxt
                && this.sdate == other.sdate
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + xAxisTxt.hashCode()
        result = 31 * result + (sdate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GzStaticLineChartBean(value=$value, xAxisTxt=$xAxisTxt, sdate=$sdate)"
    }
}
