/*
 * Fragment for the user's data home screen. It shows a header with today's calories and exercise
 * time, four cards for today's sports, three running totals and a body-measure panel that the user
 * can mask. Pull-to-refresh and data() call onRefresh, which asks FmUserDataExpendPresenter for
 * data. The onLoaded and onError callbacks stop the refresh and fill the views. onLoaded stores
 * the body-measure and today data so the mask toggle, the detail button and the share button can
 * read them later. A userState() of -1 blocks loading, hides sharing and sends taps to the login
 * flow.
 */
package cn.welviren.club.fragment.data

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import cn.welviren.club.R
import cn.welviren.club.bean.data.ShareDataDailyBean
import cn.welviren.club.bean.data.UserDataHomeBean
import cn.welviren.club.callback.GzDialogClickListener
import cn.welviren.club.fragment.BaseKtLazyFragment
import cn.welviren.club.ui.data.body.UserBodyMeasureActivity
import cn.welviren.club.ui.data.data_detail.UserDataDetailCoachActivity
import cn.welviren.club.ui.data.data_detail.UserDataDetailNoyxActivity
import cn.welviren.club.ui.data.data_detail.UserDataDetailOyxActivity
import cn.welviren.club.ui.data.data_detail.UserDataDetailTuankeActivity
import cn.welviren.club.ui.data.sport_history.UserDataSportHistoryActivity
import cn.welviren.club.ui.home.daily_share.SunpigDailyShareActivity
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzJAnalysisHelper
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzSpanTypeface
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.OneKeyOxSdkAdapter
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzNorDialog
import cn.welviren.club.widget.refresh.PullRefreshLayout
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.layout_fm_user_data_home_181224.*

class FmUserDataHome181224 : BaseKtLazyFragment(), PullRefreshLayout.OnRefreshListener,
    IFmUserDataExpendView {


    // Factory for the fragment.
    companion object {

        @JvmStatic
        fun instance(): FmUserDataHome181224 {
            // The fragment gets an empty Bundle as its arguments, so anything that reads them
            // later finds a non-null but empty Bundle.
            val data = FmUserDataHome181224()
            val bundle = Bundle()
            data.arguments = bundle
            return data
        }
    }

    private val TAG = javaClass.simpleName

    // Made together with the fragment but attached only in initView. Its expendMainData call is
    // what produces the onLoaded or onError callback.
    private val presenter = FmUserDataExpendPresenter()

    private var norDialog: GzNorDialog? = null

    // Set only after a response with status 0 and never cleared here. After the first good load,
    // data() stops refreshing on its own, and only a pull-to-refresh loads again.
    private var flagLoaded = false

    // Test data from the last good load. The visibility toggle and initView draw the body panel
    // from it, so no new request is needed.
    private var bodyMeasureData: UserDataHomeBean.BodyMeasureData? = null
    // Today's data from the last good load. The share button reads calorieDay from it and uses "0"
    // when it is null.
    private var bodyMeasureTodayData: UserDataHomeBean.TodayData? = null

    // When true, the four body values show their real text. When false, each shows "* *".
    private var isBodyMeasureDataShow = true

    // Raw weight text from the last load, or empty when there was no test data. The detail button
    // treats empty and some zero forms as "no measurement yet".
    var weight = ""


    override fun onLoading() {
    }

    // Success path of the presenter callback.
    override fun onLoaded(response: Response<String>?) {
        // Runs first, so the refresh spinner stops whether the server reports success or failure.
        actionRefreshCompleted(1, layout_fm_user_data_refresh_layout)
        val bean = com.google.gson.Gson().fromJson(response?.body(), UserDataHomeBean::class.java)
        // Status 0 means success. Any other status only shows the server's msg, and the views keep
        // their earlier values.
        if (bean.status == 0) {
            flagLoaded = true

            // Missing values become "0". titleData parses these with toInt/toLong, so they must be
            // whole-number text or empty.
            titleData(
                bean.cumulativeDataDay?.calorieDay ?: "0",
                bean.cumulativeDataDay?.minDay ?: "0"
            )

            /* 今日运动 */
            homeTodaySportData(
                bean.cumulativeDataDay?.runDistance ?: "0",
                bean.cumulativeDataDay?.anaerobic ?: "0",
                bean.cumulativeDataDay?.coachTime ?: "0",
                bean.cumulativeDataDay?.curriculumTime ?: "0"
            )

            // Missing totals become 0, which matches the placeholders drawn by initView.
            homeTotalData(
                bean.cumulativeData?.cumulativeDays ?: 0,
                bean.cumulativeData?.calorieAll ?: 0,
                bean.cumulativeData?.minAll?.toInt() ?: 0
            )

            // Stored in fields so that later taps on the toggle, detail and share buttons use this
            // response.
            bodyMeasureData = bean.testData
            bodyMeasureTodayData = bean.cumulativeDataDay

            weight = bodyMeasureData?.weight ?: ""

            // Keeps the current mask state. A reload while values are hidden still shows "* *". A
            // visible value that is missing shows "- -".
            bodyMeasureData(
                if (isBodyMeasureDataShow) bodyMeasureData?.weight ?: "- -" else "* *",
                if (isBodyMeasureDataShow) bodyMeasureData?.bmi ?: "- -" else "* *",
                if (isBodyMeasureDataShow) bodyMeasureData?.pbf ?: "- -" else "* *",
                if (isBodyMeasureDataShow) bodyMeasureData?.gslm ?: "- -" else "* *"
            )

            // Selected state means "values hidden". It has the same meaning as in the toggle
            // handler, so the icon matches the flag.
            layout_fm_user_data_home_body_measure_btn_visibility.isSelected = !isBodyMeasureDataShow

            // No test data leaves the date label empty.
            layout_fm_user_data_home_body_measure_tv_date.text = bodyMeasureData?.date ?: ""
        } else {
            GzToastTool.instance(context).show(bean.msg)
        }
    }

    // Failure callback. It stops the spinner like onLoaded does and shows a generic load-failed
    // toast.
    override fun onError() {
        actionRefreshCompleted(1, layout_fm_user_data_refresh_layout)
        GzToastTool.instance(context).show(R.string.loading_data_failed)
    }

    // Runs whenever the base class calls data(). It refreshes the share button and status bar each
    // time, but loads only until the first success.
    override fun data() {
        /*隐藏/显示分享按钮*/
        fm_user_data_home_title_btn_share.visibility =
            if (GzSpUtil.instance().userState() == -1) View.GONE else View.VISIBLE

        // Status bar colour #484B5A is the same colour the refresh header uses, so the top edge
        // and the pulled header match.
        StatusBarUtil.setColorAndDarkFontInFragment(
            context,
            layout_fm_user_data_top_line,
            Color.parseColor("#484B5A"),
            false
        )
        // Auto-load stops once flagLoaded is true. Later loads come from pull-to-refresh.
        if (!flagLoaded) onRefresh()
    }

    // Shared by pull-to-refresh and data().
    override fun onRefresh() {
        // With userState -1 no request is sent. The spinner is still completed so the pull gesture
        // does not stay open.
        if (GzSpUtil.instance().userState() == -1) {
            actionRefreshCompleted(1, layout_fm_user_data_refresh_layout)
            return
        }
        presenter.expendMainData()
    }

    override fun onInvisible() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container; the fragment system adds
        // it.
        return inflater.inflate(R.layout.layout_fm_user_data_home_181224, container, false)
    }

    override fun initView() {
        /*设置下刷新*/
        layout_fm_user_data_refresh_layout.apply {
            // Only pull-down is used. Load-more is off and the pull-up distance is 0, while
            // pull-down is capped at 60dp.
            disableLoadMore()
            setHeaderTextColor(resColor(R.color.color_white))
            setHeaderBackgroundColor(Color.parseColor("#484B5A"))
            setPullDownMaxDistance(ViewUtils.dp2px(this@FmUserDataHome181224.context, 60f))
            setPullUpMaxDistance(0)
            setOnRefreshListener(this@FmUserDataHome181224)
        }

        // Gives this fragment, as IFmUserDataExpendView, to the presenter that onRefresh drives.
        presenter.attach(this)
        norDialog = GzNorDialog.attach(context)

        // Placeholder zeros so the screen has content before the first response arrives.
        titleData(
            "0",
            "0"
        )
        homeTotalData(0, 0, 0)
        homeTodaySportData("0", "0", "0", "0")
        // On first creation bodyMeasureData is null, so every cell shows "- -". If the view is
        // rebuilt after a load, the stored values are used.
        bodyMeasureData(
            bodyMeasureData?.weight ?: "- -",
            bodyMeasureData?.bmi ?: "- -",
            bodyMeasureData?.pbf ?: "- -",
            bodyMeasureData?.gslm ?: "- -"
        )


        // Mask toggle. It only redraws from the stored data and sends no request.
        layout_fm_user_data_home_body_measure_btn_visibility.setOnClickListener {
            isBodyMeasureDataShow = !isBodyMeasureDataShow
            bodyMeasureData(
                if (isBodyMeasureDataShow) bodyMeasureData?.weight ?: "- -" else "* *",
                if (isBodyMeasureDataShow) bodyMeasureData?.bmi ?: "- -" else "* *",
                if (isBodyMeasureDataShow) bodyMeasureData?.pbf ?: "- -" else "* *",
                if (isBodyMeasureDataShow) bodyMeasureData?.gslm ?: "- -" else "* *"
            )
            // The selected state follows the flag, so a selected button means values are hidden.
            it.isSelected = !isBodyMeasureDataShow
        }

        /* 运动记录 */
        fm_user_data_home_title_btn_history.setOnClickListener {
            // Guests get the login flow instead. Each detail screen opens with tab index 0.
            if (checkUserState()) {
                startActivity(Intent(context, UserDataSportHistoryActivity::class.java).putExtra("data_detail_tab_index", 0))
            }
        }

        layout_fm_user_data_home_today_tv_oyx.setOnClickListener {
            if (checkUserState()) {
                startActivity(Intent(context, UserDataDetailOyxActivity::class.java).putExtra("data_detail_tab_index", 0))
            }
        }
        layout_fm_user_data_home_today_tv_nooyx.setOnClickListener {
            if (checkUserState()) {
                startActivity(Intent(context, UserDataDetailNoyxActivity::class.java).putExtra("data_detail_tab_index", 0))
            }
        }
        layout_fm_user_data_home_today_tv_coach.setOnClickListener {
            if (checkUserState()) {
                startActivity(Intent(context, UserDataDetailCoachActivity::class.java).putExtra("data_detail_tab_index", 0))
            }
        }
        layout_fm_user_data_home_today_tv_tuanke.setOnClickListener {
            if (checkUserState()) {
                startActivity(Intent(context, UserDataDetailTuankeActivity::class.java).putExtra("data_detail_tab_index", 0))
            }
        }


        /* 详细报告 */
        layout_fm_user_data_home_body_measure_btn_detail.setOnClickListener {

            // Guests go to login and nothing else happens.
            if (!checkUserState()) {
                return@setOnClickListener

            }

            // Empty text, "0", "0.0" and "0.00" count as "not measured", so a dialog is shown. Any
            // other text, including other zero formats, opens the report.
            if (TextUtils.isEmpty(weight) || weight == "0" || weight == "0.00" || weight == "0.0") {
                // The empty cancel label is paired with an OK handler that dismisses the dialog.
                GzNorDialog.attach(context).msg("您还没有体测")
                    .btnCancel("", null)
                    .btnOk("知道了", GzDialogClickListener { dialog, _ ->
                        dialog.dismiss()
                        // Ends the host only when that host is UserBodyMeasureActivity. Inside
                        // this fragment's usual host it just closes the dialog.
                        if (context is UserBodyMeasureActivity) context.finish()
                    })
                    .play()
            } else {
                // An empty test id with from_history false opens the measurement screen without a
                // chosen record.
                val intent = Intent(context, UserBodyMeasureActivity::class.java)
                    .putExtra("user_body_measure_test_id", "")
                    .putExtra("user_body_measure_test_from_history", false)
                startActivity(intent)
            }
        }

        /*分享*/
        fm_user_data_home_title_btn_share.setOnClickListener {
            if (!checkUserState()) {
                return@setOnClickListener
            }
            // Logs an analytics count for the share tap before the share screen opens.
            GzJAnalysisHelper.eventCount(context, "数据首页_分享")
            // Share type 1 gets a ShareDataDailyBean. Its date comes from the current time and its
            // calorie from today's stored data, or "0" before any load.
            val intent = Intent(context, SunpigDailyShareActivity::class.java)
                .putExtra("daily_share_data_type", 1)
                .putParcelExtra(
                    "daily_share_data",
                    ShareDataDailyBean(
                        sdate = GzCharTool.formatDate4CurSecond(),
                        sclazzCount = "1",
                        scalorie = (bodyMeasureTodayData?.calorieDay ?: "0"),
                        snoyxTotalWeight = "2.1",
                        stotalDistanceCount = "21.02"
                    )
                )
            startActivity(intent)
        }

        /* 添加 阴影 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layout_fm_user_data_home_body_measure_btn_detail.elevation = ViewUtils.dp2px(context, 3f).toFloat()
            layout_fm_user_data_home_title_tmp_root.elevation = ViewUtils.dp2px(context, 3f).toFloat()
        }
    }

    // Gate used by every tap handler. For userState -1 it starts the login flow and returns false,
    // so the caller skips its action. Otherwise it returns true.
    fun checkUserState(): Boolean {
        return if (GzSpUtil.instance().userState() == -1) {
            OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(context).loginAccount(activity)
            false
        } else true
    }

    /**
     * 数据首页滑动头部
     */
    private fun titleData(calorie: String, minutes: String) {
        /*卡路里数 style*/
        val calorieStyledPart = SpannableString("$calorie kcal").apply {
            // The span covers only the digits. With calorie "350" the text is "350 kcal" and the
            // 36sp white font applies to indexes 0 to 3, leaving " kcal" plain.
            setSpan(
                GzSpanTypeface(
                    "",
                    ResourcesCompat.getFont(context, R.font.fm_user_data_home_values),
                    ViewUtils.sp2px(context, 36f),
                    resColor(R.color.color_white)
                ),
                0, calorie.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        fm_user_data_home_title_tv_sub_kcal.text = calorieStyledPart

        // Empty text counts as 0. Any other text goes through toInt, so text with decimals would
        // throw here. The returned pair gives the label text and a drawable.
        val convert = GzCharTool.convertUserDataHomeSubCalorie(
            context,
            if (TextUtils.isEmpty(calorie)) 0 else calorie.toInt()
        )
        layout_fm_user_data_title_convert_symbol.apply {
            text = convert.first
            // The drawable is placed at the left. setCompoundDrawables uses the bounds the
            // drawable already has.
            this.setCompoundDrawables(convert.second, null, null, null)
        }


        // Empty text counts as 0. Otherwise the text is parsed to Long and formatted by
        // formatSecondInDataDetail.
        val minute = GzCharTool.formatSecondInDataDetail(
            if (TextUtils.isEmpty(minutes)) 0 else minutes.toLong()
        )

        /*今日运动时长 style*/
        val minuteStyledPart =
            SpannableString(minute + "\n今日运动时长")
                .apply {

                    // Styles everything before the line break, so only the formatted time is large
                    // and white, not the label.
                    setSpan(
                        GzSpanTypeface(
                            "",
                            ResourcesCompat.getFont(context, R.font.fm_user_data_home_values),
                            ViewUtils.sp2px(context, 24f),
                            resColor(R.color.color_white)
                        ),
                        0,
                        this.indexOf("\n"),
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
        layout_fm_user_data_title_tv_sport_time.text = minuteStyledPart
    }

    /**
     * 首页累计数据
     */
    private fun homeTotalData(days: Int, calorie: Int, time: Int) {
        /* 累计锻炼 */
        val daysStyledPart =
            SpannableString("$days\n累计锻炼(天)")
                .apply {

                    // Days 12 gives "12\n累计锻炼(天)". Both spans cover indexes 0 to 2, so only the
                    // number is enlarged and white.
                    setSpan(
                        GzSpanTypeface(
                            "",
                            ResourcesCompat.getFont(context, R.font.fm_user_data_home_values),
                            ViewUtils.sp2px(context, 24f),
                            resColor(R.color.color_white)
                        ),
                        0,
                        "$days".length,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // A white ForegroundColorSpan over the same range as the typeface span.
                    setSpan(
                        ForegroundColorSpan(resColor(R.color.color_white)),
                        0,
                        "$days".length,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                }
        layout_fm_user_data_home_sub_tv_days.text = daysStyledPart

        /* 累计消耗 */
        val calorieStyledPart =
            SpannableString("$calorie\n累计消耗(kcal)")
                .apply {
                    // Same pattern as days. The range is the length of the calorie number, so a
                    // negative value's sign is also styled.
                    setSpan(
                        GzSpanTypeface(
                            "",
                            ResourcesCompat.getFont(context, R.font.fm_user_data_home_values),
                            ViewUtils.sp2px(context, 24f),
                            resColor(R.color.color_white)
                        ),
                        0,
                        "$calorie".length,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(resColor(R.color.color_white)),
                        0,
                        "$calorie".length,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
        layout_fm_user_data_home_sub_tv_calorie.text = calorieStyledPart

        /* 累计时长 */
        val timeStyledPart =
            SpannableString("$time\n累计时长(分)")
                .apply {

                    // Same pattern again for total minutes: only the number before the line break
                    // is styled.
                    setSpan(
                        GzSpanTypeface(
                            "",
                            ResourcesCompat.getFont(context, R.font.fm_user_data_home_values),
                            ViewUtils.sp2px(context, 24f),
                            resColor(R.color.color_white)
                        ),
                        0,
                        "$time".length,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(resColor(R.color.color_white)),
                        0,
                        "$time".length,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
        layout_fm_user_data_home_sub_tv_sport_time.text = timeStyledPart
    }


    /**
     * 今日运动
     * 为空时置 0
     */
    private fun homeTodaySportData(oyx: String, nooyx: String, coach: String, tuanke: String) {
        // Empty values become zero. Distance gets "0.0" because it is parsed as a Double; the
        // other three get "0".
        val oxDis = if (TextUtils.isEmpty(oyx)) "0.0" else oyx
        val noOxDis = if (TextUtils.isEmpty(nooyx)) "0" else nooyx
        val privateCoach = if (TextUtils.isEmpty(coach)) "0" else coach
        val groupCoach = if (TextUtils.isEmpty(tuanke)) "0" else tuanke


        /*有氧运动 style*/
        layout_fm_user_data_home_today_tv_oyx.text = convertStyle4TodayData(
            GzCharTool.formatNum4SportRecord(oxDis.toDouble(), 2)
                    + "\n今日有氧运动 (公里)",
            oxDis.toDouble() == 0.0
        )

        // Unlike distance, this value is shown unformatted. It is parsed with toInt only to pick
        // the zero colour, so text with decimals would throw.
        layout_fm_user_data_home_today_tv_nooyx.text = convertStyle4TodayData(
            noOxDis
                    + "\n今日无氧运动 (千克)",
            noOxDis.toInt() == 0
        )

        // Same rule as the anaerobic card: raw text is shown and toInt decides the zero colour.
        layout_fm_user_data_home_today_tv_coach.text = convertStyle4TodayData(
            privateCoach
                    + "\n今日私教课 (节)",
            privateCoach.toInt() == 0
        )

        // Same rule for group classes.
        layout_fm_user_data_home_today_tv_tuanke.text = convertStyle4TodayData(
            groupCoach
                    + "\n今日团操课 (节)",
            groupCoach.toInt() == 0
        )
    }

    // 今日运动 text style
    private fun convertStyle4TodayData(text: String, value0: Boolean): SpannableString {
        // Every caller puts "\n" after the number, so the span ends at the break. A value of zero
        // uses #BAA678; otherwise the dark theme colour is used.
        return SpannableString(text).apply {

            this.setSpan(
                GzSpanTypeface(
                    "",
                    ResourcesCompat.getFont(context, R.font.fm_user_data_home_values),
                    ViewUtils.sp2px(context, 36f),
                    if (value0) Color.parseColor("#BAA678") else resColor(R.color.color_main_theme_dark)
                ),
                0,
                text.indexOf("\n"),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }
    }

    //体侧 data
    private fun bodyMeasureData(weight: String, bmi: String, pbf: String, gslm: String) {
        // Builds one cell. Empty text becomes "- -". Text that isDoubleOrFloat accepts is
        // reformatted to one decimal. Other text, such as "* *", is shown as given.
        val style4BodyMeasure = { value: String, unit: String ->
            var sres = value
            if (TextUtils.isEmpty(sres)) sres = "- -"
            else if (GzCharTool.isDoubleOrFloat(sres)) sres = GzCharTool.formatNum4SportRecord(sres.toDouble(), 1)

            SpannableString(sres + "\n" + unit).apply {
                // Only the value line before "\n" gets the 24sp grey font. The unit line stays in
                // the TextView's own style.
                this.setSpan(
                    GzSpanTypeface(
                        "",
                        ResourcesCompat.getFont(context, R.font.fm_user_data_home_values),
                        ViewUtils.sp2px(context, 24f),
                        resColor(R.color.color_grey_800)
                    ),
                    0,
                    this.indexOf("\n"),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // The same helper fills all four cells, so the empty-value and formatting rules are the
        // same for each.
        layout_fm_user_data_home_body_measure_tv_weight.text = style4BodyMeasure(weight, "体重 (kg)")
        layout_fm_user_data_home_body_measure_tv_bmi.text = style4BodyMeasure(bmi, "BMI")
        layout_fm_user_data_home_body_measure_tv_tizhi.text = style4BodyMeasure(pbf, "体脂率 (%)")
        layout_fm_user_data_home_body_measure_tv_gslm.text = style4BodyMeasure(gslm, "骨骼肌 (kg)")
    }

}
