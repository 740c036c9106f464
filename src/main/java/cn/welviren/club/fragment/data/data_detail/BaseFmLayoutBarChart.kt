/*
 * Hosts a rounded bar chart of user data in day (mode 0), week (mode 1) or month (mode 2) views,
 * plus a tip popup and a year label. initView creates the popup, and afterInitView then styles the
 * chart and wires its bar listener and tip button, so initView must run first. Callers push bars
 * through setChartDataSecond, which tags the bar for the current period, may prepend a placeholder
 * bar and moves the chart's current index. Subclasses supply the colours and the paging hook, and
 * they share datas, page and flagLoaded.
 */
package cn.welviren.club.fragment.data.data_detail

import android.graphics.Color
import android.text.TextUtils

import cn.welviren.club.bean.ExpendUserDataDetailBean
import cn.welviren.club.fragment.BaseKtLazyFragment
import cn.welviren.club.fragment.data.IBarchartSelectedListener
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.Pw4MomentsIndex
import cn.welviren.club.widget.bar_chart.OnSelectedListener
import cn.welviren.club.widget.bar_chart.PartModel
import cn.welviren.club.widget.bar_chart.RoundBarChart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import kotlinx.android.synthetic.main.layout_base_fm_user_data_detail.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedList
import java.util.Locale

/**
 * 页面说明：
 *          柱状图（日，周，月）
 */
abstract class BaseFmLayoutBarChart()
    : BaseKtLazyFragment(),
        OnChartValueSelectedListener,
        OnSelectedListener {

    // 用户数据
    protected val datas = LinkedList<ExpendUserDataDetailBean>()

    // 柱状图 x 轴日期下脚标
    private val xvalues = LinkedList<String>()

    //闯关指标
    private var indexBorder: Int = 1

    //原始数据来源
    // >> 日: yyyy-MM-dd
    // >> 周: yyyy-MM-dd,yyyy-MM-dd
    // >> 月: yyyy-MM-dd

    var mode = 0

    //当前页
    protected var page = 0

    //加载标记
    protected var flagLoaded = false


    //*************************************** 指标 ***************************************


    //分页加载
    private var isCanParseChartIndex: Boolean = false


    //*************************************** 柱状图 ***************************************

    protected var barchartSelectedListener: IBarchartSelectedListener? = null

    // 指标显示
    protected val tipsDatas = ArrayList<String>()
    // 图表说明
    protected var pwChartTip: Pw4MomentsIndex? = null

    //高亮指标
    private var highlightValueIndex: Int = 0

    /**
     * Uses the runtime subclass's simple name, so log lines show which concrete fragment failed.
     */
    val TAG = this::class.java.simpleName

    //日期转换工具
    private val convertOriginalDateSDF: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)

    /**
     * Subclasses give the chart's main colour.
     */
    abstract fun chartMainColor(): Int

    //图表渐变色
    abstract fun chartGradientColor(): Pair<Int, Int>

    // 图表分页中数量
    val chartPageItems: Int get() = 50

    //图表位移到结束时是否加载数据
    abstract fun chartGestureEndAddData()

    override fun onInvisible() {

    }

    override fun data() {
    }

    override fun initView() {
        // The popup must exist before afterInitView wires the tip button, because that click
        // handler only calls show on it when it is non-null.
        pwChartTip = Pw4MomentsIndex.attach(context)
    }

    override fun afterInitView() {
        initChartView()
    }

    override fun onSelectedListener(index: Int, partModel: PartModel) {
    }

    override fun onNothingSelected() {
    }

    override fun onValueSelected(e: Entry?, highlight: Highlight?) {

    }

    /**
     * Keeps exactly one tip. The list is cleared and refilled, then passed to the popup styled at
     * 12 in the given grey.
     */
    fun setChartTip(tip: String) {
        if (!tipsDatas.isEmpty()) tipsDatas.clear()
        tipsDatas.add(tip)
        pwChartTip?.txtSize(12f)?.txtColor(Color.parseColor("#A1A2B0"))?.otherData(tipsDatas)
    }

    /**
     * Reads mode to choose bar density, so mode must already be set (BaseFmUserDataDetail sets it
     * in initView) before afterInitView calls this: 7 bars fit on screen for days and 5 for weeks
     * or months.
     */
    private fun initChartView() {
        layout_fm_user_data_chart_view.setDrawTopValueEnable(false)
        layout_fm_user_data_chart_view.setBarCountOnScreen(if (mode == 0) 7 else 5)
        // The gradient's second colour is passed first, and the pair's first colour is also the
        // top shader colour.
        layout_fm_user_data_chart_view.setGradientColorForBar(chartGradientColor().second, chartGradientColor().first)
        layout_fm_user_data_chart_view.setDrawTopShaderColor(chartGradientColor().first)
        layout_fm_user_data_chart_view.setDrawTopShaderEnable(true)
        layout_fm_user_data_chart_view.setXAxisTextColor(
                Color.parseColor("#87899B"),
                Color.WHITE)
        layout_fm_user_data_chart_view.setOnBarSelectedListener(this)
        layout_fm_user_data_chart_view.setColor(Color.parseColor("#565867"), Color.WHITE)
        layout_fm_user_data_chart_view.setNoData("暂无数据")
        layout_fm_user_data_chart_btn_tip.setOnClickListener {
            pwChartTip?.show(it)
        }
    }

    protected val DEF_CHART_DATE_THRESHOLD = 0.9f

    /**
     * Sets the threshold value before enabling the break-through drawing.
     */
    fun setBarchartBreakThrough(isNeed: Boolean, flagValue: Float) {
        layout_fm_user_data_chart_view.setBreakThroughValue(flagValue)
        layout_fm_user_data_chart_view.setNeedBreakThrough(isNeed)
    }


    val barChart: RoundBarChart get() = layout_fm_user_data_chart_view


    /**
     * Only marks data as loaded, and the list is not used here.
     */
    fun setChartData(tmpList: List<ExpendUserDataDetailBean>) {
        flagLoaded = true
    }

    /**
     * 根据不同的数据源转化数据
     *
     * @param _parts 柱状图数据
     * @param calList 逻辑数据，源数据
     * @param notNeedAppendBloggerData 为 true 且数据中没有今日/本周/本月时，在首位添加占位数据
     */
    private fun convertBarDatas(_parts: MutableList<PartModel>,
                                calList: MutableList<ExpendUserDataDetailBean>,
                                notNeedAppendBloggerData: Boolean) {
        // calendar holds "now", and calendar1 is reused for each bar's parsed date.
        val calendar = Calendar.getInstance()//定义本地日期
        calendar.time = Date(System.currentTimeMillis())
        val calendar1 = Calendar.getInstance()
        var isFilterLocalData = false//记录数据中是否包含今日/本周/本月

        try {
            var index = 0
            // Stops tagging at the first date that fails to parse. The catch below then skips the
            // placeholder step too, so the two lists stay unchanged in length.
            for (partModel in _parts) {
                when (mode) {
                    0 -> {
                        val date = convertOriginalDateSDF.parse(partModel.originDate)
                        calendar1.time = date
                        // Day mode: a bar is today only when year, month and day-of-month all
                        // match the device's current date.
                        if (calendar[Calendar.YEAR] == calendar1[Calendar.YEAR]
                                && calendar[Calendar.MONTH] == calendar1[Calendar.MONTH]
                                && calendar[Calendar.DAY_OF_MONTH] == calendar1[Calendar.DAY_OF_MONTH]) {
                            partModel.tagName = "今日"
                            isFilterLocalData = true
                        }
                    }
                    // Month mode: year and month must match, and the day in originDate is ignored.
                    2 -> {
                        val date = convertOriginalDateSDF.parse(partModel.originDate)
                        calendar1.time = date
                        if (calendar[Calendar.YEAR] == calendar1[Calendar.YEAR]
                                && calendar[Calendar.MONTH] == calendar1[Calendar.MONTH]) {
                            partModel.tagName = "本月"
                            isFilterLocalData = true
                        }
                    }
                    else -> {
                        // Week mode: originDate is "start,stop". Strings without a comma or with
                        // fewer than two parts are left untagged.
                        val originDate = partModel.originDate
                        if (originDate != null && originDate.contains(",")) {
                            val dates = partModel.originDate?.split(",") ?: ArrayList()
                            if (dates.size >= 2) {
                                val start = convertOriginalDateSDF.parse(dates[0])
                                val stop = convertOriginalDateSDF.parse(dates[1])
                                calendar1.time = stop
                                // Moving the bound to midnight after stop makes the whole stop day
                                // count. At 18:00 on the stop day, the time is still below stop+1
                                // day, so the bar is tagged "本周".
                                calendar1.add(Calendar.DAY_OF_MONTH, 1)
                                val currentMills = System.currentTimeMillis()
                                if (currentMills >= start.time && currentMills < calendar1.timeInMillis) {
                                    partModel.tagName = "本周"
                                    isFilterLocalData = true
                                }
                            }
                        }
                    }
                }
                index++
            }
            // The placeholder is added only when requested and no bar matched the current period.
            // It carries value 0, the period label and the bar count taken before insertion as its
            // third argument.
            if (notNeedAppendBloggerData && !isFilterLocalData) {
                val tname = when (mode) {
                    0 -> "今日"
                    1 -> "本周"
                    2 -> "本月"
                    else -> ""
                }
                val _model = PartModel(0f, tname, _parts.size.toString())
                _parts.add(0, _model)

                // An empty bean goes to the front of calList as well, so index i in _parts still
                // matches index i in calList.
                val _data = ExpendUserDataDetailBean()
                _data.resultList = ArrayList()
                _data.list = ArrayList()
                calList.add(0, _data)
            }
        } catch (e: Exception) {
            GzLog.e(TAG, "convertBarDatas\n处理柱状图数据失败 ${e.message}")
        }
    }

    private fun convertDateToOther(tDate: String, tTarget: String): String {

        if (TextUtils.isEmpty(tDate)) return tTarget
        var dataLabel = tTarget

        //定义本地日期
        val calendar = Calendar.getInstance()
        calendar.time = Date(System.currentTimeMillis())

        try {
            when (mode) {
                0 -> {
                    val date = convertOriginalDateSDF.parse(tDate)
                    val calendar1 = Calendar.getInstance()
                    calendar1.time = date
                    if (calendar[Calendar.YEAR] == calendar1[Calendar.YEAR]
                            && calendar[Calendar.MONTH] == calendar1[Calendar.MONTH]
                            && calendar[Calendar.DAY_OF_MONTH] == calendar1[Calendar.DAY_OF_MONTH]) {
                        dataLabel = "今日"
                    }
                }
                2 -> {
                    val date = convertOriginalDateSDF.parse(tDate)
                    val calendar1 = Calendar.getInstance()
                    calendar1.time = date
                    if (calendar[Calendar.YEAR] == calendar1[Calendar.YEAR]
                            && calendar[Calendar.MONTH] == calendar1[Calendar.MONTH]) {
                        dataLabel = "本月"
                    }
                }
                else -> {
                    if (tDate.contains(",")) {
                        val dates = tDate.split(",")
                        val start = convertOriginalDateSDF.parse(dates[0])
                        val stop = convertOriginalDateSDF.parse(dates[1])
                        val currentMills = System.currentTimeMillis()
                        if (currentMills >= start.time && currentMills <= stop.time) {
                            dataLabel = "本周"
                        }
                    }
                }
            }
        } catch (e: Exception) {
            //ignore
        }
        return dataLabel
    }

    /**
     * Stores the listener in barchartSelectedListener.
     */
    fun setOnBarchartSelectedListener(_listener: IBarchartSelectedListener) {
        barchartSelectedListener = _listener
    }


    /**
     * The default false means a placeholder is wanted, because the flag is inverted before it
     * reaches convertBarDatas.
     */
    fun setChartDataSecond(_parts: MutableList<PartModel>,
                           calList: MutableList<ExpendUserDataDetailBean>,
                           notNeedAppendBloggerData: Boolean = false) {
        if (!_parts.isEmpty()) {
            convertBarDatas(_parts, calList, !notNeedAppendBloggerData)
            // The size is read after conversion, so it includes any placeholder. With index 0, 8
            // bars plus a placeholder and page 1, the new index is 0 + 9 - 1 = 8. On other pages
            // the -1 is dropped.
            val _idx = layout_fm_user_data_chart_view.currentIndex()
            layout_fm_user_data_chart_view.setCurrentIndex(_idx + _parts.size - if (page == 1) 1 else 0)
        }
        // Runs even for an empty list, so the chart always receives the latest list.
        layout_fm_user_data_chart_view.setList(_parts)
    }


    /**
     * 选择年份
     */
    fun setSelectedBarYear(startDate: String? = "", endDate: String? = "") {
        // The year is the text before the first '-'. A null startDate leaves the label empty. A
        // start with no '-' yields just "年".
        val sBuilder = StringBuilder()
        if (startDate != null) {
            val startYear = if (startDate.contains("-")) startDate.substring(0, startDate.indexOf("-")) else ""
            sBuilder.append(startYear).append("年")
            //endDate 如果为空或者两者相等则只显示startDate
            if (!TextUtils.isEmpty(endDate)) {
                val endYear = if (endDate?.contains("-") == true) endDate.substring(0, endDate.indexOf("-")) else ""
                // A range is shown only when endDate has a year that differs from startDate's, for
                // example "X年-Y年". Otherwise only "X年" is shown.
                if (endYear != "" && startYear != endYear) {
                    sBuilder.append("-").append(endYear).append("年")
                }
            }
        }
        layout_fm_user_data_chart_tv_year.text = sBuilder
    }


}
