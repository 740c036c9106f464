/*
 * Builds a static, shareable page from one body-measurement record. initView reads the record from
 * the arguments and fills the header text. It then sends each entry of the record's list, by type,
 * to one of three places: the summary rows, the per-limb fat and muscle text views, or the
 * rose-leaf pie chart. The summary rows live in listUsualData: usualDataList seeds them and
 * installs the adapter, then parseUsualData2List prunes them and copies in values and limits. The
 * last row's animation sets isAnimCompletion, and getImage passes the root layout to the callback
 * given through setOnShareDailyCallback.
 */
package cn.welviren.club.fragment.data

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.data.BMBean
import cn.welviren.club.bean.data.UserBodyMeasureDetailDataBean
import cn.welviren.club.bean.data.UserBodyMeasureUsualDataListBean
import cn.welviren.club.fragment.BaseKtLazyFragment
import cn.welviren.club.ui.data.body.UserBodyMeasureShareActivity
import cn.welviren.club.ui.home.daily_share.IShareDailyCallback
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzSpanTypeface
import cn.welviren.club.utils.QRCodeUtil
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzAvatarView
import cn.welviren.club.widget.GzBodyMeasureQuotaProgressBar
import cn.welviren.club.widget.GzBodyMeasureRoseLeafPieChart
import cn.welviren.club.widget.GzDashLine

import kotlinx.android.synthetic.main.fragment_data_user_share_all.*

import kotlin.math.roundToInt

/**
 * 用户体侧数据详情展示(用于拼接分享)
 */
class FmUserDataShareAll : BaseKtLazyFragment(), UserBodyMeasureShareActivity.ShareDataCallBack {

    /**
     * Log tag, used only by the waist-hip row's log line in the adapter.
     */
    val TAG = javaClass.simpleName
    private var blurBitmap: Bitmap? = null

    //动画是否已走完(方便截图)
    var isAnimCompletion = false

    /**
     * Stays null until setOnShareDailyCallback is called; while it is null, getImage does nothing.
     */
    private var shareCallback: IShareDailyCallback? = null


    companion object {
        @JvmStatic
        fun instance(data: UserBodyMeasureDetailDataBean?): FmUserDataShareAll {
            val fm = FmUserDataShareAll()
            val bundle = Bundle()
            // The key must match the one initView passes to getParcelable, or the record reads
            // back as null.
            bundle.putParcelable("measure_data", data)
            fm.arguments = bundle
            return fm
        }
    }

    /**
     * Builds up to three lines: a label or status word, a kg value and a percent value. A given
     * label is shown as-is, in grey, and the range is ignored. With an empty label and a range of
     * the form "min-max", a status word is worked out instead. Example with synCode 2, value "25"
     * and range "10-20": the reference value is 25, which is at least 20, so the word is 偏高 in the
     * warning color.
     */
    private fun convertData2SpannableFromType89(value: String?, range: String?, percent: String?, label: String? = "", synCode: Int = 2): SpannableString {
        val totalBuilder = SpannableStringBuilder()
        // An empty value becomes 0, and a 0 value suppresses the kg line further down. A
        // non-numeric string makes toFloat throw.
        var value4 = if (TextUtils.isEmpty(value)) 0f else value!!.toFloat()
        var labSpan: SpannableString? = null
        //label
        if (TextUtils.isEmpty(label)) {
            // Only the first two pieces of the split are read as the lower and upper bound.
            if (!TextUtils.isEmpty(range) && range!!.contains("-")) {
                val ranges = range.split("-")
                val rMin = ranges[0].toFloat()
                val rMax = ranges[1].toFloat()
                // Codes 0 and 1 judge the percent against the range; every other code judges the
                // kg value.
                val refVal = if (synCode != 0 && synCode != 1) value4 else if (TextUtils.isEmpty(percent)) 0f else percent!!.toFloat()
                // The interval is half-open: a value equal to the upper bound counts as high, not
                // normal.
                val rTxtColor = if (refVal >= rMin && refVal < rMax) Color.parseColor("#BAA678") else Color.parseColor("#FA6400")
                val rTxt = when {
                    refVal < rMin -> "偏低"
                    refVal >= rMin && refVal < rMax -> "正常"
                    else -> "偏高"
                }
                labSpan = SpannableString("$rTxt\n")
                labSpan.apply {
                    // Both spans stop at the word's length, so the trailing newline keeps default
                    // styling.
                    setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 18f)), 0, rTxt.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(rTxtColor), 0, rTxt.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                totalBuilder.append(labSpan)
            }
        } else {
            labSpan = SpannableString("$label\n")
            labSpan.apply {
                setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 18f)), 0, label!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(resColor(R.color.color_grey_800)), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            totalBuilder.append(labSpan)
        }
        //value
        var value4Span: SpannableString? = null
        if (value4 != 0f) {
            // This line ends with a newline whenever a label line exists or a percent line
            // follows.
            value4Span = SpannableString("${GzCharTool.formatNumIncludeZeroWithRouding(value4.toDouble(), 1)}kg${if (null == labSpan && TextUtils.isEmpty(percent)) "" else "\n"}")
            value4Span.apply {
                setSpan(GzSpanTypeface("", ResourcesCompat.getFont(context, R.font.font_daily_share_data),
                        ViewUtils.sp2px(context, 20f),
                        resColor(R.color.color_grey_800)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            totalBuilder.append(value4Span)
        }
        if (!TextUtils.isEmpty(percent)) {
            // The percent line ends with a newline only when a kg line was added before it.
            var percentSpan = SpannableString("${GzCharTool.formatNumIncludeZeroWithRouding(percent!!.toDouble(), 1)}" +
                    "%" +
                    "${if (value4Span == null) "" else "\n"}")
            percentSpan.apply {
                setSpan(GzSpanTypeface("", ResourcesCompat.getFont(context, R.font.font_daily_share_data),
                        ViewUtils.sp2px(context, 15f),
                        resColor(R.color.color_grey_800)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            totalBuilder.append(percentSpan)
        }
        // Returns a SpannableString copy, so the caller gets the text together with all the spans
        // set above.
        val totalSpan = SpannableString(totalBuilder)
        return totalSpan
    }


    /**
     * Shows the BMI explanation layout as a centered custom toast; only the BMI row's tap calls
     * this.
     */
    fun customizeFmBodyBmiToast() {
        val toast = Toast(context)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_fm_user_body_bmi_toast, null)
        toast.apply {
            setView(view)
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }

    private fun generateQrcodeDisplay() {
        val qr = QRCodeUtil.createQRCodeBitmap(
                "https://app.example/download", 500, 500,
                "UTF-8",
                "H", "2",
                resColor(R.color.black), //前景色
                resColor(R.color.white), //背景色,
                BitmapFactory.decodeResource(resources, R.mipmap.icon_data_share_qr_logo),
                0.2f, null
        )

        Glide.with(this)
                .load(qr)
                .into(layout_data_qr_down)
    }

    /**
     * The index is ignored; the whole root layout is handed over for capture.
     */
    override fun getImage(index: Int) {
        shareCallback?.onShareDailyView(layout_root)
    }

    /**
     * Holds the summary rows shown by the adapter. Their order sets both the display order and the
     * stagger of the bar animations.
     */
    private val listUsualData = ArrayList<UserBodyMeasureUsualDataListBean>()
    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Expects the arguments bundle set by instance; without one, the !! throws here.
        val bean = arguments!!.getParcelable<UserBodyMeasureDetailDataBean>("measure_data")

        // Must run before parseUsualData2List, which prunes and fills the rows added here and
        // refreshes the adapter installed here.
        usualDataList()


        layout_data_club.text = GzSpUtil.instance().clubName()

        val timeStr = StringBuilder()
        timeStr
                .append(GzCharTool.getCityAndStore(GzSpUtil.instance().storeName()))
                .append('\n')
                .append(if (TextUtils.isEmpty(bean?.date)) "--" else "体测时间:${bean?.date}")
        // Example result: the city and store line, then "体测时间:" plus the date, or "--" when no
        // date is set.
        layout_data_user_time.text = "$timeStr"


        layout_data_user_name.text = GzSpUtil.instance().nickName
        layout_data_user_avatar?.setImage(GzSpUtil.instance().userHeader(), R.mipmap.icon_user_self_avatar_def, false)

        // From here on bean is non-null; the header lines above read it only through safe calls.
        bean!!

        // map the device sync type to an internal code
        val synType = bean.synType ?: "0"
        // Any other sync type becomes -1. That skips both limb sections, and parseUsualData2List
        // then drops the type-11 row.
        var synCode = when (synType) {
            "270" -> 0
            "160" -> 1
            "0" -> 2
            "1" -> 3
            else -> -1
        }
        // With an empty or null list, the seeded rows keep their zero values and are still shown.
        if (bean.list?.isNotEmpty() == true) {
            parseUsualData2List(bean.list!!, synCode)
        }

        bean.list?.forEach {
            // A missing type falls to 0, which matches no branch; a non-numeric type makes toInt
            // throw.
            when (it.type?.toInt() ?: 0) {
                8 -> {
                    // Only codes 0, 1 and 2 fill the fat section; for other codes the views keep
                    // their layout text.
                    if (synCode != 0 && synCode != 1 && synCode != 2) return@forEach
                    // Only code 2 passes limb names as labels; codes 0 and 1 get an empty label,
                    // so the converter shows a status word from the range.
                    layout_fm_user_body_measure_fa_tv0.text = convertData2SpannableFromType89(it.zsffm, it.zsffmb, it.zsffms, if (synCode == 2) "左上肢" else "", synCode)
                    layout_fm_user_body_measure_fa_tv1.text = convertData2SpannableFromType89(it.ysffm, it.ysffmb, it.ysffms, if (synCode == 2) "右上肢" else "", synCode)
                    layout_fm_user_body_measure_fa_tv2.text = convertData2SpannableFromType89(it.zxffm, it.zxffmb, it.zxffms, if (synCode == 2) "左下肢" else "", synCode)
                    layout_fm_user_body_measure_fa_tv3.text = convertData2SpannableFromType89(it.yxffm, it.yxffmb, it.yxffms, if (synCode == 2) "右下肢" else "", synCode)
                    layout_fm_user_body_measure_fa_tv4.text = convertData2SpannableFromType89(it.zbzf, it.zbzfb, it.zbzfs, if (synCode == 2) "躯干" else "", synCode)
                }
                9 -> {
                    if (synCode != 0 && synCode != 1 && synCode != 2) return@forEach
                    // Codes 1 and 2 get limb names here; only code 0 falls back to the status
                    // word.
                    layout_fm_user_body_measure_m_tv0.text = convertData2SpannableFromType89(it.zsfjr, it.zsfjrb, it.zsfjrs, if (synCode == 2 || synCode == 1) "左上肢" else "", synCode)
                    layout_fm_user_body_measure_m_tv1.text = convertData2SpannableFromType89(it.ysfjr, it.ysfjrb, it.ysfjrs, if (synCode == 2 || synCode == 1) "右上肢" else "", synCode)
                    layout_fm_user_body_measure_m_tv2.text = convertData2SpannableFromType89(it.zxfjr, it.zxfjrb, it.zxfjrs, if (synCode == 2 || synCode == 1) "左下肢" else "", synCode)
                    layout_fm_user_body_measure_m_tv3.text = convertData2SpannableFromType89(it.yxfjr, it.yxfjrb, it.yxfjrs, if (synCode == 2 || synCode == 1) "右下肢" else "", synCode)
                    layout_fm_user_body_measure_m_tv4.text = convertData2SpannableFromType89(it.qgjr, it.qgjrb, it.qgjrs, if (synCode == 2 || synCode == 1) "躯干" else "", synCode)
                }
                10 -> roseLeafPieChart(it)
            }
        }
    }

    /**
     * Builds the pie pieces. Water is always added, even at 0. Fat, protein and minerals are added
     * only when their rounded value is above 0.
     */
    private fun roseLeafPieChart(info: BMBean) {
        // Returns a pair: whether the value lies outside the range, and the range text in
        // parentheses. Bounds are inclusive here, unlike in the converter. Example: range "30-40"
        // with value 45 gives true and the bounds formatted to one decimal. A range without "-",
        // or one that does not split into exactly two pieces, is returned unchanged in parentheses
        // with false. An empty range gives false and empty text.
        val rangeOf = { range: String?, value: Double ->
            if (TextUtils.isEmpty(range)) {
                Pair(false, "")
            } else {
                var isExceed = false
                var resRange: String? = range
                if (range!!.contains("-")) {
                    val arr = range.split("-")
                    if (arr.size == 2) {
                        val rangeMin = GzCharTool.formatNum4SportRecord(arr[0].toDouble(), 1)
                        val rangeMax = GzCharTool.formatNum4SportRecord(arr[1].toDouble(), 1)
                        resRange = "$rangeMin-$rangeMax"
                        if (value < rangeMin.toDouble()
                                || value > rangeMax.toDouble()) {
                            isExceed = true
                        }
                    }
                }
                Pair(isExceed, "($resRange)")
            }
        }

        val data = ArrayList<GzBodyMeasureRoseLeafPieChart.PieceDataHolder>()
        //测试水分
        val waters = info.waters
        // Water is checked against its raw value; the other pieces are checked against their
        // rounded value.
        val waterVal = if (TextUtils.isEmpty(info.water)) 0.0 else info.water!!.toDouble()
        val waterRange = rangeOf(waters, waterVal)
        val waterExceed = waterRange.first
        val waterRangeStr = waterRange.second
        val water = if (TextUtils.isEmpty(info.water)) 0f else GzCharTool.formatNum4SportRecord(info.water!!.toDouble(), 1).toFloat()
        val waterClr = Color.parseColor("#F48150")
        data.add(GzBodyMeasureRoseLeafPieChart.PieceDataHolder(water, waterClr, "水分", waterRangeStr, waterExceed))
        //测试脂肪
        val ffm = if (TextUtils.isEmpty(info.ffm)) 0f else GzCharTool.formatNum4SportRecord(info.ffm!!.toDouble(), 1).toFloat()
        // A missing or zero fat value leaves its piece out of the chart instead of drawing an
        // empty slice.
        if (ffm > 0f) {
            val fatsRange = rangeOf(info.ffms, ffm.toDouble())
            val fatsExceed = fatsRange.first
            val fatsRangeStr = fatsRange.second
            val fatsClr = Color.parseColor("#738AFF")
            data.add(GzBodyMeasureRoseLeafPieChart.PieceDataHolder(ffm, fatsClr, "脂肪", fatsRangeStr, fatsExceed))
        }
        //测试蛋白质
        val fpm = if (TextUtils.isEmpty(info.fpm)) 0f else GzCharTool.formatNum4SportRecord(info.fpm!!.toDouble(), 1).toFloat()
        if (fpm > 0f) {
            val prosRange = rangeOf(info.fpms, fpm.toDouble())
            val prosExceed = prosRange.first
            val prosRangeStr = prosRange.second
            val prosClr = Color.parseColor("#FFB00B")
            data.add(GzBodyMeasureRoseLeafPieChart.PieceDataHolder(fpm, prosClr, "蛋白质", prosRangeStr, prosExceed))
        }
        //测试无机盐
        val mineral = if (TextUtils.isEmpty(info.mineral)) 0f else GzCharTool.formatNum4SportRecord(info.mineral!!.toDouble(), 1).toFloat()
        if (mineral > 0f) {
            val minsRange = rangeOf(info.minerals, mineral.toDouble())
            val minsExceed = minsRange.first
            val minsRangeStr = minsRange.second
            val minsClr = Color.parseColor("#FFEDA0")
            data.add(GzBodyMeasureRoseLeafPieChart.PieceDataHolder(mineral, minsClr, "无机盐", minsRangeStr, minsExceed))
        }
        //报告数据
        layout_fm_user_body_measure_rose_leaf_chart.setData(data)
    }

    /**
     * Seeds seven rows with zero values and limits. Their type numbers are matched against the
     * record's entry types in parseUsualData2List.
     */
    private fun usualDataList() {
        listUsualData.add(UserBodyMeasureUsualDataListBean(R.mipmap.icon_user_body_measure_usual_data_weight, "体重", "\n(kg)", 0.0, 0, 0.0, 0.0, type = 0))
        listUsualData.add(UserBodyMeasureUsualDataListBean(R.mipmap.icon_user_body_measure_usual_data_ggj, "骨骼肌", "\n(kg)", 0.0, 0, 0.0, 0.0, type = 1))
        listUsualData.add(UserBodyMeasureUsualDataListBean(R.mipmap.icon_user_body_measure_usual_data_bmi, "BMI", null, 0.0, 0, 0.0, 0.0, type = 2))
        listUsualData.add(UserBodyMeasureUsualDataListBean(R.mipmap.icon_user_body_measure_usual_data_fat_percent, "体脂率", "\n(%)", 0.0, 0, 0.0, 0.0, type = 3))
        listUsualData.add(UserBodyMeasureUsualDataListBean(R.mipmap.icon_user_body_measure_usual_data_fat, "内脏脂肪", "\n(等级)", 0.0, 0, 0.0, 0.0, type = 4))
        listUsualData.add(UserBodyMeasureUsualDataListBean(R.mipmap.icon_user_body_measure_usual_data_ytb, "腰臀比", null, 0.0, 0, 0.0, 0.0, type = 5))
        listUsualData.add(UserBodyMeasureUsualDataListBean(R.mipmap.icon_user_body_measure_usual_data_muscle, "肌肉量", "\n(kg)", 0.0, 0, 0.0, 0.0, type = 11))

        // These settings let the list lay out fully inside the page's own scroll without taking
        // focus.
        layout_data_user_body_measure_usual_list.isFocusable = false
        layout_data_user_body_measure_usual_list.isNestedScrollingEnabled = false
        layout_data_user_body_measure_usual_list.layoutManager = LinearLayoutManager(context)
        // Binds one summary row: icon, name and unit, the progress bar's limits and marker, and
        // the BMI tap behavior.
        layout_data_user_body_measure_usual_list.adapter = object : UnicoRecyAdapter<UserBodyMeasureUsualDataListBean>(context, listUsualData, R.layout.item_fm_user_body_measure_usual_data) {
            override fun convert(holder: UnicoViewsHolder?, bean: UserBodyMeasureUsualDataListBean?, pos: Int) {
                        (holder?.getView(R.id.item_fm_user_body_measure_usual_dash_line) as GzDashLine?)
                                ?.run { visibility = if (pos == list.size - 1) View.GONE else View.VISIBLE }

                        (holder?.getView(R.id.item_fm_user_body_measure_usual_iv_icon) as ImageView?)
                                ?.run { setImageResource(bean?.icon ?: 0) }

                        // Rows with a unit start it with a newline, so everything from that
                        // newline on is drawn at 9sp. BMI and the waist-hip ratio have no unit and
                        // keep one size.
                        val typeStr = SpannableString("${bean?.typeName ?: ""}${bean?.typeUnit ?: ""}")
                                .run {
                                    if (contains("\n")) {
                                        setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(resources, 9f)), indexOf("\n"), length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    }
                                    this
                                }
                        (holder?.getView(R.id.item_fm_user_body_measure_usual_tv_type) as TextView?)
                                ?.run { text = typeStr }

                        // A non-null bean always yields a non-empty string here, so its mineValue
                        // is used; only a null bean gives 0. The waist-hip ratio (type 5) keeps
                        // two decimals, all other rows one.
                        val value4Float = GzCharTool.formatNum4SportRecord(if (TextUtils.isEmpty(bean?.run { mineValue.toString() })) 0.0 else bean?.mineValue!!, if (bean?.type == 5) 2 else 1)

                        val progressBar = holder?.getView(R.id.item_fm_user_body_measure_usual_progress) as GzBodyMeasureQuotaProgressBar?
                        progressBar?.run {
                            // Marker text uses the normal color when the value lies within the
                            // inclusive limits, or when both limits are equal, as with the seeded
                            // 0.0 pair when no range was given. Otherwise it uses the warning
                            // color.
                            val intactRef = !((bean?.mineValue ?: 0.0) < (bean?.limit0 ?: 0.0) ||
                                    (bean?.mineValue ?: 0.0) > (bean?.limit1 ?: 0.0)) || bean?.limit0 == bean?.limit1
                            setMarkerIndicatorTxtColor(Color.parseColor(if (intactRef) "#414141" else "#F75C53"))
                        }


                        // The waist-hip limits go in as their plain double strings; other rows
                        // pass theirs through formatNum4SportRecord.
                        if (bean?.type == 5) {
                            GzLog.e(TAG, "convert  腰臀比 limit0: ${bean.limit0}   format.limit0: ${GzCharTool.formatNum4SportRecord(bean.limit0.toString().toDouble(), 2)}   limit1: ${bean.limit1}   ")
                            progressBar?.setLimitValue(bean.limit0.toString(), bean.limit1.toString())
                        } else {
                            progressBar?.setLimitValue((if (null == bean) "0" else bean.limit0.toString()).run { GzCharTool.formatNum4SportRecord(toDouble()) },
                                    (if (null == bean) "0" else bean.limit1.toString()).run { GzCharTool.formatNum4SportRecord(toDouble()) })
                        }

                        // Only positive values animate, and only until the first full pass has
                        // finished. Later binds, or a zero value, draw the final value at once.
                        if (value4Float.toFloat() > 0 && !isAnimCompletion) {
                            // Reuses the animator stored on the row when there is one; otherwise
                            // it makes a new one.
                            val anim = bean?.anim ?: ValueAnimator()
                            anim.setFloatValues(0f, value4Float.toFloat())
                            anim.repeatCount = 0
                            anim.repeatMode = ValueAnimator.REVERSE
                            anim.duration = 800
                            // Rows are staggered by 240 ms each (800 × 0.3), so row 3 starts after
                            // 720 ms.
                            anim.startDelay = pos * (anim.duration * 0.3).toLong()
                            anim.interpolator = LinearInterpolator()
                            anim.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                                override fun onAnimationUpdate(animation: ValueAnimator) {
                                    val values = animation.animatedValue as Float
                                    // The marker's position follows the animated value, while its
                                    // text always shows the final value. Type 4 gets the 等级 prefix
                                    // and type 3 a % suffix.
                                    progressBar?.setMarkerIndicatValueAndShownTxt(values.toString(), when {
                                        bean?.type == 4 -> "等级$value4Float"
                                        bean?.type == 3 -> "${value4Float}%"
                                        else -> value4Float
                                    })
                                    progressBar?.invalidate()
                                }
                            })
                            // Only the last row reports completion. All rows share the same
                            // duration and it has the longest delay, so it finishes last.
                            if (pos == list.size - 1) {
                                anim.addListener(object : Animator.AnimatorListener {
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
                            anim.start()
                        } else {
                            progressBar?.setMarkerIndicatValueAndShownTxt(value4Float, when {
                                bean?.type == 4 -> "等级$value4Float"
                                bean?.type == 3 -> "${value4Float}%"
                                else -> value4Float
                            })
                            progressBar?.invalidate()
                        }

                        // Holders are recycled, so both branches are needed. The BMI row shows its
                        // icon and opens the toast on tap; every other row hides the icon and is
                        // made non-clickable.
                        if (bean?.type == 2) {
                            (holder?.getView(R.id.iv_item_fm_user_body_measure_bmi_icon) as ImageView?)?.visibility = View.VISIBLE
                            (holder?.getView(R.id.ll_item_onclick) as LinearLayout?)?.setOnClickListener {
                                customizeFmBodyBmiToast()
                            }
                        } else {
                            (holder?.getView(R.id.ll_item_onclick) as LinearLayout?)?.isClickable = false
                            (holder?.getView(R.id.iv_item_fm_user_body_measure_bmi_icon) as ImageView?)?.visibility = View.GONE
                        }
            }
        }
    }

    /**
     * Removes the rows the device code does not report, copies each matching entry's value and
     * limits into its row, then refreshes the list.
     */
    private fun parseUsualData2List(list: ArrayList<BMBean>, synCode: Int) {
        // Rounds the value, and any "min-max" limits, to two decimals for the waist-hip ratio and
        // to one decimal otherwise. Without a "-" in the range, the limits keep their earlier
        // values.
        val assign = { entity: UserBodyMeasureUsualDataListBean, value: BMBean ->
            if (entity.type == 5) {
                entity.mineValue = GzCharTool.formatNum4SportRecord(if (TextUtils.isEmpty(value.value)) 0.0 else value.value!!.toDouble(), 2).toDouble()
                if (!TextUtils.isEmpty(value.values) && value.values!!.contains("-")) {
                    val limit = value.values!!.split("-")
                    entity.limit0 = GzCharTool.formatNum4SportRecord(limit[0].toDouble(), 2).toDouble()
                    entity.limit1 = GzCharTool.formatNum4SportRecord(limit[1].toDouble(), 2).toDouble()
                }
            } else {
                entity.mineValue = GzCharTool.formatNum4SportRecord(if (TextUtils.isEmpty(value.value)) 0.0 else value.value!!.toDouble(), 1).toDouble()
                if (!TextUtils.isEmpty(value.values) && value.values!!.contains("-")) {
                    val limit = value.values!!.split("-")
                    entity.limit0 = GzCharTool.formatNum4SportRecord(limit[0].toDouble(), 1).toDouble()
                    entity.limit1 = GzCharTool.formatNum4SportRecord(limit[1].toDouble(), 1).toDouble()
                }
            }
        }
        // Code 3 drops the skeletal-muscle and visceral-fat rows (types 1 and 4), leaving five
        // rows. Every other code drops the muscle-mass row (type 11), leaving six.
        if (synCode == 3) {
            val iterator = listUsualData.iterator()
            while (iterator.hasNext()) {
                val type = iterator.next().type
                if (type == 1 || type == 4) iterator.remove()
            }
        }
        if (synCode != 3) {
            val iterator = listUsualData.iterator()
            while (iterator.hasNext()) {
                val type = iterator.next().type
                if (type == 11) iterator.remove()
            }
        }
        // Each entry is matched to rows by type. If the record holds the same type twice, the
        // later entry's values overwrite the earlier one's.
        list.forEach { info ->
            listUsualData.forEach { data ->
                if ((info.type?.toInt() ?: 0) == data.type) {
                    if ((info.type?.toInt() ?: 0) == 4) {
                        // Rounds visceral fat to a whole level, for example "7.6" becomes "8", and
                        // sets its range to 1.0-9.0. This changes the BMBean inside the record
                        // itself.
                        info.value = if (TextUtils.isEmpty(info.value)) info.value else info.value!!.toFloat().roundToInt().toString()
                        info.values = "1.0-9.0"
                    }
                    assign(data, info)
                }
            }
        }
        // Needed because the adapter was installed before these removals and value changes.
        layout_data_user_body_measure_usual_list.adapter?.notifyDataSetChanged()
    }

    override fun data() {

    }

    override fun onInvisible() {
    }

    /**
     * initView's synthetic view references resolve against this inflated layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_data_user_share_all, container, false)
    }

    /**
     * Sets the receiver that getImage hands the root layout to.
     */
    fun setOnShareDailyCallback(callback: IShareDailyCallback) {
        this.shareCallback = callback
    }
}
