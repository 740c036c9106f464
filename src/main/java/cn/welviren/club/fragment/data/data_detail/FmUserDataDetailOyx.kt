/*
 * Shows a user's sport records as a paged bar chart of distance per day (mode 0) or per week or
 * month (other modes), with a summary card and a list for the selected bar. onRefresh and
 * chartGestureEndAddData ask the presenter for a page. onSubLoaded parses that page into chart
 * bars, caps their heights at maxYValue and appends the records to datas. Selecting a bar maps its
 * index back into datas, and parseSelectedData then fills oneDayDatas and the card. page,
 * flagLoaded, datas and maxYValue are shared by these steps, and the presenter is attached in
 * onStart before its callbacks can reach this view.
 */
package cn.welviren.club.fragment.data.data_detail

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.ExpendUserDataDetailBean
import cn.welviren.club.bean.data.ShareDataDailyBean
import cn.welviren.club.ui.data.expend.ExpendDataDetailPresenter
import cn.welviren.club.ui.data.expend.IExpendDataDetailView
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.bar_chart.PartModel

import com.lzy.okgo.model.Response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FmUserDataDetailOyx : BaseFmUserDataDetail(), IExpendDataDetailView {

    val presenter: ExpendDataDetailPresenter
    /**
     * Rows of the list under the chart: the selected day's resultList in mode 0, one summary row
     * built from calorie and fat in other modes, or a single placeholder row whose flag_empty is
     * -1.
     */
    val oneDayDatas = arrayListOf<ExpendUserDataDetailBean.ResultListBean>()
    /**
     * Set only while the first page is parsed, yet it caps the bar height of every later page too.
     */
    private var maxYValue = 0F

    companion object {
        @JvmStatic
        fun instance(mode: Int): FmUserDataDetailOyx {
            val fm = FmUserDataDetailOyx()
            val bundle = Bundle()
            bundle.putInt("data_detail_mode", mode)
            fm.arguments = bundle
            return fm
        }
    }

    init {
        presenter = ExpendDataDetailPresenter()
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun data() {
        // Once a short page has set flagLoaded, later calls do not fetch again; onRefresh resets
        // it.
        if (!flagLoaded) {
            startRefresh()
        }
    }

    override fun onRefresh() {
        // Resetting page to 1 makes onSubLoaded clear the old chart and datas before adding the
        // new page.
        page = 1
        flagLoaded = false
        presenter.userDataOyx181228(page, mode)
    }

    override fun chartGestureEndAddData() {
        // The page is raised before the request; onError and a non-zero status lower it again, so
        // the same page is asked for next time.
        page++
        presenter.userDataOyx181228(page, mode)
    }

    override fun chartMainColor(): Int {
        return Color.parseColor("#5b9efb")
    }

    override fun chartGradientColor(): Pair<Int, Int> {
        return Pair(Color.parseColor("#7d91ff"), Color.parseColor("#adbbff"))
    }

    override fun initAdapterOfOneDataList(rv: RecyclerView) {
        setChartTip(resources.getString(R.string.sunpig_tip_user_data_detail_chart_oyx))
        setCardSplitLineStyle(resources.getDrawable(R.drawable.shape_card_line_oyx))

        //卡片样式：总里程
        val cardStyle = resources.getDrawable(R.drawable.shape_corner5_solid_5b9efe_oyx)
        setCardData("0", "km", "总里程", 0, cardStyle)

        // Mode 0 binds the days layout with six cells, other modes the week/month layout with two.
        rv.adapter = object : UnicoRecyListEmptyAdapter<ExpendUserDataDetailBean.ResultListBean>(
                context, oneDayDatas,
                if (mode == 0) R.layout.item_fm_user_data_oyx_detail_data_days_list
                else R.layout.item_fm_user_data_oyx_detail_data_weekmonth_list
        ) {
            //列表无数据情况
            override fun emptyView(context: Context): FrameLayout {
                val emptyView = ViewUtils.addListEmptyView(context, RecyclerView.LayoutParams.MATCH_PARENT, "暂无运动数据")
                emptyView.findViewWithTag<TextView>("sunpig_list_empty_textview").setTextColor(Color.parseColor("#acb3cd"))
                return emptyView
            }

            override fun itemViewType(position: Int): Int {
                // Row view type comes from flag_empty, so the -1 placeholder is told apart from
                // real rows.
                return list[position].flag_empty
            }

            override fun convert(holder: UnicoViewsHolder?, bean: ExpendUserDataDetailBean.ResultListBean?, position: Int, list: MutableList<Any>?) {
                val lps = holder?.itemView?.layoutParams
                if (lps is ViewGroup.MarginLayoutParams) {
                    // The 7dp bottom margin is set again on every bind because holders are reused.
                    lps.bottomMargin = ViewUtils.dp2px(resources, 7F)
                }
                holder?.itemView?.layoutParams = lps

                val leftTv = holder?.getView<TextView?>(R.id.item_fm_user_data_oyx_detail_data_weekmonth_list_tv_left) as? TextView

                val rightTv = holder?.getView<TextView?>(R.id.item_fm_user_data_oyx_detail_data_weekmonth_list_tv_right) as? TextView
                //运动记录周月列表数据
                if (mode != 0) {
                    leftTv?.text = createSpannableStringOfWeekMonthDataList("${bean?.calorie}\n消耗(kcal)", 32F)
                    rightTv?.text = createSpannableStringOfWeekMonthDataList("${GzCharTool.formatNum4SportRecord(bean?.fat?.toDouble() ?: 0.0, 2)}\n累计燃脂(克)", 32F)
                } else {

                    //运动记录当日列表数据
                    val tvDate = holder?.getView<TextView?>(R.id.item_fm_user_data_oyx_detail_data_days_list_tv_date) as? TextView
                    val tvSportTime = holder?.getView<TextView?>(R.id.item_fm_user_data_oyx_detail_data_days_list_tv_sport_time) as? TextView
                    val tvCalorie = holder?.getView<TextView?>(R.id.item_fm_user_data_oyx_detail_data_days_list_tv_calorie) as? TextView
                    val tvDistance = holder?.getView<TextView?>(R.id.item_fm_user_data_oyx_detail_data_days_list_tv_distance) as? TextView

                    tvDate?.text = bean?.time
                    // timeLength is treated as seconds; a missing value shows as 0.
                    tvSportTime?.text = createSpannableStringOfWeekMonthDataList("${GzCharTool.formatSecondInDataDetail(bean?.timeLength?.toLong() ?: 0L)}\n运动时长")
                    tvCalorie?.text = createSpannableStringOfWeekMonthDataList("${bean?.calorie}\n消耗(kcal)")
                    tvDistance?.text = createSpannableStringOfWeekMonthDataList("${bean?.totalDistance}\n总里程(公里)")

                    leftTv?.text = createSpannableStringOfWeekMonthDataList("${bean?.averageVelocity}\n平均配速(分钟/公里)")
                    rightTv?.text = createSpannableStringOfWeekMonthDataList("${bean?.averageSpeed}\n平均速度(公里/小时)")
                }
            }
        }
    }

    /**
     * 解析 图表被选中时的数据对象
     *
     * @param bean      对象
     * @param clickDate 所选柱的值是否为0
     */
    private fun parseSelectedData(bean: ExpendUserDataDetailBean, clickDate: Boolean = false) {
        // Mode 0 shows the single original date kept in regdate; other modes show the start and
        // end dates.
        if (mode == 0) setSelectedBarYear(bean.regdate)
        else setSelectedBarYear(bean.startDate, bean.endDate)

        //运动数据
        if (oneDayDatas.isNotEmpty()) oneDayDatas.clear()
        if (mode == 0) {
            if (bean.resultList?.isNotEmpty() == true) {
                oneDayDatas.addAll(bean.resultList!!)
            }
        } else {
            // In week/month modes a bar whose value is 0 gets no summary row, so the placeholder
            // below fills the list instead.
            if (!clickDate) {
                val itemBean = ExpendUserDataDetailBean.ResultListBean()
                itemBean.calorie = bean.calorie
                itemBean.fat = bean.fat
                oneDayDatas.add(itemBean)
            }
        }

        //运动数据为空时
        if (datas.isNotEmpty() && oneDayDatas.isEmpty()) {
            val itemBean = ExpendUserDataDetailBean.ResultListBean()
            itemBean.flag_empty = -1
            oneDayDatas.add(itemBean)
        }
        detailOneDayDataListView.adapter?.notifyDataSetChanged()

        //卡片样式：总里程
        val cardStyle = resources.getDrawable(R.drawable.shape_corner5_solid_5b9efe_oyx)

        val widthX = cardStyle.minimumWidth
        val heightX = cardStyle.minimumHeight
        cardStyle.setBounds(0, 0, widthX, heightX)

        // Mode 0 reads totalDistance and timeLength; other modes read distancekm and join minutes
        // and seconds, e.g. 3 min 20 s gives 3*60+20 = 200.
        val totalDist = if (mode == 0) bean.totalDistance ?: "0" else bean.distancekm ?: "0"
        val totalTime = if (mode == 0) bean.timeLength?.toInt() ?: 0
        else (bean.duration_min?.toInt() ?: 0) * 60 + (bean.duration_sec?.toInt()
                ?: 0)

        setCardData(totalDist, "公里", "总里程", totalTime, cardStyle)

        // Only day mode reports the selection to barchartSelectedListener.
        if (mode == 0) {
            barchartSelectedListener?.onBarchartSelected(ShareDataDailyBean(sdate = bean.regdate ?: "",
                scalorie = bean.calorie, stotalSportTime = totalTime.toString(), stotalDistanceCount = totalDist))
        }
    }

    override fun onSelectedListener(index: Int, partModel: PartModel) {
        if (index >= datas.size) return
        // Selecting one of the first 7 (mode 0) or 5 bars loads the next page, unless the last
        // page has been reached or the tap repeats too quickly.
        if (!SysUtils.isFastDoubleClick() && index < (if (mode == 0)
                7 else 5) && !flagLoaded) {
            chartGestureEndAddData()
        }

        // Bar indexes run opposite to datas: with 10 records, index 0 selects datas[9] and index 9
        // selects datas[0].
        val bean = datas[datas.size - 1 - index]
        parseSelectedData(bean, partModel.value == 0f)
    }

    override fun onCoachLoaded(response: Response<String>?) {
        TODO("not implemented")
    }

    override fun onTuankeLoaded(response: Response<String>?) {
        TODO("not implemented")
    }

    override fun onSubLoaded(response: Response<String>?) {
        finishRefresh()
        val restype = object : TypeToken<BaseListRespose<ExpendUserDataDetailBean>>() {}.type
        // The body is parsed into BaseListRespose of ExpendUserDataDetailBean through a TypeToken,
        // so the generic list type is kept.
        val respose: BaseListRespose<ExpendUserDataDetailBean> = Gson().fromJson(response?.body(), restype)
        if (respose.status != 0) {
            if (page > 1) page--
            GzToastTool.instance(context).show(respose.msg)
            return
        }

        //数据加载完了
        if (respose.list.size < chartPageItems) flagLoaded = true

        if (page == 1 && datas.isNotEmpty()) {
            datas.clear()
            if (barChart.list.isNotEmpty()) barChart.list.clear()
            barChart.currentIndex = 0
        }
        //parse data to chart list
        val chartList = arrayListOf<PartModel>()

        //计算第一次y轴最大值
        if (page == 1 && respose.list.isNotEmpty()) {
            val fist = ArrayList(respose.list)
            if (fist.size > 1) {
                fist.sortWith(Comparator<ExpendUserDataDetailBean> { t, t2 ->
                    val y1 = if (mode == 0) t.totalDistance.toFloat() else t.distancekm.toFloat()
                    val y2 = if (mode == 0) t2.totalDistance.toFloat() else t2.distancekm.toFloat()
                    return@Comparator y1.compareTo(y2)
                })
            }
            maxYValue = if (mode == 0) {
                fist[(fist.size * DEF_CHART_DATE_THRESHOLD).toInt()].totalDistance.toFloat()
            } else {
                fist[(fist.size * DEF_CHART_DATE_THRESHOLD).toInt()].distancekm.toFloat()
            }
        }

        respose.list.forEachIndexed { index, bean ->
            //regdate (提交至selectedListener)
            val tempSelectedDate = when (mode) {
                0 -> bean.date
                2 -> bean.startDate
                else -> "${bean.startDate},${bean.endDate}"
            }

            // The raw date is kept in regdate before date is overwritten with the chart label;
            // parseSelectedData reads regdate in mode 0.
            bean.regdate = bean.date

            //date (显示在图表)
            bean.date = when (mode) {
                0 -> {
                    bean.date.substring(bean.date.indexOf("-") + 1, bean.date.length).replace("-", "/")
                }
                1 -> {
                    "${bean.sDate}-${bean.eDate}"
                }
                else -> {
                    "${bean.date.substring(bean.date.indexOf("-") + 1, bean.date.length)}月"
                }
            }

            //y值，超过 maxYValue 时取 maxYValue
            val tempY = if (mode == 0) {
                if (bean.totalDistance.toFloat() > maxYValue) maxYValue
                else bean.totalDistance.toFloat()
            } else {
                if (bean.distancekm.toFloat() > maxYValue) maxYValue
                else bean.distancekm.toFloat()
            }

            // The third argument is the record's position within this page only, not within datas.
            chartList.add(PartModel(tempY, bean.date, "$index", tempSelectedDate))
        }

        // The chart receives this page's bars and records before datas grows, so datas ends up
        // holding every page in load order.
        setChartDataSecond(chartList, respose.list)

        datas.addAll(respose.list)
    }

    override fun onError() {
        // As with a failing status, the page number is rolled back so the next scroll repeats the
        // failed page.
        if (page > 1) page--
        GzToastTool.instance(context).show(R.string.loading_data_failed)
        finishRefresh()
    }

}
