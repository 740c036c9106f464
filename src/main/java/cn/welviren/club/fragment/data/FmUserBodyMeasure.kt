/*
 * Shows one body-measurement test. A refresh asks the presenter for the test whose id is in the
 * arguments, and the result comes back through onLoaded or onFailed. onLoaded parses the JSON into
 * a detail bean and maps its device type string to a small bmType code. That code decides which
 * sections are visible, how the title and bottom line are labeled, and which rows of the
 * common-data list remain. Each typed entry of the response list is sent to its own filler: list
 * rows, weight control, basal metabolism, muscle, fat or composition pie. listUsualData is built
 * once in initView and edited in place on each load, and isAnimCompletion stops the list
 * animations from replaying once the last row has finished.
 */
package cn.welviren.club.fragment.data

import android.app.Dialog
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.welviren.club.GzConfig
import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.data.BMBean
import cn.welviren.club.bean.data.Score
import cn.welviren.club.bean.data.UserBodyMeasureDetailDataBean
import cn.welviren.club.bean.data.UserBodyMeasureUsualDataListBean
import cn.welviren.club.callback.GzDialogClickListener
import cn.welviren.club.fragment.BaseKtLazyFragment
import cn.welviren.club.ui.data.body.UserBodyMeasureActivity
import cn.welviren.club.ui.data.body.UserBodyMeasureHistoryActivity
import cn.welviren.club.ui.web.HtmlActivity
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzImgVerticalCenterSpan
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzSpanTypeface
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzBodyMeasureQuotaProgressBar
import cn.welviren.club.widget.GzBodyMeasureRoseLeafPieChart
import cn.welviren.club.widget.GzDashLine
import cn.welviren.club.widget.GzNorDialog
import cn.welviren.club.widget.line_chart.UserBodyMeasureLineChartRenderer
import com.github.mikephil.charting.data.Entry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.layout_fm_user_body_measure.*
import java.util.ArrayList
import java.util.Locale
import kotlin.math.roundToInt

/**
 * 体测模块 ：历史记录，当前记录
 */
class FmUserBodyMeasure : BaseKtLazyFragment(),

        IUserBodyMeasureView,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Log tag used in the adapter's convert; it is the runtime class's simple name.
     */
    val TAG = javaClass.simpleName


    /**
     * Attached to this view in initView, before the first refresh is posted; onRefresh asks it for
     * data, and the results come back through onLoaded or onFailed.
     */
    private val presenter = FmUserBodyMeasurePresenter()


    /**
     * Read from the arguments in initView. When true, the history button is hidden, so a history
     * entry cannot open the history list again.
     */
    private var isFromHistory = false//是否从历史记录进入


    companion object {
        /**
         * Stores the id under the key that onRefresh reads and the flag under the key that
         * initView reads. fromHistory defaults to false.
         */
        fun instance(testId: String, fromHistory: Boolean = false): FmUserBodyMeasure {
            val fm = FmUserBodyMeasure()
            val bundle = Bundle()
            bundle.putString("bm_test_id", testId)
            bundle.putBoolean("bm_test_from_history", fromHistory)
            fm.arguments = bundle
            return fm
        }
    }

    //**************** listener
    private var dataLisener: BodyShareDataLisener? = null


    /**
     * Order matters here: the presenter is attached first, then the refresh is posted, then
     * usualDataList builds the rows and the adapter synchronously.
     */
    override fun initView() {
        presenter.attach(this)


        layout_fm_user_body_measure_refresh_layout.setOnRefreshListener(this)
        // Posting defers the spinner and the first request until the view is attached to a running
        // message loop. It also means usualDataList below has already filled listUsualData and set
        // the adapter before any request goes out.
        layout_fm_user_body_measure_refresh_layout.post {
            layout_fm_user_body_measure_refresh_layout.isRefreshing = true
            onRefresh()
        }
        usualDataList()

        // A missing argument bundle counts as not coming from history.
        isFromHistory = arguments?.getBoolean("bm_test_from_history") ?: false
        if (!isFromHistory) {
            layout_fm_user_body_measure_btn_history.visibility = View.VISIBLE
            layout_fm_user_body_measure_btn_history.setOnClickListener {
                startActivity(Intent(context, UserBodyMeasureHistoryActivity::class.java))
            }
        } else {
            layout_fm_user_body_measure_btn_history.visibility = View.GONE
        }


    }

    override fun data() {


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the host activity does not implement BodyShareDataLisener; onLoaded then skips
        // the share callback.
        dataLisener = activity as? BodyShareDataLisener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstantState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_fm_user_body_measure, container, false)
    }


    /**
     * The spinner is stopped before the status is checked, so it also stops when the server
     * reports an error.
     */
    override fun onLoaded(resp: Response<String>?) {
        layout_fm_user_body_measure_refresh_layout.isRefreshing = false
        val ret: BaseDataRespose<UserBodyMeasureDetailDataBean> = Gson().fromJson(resp?.body(),
                object : TypeToken<BaseDataRespose<UserBodyMeasureDetailDataBean>>() {}.type)
        // Any non-zero status shows the server message with only an OK button (empty cancel text,
        // null listener) and returns before any view is touched, so earlier content stays on
        // screen.
        if (ret.status != 0) {
            GzNorDialog.attach(context)
                    .msg(ret.msg)
                    .btnCancel("", null)
                    .btnOk("知道了", GzDialogClickListener { dialog: Dialog, v: View? ->
                        dialog.dismiss()
                        // Only a UserBodyMeasureActivity host is closed; under any other host the
                        // dialog is just dismissed.
                        if (context is UserBodyMeasureActivity) {
                            context.finish()
                        }
                    })
                    .play()
            return
        }

        //测评机型： synType 270 -> 0, 160 -> 1, 0 -> 2, 1 -> 3 (3D模特)
        val synType = ret.data.synType
        // Worked cases: a null synType falls back to "0" and gives 2; an unlisted value such as
        // "999" gives -1, which later shows every section except the 3D entry and uses the
        // fallback title text.
        val bmType = when (synType ?: "0") {//默认 "0"
            "270" -> 0
            "160" -> 1
            "0" -> 2
            "1" -> 3
            else -> -1
        }
        //3D 模特详情链接
        if (bmType == 3) {
            // The listener is only set for bmType 3. For every other type,
            // layoutVisibilityWithBMType hides this view, so a listener left from an earlier load
            // cannot be reached.
            layout_fm_user_body_measure_3d_model.setOnClickListener {
                startActivity(Intent(context, HtmlActivity::class.java)
                        .putExtra("adsTitle", "体测详情")
                        .putExtra("adsUrl", GzConfig.bodyMeasure2nd(ret.data.bodyId, ret.data.scanId)))
            }
        }

        //控制各模块的显示隐藏
        layoutVisibilityWithBMType(bmType)

        //title
        initTitleCont(ret.data.scoreList, ret.data.score, bmType)

        //测量时间
        layout_fm_user_body_measure_tv_measure_date.text = if (TextUtils.isEmpty(ret.data.date)) "" else ret.data.date

        //下面的数据列表
        val usualData = ret.data.list
        // The list rows are filled only when the response has entries; otherwise the rows keep
        // whatever values they already held.
        if (usualData != null && usualData.isNotEmpty()) {
            parseUsualData2List(usualData, bmType)
        }

        //处理其他数据
        ret.data.list?.forEach { bean ->
            when (bean.type?.toInt() ?: 0) {
            //体重控制
                6 -> inflateWeightControl(bean)
            //基础代谢
                7 -> inflateBasisMetabolism(bean, bmType == 1)
            //肌肉检测
                9 -> {
                    // The limb titles are passed only for bmType 1 and 2. For bmType 0 the title
                    // is empty, so convertData2SpannableFromType89 shows a low, normal or high
                    // verdict from the range instead. The five rows are left upper, right upper,
                    // left lower and right lower limbs, then the trunk.
                    if (bmType == 0 || bmType == 1 || bmType == 2) {
                        layout_fm_user_body_measure_m_tv0.text = convertData2SpannableFromType89(
                                bean.zsfjr, bean.zsfjrb, bean.zsfjrs, if (bmType == 2 || bmType == 1) "左上肢" else "", bmType)
                        layout_fm_user_body_measure_m_tv1.text = convertData2SpannableFromType89(
                                bean.ysfjr, bean.ysfjrb, bean.ysfjrs, if (bmType == 2 || bmType == 1) "右上肢" else "", bmType)
                        layout_fm_user_body_measure_m_tv2.text = convertData2SpannableFromType89(
                                bean.zxfjr, bean.zxfjrb, bean.zxfjrs, if (bmType == 2 || bmType == 1) "左下肢" else "", bmType)
                        layout_fm_user_body_measure_m_tv3.text = convertData2SpannableFromType89(
                                bean.yxfjr, bean.yxfjrb, bean.yxfjrs, if (bmType == 2 || bmType == 1) "右下肢" else "", bmType)
                        layout_fm_user_body_measure_m_tv4.text = convertData2SpannableFromType89(
                                bean.qgjr, bean.qgjrb, bean.qgjrs, if (bmType == 2 || bmType == 1) "躯干" else "", bmType)
                    }
                }
            //脂肪检测
                8 -> {
                    // Unlike the muscle rows, titles are passed here only for bmType 2, so both
                    // bmType 0 and 1 get the range verdict on the fat rows.
                    if (bmType == 0 || bmType == 1 || bmType == 2) {
                        layout_fm_user_body_measure_fa_tv0.text = convertData2SpannableFromType89(
                                bean.zsffm, bean.zsffmb, bean.zsffms, if (bmType == 2) "左上肢" else "", bmType)
                        layout_fm_user_body_measure_fa_tv1.text = convertData2SpannableFromType89(
                                bean.ysffm, bean.ysffmb, bean.ysffms, if (bmType == 2) "右上肢" else "", bmType)
                        layout_fm_user_body_measure_fa_tv2.text = convertData2SpannableFromType89(
                                bean.zxffm, bean.zxffmb, bean.zxffms, if (bmType == 2) "左下肢" else "", bmType)
                        layout_fm_user_body_measure_fa_tv3.text = convertData2SpannableFromType89(
                                bean.yxffm, bean.yxffmb, bean.yxffms, if (bmType == 2) "右下肢" else "", bmType)
                        layout_fm_user_body_measure_fa_tv4.text = convertData2SpannableFromType89(
                                bean.zbzf, bean.zbzfb, bean.zbzfs, if (bmType == 2) "躯干" else "", bmType)
                    }
                }
            //人体成分
                10 -> roseLeafPieChart(bean)
            }
        }


        // Runs after every section is filled, once for each successful load, including
        // pull-to-refresh reloads.
        dataLisener?.jumpSharePage(ret.data)
    }

    //常用数据列表：type == 3 体脂率, type == 4 内脏脂肪, type == 5 腰臀比
    private fun usualDataList() {
        // Seven rows whose type codes match BMBean.type in parseUsualData2List. Units start with
        // "\n" so convert can shrink the unit on its own line. The limits stay 0.0 until a
        // response supplies a range.
        listUsualData.add(UserBodyMeasureUsualDataListBean(R.mipmap.icon_user_body_measure_usual_data_weight, "体重", "\n(kg)", limit0 = 0.0, limit1 = 0.0, type = 0))
        listUsualData.add(UserBodyMeasureUsualDataListBean(R.mipmap.icon_user_body_measure_usual_data_ggj, "骨骼肌", "\n(kg)", limit0 = 0.0, limit1 = 0.0, type = 1))
        listUsualData.add(UserBodyMeasureUsualDataListBean(R.mipmap.icon_user_body_measure_usual_data_bmi, "BMI", limit0 = 0.0, limit1 = 0.0, type = 2))
        listUsualData.add(UserBodyMeasureUsualDataListBean(R.mipmap.icon_user_body_measure_usual_data_fat_percent, "体脂率", "\n(%)", limit0 = 0.0, limit1 = 0.0, type = 3))
        listUsualData.add(UserBodyMeasureUsualDataListBean(R.mipmap.icon_user_body_measure_usual_data_fat, "内脏脂肪", "\n(等级)", limit0 = 0.0, limit1 = 0.0, type = 4))
        listUsualData.add(UserBodyMeasureUsualDataListBean(R.mipmap.icon_user_body_measure_usual_data_ytb, "腰臀比", limit0 = 0.0, limit1 = 0.0, type = 5))
        listUsualData.add(UserBodyMeasureUsualDataListBean(R.mipmap.icon_user_body_measure_usual_data_muscle, "肌肉量", "\n(kg)", limit0 = 0.0, limit1 = 0.0, type = 11))

        // Turning off focus and nested scrolling leaves scrolling to the parent, so this list only
        // lays out its rows.
        layout_fm_user_body_measure_usual_list.isFocusable = false
        layout_fm_user_body_measure_usual_list.isNestedScrollingEnabled = false
        layout_fm_user_body_measure_usual_list.layoutManager = LinearLayoutManager(context)
        // The adapter is handed listUsualData. parseUsualData2List later edits that list and then
        // calls notifyDataSetChanged on this adapter.
        layout_fm_user_body_measure_usual_list.adapter = object : UnicoRecyAdapter<UserBodyMeasureUsualDataListBean>(
                context,
                listUsualData,
                R.layout.item_fm_user_body_measure_usual_data
        ) {

            override fun convert(holder: UnicoViewsHolder?, bean: UserBodyMeasureUsualDataListBean?, position: Int) {
                // The dashed divider is hidden on the last row only.
                holder?.getView<GzDashLine>(R.id.item_fm_user_body_measure_usual_dash_line)?.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE

                val itemIcon: ImageView? = holder?.getView(R.id.item_fm_user_body_measure_usual_iv_icon)
                val itemTvType: TextView? = holder?.getView(R.id.item_fm_user_body_measure_usual_tv_type)
                val itembmiIcon: ImageView? = holder?.getView(R.id.iv_item_fm_user_body_measure_bmi_icon)
                val ll_item_onclick: LinearLayout? = holder?.getView(R.id.ll_item_onclick)
                val itemProgressBar: GzBodyMeasureQuotaProgressBar? = holder?.getView(R.id.item_fm_user_body_measure_usual_progress)

                itemIcon?.setImageResource(bean?.icon ?: 0)
                // Example: "体重" plus "\n(kg)" is 7 characters long; the 9sp span runs from index 2
                // (the newline) to 7, so only the unit is shrunk.
                val typeSpan = SpannableString((bean?.typeName ?: "") + (bean?.typeUnit ?: ""))
                if (typeSpan.contains("\n")) {
                    typeSpan.setSpan(
                            AbsoluteSizeSpan(ViewUtils.sp2px(resources, 9.0f)),
                            typeSpan.indexOf("\n"), typeSpan.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                itemTvType?.text = typeSpan

                //腰臀比保留两位小数
                val minevalueSport = GzCharTool.formatNum4SportRecord(
                        if (TextUtils.isEmpty(bean?.mineValue?.toString())) 0.0 else bean?.mineValue!!,
                        if ((bean?.type ?: 0) == 5) 2 else 1)
                //设置阈值之间简介点的颜色
                if (itemProgressBar != null) {
                    itemProgressBar.apply {
                        // The out-of-range colour is used only when the value lies outside
                        // [limit0, limit1] and the two limits differ. When they are equal, such as
                        // 0.0 and 0.0 because no range arrived, a value of 70 still gets the
                        // normal colour.
                        setMarkerIndicatorTxtColor(Color.parseColor(if ((bean?.mineValue ?: 0.0) < (bean?.limit0 ?: 0.0) || (bean?.mineValue ?: 0.0) > (bean?.limit1 ?: 0.0)) {
                            if (bean?.limit0 == bean?.limit1){
                                "#414141"
                            }else{
                                "#F75C53"
                            }
                        } else "#414141"))
                    }
                }

                if(bean?.type==2){//=2是BMI bean?.type是bean内定义的类型
                    itembmiIcon?.visibility=View.VISIBLE
                    // Only the BMI row reacts to taps, showing the centered BMI toast.
                    ll_item_onclick?.setOnClickListener(object:View.OnClickListener{
                        override fun onClick(v: View?) {
                            customizeFmBodyBmiToast()
                        }
                    })
                }else{
                    // A recycled view may still hold the BMI listener from an earlier bind;
                    // clearing clickable keeps taps on other rows from reaching it.
                    ll_item_onclick?.isClickable=false
                    itembmiIcon?.visibility=View.GONE
                }
                if (bean?.type == 5) {//=5是腰臀比 bean?.type是bean内定义的类型
                    GzLog.e(TAG, "convert  腰臀比 limit0: ${bean.limit0}   format.limit0: ${GzCharTool.formatNum4SportRecord(bean.limit0.toString().toDouble(), 2)}   limit1: ${bean.limit1}   ")
                    // Waist-hip limits were already rounded to two decimals in
                    // parseUsualData2List, so they are passed as their plain string form. The
                    // other rows go through formatNum4SportRecord with its default digits.
                    itemProgressBar?.setLimitValue(bean.limit0.toString(), bean.limit1.toString())
                } else {
                    // A null bean or limit becomes "0" before formatting.
                    itemProgressBar?.setLimitValue(
                            GzCharTool.formatNum4SportRecord((bean?.limit0?.toString() ?: "0").toDouble()),
                            GzCharTool.formatNum4SportRecord((bean?.limit1?.toString() ?: "0").toDouble())
                    )
                }

                //进度条动画
                if (minevalueSport.toFloat() > 0f && !isAnimCompletion) {
                    (bean?.anim ?: ValueAnimator()).apply {
                        // The bean's own animator is reused when it has one; otherwise a new one
                        // is created. Either way it runs from 0 up to the row's value in 800 ms
                        // with a linear curve.
                        setFloatValues(0f, minevalueSport.toFloat())
                        repeatCount = 0
                        repeatMode = ValueAnimator.REVERSE
                        duration = 800L
                        // Staggers the rows by 30% of the duration: 800 × 0.3 = 240 ms per
                        // position, so row 0 starts at once and row 3 starts after 720 ms.
                        startDelay = this@apply.duration.toDouble().times(0.3).toLong().times(position)
                        interpolator = LinearInterpolator()
                        addUpdateListener {
                            // Only the marker position follows the animated value; the shown text
                            // is the final value from the first frame.
                            val value = it.animatedValue as Float
                            itemProgressBar?.apply {
                                // Visceral fat (4) shows a level prefix, body fat (3) gets a
                                // percent sign, and the other rows show the bare number.
                                setMarkerIndicatValueAndShownTxt(value.toString(), when (bean?.type ?: 0) {
                                    4 -> "等级${minevalueSport}"
                                    3 -> "${minevalueSport}%"
                                    else -> minevalueSport
                                })
                                invalidate()
                            }
                        }

                        // Only the last row's animator marks completion. After it ends, every
                        // later bind takes the else branch below and sets the value directly, so
                        // the animation does not replay on scroll or refresh.
                        if (position == list.size - 1) {
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationRepeat(animation: Animator?) {

                                }

                                override fun onAnimationEnd(animation: Animator?) {
                                    isAnimCompletion = true
                                }

                                override fun onAnimationCancel(animation: Animator?) {

                                }

                                override fun onAnimationStart(animation: Animator?) {

                                }

                            })
                        }
                        start()
                    }
                } else {
                    // Used for values of 0 or less and after the animations have completed once:
                    // the marker jumps straight to the final value.
                    itemProgressBar?.apply {
                        setMarkerIndicatValueAndShownTxt(minevalueSport, when (bean?.type ?: 0) {
                            4 -> "等级${minevalueSport}"
                            3 -> "${minevalueSport}%"
                            else -> minevalueSport
                        })
                        invalidate()
                    }
                }

            }


        }

    }

    //BMI 提示
    fun customizeFmBodyBmiToast() {
        // A Toast with a custom inflated view, shown in the screen center; the view is inflated
        // without a parent because the Toast owns it.
        val mToast = Toast(context)
        val inflater = LayoutInflater.from(context)
        mToast.view = inflater
                .inflate(R.layout.layout_fm_user_body_bmi_toast, null)
        mToast.setGravity(Gravity.CENTER, 0, 0)
        mToast.show()

    }

    /**
     * 其他逻辑处理方法
     */
    override fun onRefresh() {
        // A missing id is sent as an empty string; the presenter decides what that returns.
        val testId = arguments?.getString("bm_test_id") ?: ""
        presenter.bodyMeasure(testId)
    }

    override fun onFailed() {
        // On failure the spinner stops and a toast is shown, while any data from a previous load
        // stays visible.
        layout_fm_user_body_measure_refresh_layout.isRefreshing = false
        GzToastTool.instance(context).show(R.string.loading_data_failed)
    }

    override fun onInvisible() {
    }

    /**
     * 组装title部分
     */
    private fun initTitleCont(scoreList: ArrayList<Score>?, origin_score: String?, bmType: Int) {
        // With more than one score, the history chart is shown and the score text sits top-left on
        // one line. With zero or one score, the chart is hidden and the text is centered on two
        // lines.
        layout_fm_user_body_measure_title_chart.visibility = if ((scoreList?.size ?: 0) > 1) View.VISIBLE else View.GONE
        val r_gravity = if ((scoreList?.size ?: 0) > 1) Gravity.TOP or Gravity.LEFT else Gravity.CENTER
        layout_fm_user_body_measure_title_tv_score.layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, r_gravity)
        // An empty score shows as "0"; otherwise it is formatted through formatNum4SportRecord.
        val score: String = if (TextUtils.isEmpty(origin_score)) "0" else GzCharTool.formatNum4SportRecord(origin_score!!.toDouble())

        if ((scoreList?.size ?: 0) > 1) {
            layout_fm_user_body_measure_title_tv_score.textSize = 14.0f
            // For bmType 0 and 1, the run of spaces is where the logo image span is drawn below.
            val scoreTxt = when (bmType) {//0 & 1 显示 inbody 图标
                0, 1 -> "$score         身体评分"
                2 -> "$score 清华同方 身体评分"
                3 -> "$score 蒜泥 身体评分"
                else -> "$score 未知 身体评分"
            }
            val r0_span = SpannableString(scoreTxt)
            //分数大小
            val score_size_span = AbsoluteSizeSpan(ViewUtils.sp2px(resources, 28.0f))
            // The label text has no digits, so indexOf(score) finds the score itself; here it
            // starts at index 0, and a score of "85" gets spans on 0..2.
            r0_span.setSpan(score_size_span, r0_span.indexOf(score), r0_span.indexOf(score) + score.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            //分数颜色
            val score_color_span = ForegroundColorSpan(resColor(R.color.color_white))
            r0_span.setSpan(score_color_span, r0_span.indexOf(score), r0_span.indexOf(score) + score.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            //图标
            if (bmType == 0 || bmType == 1) {
                val logoSpan = GzImgVerticalCenterSpan(context, R.mipmap.logo_inbody_user_body_measure)
                // The logo covers the spaces between the score and the label, leaving one space on
                // each side: it starts one character after the score and ends before the last
                // space.
                r0_span.setSpan(logoSpan, r0_span.indexOf(score) + score.length + 1, r0_span.lastIndexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            //设置
            layout_fm_user_body_measure_title_tv_score.text = r0_span
        } else {
            layout_fm_user_body_measure_title_tv_score.textSize = 16.0f
            val scoreTxt = when (bmType) {//0 & 1 显示 inbody 图标
                0, 1 -> "         身体评分\n$score"
                2 -> "清华同方 身体评分\n$score"
                3 -> "蒜泥 身体评分\n$score"
                else -> "未知 身体评分\n$score"
            }
            val r0_span = SpannableString(scoreTxt)
            //分数大小
            val score_size_span = AbsoluteSizeSpan(ViewUtils.sp2px(resources, 45.0f))
            r0_span.setSpan(score_size_span, r0_span.indexOf(score), r0_span.indexOf(score) + score.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            //分数颜色
            val score_color_span = ForegroundColorSpan(resColor(R.color.color_white))
            r0_span.setSpan(score_color_span, r0_span.indexOf(score), r0_span.indexOf(score) + score.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            //图标
            if (bmType == 0 || bmType == 1) {
                val logoSpan = GzImgVerticalCenterSpan(context, R.mipmap.logo_inbody_user_body_measure)
                // The logo spans from the start up to, but not including, the space just before
                // the label.
                r0_span.setSpan(logoSpan, 0, r0_span.indexOf("身体评分") - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            //设置
            layout_fm_user_body_measure_title_tv_score.text = r0_span
        }

        //折线图
        if ((scoreList?.size ?: 0) > 1) {
            // A new custom renderer is installed on every load that has a chart.
            layout_fm_user_body_measure_title_chart.renderer = UserBodyMeasureLineChartRenderer(
                    context,
                    layout_fm_user_body_measure_title_chart,
                    layout_fm_user_body_measure_title_chart.animator,
                    layout_fm_user_body_measure_title_chart.viewPortHandler)
            // The list is reversed in place. Because this is the same list held by ret.data,
            // jumpSharePage later receives it in the reversed order.
            scoreList?.reverse()
            var entrys = ArrayList<Entry>()
            // x is the position after the reversal; y is the score, and a null score is plotted as
            // 0.
            scoreList?.forEachIndexed { index, score ->
                entrys.add(Entry(
                        index.toFloat(),
                        score.score?.toFloat() ?: 0f
                ))
            }
            layout_fm_user_body_measure_title_chart.setData(
                    entrys,
                    Color.parseColor("#FFCC00"),
                    R.drawable.shape_gradient_body_measure_history_weight,
                    "",
                    Color.parseColor("#FFCC00"),
                    false
            )
        }
    }


    /**
     * 当前测试数据
     */
    private val listUsualData = ArrayList<UserBodyMeasureUsualDataListBean>()

    /**
     * Set to true when the last row's animation ends; nothing in this file sets it back to false.
     */
    private var isAnimCompletion :Boolean = false
    //控制显示隐藏
    private fun layoutVisibilityWithBMType(bmType: Int) {
        // bmType 1 shows basal metabolism as a progress bar, and every other type shows it as a
        // plain value. bmType 3 hides the muscle, fat and weight-control sections and shows the 3D
        // entry instead.
        layout_fm_user_body_measure_basis_meta_metabolism_progress_bar.visibility =
                if (bmType == 1) View.VISIBLE else View.GONE
        layout_fm_user_body_measure_basis_meta_metabolism_tv_value.visibility =
                if (bmType == 1) View.GONE else View.VISIBLE
        layout_fm_user_body_measure_body1_muscle_root.visibility =
                if (bmType == 3) View.GONE else View.VISIBLE
        layout_fm_user_body_measure_body0_fat_root.visibility =
                if (bmType == 3) View.GONE else View.VISIBLE
        layout_fm_user_body_measure_weight_ctl_root.visibility =
                if (bmType == 3) View.GONE else View.VISIBLE
        layout_fm_user_body_measure_3d_model.visibility =
                if (bmType == 3) View.VISIBLE else View.GONE

        //底部文字
        val bottomSpan: SpannableString =
                if (bmType == 0 || bmType == 1) {
                    // bmType 0 shows "270" and bmType 1 shows "160" after the logo.
                    var typeTip = if (bmType == 0) "270" else "160"
                    SpannableString("健身体测数据独家来源:        $typeTip").apply {
                        // The logo covers the spaces after the colon, leaving the first space and
                        // the one just before the number.
                        setSpan(GzImgVerticalCenterSpan(context, R.mipmap.logo_inbody_c1c2c6),
                                indexOf(" ") + 1,
                                indexOf(typeTip) - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    // For other types the text is only spaces, and all of them are covered by the
                    // share-card logo.
                    SpannableString("        ").apply {
                        setSpan(
                                GzImgVerticalCenterSpan(context, R.mipmap.icon_logo_share_data_card),
                                0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
        layout_fm_user_body_measure_bottom_tip.text = bottomSpan
    }

    /**
     * 获取 下面的体侧数据列表
     */
    private fun parseUsualData2List(fromList: ArrayList<BMBean>, bmType: Int) {
        //协定方法
        val fillUsualData = { wbb: UserBodyMeasureUsualDataListBean, bb: BMBean ->
            when (wbb.type) {
                // Waist-hip is kept to two decimals and every other row to one. A range such as
                // "0.80-0.90" splits into limit0 0.8 and limit1 0.9; without a "-" the limits keep
                // their earlier values.
                5 -> {
                    //腰臀比 无单位 另外处理
                    wbb.mineValue = GzCharTool.formatNum4SportRecord(if (TextUtils.isEmpty(bb.value)) 0.0 else bb.value!!.toDouble(), 2).toDouble()
                    // Only the first two parts of the split are used.
                    if (!TextUtils.isEmpty(bb.values) && bb.values?.contains("-") == true) {
                        val splits = bb.values!!.split("-")
                        wbb.limit0 = GzCharTool.formatNum4SportRecord(splits[0].toDouble(), 2).toDouble()
                        wbb.limit1 = GzCharTool.formatNum4SportRecord(splits[1].toDouble(), 2).toDouble()
                    }
                }
                else -> {
                    wbb.mineValue = GzCharTool.formatNum4SportRecord(if (TextUtils.isEmpty(bb.value)) 0.0 else bb.value!!.toDouble(), 1).toDouble()
                    if (!TextUtils.isEmpty(bb.values) && bb.values?.contains("-") == true) {
                        val splits = bb.values!!.split("-")
                        wbb.limit0 = GzCharTool.formatNum4SportRecord(splits[0].toDouble(), 1).toDouble()
                        wbb.limit1 = GzCharTool.formatNum4SportRecord(splits[1].toDouble(), 1).toDouble()
                    }
                }
            }
        }

        //3D 模特机型不展示骨骼肌(1)和内脏脂肪(4)
        if (bmType == 3) {
            // The removal is permanent for this fragment instance, because usualDataList runs only
            // once, in initView.
            val iterator = listUsualData.iterator()
            while (iterator.hasNext()) {
                when (iterator.next().type) {
                    1, 4 -> {
                        iterator.remove()
                    }
                }
            }
        }

        //非 3D 模特机型不显示肌肉量
        if (bmType != 3) {
            var iterator = listUsualData.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().type == 11)
                    iterator.remove()
            }
        }

        //数据和本地列表匹配取值（type值决定)
        fromList.forEach { bmBean ->
            listUsualData.forEach { usual ->
                if ((bmBean.type?.toInt() ?: 0) == usual.type) {
                    // Visceral fat is rounded to a whole level before filling: "8.6" becomes "9".
                    // An empty value is left as it is, and the range is always replaced by
                    // 1.0–9.0.
                    when (bmBean.type?.toInt() ?: 0) {
                        4 -> {
                            bmBean.let {
                                it.value = if (TextUtils.isEmpty(bmBean.value)) bmBean.value else bmBean.value!!.toFloat().roundToInt().toString()
                                it.values = "1.0-9.0"
                            }
                        }
                    }

                    // Response entries whose type matches no row, such as 6 to 10, are handled by
                    // onLoaded's own switch instead.
                    fillUsualData(usual, bmBean)
                }
            }
        }


        // One notify after all removals and value changes, so the adapter rebinds every row with
        // the final data.
        layout_fm_user_body_measure_usual_list.adapter?.notifyDataSetChanged()
    }


    /**
     * 人体成分
     */
    private fun roseLeafPieChart(bean: BMBean) {

        //返回 (是否超出范围, "(范围)")
        val rangeCheck = { value1: String?, valueMine: Double ->
            if (TextUtils.isEmpty(value1)) {
                // No range gives no warning and no range text.
                Pair(false, "")
            } else {
                // Example: "35.24-43.01" with a value of 45 gives text "(35.2-43.0)" and an
                // out-of-range flag of true. A range that does not split into exactly two parts is
                // shown raw in parentheses with the flag false.
                var boo = false
                var text = value1
                if (value1 != null && value1.contains("-")) {
                    val splits = value1.split("-")
                    if (splits.size == 2) {
                        val s0 = GzCharTool.formatNum4SportRecord(splits[0].toDouble(), 1)
                        val s1 = GzCharTool.formatNum4SportRecord(splits[1].toDouble(), 1)

                        text = "$s0-$s1"
                        boo = valueMine < s0.toDouble() || valueMine > s1.toDouble()
                    }
                }
                Pair(boo, "($text)")
            }
        }


        val score = ArrayList<GzBodyMeasureRoseLeafPieChart.PieceDataHolder>()
        var f: Float
        var b: Pair<Boolean, String>

        //水分
        f = if (TextUtils.isEmpty(bean.water)) 0f else GzCharTool.formatNum4SportRecord(bean.water!!.toDouble(), 1).toFloat()
        // Water is compared using its unrounded value, while the other three pieces are compared
        // after rounding to one decimal.
        b = rangeCheck(bean.waters, if (TextUtils.isEmpty(bean.water)) 0.0 else bean.water!!.toDouble())
        // Water is always added, even at 0. Fat, protein and mineral are added only when they are
        // above 0, so the chart holds one to four pieces.
        score.add(GzBodyMeasureRoseLeafPieChart.PieceDataHolder(f, Color.parseColor("#F48150"), "水分", b.second, b.first))

        //脂肪
        f = if (TextUtils.isEmpty(bean.ffm)) 0f else GzCharTool.formatNum4SportRecord(bean.ffm!!.toDouble(), 1).toFloat()
        b = rangeCheck(bean.ffms, f.toDouble())
        if (f > 0) {
            score.add(GzBodyMeasureRoseLeafPieChart.PieceDataHolder(f, Color.parseColor("#738AFF"), "脂肪", b.second, b.first))
        }

        //蛋白质
        f = if (TextUtils.isEmpty(bean.fpm)) 0f else GzCharTool.formatNum4SportRecord(bean.fpm!!.toDouble(), 1).toFloat()
        b = rangeCheck(bean.fpms, f.toDouble())
        if (f > 0) {
            score.add(GzBodyMeasureRoseLeafPieChart.PieceDataHolder(f, Color.parseColor("#FFB00B"), "蛋白质", b.second, b.first))
        }

        //无机盐
        f = if (TextUtils.isEmpty(bean.mineral)) 0f else GzCharTool.formatNum4SportRecord(bean.mineral!!.toDouble(), 1).toFloat()
        b = rangeCheck(bean.minerals, f.toDouble())
        if (f > 0) {
            score.add(GzBodyMeasureRoseLeafPieChart.PieceDataHolder(f, Color.parseColor("#FFEDA0"), "无机盐", b.second, b.first))
        }

        // The pieces are handed over in the order water, fat, protein, mineral.
        layout_fm_user_body_measure_rose_leaf_chart.setData(score)
    }


    /**
     * 体重控制
     */
    private fun inflateWeightControl(bean: BMBean) {
        // The measured weight as a one-decimal string, reused for the text, the range check and
        // the marker.
        val mineWeight = GzCharTool.formatNum4SportRecord(if (TextUtils.isEmpty(bean.weight)) 0.0 else bean.weight!!.toDouble(), 1)
        // Example: fsw "65" and a weight of 70.2 give "• 目标体重65.0kg\n• 实测体重70.2kg"; an empty fsw
        // shows 0.0.
        val rightSpan = SpannableString("• 目标体重" +
                String.format(Locale.CHINESE, "%.1f", if (TextUtils.isEmpty(bean.fsw)) 0f else bean.fsw!!.toFloat()) +
                "kg\n• 实测体重" +
                String.format(Locale.CHINESE, "%.1f", mineWeight.toFloat()) +
                "kg")
        // Only the first line, the target weight, is colored.
        rightSpan.setSpan(ForegroundColorSpan(Color.parseColor("#FA6400")), 0, rightSpan.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        layout_fm_user_body_measure_wc_tv_right.text = rightSpan

        // The bar's limits and marker colour change only when the range has a "-"; otherwise the
        // bar keeps its earlier limits.
        if (!TextUtils.isEmpty(bean.weights) && bean.weights?.contains("-") == true) {
            val splits = bean.weights!!.split("-")
            val limit0 = GzCharTool.formatNum4SportRecord(splits[0].toDouble(), 1)
            val limit1 = GzCharTool.formatNum4SportRecord(splits[1].toDouble(), 1)
            layout_fm_user_body_measure_wc_progress_bar.setLimitValue(limit0, limit1)
            layout_fm_user_body_measure_wc_progress_bar.setMarkerIndicatorTxtColor(Color.parseColor(
                    if (mineWeight.toDouble() < limit0.toDouble() || mineWeight.toDouble() > limit1.toDouble()) "#F75C53" else "#414141"))
        }
        // The marker is set even without a range.
        layout_fm_user_body_measure_wc_progress_bar.setMarkerIndicatValueAndShownTxt(mineWeight)
        layout_fm_user_body_measure_wc_progress_bar.invalidate()

        //体重控制
        val wcSpan = SpannableString(GzCharTool.formatNum4SportRecord(if (TextUtils.isEmpty(bean.fwc)) 0.0 else bean.fwc!!.toDouble(), 1) + "kg\n体重控制")
        // The number and its "kg" unit, before the newline, are drawn in grey at 13sp; the label
        // below keeps the view's own style.
        wcSpan.setSpan(ForegroundColorSpan(resColor(R.color.color_grey_800)), 0, wcSpan.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        wcSpan.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 13.0f)), 0, wcSpan.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        layout_fm_user_body_measure_wc_tv_c2.text = wcSpan

        //肌肉控制
        val mcSpan = SpannableString(GzCharTool.formatNum4SportRecord(if (TextUtils.isEmpty(bean.fmc)) 0.0 else bean.fmc!!.toDouble(), 1) + "kg\n肌肉控制")
        // The same two-line styling is used for muscle control.
        mcSpan.setSpan(ForegroundColorSpan(resColor(R.color.color_grey_800)), 0, mcSpan.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mcSpan.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 13.0f)), 0, mcSpan.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        layout_fm_user_body_measure_wc_tv_c1.text = mcSpan

        //脂肪控制
        val fcSpan = SpannableString(GzCharTool.formatNum4SportRecord(if (TextUtils.isEmpty(bean.ffc)) 0.0 else bean.ffc!!.toDouble(), 1) + "kg\n脂肪控制")
        // The same two-line styling is used for fat control.
        fcSpan.setSpan(ForegroundColorSpan(resColor(R.color.color_grey_800)), 0, fcSpan.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        fcSpan.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 13.0f)), 0, fcSpan.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        layout_fm_user_body_measure_wc_tv_c0.text = fcSpan
    }


    /**
     * 基础代谢：showProgress 为 true 时用进度条展示，否则只显示数值
     */
    private fun inflateBasisMetabolism(bean: BMBean, showProgress: Boolean) {
        // The value as a one-decimal string; an empty value becomes 0.
        val mineBM = GzCharTool.formatNum4SportRecord(if (TextUtils.isEmpty(bean.value)) 0.0 else bean.value!!.toDouble(), 1)
        if (showProgress) {
            if (!TextUtils.isEmpty(bean.values) && bean.values?.contains("-") == true) {
                val splits = bean.values!!.split("-")
                val limit0 = GzCharTool.formatNum4SportRecord(splits[0].toDouble(), 1)
                val limit1 = GzCharTool.formatNum4SportRecord(splits[1].toDouble(), 1)
                // The tip text and colour change only when a range with a "-" is present;
                // otherwise only the marker below is updated.
                layout_fm_user_body_measure_basis_meta_metabolism_progress_bar.setLimitValue(limit0, limit1)
                layout_fm_user_body_measure_basis_meta_metabolism_progress_bar.setMarkerIndicatorTxtColor(Color.parseColor(
                        if (mineBM.toDouble() < limit0.toDouble() || mineBM.toDouble() > limit1.toDouble()) "#F75C53" else "#414141"))
                val mine = mineBM.toDouble()
                // The ranges are checked in order, so a boundary value takes the earlier branch.
                // With limits 1200 and 1500, a value of 1200 counts as low and 1500 counts as
                // normal. The else branch is reached only by NaN.
                layout_fm_user_body_measure_basis_meta_metabolism_tv_tip.text = when (mine) {
                    in -Double.MAX_VALUE..limit0.toDouble() -> resString(R.string.data_body_measure_basis_metabolism_inbody_low)
                    in limit0.toDouble()..limit1.toDouble() -> resString(R.string.data_body_measure_basis_metabolism_inbody_normal)
                    in limit1.toDouble()..Double.MAX_VALUE -> resString(R.string.data_body_measure_basis_metabolism_inbody_over)
                    else -> resString(R.string.data_body_measure_basis_metabolism_normal)
                }
            }
            layout_fm_user_body_measure_basis_meta_metabolism_progress_bar.setMarkerIndicatValueAndShownTxt(mineBM)
            layout_fm_user_body_measure_basis_meta_metabolism_progress_bar.invalidate()
        } else {
            // Example: "1450.5 kcal". The 28sp size covers only the number, and the grey colour
            // covers the whole text.
            val valueSpan = SpannableString("$mineBM kcal")
            valueSpan.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 28.0f)), 0, mineBM.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            valueSpan.setSpan(ForegroundColorSpan(resColor(R.color.color_grey_800)), 0, valueSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            layout_fm_user_body_measure_basis_meta_metabolism_tv_value.text = valueSpan
        }
    }


    /**
     * 脂肪/肌肉检测各部位数据：名称或偏低/正常/偏高，重量，百分比
     */
    private fun convertData2SpannableFromType89(value: String?, range: String?, percent: String?, title: String = "", bmType: Int = 2): SpannableString {
        // Builds up to three lines: a header (the title or a low/normal/high verdict), the weight
        // in kg, and the percentage.
        val builder = SpannableStringBuilder()
        val mine = if (TextUtils.isEmpty(value)) 0f else value!!.toFloat()

        val tipSpan: SpannableString?
        if (TextUtils.isEmpty(title)) {
            // The verdict needs an empty title and a range containing "-"; without those there is
            // no header line at all.
            if (!TextUtils.isEmpty(range) && range != null && range.contains("-")) {
                val splits = range.split("-")
                val limit0 = splits[0].toFloat()
                val limit1 = splits[1].toFloat()
                //0 & 1 按百分比判断，其他按重量判断
                val compareValue = if (bmType == 0 || bmType == 1) {
                    if (TextUtils.isEmpty(percent) || percent == null) 0f else percent.toFloat()
                } else mine
                // The normal band is half-open: with range "10-20", 10 is normal, 20 is high and
                // 9.9 is low. The colour follows the same test as the verdict.
                val tipColor = if (compareValue >= limit0 && compareValue < limit1) Color.parseColor("#BAA678") else Color.parseColor("#FA6400")
                val tip = when {
                    compareValue < limit0 -> "偏低"
                    compareValue >= limit0 && compareValue < limit1 -> "正常"
                    else -> "偏高"
                }
                tipSpan = SpannableString("$tip\n")
                tipSpan.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 18.0f)), 0, tip.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tipSpan.setSpan(ForegroundColorSpan(tipColor), 0, tip.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(tipSpan)
            } else {
                tipSpan = null
            }
        } else {
            // A non-empty title always wins over the verdict, and only the title text itself is
            // enlarged and greyed.
            tipSpan = SpannableString("$title\n")
            tipSpan.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 18.0f)), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tipSpan.setSpan(ForegroundColorSpan(resColor(R.color.color_grey_800)), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(tipSpan)
        }

        //重量
        val weightSpan: SpannableString?
        if (mine != 0f) {
            // A zero weight leaves out the weight line entirely. A line break follows it only when
            // a percentage line comes after it.
            weightSpan = SpannableString(GzCharTool.formatNumIncludeZeroWithRouding(mine.toDouble(), 1) + "kg" + (if (TextUtils.isEmpty(percent)) "" else "\n"))
            // The weight line uses the custom font at 20sp in grey.
            weightSpan.setSpan(GzSpanTypeface("", ResourcesCompat.getFont(context, R.font.font_daily_share_data),
                    ViewUtils.sp2px(context, 20.0f), resColor(R.color.color_grey_800)), 0, weightSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(weightSpan)
        } else {
            weightSpan = null
        }

        //百分比
        if (!TextUtils.isEmpty(percent)) {
            // The percentage is rounded to one decimal and gets a "%"; an empty percent leaves
            // this line out.
            val percentSpan = SpannableString(GzCharTool.formatNumIncludeZeroWithRouding(percent!!.toDouble(), 1) + "%")
            percentSpan.setSpan(GzSpanTypeface("", ResourcesCompat.getFont(context, R.font.font_daily_share_data),
                    ViewUtils.sp2px(context, 15.0f), resColor(R.color.color_grey_800)), 0, percentSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(percentSpan)
        }
        // A plain SpannableString copy of the builder is returned.
        return SpannableString(builder)
    }


    /**
     * monitor
     */
    interface BodyShareDataLisener {
        /**
         * Called at the end of every successful onLoaded with the parsed detail data.
         */
        fun jumpSharePage(bean: UserBodyMeasureDetailDataBean)
    }


}
