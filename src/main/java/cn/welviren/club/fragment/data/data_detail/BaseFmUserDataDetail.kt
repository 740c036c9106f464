/*
 * Builds the data detail screen: a pull-to-refresh container, the inherited bar chart, a summary
 * card of total value and total duration, and a list whose adapter the subclass provides. initView
 * calls the parent first so the tip popup exists, then reads the mode from the arguments before
 * the parent's afterInitView styles the chart with it. Refreshing runs through onRefresh, which
 * both the swipe gesture and startRefresh trigger, and finishRefresh stops the spinner. The
 * remaining helpers format card and list text with large-number spans.
 */
package cn.welviren.club.fragment.data.data_detail

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.welviren.club.R
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzSpanTypeface
import cn.welviren.club.utils.ViewUtils

import kotlinx.android.synthetic.main.layout_base_fm_user_data_detail.*

abstract class BaseFmUserDataDetail
    : BaseFmLayoutBarChart(),
        SwipeRefreshLayout.OnRefreshListener {


    // Subclasses attach their adapter here. The RecyclerView already has a vertical
    // LinearLayoutManager by then.
    abstract fun initAdapterOfOneDataList(recy: RecyclerView)


    override fun onInvisible() {

    }

    override fun data() {
    }

    override fun onRefresh() {
    }

    override fun initView() {
        super.initView()
        // This has to be set here, because afterInitView uses mode to choose 7 or 5 visible bars.
        // A missing argument means day mode.
        mode = arguments?.getInt("data_detail_mode") ?: 0
        layout_fm_user_data_detail_data_list.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is turned off so the list does not scroll on its own inside its
        // scrolling parent.
        layout_fm_user_data_detail_data_list.isNestedScrollingEnabled = false
        layout_fm_user_data_detail_refresh_layout.setOnRefreshListener(this)
        initAdapterOfOneDataList(layout_fm_user_data_detail_data_list)
        if (Build.VERSION.SDK_INT >= 21)
            // Elevation is only available from API 21, so older devices show no card shadow.
            layout_fm_user_exercise_detail_card_root.elevation = ViewUtils.dp2px(resources, 4f).toFloat()
    }

    override fun afterInitView() {
        super.afterInitView()
        barChart.apply {
            // The bottom margin is only changed when the params support margins. Reassigning
            // layoutParams makes the chart lay out again with the new 30dp margin.
            this.layoutParams = this.layoutParams.apply {
                if (this is ViewGroup.MarginLayoutParams) {
                    this.bottomMargin = ViewUtils.dp2px(this@BaseFmUserDataDetail.resources, 30f)
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_base_fm_user_data_detail, container, false)
    }

    //刷新结束
    fun finishRefresh() {
        layout_fm_user_data_detail_refresh_layout.isRefreshing = false
    }

    val detailOneDayDataListView: RecyclerView get() = layout_fm_user_data_detail_data_list

    // Posting waits until the refresh layout is attached and laid out. onRefresh is called by hand
    // because setting isRefreshing from code does not notify the listener.
    fun startRefresh() = layout_fm_user_data_detail_refresh_layout.post {
        layout_fm_user_data_detail_refresh_layout.isRefreshing = true
        onRefresh()
    }

    fun setCardData(value: String?,
                    unit: String,
                    tip: String,
                    seconds: Int,
                    background: Drawable) {
        //卡片数据，unit 为数值单位
        val spanCard = SpannableString(StringBuilder()
                .append(GzCharTool.formatNum4SportRecord(value?.toDouble()
                        ?: 0.0, 2))
                .append("\n")
                .append(tip)
                .append("(").append(unit).append(")")
                .toString())
        spanCard.setSpan(GzSpanTypeface("",
                ResourcesCompat.getFont(context, R.font.fm_user_data_home_values),
                ViewUtils.sp2px(context, 32f), resColor(R.color.color_white)),
                0, spanCard.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        layout_fm_user_data_detail_tv_card.text = spanCard

        //运动时长
        val spanCardTime = SpannableString(StringBuilder()
                .append(GzCharTool.formatSecondInDataDetail(seconds.toLong()))
                .append("\n")
                .append("运动总时长")
                .toString())
        spanCardTime.setSpan(GzSpanTypeface("",
                ResourcesCompat.getFont(context, R.font.fm_user_data_home_values),
                ViewUtils.sp2px(context, 32f), resColor(R.color.color_white)),
                0, spanCardTime.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        layout_fm_user_data_detail_tv_card_1.text = spanCardTime


        layout_fm_user_exercise_detail_card_root.background = background
    }


    //卡片分割线
    fun setCardSplitLineStyle(background: Drawable) {
        // Only the divider's background changes.
        layout_fm_user_data_detail_card_line.background = background
    }


    // Returns null unless the text has a newline. For "12.5\nkm", "12.5" gets the number font at
    // leftSize sp (24 by default) in dark grey.
    fun createSpannableStringOfWeekMonthDataList(
            sleft: String,
            leftSize: Float = 24f): SpannableString? {
        if (TextUtils.isEmpty(sleft) || !sleft.contains("\n"))
            return null
        val spLeft = SpannableString(sleft)
        spLeft.setSpan(
                GzSpanTypeface("", ResourcesCompat.getFont(context, R.font.fm_user_data_home_values),
                        ViewUtils.sp2px(context, leftSize), resColor(R.color.color_grey_800)),
                0,
                sleft.indexOf("\n"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Everything from the newline to the end, here "\nkm", is drawn at 12sp in a lighter grey.
        spLeft.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 12f)),
                sleft.indexOf("\n"),
                sleft.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spLeft.setSpan(ForegroundColorSpan(resColor(R.color.color_grey_501)),
                sleft.indexOf("\n"),
                sleft.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spLeft
    }
}
