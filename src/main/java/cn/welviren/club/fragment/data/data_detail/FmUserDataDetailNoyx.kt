/*
 * Shows a paged bar chart of weight-training records, with a list and a summary card for the
 * selected bar, for one `mode`. Mode 0 uses single-day records. Other modes use start/end date
 * ranges, and mode 2 labels bars by month. `onRefresh` and `chartGestureEndAddData` ask the
 * presenter for a page. `onSubLoaded` parses the reply, resets everything on page 1, caps bar
 * heights and appends to `datas`. Selecting a bar fills `oneDayDatas` and the card through
 * `parseSelectedData`. In mode 0, expanding a row requests its group detail, which `onDeviceData`
 * writes back into that same row object.
 */
package cn.welviren.club.fragment.data.data_detail

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyAdapter
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.ExpendUserDataDetailBean
import cn.welviren.club.bean.UserDataExpendNoyxIndetailBean
import cn.welviren.club.bean.band.SimpleThreePBean
import cn.welviren.club.bean.data.ShareDataDailyBean
import cn.welviren.club.ui.data.expend.ExpendDataDetailPresenter
import cn.welviren.club.ui.data.expend.IExpendDataNoyxDeviceView
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.bar_chart.PartModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response

class FmUserDataDetailNoyx : BaseFmUserDataDetail(), IExpendDataNoyxDeviceView {

    /**
     * Attached in onStart; its replies arrive in onSubLoaded, onDeviceData and onError.
     */
    val presenter = ExpendDataDetailPresenter()

    /**
     * Backs the list adapter built in initAdapterOfOneDataList, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    val oneDayDatas = ArrayList<ExpendUserDataDetailBean.ResultListBean>()

    /**
     * True only while a next-page request is pending, so onError knows whether `page` must be
     * stepped back.
     */
    private var pageLoading = false

    /**
     * Row whose expand button was last pressed; onDeviceData fills a row only if it is still this
     * exact object.
     */
    private var expandingBean: ExpendUserDataDetailBean.ResultListBean? = null

    companion object {
        /**
         * The mode travels as a fragment argument under the key "data_detail_mode".
         */
        @JvmStatic
        fun instance(mode: Int): FmUserDataDetailNoyx {
            val fm = FmUserDataDetailNoyx()
            val args = Bundle()
            args.putInt("data_detail_mode", mode)
            fm.arguments = args
            return fm
        }
    }

    override fun chartMainColor(): Int = Color.parseColor("#92D20B")

    override fun chartGradientColor(): Pair<Int, Int> = Pair(Color.parseColor("#E86737"), Color.parseColor("#FF9969"))

    /**
     * Sets the chart tip, a zero-weight placeholder card and the list adapter; the row layout is
     * picked once from `mode` when the adapter is created.
     */
    override fun initAdapterOfOneDataList(rv: RecyclerView) {
        //tip
        val tipName = resources.getString(R.string.sunpig_tip_user_data_detail_chart_noyx)
        setChartTip(tipName)

        //card
        val splitLineBg = resources.getDrawable(R.drawable.shape_card_line_noyx)
        setCardSplitLineStyle(splitLineBg)
        val cardIconBg = resources.getDrawable(R.drawable.shape_corner5_solid_92d20b_nooyx)
        setCardData("0", "kg", "总重量", 0, cardIconBg)

        rv.adapter = object : UnicoRecyListEmptyAdapter<ExpendUserDataDetailBean.ResultListBean>
            (context, oneDayDatas, if (mode == 0) R.layout.item_fm_user_data_nooyx_detail_data_days_list else R.layout.item_fm_user_data_oyx_detail_data_weekmonth_list) {

            // flag_empty is -1 on the placeholder row that parseSelectedData adds when a bar has
            // no rows.
            override fun itemViewType(position: Int): Int = list[position].flag_empty

            override fun emptyView(context: Context): FrameLayout {
                val view = ViewUtils.addListEmptyView(context, -1, "暂无运动数据")
                val tv = view.findViewWithTag<View>("sunpig_list_empty_textview") as TextView
                tv.setTextColor(Color.parseColor("#ACB3CD"))
                return view
            }

            override fun convert(holder: UnicoViewsHolder?, bean: ExpendUserDataDetailBean.ResultListBean?, position: Int, payloads: MutableList<Any>?) {
                // The 7dp bottom margin is reapplied on every bind, since recycled views may carry
                // other layout params.
                holder?.itemView?.run {
                    val lp = layoutParams
                    if (lp is ViewGroup.MarginLayoutParams) {
                        lp.bottomMargin = ViewUtils.dp2px(context, 7f)
                    }
                    layoutParams = lp
                }


                val tv_date = holder?.getView(R.id.item_fm_user_data_oyx_detail_data_weekmonth_list_tv_left) as TextView?
                val tv_kgcount = holder?.getView(R.id.item_fm_user_data_oyx_detail_data_weekmonth_list_tv_right) as TextView?
                if (mode == 0) {
                    val tv_single_num = holder?.getView(R.id.item_fm_user_data_nooyx_detail_data_days_list_tv_group) as TextView?
                    val tv_times = holder?.getView(R.id.item_fm_user_data_nooyx_detail_data_days_list_tv_count) as TextView?
                    val tv_calorie = holder?.getView(R.id.item_fm_user_data_nooyx_detail_data_days_list_tv_calorie) as TextView?
                    val tv_total_kgcount = holder?.getView(R.id.item_fm_user_data_nooyx_detail_data_days_list_tv_sport_time) as TextView?
                    val rvList = holder?.getView(R.id.item_fm_user_data_nooyx_detail_data_days_list_group_list) as RecyclerView?
                    val btn_expand = holder?.getView(R.id.item_fm_user_data_nooyx_detail_data_days_list_btn_show) as FrameLayout?
                    val expand_title = holder?.getView(R.id.item_fm_user_data_nooyx_detail_data_days_list_tv_show) as TextView?
                    val divider = holder?.getView<View>(R.id.item_fm_user_data_nooyx_detail_data_days_list_btm_line)
                    // Nested scrolling is off so the group list scrolls with the outer list
                    // instead of on its own.
                    rvList?.run {
                        layoutManager = LinearLayoutManager(context)
                        setHasFixedSize(true)
                        isNestedScrollingEnabled = false
                    }

                    tv_kgcount?.text = bean?.apparatusName

                    // When add_time holds a line break, the text from the break onward is shown,
                    // the break included; otherwise the whole string is shown.
                    val addTime = bean?.add_time
                    if (addTime != null && addTime.contains("\n")) {
                        val index = addTime.indexOf("\n")
                        val length = addTime.length
                        tv_date?.text = addTime.substring(index, length)
                    } else {
                        tv_date?.text = bean?.add_time
                    }

                    tv_single_num?.text = createSpannableStringOfWeekMonthDataList("${bean?.groupTime}\n组数")
                    tv_times?.text = createSpannableStringOfWeekMonthDataList("${bean?.countTime}\n次数")
                    tv_calorie?.text = createSpannableStringOfWeekMonthDataList("${bean?.calorie}\n消耗(kcal)")
                    // Weight is shown in tons only when kgCount × 0.001, once formatted, exceeds
                    // 0.5. For example, 1200 kg gives 1.2, shown as tons, while 300 kg gives 0.3,
                    // so the raw "300" is shown in kilograms.
                    val total_kgcount = bean?.kgCount?.toDouble() ?: 0.0 //kg
                    val total_kgcount_to_dun = GzCharTool.formatNum4SportRecord(total_kgcount * 0.001, 2)
                    tv_total_kgcount?.text = createSpannableStringOfWeekMonthDataList("${if (total_kgcount_to_dun.toDouble() > 0.5) total_kgcount_to_dun else bean?.kgCount}\n累计重量(${if (total_kgcount_to_dun.toDouble() > 0.5) "吨" else "千克"})")

                    //item _ expand
                    rvList?.adapter = object : UnicoRecyAdapter<SimpleThreePBean<String, String, String>>(context, bean?.groupDetailList, R.layout.item_user_data_expend_noyx_initem) {
                        override fun convert(holder: UnicoViewsHolder?, bean: SimpleThreePBean<String, String, String>?, position: Int) {
                            holder?.getView<View>(R.id.item_user_data_expend_noyx_initem_dashline)?.run { visibility = View.GONE }
                            val tv_ceng = holder?.getView(R.id.item_user_data_expend_noyx_initem_tv_index) as TextView?
                            val tv_percent = holder?.getView(R.id.item_user_data_expend_noyx_initem_tv_value) as TextView?
                            val tv_jingji = holder?.getView(R.id.item_user_data_expend_noyx_initem_tv_count) as TextView?

                            tv_ceng?.setTextColor(context.resources.getColor(R.color.color_grey_500))
                            tv_percent?.setTextColor(context.resources.getColor(R.color.color_grey_500))
                            tv_jingji?.setTextColor(context.resources.getColor(R.color.color_grey_500))

                            tv_ceng?.text = bean?.a
                            tv_percent?.text = bean?.b
                            tv_jingji?.text = bean?.c
                        }
                    }

                    // isShow alone drives the divider, the nested list, the title text and its
                    // selected state, so toggling it plus a notify redraws the row.
                    divider?.run { visibility = if (bean?.isShow == true) View.VISIBLE else View.GONE }
                    rvList?.run { visibility = if (bean?.isShow == true) View.VISIBLE else View.GONE }
                    expand_title?.run { text = if (bean?.isShow == true) "收起" else "展开" };
                    expand_title?.isSelected = bean?.isShow ?: false
                    btn_expand?.run {
                        setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // Collapsing is local, but expanding needs a server round trip.
                                // The bean is remembered first so the reply can be matched to it,
                                // and the bound position is sent along with the request.
                                if (bean?.isShow == true) {
                                    bean.isShow = false
                                    notifyItemChanged(holder!!.adapterPosition)
                                } else {
                                    expandingBean = bean
                                    presenter.userDataNoyxDevice181228(bean?.deviceNo, bean?.add_time, position)
                                }
                            }
                        })
                    }
                } else {
                    // Outside mode 0 the list holds at most one summary row, showing calories and
                    // kgTimes.
                    tv_date?.let {
                        it.text = createSpannableStringOfWeekMonthDataList("${bean?.calorie}\n消耗(kcal)", 32f)
                    };
                    tv_kgcount?.text = createSpannableStringOfWeekMonthDataList("${bean?.kgTimes}\n累计次数", 32f)
                }
            }
        }
    }

    /**
     * Starts a refresh only if the last page has not yet been reached.
     */
    override fun data() {
        if (!flagLoaded)
            startRefresh()
    }

    /**
     * Resets paging; the page-1 reply then clears the old chart and `datas` in onSubLoaded.
     */
    override fun onRefresh() {
        page = 1
        flagLoaded = false
        pageLoading = false
        presenter.userDataNoyx181228(page, mode)
    }

    /**
     * Fetches the next page after a chart gesture; pageLoading is set so a failure can undo the
     * increment.
     */
    override fun chartGestureEndAddData() {
        page++
        pageLoading = true
        presenter.userDataNoyx181228(page, mode)
    }

    /**
     * Bar indexes count from the end of `datas`: with 10 items, index 0 maps to datas[9]. Picking
     * one of the first 7 bars (mode 0) or 5 bars (other modes) also prefetches the next page while
     * more remain, unless the tap is a fast double click.
     */
    override fun onSelectedListener(index: Int, value: PartModel) {
        if (index >= datas.size) return
        if (!SysUtils.isFastDoubleClick() && index < (if (mode == 0) 7 else 5) && !flagLoaded)
            chartGestureEndAddData()
        val res = datas[datas.size - 1 - index]
        parseSelectedData(res, value.value == 0.0f)
    }

    /**
     * Updates the date header, rebuilds the list, refills the card and, in mode 0, notifies the
     * share listener; `zero` is true when the selected bar's value is 0.
     */
    private fun parseSelectedData(bean: ExpendUserDataDetailBean, zero: Boolean = false) {
        when (mode) {
            0 -> setSelectedBarYear(bean.add_time)
            else -> setSelectedBarYear(bean.startDate, bean.endDate)
        }
        if (oneDayDatas.isNotEmpty())
            oneDayDatas.clear()
        if (mode == 0) {
            if (!bean.resultList.isNullOrEmpty()) {
                oneDayDatas.addAll(bean.resultList)
            }
        } else {
            // A zero-valued bar adds no summary row, which leaves room for the empty placeholder
            // below.
            if (!zero) {
                val rsBean = ExpendUserDataDetailBean.ResultListBean()
                rsBean.calorie = bean.calorie
                rsBean.timeLength = bean.averageMin
                rsBean.kgTimes = bean.kgTimes
                oneDayDatas.add(rsBean)
            }
        }
        // The placeholder row is added only when the chart has data, so an empty chart shows an
        // empty list.
        if (datas.isNotEmpty() && oneDayDatas.isEmpty()) {
            val emptyBean = ExpendUserDataDetailBean.ResultListBean()
            emptyBean.flag_empty = -1
            oneDayDatas.add(emptyBean)
        }
        detailOneDayDataListView?.adapter?.notifyDataSetChanged()

        val iconok = resources.getDrawable(R.drawable.shape_corner5_solid_92d20b_nooyx)
        iconok.setBounds(0, 0, iconok.minimumWidth, iconok.minimumHeight)

        // The card uses the same 0.5-ton rule as the rows. Duration becomes seconds: 12 min 30 s
        // gives 750.
        val kg = GzCharTool.formatNum4SportRecord((bean.kgCount?.toDouble() ?: 0.0) * 0.001, 2)
        val min2sec = (bean.duration_min?.toInt() ?: 0) * 60 + (bean.duration_sec?.toInt() ?: 0)
        setCardData(if (kg.toDouble() > 0.5) kg else bean.kgCount, if (kg.toDouble() > 0.5) "吨" else "千克", "总重量", min2sec, iconok)

        // Only mode 0 builds a daily share bean, and only when a listener is set.
        if (mode == 0 && barchartSelectedListener != null) {
            val dailyBean = ShareDataDailyBean(
                bean.add_time ?: "",
                null, null, null, null,
                min2sec.toString(),
                null, snoyxTotalWeight = bean.kgCount, snoyxTotalCount = bean.countTime, snoyxMaxWeight = bean.maxKg ?: "0"
            )

            barchartSelectedListener?.onBarchartSelected(dailyBean)
        }
    }

    /**
     * Parses one page of chart data; the body is read as a list response of
     * ExpendUserDataDetailBean.
     */
    override fun onSubLoaded(responseData: Response<String>?) {
        finishRefresh()
        pageLoading = false
        val respose = Gson().fromJson<BaseListRespose<ExpendUserDataDetailBean>>(responseData?.body(), object : TypeToken<BaseListRespose<ExpendUserDataDetailBean>>() {}.type)
        if (respose.status == 0) {
            // A page shorter than chartPageItems is taken as the last one, which stops further
            // loading through flagLoaded.
            if (respose.list.size < chartPageItems) {
                flagLoaded = true
            }
            // Page 1 replaces the previous data, so the chart list and selection index are reset
            // as well.
            if (page == 1 && datas.isNotEmpty()) {
                datas.clear()
                if (barChart.list.isNotEmpty())
                    barChart.list.clear()
                barChart.currentIndex = 0
            }
            val chartList = ArrayList<PartModel>()
            // maxYValue comes from page 1 only: items are sorted by kgCount ascending and the one
            // at size × DEF_CHART_DATE_THRESHOLD is taken. With 10 items and a threshold of 0.9,
            // index 9 is used. The threshold must stay below 1 to keep the index in range.
            if (page == 1 && !respose.list.isNullOrEmpty()) {
                val descList = ArrayList<ExpendUserDataDetailBean>(respose.list)
                if (descList.size > 1) {
                    descList.sortWith(object : Comparator<ExpendUserDataDetailBean> {
                        override fun compare(o1: ExpendUserDataDetailBean, o2: ExpendUserDataDetailBean): Int {
                            return compareValues(o1.kgCount.toFloat(), o2.kgCount.toFloat())
                        }
                    })
                }
                //按阈值位置的数据作为最大值
                val limit3 = descList[(descList.size.toFloat() * DEF_CHART_DATE_THRESHOLD).toInt()]
                maxYValue = limit3.kgCount.toFloat()
            }

            respose.list.forEachIndexed { index, bean ->
                val xDate = when (mode) {
                    0 -> bean.add_time
                    2 -> bean.startDate
                    else -> "${bean.startDate},${bean.endDate}"
                }
                val xLabel = when (mode) {
                    // Drops text up to the first '-' and turns the remaining dashes into slashes,
                    // so "yyyy-MM-dd" becomes "MM/dd".
                    0 -> bean.add_time.run { this.substring(this.indexOf("-") + 1, this.length).replace("-", "/") }
                    1 -> "${bean.sDate}-${bean.eDate}"
                    else -> {
                        // Uses the second dash-separated field of startDate followed by 月, or an
                        // empty label when there is no dash.
                        bean.startDate.let {
                            if (it.contains("-")) {
                                val mMonth = it.split("-")[1]
                                "${mMonth}月"
                            } else {
                                ""
                            }
                        }
                    }
                }
                bean.date = xLabel
                // Bar heights are capped at maxYValue, so values above the threshold item do not
                // stretch the axis; the bar's position in this page is passed as a string.
                PartModel(if (bean.kgCount.toFloat() > maxYValue) maxYValue else bean.kgCount.toFloat(), bean.date, "$index", xDate).apply {
                    chartList.add(this)
                }
            }
            // The chart receives this page before it is appended to `datas`, which
            // onSelectedListener indexes from the end.
            setChartDataSecond(chartList, respose.list)
            datas.addAll(respose.list)

        } else {
            // A failed status undoes the page increment so the same page is requested again next
            // time.
            if (page > 1) page--
            GzToastTool.instance(context).show(respose.msg)
        }
    }

    /**
     * Fills the expanded row's groups; numbering runs on across all nested lists, giving 第1组, 第2组
     * and so on.
     */
    override fun onDeviceData(responseData: Response<String>?, position: Int) {
        val data = Gson().fromJson(responseData?.body(), UserDataExpendNoyxIndetailBean::class.java)
        if (data.status != 0) {
            GzToastTool.instance(context).show(data.msg)
        } else {
            data.resultList?.run {
                var indexu = 1
                // position is the row index captured when the button was clicked. It is only used
                // while that row still holds the bean that was clicked.
                val parent = oneDayDatas.getOrNull(position)
                // position was captured when the button was bound, so the reply is dropped if that
                // slot no longer holds the bean that was clicked.
                if (parent == null || parent !== expandingBean) return
                // Old groups are cleared so that expanding the same row twice does not duplicate
                // them.
                if (!parent.groupDetailList.isNullOrEmpty()) parent.groupDetailList.clear()
                parent.isShow = true
                if (isNotEmpty()) {
                    forEach {
                        it.forEach { bean ->
                            val name = "第${indexu}组"
                            val kg = "${bean.kgCount}千克"
                            val count = "${bean.kgCountNum}次"
                            parent.groupDetailList.add(SimpleThreePBean<String, String, String>(name, kg, count))
                            indexu++
                        }
                    }
                }
                detailOneDayDataListView?.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Only a next-page failure steps `page` back; a refresh failure leaves it at 1.
     */
    override fun onError() {
        GzToastTool.instance(context).show(R.string.loading_data_failed)
        if (pageLoading) {
            pageLoading = false
            page--
        }
        finishRefresh()
    }


    override fun onCoachLoaded(responseData: Response<String>?) {
        TODO("not implemented")
    }

    override fun onTuankeLoaded(responseData: Response<String>?) {
        TODO("not implemented")
    }

    ///////////////////////////////// Lifecycle

    private var maxYValue = 0.0f

    /**
     * The presenter is attached on every start, before any of its callbacks can reach this view.
     */
    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

}
