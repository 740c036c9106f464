/*
 * Shows a user's group-class exercise data as a paged bar chart with a summary card and a detail
 * list, using the chart, card and paging helpers of BaseFmUserDataDetail. A refresh or a chart
 * scroll asks the presenter for the current page in the current mode, and onSubLoaded parses the
 * JSON reply. It appends the entries to datas and passes capped bar models to the chart. Selecting
 * a bar maps the chart index back into datas and rebuilds oneDayDatas, which the list adapter
 * displays. It also updates the card and, in mode 0, reports a ShareDataDailyBean to the bar-chart
 * listener.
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
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response

/**
 * description：团课运动数据详情
 */
class FmUserDataDetailTuanke : BaseFmUserDataDetail(), IExpendDataDetailView {

    companion object {
        @JvmStatic
        fun instance(mode: Int): FmUserDataDetailTuanke {
            val f = FmUserDataDetailTuanke()
            // The mode is passed as a fragment argument under "data_detail_mode", so it survives
            // re-creation through the arguments bundle.
            val bundle = Bundle().apply { putInt("data_detail_mode", mode) }
            f.arguments = bundle
            return f
        }
    }

    /**
     * Upper limit for bar heights, set only when page 1 loads, so later pages are clipped to the
     * same scale.
     */
    private var maxYValue = 0f
    /**
     * Backs the detail list adapter; it is cleared and refilled on every bar selection.
     */
    val oneDayDatas = ArrayList<ExpendUserDataDetailBean.ResultListBean>()
    val presenter = ExpendDataDetailPresenter()

    override fun chartMainColor(): Int = Color.parseColor("#FFCE2B")

    override fun chartGradientColor(): Pair<Int, Int> = Pair(Color.parseColor("#9D77E0"), Color.parseColor("#BAABFF"))

    override fun data() {
        // flagLoaded means a short page has already arrived, so there is nothing more to fetch.
        if (flagLoaded) return
        startRefresh()
    }

    override fun chartGestureEndAddData() {
        // The page is advanced before the request; onSubLoaded and onError step it back on
        // failure, so the same page is requested again next time.
        page++
        presenter.userDataTuanke181228(page, mode)
    }

    override fun initAdapterOfOneDataList(rv: RecyclerView) {
        //图表 tip
        setChartTip(resources.getString(R.string.sunpig_tip_user_data_detail_chart_other))

        //卡片分割线 style
        val lineDraw = resources.getDrawable(R.drawable.shape_card_line_tuanke)
        setCardSplitLineStyle(lineDraw)

        //卡片 default data
        val drawCard = resources.getDrawable(R.drawable.shape_corner5_solid_ffce2b_tuanke)
        setCardData("0", "kcal", "总消耗", 0, drawCard)

        //list data
        rv.adapter = object : UnicoRecyListEmptyAdapter<ExpendUserDataDetailBean.ResultListBean>(context, oneDayDatas, if (mode == 0) R.layout.item_fm_user_data_tuanke_detail_data_days_list else R.layout.item_fm_user_data_oyx_detail_data_weekmonth_list) {
            override fun emptyView(context: Context): FrameLayout {
                return ViewUtils.addListEmptyView(context, ViewGroup.LayoutParams.MATCH_PARENT, "暂无运动数据").apply {
                    //empty text style
                    findViewWithTag<TextView>("sunpig_list_empty_textview").setTextColor(Color.parseColor("#ACB3CD"))
                }
            }

            // Rows report flag_empty as their view type; the placeholder built in
            // parseSelectedData sets it to -1 so it is told apart from real rows.
            override fun itemViewType(position: Int): Int = list[position].flag_empty

            override fun convert(holder: UnicoViewsHolder?, t: ExpendUserDataDetailBean.ResultListBean?, position: Int, payloads: MutableList<Any>?) {
                //刷新 item margin
                val layoutParams = holder?.itemView?.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.bottomMargin = ViewUtils.dp2px(resources, 7f)
                holder?.itemView?.layoutParams = layoutParams

                val tvKcal: TextView? = holder?.getView(R.id.item_fm_user_data_oyx_detail_data_weekmonth_list_tv_left)
                val tvTime: TextView? = holder?.getView(R.id.item_fm_user_data_oyx_detail_data_weekmonth_list_tv_right)
                if (mode == 0) {
                    //每日详情
                    val tvDate: TextView? = holder?.getView(R.id.item_fm_user_data_oyx_detail_data_days_list_tv_date)
                    val tvTitle: TextView? = holder?.getView(R.id.item_fm_user_data_oyx_detail_data_days_list_tv_title)


                    tvDate?.text = t?.regdate
                    tvTitle?.text = t?.productName
                    tvKcal?.text = createSpannableStringOfWeekMonthDataList("${t?.calorie}\n消耗(kcal)")
                    // longTime is multiplied by 60 before the seconds formatter, so 45 becomes
                    // 2700 seconds.
                    tvTime?.text = createSpannableStringOfWeekMonthDataList("${GzCharTool.formatSecondInDataDetail((t?.longTime ?: 0L) * 60)}\n运动时长")
                } else {
                    //周月年详情
                    tvKcal?.text = createSpannableStringOfWeekMonthDataList("${t?.curriCount}\n上课次数(次)", 32f)
                    tvTime?.text = createSpannableStringOfWeekMonthDataList("${GzCharTool.formatNum4SportRecord(t?.fat?.toDouble() ?: 0.0, 2)}\n累计燃脂(克)", 32f)
                }
            }
        }
    }

    override fun onSubLoaded(responseData: Response<String>?) {
        finishRefresh()

        val gson = Gson()
        val data: BaseListRespose<ExpendUserDataDetailBean> = gson.fromJson(responseData?.body(), object : TypeToken<BaseListRespose<ExpendUserDataDetailBean>>() {}.type)
        if (data.status != 0) {
            // Undoes the increment from chartGestureEndAddData, but page 1 is never lowered.
            if (page > 1) page--
            GzToastTool.instance(context).show(data.msg)
            return
        }

        //如果某次获取的数据条数小于每页图表数量，说明无更多数据可获取，设置标志
        if (data.list.size < chartPageItems) {
            flagLoaded = true
        }

        //加载或刷新
        if (page == 1 && datas.isNotEmpty()) {
            datas.clear()
            if (barChart.list.isNotEmpty()) {
                barChart.list.clear()
            }
            barChart.currentIndex = 0
        }


        //更新图表数据: 设置数据加载将要结束时的最大标志数值
        val cds = ArrayList<PartModel>()
        if (page == 1 && data.list.isNotEmpty()) {
            // A sorted copy finds the cap without reordering data.list, whose order the chart and
            // datas depend on.
            val clone = ArrayList<ExpendUserDataDetailBean>(data.list)
            if (clone.size > 1) clone.sortBy { it.calorie.toFloat() }
            // The cap is the calorie value at index floor(size × DEF_CHART_DATE_THRESHOLD) in
            // ascending order. For example, with 10 entries and a threshold of 0.5 it is the
            // sixth-smallest value, index 5, so unusually high days do not flatten the other bars.
            val calorie = clone[(clone.size * DEF_CHART_DATE_THRESHOLD).toInt()].calorie
            maxYValue = calorie.toFloat()
        }


        data.list.forEachIndexed { index, bean ->
            val title = when (mode) {
                0 -> bean.regdate
                2 -> bean.startDate
                else -> "${bean.startDate},${bean.endDate}"
            }
            val timerange = when (mode) {
                // Mode 0 drops text up to the first '-' and turns the remaining dashes into
                // slashes, so "Y-M-D" becomes "M/D". Mode 1 shows the short start and end dates,
                // and other modes keep the part after the first '-' with a 月 suffix.
                0 -> bean.regdate.substring(bean.regdate.indexOf("-") + 1, bean.regdate.length).replace("-", "/")
                1 -> "${bean.getsDate()}-${bean.geteDate()}"
                else -> "${bean.regdate.substring(bean.regdate.indexOf("-") + 1, bean.regdate.length)}月"
            }
            bean.date = timerange
            // Bars above the cap are clipped. With maxYValue 300, a 450 kcal entry is drawn at
            // 300, while the card still shows the real value from datas.
            cds.add(PartModel(if (bean.calorie.toFloat() > maxYValue) maxYValue else bean.calorie.toFloat(), bean.date, index.toString(), title))
        }
        setChartDataSecond(cds, data.list)
        datas.addAll(data.list)
    }

    /**
     * A failed request rolls the page back like a non-zero status does, and it still ends the
     * refresh indicator.
     */
    override fun onError() {
        if (page > 1) page--
        GzToastTool.instance(context).show(R.string.loading_data_failed)
        finishRefresh()
    }

    override fun onRefresh() {
        page = 1
        flagLoaded = false
        // Clearing flagLoaded before the page-1 request lets scrolling load more again after a
        // refresh.
        presenter.userDataTuanke181228(page, mode)
    }

    override fun onStart() {
        super.onStart()
        // Attaching the view here lets the presenter deliver results to onSubLoaded and onError.
        presenter.attach(this)
    }

    override fun onSelectedListener(index: Int, partModel: PartModel) {
        // Chart indexes count from the newest bar, while datas holds pages in load order. Indexes
        // past the loaded data are ignored.
        if (index >= datas.size) return
        // Selecting one of the last 7 loaded bars (daily) or 5 bars (other modes) prefetches the
        // next page, unless it is a fast double click or everything has been loaded.
        if (!SysUtils.isFastDoubleClick() && index < (if (mode == 0) 7 else 5) && !flagLoaded) {
            chartGestureEndAddData()
        }
        // The index is reversed, so with 20 loaded entries index 0 reads datas[19] and index 19
        // reads datas[0].
        val dataBean = datas[datas.size - 1 - index]
        // A zero-height bar is treated as having no real data, which suppresses the synthetic
        // summary row.
        parseSelectedData(dataBean, partModel.value == 0f)
    }

    private fun parseSelectedData(bean: ExpendUserDataDetailBean, showFake: Boolean = false) {
        //卡片 item 底部日期
        if (mode == 0) {
            setSelectedBarYear(bean.regdate)
        } else {
            setSelectedBarYear(bean.startDate, bean.endDate)
        }


        //更新当天具体数据
        if (oneDayDatas.isNotEmpty()) {
            oneDayDatas.clear()
        }

        if (mode == 0) {
            if (bean.resultList != null && bean.resultList.isNotEmpty()) {
                oneDayDatas.addAll(bean.resultList)
            }
        } else {
            //无真实数据，准备虚拟 ResultListBean，仅用作显示 上课次数、燃脂
            if (!showFake) {
                val faki = ExpendUserDataDetailBean.ResultListBean().apply {
                    curriCount = bean.curriCount
                    fat = bean.fat
                }
                oneDayDatas.add(faki)
            }
        }

        //无数据占位
        if (datas.isNotEmpty() && oneDayDatas.isEmpty()) {
            val faki = ExpendUserDataDetailBean.ResultListBean().apply {
                flag_empty = -1
            }
            oneDayDatas.add(faki)
        }

        //listview
        (detailOneDayDataListView.adapter)?.notifyDataSetChanged()

        //更新顶部 卡片 具体数字
        val kcalDraw = resources.getDrawable(R.drawable.shape_corner5_solid_ffce2b_tuanke)
        // Gives the drawable its minimum size as bounds before it is handed to the card.
        kcalDraw.setBounds(0, 0, kcalDraw.minimumWidth, kcalDraw.minimumHeight)
        // long_time is multiplied by 60 to get seconds. A null value counts as 0.
        val secondTotal = (bean.long_time?.toInt() ?: 0) * 60
        setCardData(GzCharTool.formatNum4SportRecord(bean.calorie?.toDouble() ?: 0.0, 2), "kcal", "总消耗", secondTotal, kcalDraw)
        if (mode == 0) {
            //仅上过一节课时取课程名
            var title = if (bean.curriCount == 1) bean.list?.takeIf { it.isNotEmpty() }?.get(0)?.productName else null
            if (title == null) {
                title = ""
            }

            // Only daily selections are reported to the listener, and the reported date falls back
            // to an empty string when regdate is null.
            barchartSelectedListener?.onBarchartSelected(ShareDataDailyBean(
                    sdate = bean.regdate ?: "",
                    sclazzCount = bean.curriCount.toString(),
                    scalorie = bean.calorie,
                    stotalSportTime = secondTotal.toString(),
                    soyxClazzName = title,
                    stuankeInClazz = bean.playPeoples
            ))
        }
    }

    override fun onTuankeLoaded(responseData: Response<String>?) {
        TODO("not implemented")
    }

    override fun onCoachLoaded(responseData: Response<String>?) {
        TODO("not implemented")
    }

}
