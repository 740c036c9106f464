/*
 * Loads a coach's calorie history page by page through ExpendDataDetailPresenter and turns each
 * period into a capped bar for the chart. When a bar is picked, it fills a detail list, a summary
 * card and share data for that period. Control runs from data() to startRefresh and onRefresh,
 * which requests page 1; onSubLoaded parses the reply and appends it to datas. A chart gesture
 * asks for the next page. The shared state is page, flagLoaded, datas, oneDayDatas and maxYValue;
 * page is rolled back whenever a request fails.
 */
package cn.welviren.club.fragment.data.data_detail

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.ExpendUserDataDetailBean
import cn.welviren.club.bean.Simple2StrParcelBean
import cn.welviren.club.bean.data.ShareDataDailyBean
import cn.welviren.club.ui.data.expend.ExpendDataDetailPresenter
import cn.welviren.club.ui.data.expend.IExpendDataDetailView
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzAvatarView
import cn.welviren.club.widget.bar_chart.PartModel
import com.lzy.okgo.model.Response
import com.google.gson.reflect.TypeToken

/**
 * 用户数据详情页面
 *
 * 教练
 *
 */
class FmUserDataDetailCoach : BaseFmUserDataDetail(), IExpendDataDetailView {

    companion object {
        @JvmStatic
        fun instance(mode: Int): FmUserDataDetailCoach {
            // The mode goes into the arguments under "data_detail_mode", so it is kept when the
            // system recreates the fragment.
            val f = FmUserDataDetailCoach()
            val b = Bundle()
            b.putInt("data_detail_mode", mode)
            f.arguments = b
            return f
        }
    }


    /**
     * Replies come back through onSubLoaded or onError once the presenter has been attached in
     * onStart.
     */
    val presenter = ExpendDataDetailPresenter()

    /** 柱状图最大的y值(消耗热量, 以下同) */
    private var maxYValue = 0f
    /**
     * The adapter keeps this same list, so it is always cleared and refilled in place and never
     * reassigned.
     */
    val oneDayDatas = ArrayList<ExpendUserDataDetailBean.ResultListBean>()


    override fun data() {
        // flagLoaded becomes true once a short page shows that the history is exhausted, and then
        // no refresh starts here.
        if (!flagLoaded) {
            startRefresh()
        }
    }

    override fun onRefresh() {
        // Setting page to 1 makes onSubLoaded replace the old data and work out maxYValue again
        // instead of appending.
        page = 1
        flagLoaded = false
        presenter.userDataCoach181228(page, mode)
    }

    override fun chartGestureEndAddData() {
        // page is raised before the request, and onSubLoaded or onError lower it again on failure
        // so the same page is asked for next time.
        ++page
        presenter.userDataCoach181228(page, mode)
    }

    override fun onSubLoaded(response: Response<String>?) {
        finishRefresh()
        // A TypeToken keeps the generic element type, which Gson could not see from a plain class
        // because of type erasure.
        val bean: BaseListRespose<ExpendUserDataDetailBean> = com.google.gson.Gson().fromJson(
                response?.body(),
                object : TypeToken<BaseListRespose<ExpendUserDataDetailBean?>?>() {}.type
        )

        if (bean.status != 0) {
            // Undoes the increment from chartGestureEndAddData; page 1 is never lowered.
            if (page > 1) --page
            GzToastTool.instance(context).show(bean.msg)
            return
        }
        // Getting fewer items than chartPageItems marks the last page, which stops further paging
        // requests.
        if (bean.list.size < chartPageItems) {
            flagLoaded = true
        }
        // A first page replaces everything: the old entries, the chart bars and the selected bar
        // index.
        if (page == 1 && datas.isNotEmpty()) {
            datas.clear()
            if (barChart.list.isNotEmpty()) {
                barChart.list.clear()
            }
            barChart.currentIndex = 0
        }
        val models: ArrayList<PartModel> = ArrayList()
        // The cap comes only from page 1, and later pages reuse it. Calories are sorted ascending
        // and the value at size × DEF_CHART_DATE_THRESHOLD is taken. For example, 10 entries and a
        // threshold of 0.5 give index 5, the sixth-smallest value.
        if (page == 1 && bean.list.isNotEmpty()) {
            val list: ArrayList<ExpendUserDataDetailBean> = ArrayList(bean.list)
            // Sorting a copy keeps bean.list in server order for the bars built below.
            if (list.size > 1) list.sortWith(Comparator { o1, o2 -> o1.calorie.toFloat().compareTo(o2.calorie.toFloat()) })
            val bean7 = list[(list.size * DEF_CHART_DATE_THRESHOLD).toInt()]
            maxYValue = bean7.calorie.toFloat()
        }
        //设置图标数据
        bean.list.forEachIndexed { index, dataBean ->
            //最新的日期展示在最左边
            val date = when (mode) {
                // This full date key is passed to PartModel next to the short axis label.
                0 -> dataBean.regdate
                2 -> dataBean.startDate
                else -> "${dataBean.startDate},${dataBean.endDate}"
            }
            val dateX = when (mode) {
                // Mode 0 drops the text up to the first '-' and turns the remaining '-' into '/',
                // so a year-month-day value shows as month/day. Mode 1 joins sDate and eDate, and
                // the other modes drop the year part and add '月'.
                0 -> "${dataBean.regdate.substring(dataBean.regdate.indexOf("-") + 1, dataBean.regdate.length).replace("-", "/")}"
                1 -> "${dataBean.sDate}-${dataBean.eDate}"
                else -> "${dataBean.regdate.substring(dataBean.regdate.indexOf("-") + 1, dataBean.regdate.length)}${'月'}"
            }
            dataBean.date = dateX
            //超过阈值的柱子按阈值显示
            val maxY = if (dataBean.calorie.toFloat() > maxYValue) {
                maxYValue
            } else {
                dataBean.calorie.toFloat()
            }
            // The index within this page is stored as a string tag for the bar.
            models.add(PartModel(maxY, dataBean.date, "$index", date))
        }

        // The chart gets this page's models before datas grows, so datas still holds only the
        // earlier pages during the call.
        setChartDataSecond(models, bean.list)
        datas.addAll(bean.list)
    }

    /**
     * 刷新出错
     */
    override fun onError() {
        finishRefresh()
        // Rolls back the page raised by a paging request, just as a non-zero status does in
        // onSubLoaded.
        if (page > 1) --page
        GzToastTool.instance(context).show(R.string.loading_data_failed)
    }

    override fun onStart() {
        super.onStart()
        // The presenter is attached on every onStart before any request result is handled.
        presenter.attach(this)
    }

    override fun chartGradientColor(): Pair<Int, Int> = Pair(Color.parseColor("#DCC08A"), Color.parseColor("#FFE9C1"))

    override fun chartMainColor(): Int = Color.parseColor("#70E0E7")

    override fun initAdapterOfOneDataList(rv: RecyclerView) {
        // Sets a placeholder card showing "0" until a bar is selected. The row layout is chosen by
        // mode: per-class rows for mode 0 and a single summary row for the other modes.
        setChartTip(resources.getString(R.string.sunpig_tip_user_data_detail_chart_other))
        setCardSplitLineStyle(resources.getDrawable(R.drawable.shape_card_line_coach))
        setCardData("0", "kcal", "总消耗",
                0, resources.getDrawable(R.drawable.shape_corner5_solid_70e0e7_coach))
        //************************ 配置列表数据
        rv.adapter = object : UnicoRecyListEmptyAdapter<ExpendUserDataDetailBean.ResultListBean>(
                context,
                oneDayDatas,
                if (mode == 0) R.layout.item_fm_user_data_coach_detail_data_days_list
                else R.layout.item_fm_user_data_oyx_detail_data_weekmonth_list) {
            override fun emptyView(context: Context): FrameLayout {
                val emptyView = ViewUtils.addListEmptyView(context, -1, "暂无运动数据")
                val textView: TextView = emptyView.findViewWithTag("sunpig_list_empty_textview")
                textView.setTextColor(Color.parseColor("#ACB3CD"))
                return emptyView
            }

            // Placeholder rows carry flag_empty = -1, so they get their own view type, apart from
            // real rows.
            override fun itemViewType(position: Int): Int = list[position].flag_empty
            override fun convert(
                    holder: UnicoViewsHolder?,
                    bean: ExpendUserDataDetailBean.ResultListBean?,
                    position: Int,
                    list: MutableList<Any>?
            ) {
                val lp = holder?.itemView?.layoutParams
                // Adds a 7dp gap below each row, but only when the row's params support margins.
                if (lp is ViewGroup.MarginLayoutParams) lp.bottomMargin = ViewUtils.dp2px(resources, 7f)
                holder?.itemView?.layoutParams = lp
                val tvLeft = holder?.getView<TextView>(R.id.item_fm_user_data_oyx_detail_data_weekmonth_list_tv_left)
                val tvRight = holder?.getView<TextView>(R.id.item_fm_user_data_oyx_detail_data_weekmonth_list_tv_right)
                if (mode == 0) {
                    val tvDate = holder?.getView<TextView>(R.id.item_fm_user_data_oyx_detail_data_days_list_tv_date)
                    val tvName = holder?.getView<TextView>(R.id.item_fm_user_data_coach_detail_data_days_list_tv_name)
                    val ivAvatar = holder?.getView<GzAvatarView>(R.id.item_fm_user_data_coach_detail_data_days_list_avatar)
                    val ratingBar = holder?.getView<RatingBar>(R.id.item_fm_user_data_coach_detail_data_days_list_rating)
                    // Mode 0 rows show the class time range, the coach's avatar, name and rating,
                    // the calories, and a duration built from min × 60 seconds.
                    tvDate?.text = "${bean?.startDate}-${bean?.endDate}"
                    ivAvatar?.setImage(bean?.pic)
                    tvName?.text = bean?.chnname
                    ratingBar?.rating = bean?.appraiseLevel?.toFloat() ?: 0f
                    tvLeft?.text = createSpannableStringOfWeekMonthDataList("${bean?.calorie}\n消耗(kcal)")
                    tvRight?.text = createSpannableStringOfWeekMonthDataList(
                            "${GzCharTool.formatSecondInDataDetail((bean?.min
                                    ?: 0L) * 60)}\n运动时长")
                } else {
                    // Summary rows show the class count and the fat burned, in a 32f text size.
                    tvLeft?.text = createSpannableStringOfWeekMonthDataList("${bean?.times}\n上课次数(次)", 32f)
                    tvRight?.text = createSpannableStringOfWeekMonthDataList("${bean?.fat}\n累计燃脂(克)", 32f)
                }

            }

        }
        //************************
    }

    override fun onSelectedListener(i: Int, partModel: PartModel) {
        // Ignores bar indexes beyond the loaded entries.
        if (i >= datas.size) return
        // Selecting one of the first 7 bars (mode 0) or the first 5 bars (other modes) loads the
        // next page ahead of time, unless the tap is a fast double click or all pages are loaded.
        if (!SysUtils.isFastDoubleClick() && i < if (mode == 0) 7 else 5) {
            //非快速点击 且 尚有数据
            if (!flagLoaded) this.chartGestureEndAddData()
        }
        // Bar index i counts from the other end of datas. With 20 entries, i = 0 maps to
        // datas[19].
        val dataBean: ExpendUserDataDetailBean = datas[datas.size - 1 - i] as ExpendUserDataDetailBean
        // A bar value of 0f is treated as having no data for that period.
        parseSelectedData(dataBean, partModel.value == 0f)
    }

    /**
     * 解析柱状图点击数据
     */
    private fun parseSelectedData(bean: ExpendUserDataDetailBean, isNoData: Boolean = false) {

        when (mode) {
            // The header shows a single date in mode 0 and a start–end range in the other modes.
            0 -> setSelectedBarYear(bean.regdate)
            else -> setSelectedBarYear(bean.startDate, bean.endDate)
        }

        //******************************************** 日
        if (oneDayDatas.isNotEmpty()) oneDayDatas.clear()
        // Mode 0 lists the period's class records. Other modes add one synthetic row with times
        // and fat, but only when the bar has data.
        if (mode == 0) {
            if (!bean.resultList.isNullOrEmpty()) {
                oneDayDatas.addAll(bean.resultList)
            }
        } else if (!isNoData) {
            oneDayDatas.add(ExpendUserDataDetailBean.ResultListBean().apply {
                times = bean.times
                fat = bean.fat
            })
        }
        // While any history exists, an empty selection still shows one placeholder row instead of
        // the adapter's empty view.
        if (datas.isNotEmpty() && oneDayDatas.isEmpty()) {
            oneDayDatas.add(ExpendUserDataDetailBean.ResultListBean().apply {
                flag_empty = -1
            })
        }
        detailOneDayDataListView.adapter?.notifyDataSetChanged()
        //******************************************** 底部汇总
        val icon = resources.getDrawable(R.drawable.shape_corner5_solid_70e0e7_coach)
        // A Drawable draws nothing until its bounds are set, so they are set to its minimum size
        // here.
        icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
        val unit = "kcal"
        val title = "总消耗"
        // min is treated as minutes and turned into seconds for the card and the share data.
        val timeSecond = bean.min * 60
        setCardData(bean.calorie ?: "0", unit, title, timeSecond, icon)
        //******************************************** 分享
        if (mode == 0) {
            // Share data is built only in mode 0. Coaches are de-duplicated by chnname and at most
            // the first two are kept.
            val bottomSimpleAvatarNames = bean.resultList?.distinctBy { it.chnname } ?: ArrayList()
            barchartSelectedListener?.onBarchartSelected(ShareDataDailyBean(
                    sdate = bean.regdate ?: "",
                    sclazzCountCoach = "${bean.list?.size ?: 0}",
                    scalorie = bean.calorie ?: "0",
                    stotalSportTime = timeSecond.toString(),
                    scoachsList = bottomSimpleAvatarNames.subList(0, if (bottomSimpleAvatarNames.size > 2) 2 else bottomSimpleAvatarNames.size)
                            .map {
                                Simple2StrParcelBean(it?.chnname, it?.pic)
                            } as ArrayList<Simple2StrParcelBean>
            ))
        }
        //******************************************** end
    }


    override fun onTuankeLoaded(response: Response<String>?) {
        TODO("not implemented")
    }

    override fun onCoachLoaded(response: Response<String>?) {
        TODO("not implemented")
    }

}
