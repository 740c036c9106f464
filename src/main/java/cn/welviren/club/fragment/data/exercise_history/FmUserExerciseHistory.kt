/*
 * Shows a member's exercise history as a bar chart of calories per period, a summary card of
 * totals and a four-row list of exercise categories. Loading starts in data(), which posts a
 * refresh that resets page to 1 and asks ExpendDataDetailPresenter for that page; the answer comes
 * back through onSubLoaded or onError. onSubLoaded parses the JSON, clips bar heights against a
 * limit taken from the first page, feeds the chart and appends the beans to datas. Selecting a bar
 * can request the next page and runs parseSelectedData, which rewrites the shared typeList and the
 * card from the chosen bean.
 */
package cn.welviren.club.fragment.data.exercise_history

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.ExpendUserDataDetailBean
import cn.welviren.club.bean.data.ShareDataDailyBean
import cn.welviren.club.bean.data.exercise_history.UserExerciseHistoryTypeListBean
import cn.welviren.club.fragment.data.data_detail.BaseFmLayoutBarChart
import cn.welviren.club.ui.data.data_detail.UserDataDetailCoachActivity
import cn.welviren.club.ui.data.data_detail.UserDataDetailNoyxActivity
import cn.welviren.club.ui.data.data_detail.UserDataDetailOyxActivity
import cn.welviren.club.ui.data.data_detail.UserDataDetailTuankeActivity
import cn.welviren.club.ui.data.expend.ExpendDataDetailPresenter
import cn.welviren.club.ui.data.expend.IExpendDataDetailView
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzSpanTypeface
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.bar_chart.PartModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response

//会员数据详情 - 运动数据 - 运动历史
class FmUserExerciseHistory : BaseFmLayoutBarChart(), SwipeRefreshLayout.OnRefreshListener, IExpendDataDetailView {

    //统计模式
    private var history_mode = 0

    /**
     * Height cap for bars, computed only when page 1 arrives and reused for later pages, so every
     * page is clipped against the same limit.
     */
    private var maxYValue = 0f
    /**
     * Rows are added in initView in a fixed order; itemClickObtain and parseSelectedData both
     * address them by positions 0 to 3, so the order of the adds must stay in step with both.
     */
    private val typeList = ArrayList<UserExerciseHistoryTypeListBean>()
    private val presenter = ExpendDataDetailPresenter()

    companion object {
        // The mode travels in the fragment arguments, so a re-created fragment keeps it; initView
        // and every page request read it back under the same key.
        @JvmStatic
        fun instance(history_mode: Int): FmUserExerciseHistory {
            val fm = FmUserExerciseHistory()
            val bd = Bundle()
            bd.putInt("history_mode", history_mode)
            fm.arguments = bd
            return fm
        }
    }

    override fun afterInitView() {
        super.afterInitView()
        val tip = resources.getString(R.string.sunpig_tip_user_data_detail_chart_other)
        setChartTip(tip)

        //margin
        val lp = barChart.layoutParams
        // Only MarginLayoutParams carry a bottom margin, and assigning layoutParams back makes the
        // chart apply the changed margin.
        if (lp is ViewGroup.MarginLayoutParams) lp.bottomMargin = ViewUtils.dp2px(resources, 30f)
        barChart.layoutParams = lp
    }

    override fun chartGestureEndAddData() {
        // page is raised before the request; onError and a non-zero status in onSubLoaded step it
        // back, so the same page is asked for again next time.
        page++
        presenter.userDataHistory181228(page, arguments?.getInt("history_mode") ?: 0)
    }

    override fun chartGradientColor(): Pair<Int, Int> {
        return Pair(Color.parseColor("#FFB00B"), Color.parseColor("#FFDC4F"))
    }

    override fun onInvisible() {
    }

    override fun onCoachLoaded(response: Response<String>?) {
        TODO("not implemented")
    }

    override fun chartMainColor(): Int {
        return Color.parseColor("#92D20B")
    }

    override fun data() {
        // flagLoaded is set once a short page marks the end of the data, so this skips loading
        // then; onRefresh clears it again.
        if (!flagLoaded) startRefresh()
    }

    override fun initView() {
        super.initView()
        presenter.attach(this)
        history_mode = arguments?.getInt("history_mode") ?: 0
        // mode is branched on by onSelectedListener, onSubLoaded and parseSelectedData, while
        // history_mode chooses the date labels; both start from the same argument here.
        mode = history_mode

        // The card shows zeros until a bar is selected and parseSelectedData fills it.
        cardData("0", "0")

        //卡片阴影
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val tmp = requireView().findViewById<LinearLayout>(R.id.layout_fm_user_exercise_history_card_root)
            tmp.elevation = ViewUtils.dp2px(resources, 5f).toFloat()
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.layout_fm_user_exercise_history_refresh_layout).setOnRefreshListener(this)
        requireView().findViewById<RecyclerView>(R.id.layout_fm_user_exercise_history_type_list).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.layout_fm_user_exercise_history_type_list).isNestedScrollingEnabled = false
        val calorie = "0"

        // Each row starts at "0" calories and "0" seconds; parseSelectedData overwrites them for
        // the selected bar.
        typeList.add(UserExerciseHistoryTypeListBean(R.mipmap.icon_user_exercise_type_list_oyx, "有氧运动", calorie, calorie))
        typeList.add(UserExerciseHistoryTypeListBean(R.mipmap.icon_user_exercise_type_list_nooyx, "无氧运动", calorie, calorie))
        typeList.add(UserExerciseHistoryTypeListBean(R.mipmap.icon_user_exercise_type_list_tuanke, "团操课", calorie, calorie))
        typeList.add(UserExerciseHistoryTypeListBean(R.mipmap.icon_user_exercise_type_list_coach, "私教课", calorie, calorie))

        requireView().findViewById<RecyclerView>(R.id.layout_fm_user_exercise_history_type_list).adapter =
                object : UnicoRecyAdapter<UserExerciseHistoryTypeListBean>(context, typeList, R.layout.item_fm_user_exercise_history_type_list) {
                    override fun convert(holder: UnicoViewsHolder?, bean: UserExerciseHistoryTypeListBean?, position: Int) {
                        val tv_title = holder?.getView(R.id.item_fm_user_exercise_history_type_list_tv_title) as TextView?
                        val tv_cal = holder?.getView(R.id.item_fm_user_exercise_history_type_list_tv_calorie) as TextView?
                        val tv_time = holder?.getView(R.id.item_fm_user_exercise_history_type_list_tv_sport_time) as TextView?
                        val iv_icon = holder?.getView(R.id.item_fm_user_exercise_history_type_list_iv_symbol) as ImageView?

                        val icon = context.resources.getDrawable(bean?.iconResId ?: 0)
                        icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
                        iv_icon?.setImageDrawable(icon)
                        tv_title?.text = bean?.title

                        // The span covers only the text before the newline, so in "350\n总消耗
                        // (kcal)" just "350" gets the larger font and colour while the label keeps
                        // the row's own style.
                        var str_tmp = "${bean?.totalCalorie}\n总消耗 (kcal)"
                        val sp_cal = SpannableString(str_tmp)
                        sp_cal.setSpan(GzSpanTypeface("", ResourcesCompat.getFont(context, R.font.fm_user_data_home_values), ViewUtils.sp2px(context, 24f), resColor(R.color.color_grey_800)), 0, str_tmp.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tv_cal?.text = sp_cal

                        // totalSportTime holds a count of seconds as text; GzCharTool turns it
                        // into the shown duration.
                        str_tmp = "${GzCharTool.formatSecondInDataDetail(bean?.totalSportTime?.toLong() ?: 0L)}\n运动总时长"
                        val sp_time = SpannableString(str_tmp)
                        sp_time.setSpan(GzSpanTypeface("", ResourcesCompat.getFont(context, R.font.fm_user_data_home_values), ViewUtils.sp2px(context, 24f), resColor(R.color.color_grey_800)), 0, str_tmp.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tv_time?.text = sp_time

                    }

                    override fun itemClickObtain(view: View?, bean: UserExerciseHistoryTypeListBean?, position: Int) {
                        // Each position opens its own detail activity and passes history_mode as
                        // the tab index, so the detail screen starts on the same period type.
                        when (position) {
                            0 -> {
                                context.startActivity(Intent(context, UserDataDetailOyxActivity::class.java).putExtra("data_detail_tab_index", history_mode))
                            }

                            1 -> {
                                context.startActivity(Intent(context, UserDataDetailNoyxActivity::class.java).putExtra("data_detail_tab_index", history_mode))
                            }

                            2 -> {
                                context.startActivity(Intent(context, UserDataDetailTuankeActivity::class.java).putExtra("data_detail_tab_index", history_mode))
                            }

                            3 -> {
                                context.startActivity(Intent(context, UserDataDetailCoachActivity::class.java).putExtra("data_detail_tab_index", history_mode))
                            }
                        }
                    }

                }
    }

    override fun onTuankeLoaded(response: Response<String>?) {
        TODO("not implemented")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_fm_user_exercise_history, container, false)
    }

    override fun onError() {
        // Undo the page increment made for the failed request, never going below page 1.
        if (page > 1) page--
        GzToastTool.instance(context).show(R.string.loading_data_failed)
        finishRefresh()
    }

    //刷新
    override fun onRefresh() {
        // Old bars are not cleared here; onSubLoaded clears them only once a page-1 response
        // arrives with status 0, so the chart keeps its data if the refresh fails.
        page = 1
        flagLoaded = false
        presenter.userDataHistory181228(page, arguments?.getInt("history_mode") ?: 0)
    }

    override fun onSelectedListener(index: Int, partModel: PartModel) {
        // Ignore indexes beyond the loaded beans.
        if (index >= datas.size) return
        // indexMax is 7 for mode 0 and 5 otherwise; selecting a bar with an index below it asks
        // for the next page while more pages may exist, and isFastDoubleClick keeps repeated taps
        // from firing several requests.
        var indexMax = 7
        when (mode) {
            0 -> indexMax = 7
            else -> indexMax = 5
        }
        if (!SysUtils.isFastDoubleClick() && index < indexMax && !flagLoaded) {
            chartGestureEndAddData()
        }
        // datas is in arrival order while the chart index counts from the other end: with 10
        // beans, index 0 maps to datas[9] and index 9 to datas[0].
        parseSelectedData(datas[datas.size - 1 - index] as ExpendUserDataDetailBean)
    }

    override fun onSubLoaded(response: Response<String>?) {
        finishRefresh()
        val respose = Gson().fromJson<BaseListRespose<ExpendUserDataDetailBean>>(response?.body(), object : TypeToken<BaseListRespose<ExpendUserDataDetailBean>>() {}.type)
        // A non-zero status counts as failure: the page is stepped back, the server message is
        // shown and the chart is left as it was.
        if (respose.status != 0) {
            if (page > 1) page--
            GzToastTool.instance(context).show(respose.msg)
            return
        }
        // A page shorter than chartPageItems is taken as the last one; further page requests from
        // onSelectedListener stop until a refresh.
        if (respose.list.size < chartPageItems) flagLoaded = true
        // Old beans, bars and the selected index are dropped only now that a new first page has
        // arrived.
        if (page == 1 && datas.isNotEmpty()) {
            datas.clear()
            if (barChart.list.isNotEmpty()) barChart.list.clear()
            barChart.currentIndex = 0
        }

        val list = ArrayList<PartModel>()
        // The cap is recomputed only for a non-empty first page; later pages reuse it.
        if (page == 1 && respose.list.isNotEmpty()) {
            val tmpList = ArrayList(respose.list)
            if (tmpList.size > 1) {
                tmpList.sortBy { it.allCalorie?.toFloat() ?: 0f }
            }
            //按消耗排序后取阈值位置的值作为柱状图上限
            val indexStart = tmpList.size
            val clipValue = DEF_CHART_DATE_THRESHOLD
            // The cap is the value at the threshold fraction of the calorie-sorted copy: if the
            // threshold were 0.9 and 20 beans arrived, index 18 would be used, so any bar above
            // the 19th smallest value is drawn at that height.
            val index = (indexStart * clipValue).toInt()
            maxYValue = tmpList[index].allCalorie?.toFloat() ?: 0f
        }

        respose.list.forEachIndexed { index, bean ->
            val value = when (mode) {
                0 -> bean.regdate
                2 -> bean.startDate
                else -> "${bean.startDate},${bean.endDate}"
            }
            // history_mode 1 labels a bar "sDate-eDate"; mode 2 keeps the text after the first
            // hyphen and adds 月, so "yyyy-MM" becomes "MM月"; other modes keep the same tail with
            // hyphens turned into slashes, so "yyyy-MM-dd" becomes "MM/dd".
            val keyDate = when (history_mode) {
                1 -> "${bean.sDate}-${bean.eDate}"
                2 -> (bean.regdate ?: "").let { "${it.substring(it.indexOf("-") + 1)}月" }
                else -> (bean.regdate ?: "").let { it.substring(it.indexOf("-") + 1).replace("-", "/") }
            }
            // The label is stored back on the bean, so the log in parseSelectedData shows the same
            // text as the bar.
            bean.date = keyDate
            // Bars above maxYValue are drawn at maxYValue; the third argument is the bean's
            // position within this page, not within datas.
            list.add(PartModel(if (bean.allCalorie?.toFloat() ?: 0f > maxYValue) maxYValue else bean.allCalorie?.toFloat()
                    ?: 0f, bean.date, "$index", value))
        }
        // The chart receives the page before datas is extended with the same beans.
        setChartDataSecond(list, respose.list, true)
        datas.addAll(respose.list)
    }

    /**
     * view? makes a callback that arrives after the view is gone do nothing instead of failing.
     */
    private fun finishRefresh() = view?.findViewById<SwipeRefreshLayout>(R.id.layout_fm_user_exercise_history_refresh_layout)?.run { isRefreshing = false }

    /**
     * Posting waits until the refresh layout is attached so the spinner can show; onRefresh is
     * then called directly because setting isRefreshing does not call the refresh listener.
     */
    private fun startRefresh() = requireView().findViewById<SwipeRefreshLayout>(R.id.layout_fm_user_exercise_history_refresh_layout).post {
        requireView().findViewById<SwipeRefreshLayout>(R.id.layout_fm_user_exercise_history_refresh_layout).run {
            isRefreshing = true
            onRefresh()
        }
    }

    private fun parseSelectedData(bean: ExpendUserDataDetailBean) {
        // Mode 0 marks the selected bar by regdate; other modes by its start and end dates.
        if (mode == 0) setSelectedBarYear(bean.regdate) else setSelectedBarYear(bean.startDate, bean.endDate)
        GzLog.e(TAG, "onValueSelected  date: ${bean.date}  calorie: ${bean.allCalorie}")

        // Every row is reset first, so a category absent from this bean shows zero instead of the
        // previous selection's numbers.
        typeList.forEach { it.totalCalorie = "0";it.totalSportTime = "0" }

        //有氧
        if (bean.aerobicData != null) {
            typeList[0].totalCalorie = bean.aerobicData?.calorie
            // Minutes and seconds are combined into seconds: 12 min 30 sec gives 12 * 60 + 30 =
            // 750.
            typeList[0].totalSportTime = "${(bean.aerobicData?.min?.toLong() ?: 0L) * 60 + (bean.aerobicData?.sec?.toLong() ?: 0L)}"
        }
        //无氧
        if (bean.anaerobicData != null) {
            typeList[1].totalCalorie = bean.anaerobicData?.calorie
            typeList[1].totalSportTime = "${(bean.anaerobicData?.min?.toLong() ?: 0L) * 60 + (bean.anaerobicData?.sec?.toLong() ?: 0L)}"
        }
        //团课
        if (bean.curriculumData != null) {
            typeList[2].totalCalorie = bean.curriculumData?.calorie?.toString()
            // Class data carries whole minutes only, so 45 minutes is stored as 2700 seconds.
            typeList[2].totalSportTime = "${(bean.curriculumData?.min
                    ?: 0) * 60}"
        }
        //教练
        if (bean.coachData != null) {
            typeList[3].totalCalorie = bean.coachData?.calorie?.toString()
            typeList[3].totalSportTime = "${(bean.coachData?.min
                    ?: 0) * 60}"
        }
        // The rows read typeList when bound, so the adapter is told to rebind them with the new
        // values.
        requireView().findViewById<RecyclerView>(R.id.layout_fm_user_exercise_history_type_list).adapter?.notifyDataSetChanged()

        // The card total is allMin * 60 + allSec seconds, missing parts counting as zero.
        cardData(bean.allCalorie ?: "0", "${((bean.allMin?.toLong()
                ?: 0L) * 60) + (bean.allSec?.toLong() ?: 0L)}")

        // Only mode 0 passes the selected bean's date and calorie total on to
        // barchartSelectedListener.
        if (mode == 0) barchartSelectedListener?.onBarchartSelected(ShareDataDailyBean(bean.regdate, null, null, "${bean.allCalorie ?: 0}", null, null, null, null, null, null, null, null, null))
    }

    /**
     * 顶部简易卡片
     */
    private fun cardData(
            calorie: String,
            totalSportTime: String
    ) {
        // An empty calorie string is shown as 0 instead of being parsed.
        var txt = "${GzCharTool.formatNum4SportRecord(if (TextUtils.isEmpty(calorie)) 0.0 else calorie.toDouble())}\n累计消耗(kcal)"
        var sp = SpannableString(txt)
        // One font is loaded and used for the value spans of both the calorie text and the
        // duration text.
        var font_f = ResourcesCompat.getFont(context, R.font.fm_user_data_home_values)
        sp.setSpan(GzSpanTypeface("", font_f, ViewUtils.sp2px(context, 32f), resColor(R.color.color_white)), 0, txt.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.layout_fm_user_exercise_history_tv_total_calorie).text = sp

        txt = "${GzCharTool.formatSecondInDataDetail(if (TextUtils.isEmpty(totalSportTime)) 0L else totalSportTime.toLong())}\n运动总时长"
        sp = SpannableString(txt)
        sp.setSpan(GzSpanTypeface("", font_f, ViewUtils.sp2px(context, 32f), resColor(R.color.color_white)), 0, txt.indexOf("\n"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.layout_fm_user_exercise_history_tv_sport_time).text = sp
    }
}
