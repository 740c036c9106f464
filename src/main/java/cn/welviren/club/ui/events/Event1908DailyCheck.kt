/*
 * Activity that shows a month grid of check-in days, eight rule rows and a lucky red packet
 * balance, and sends the daily check-in. init sets up the title bar, then calls initView for the
 * balance text and buttons. It then calls initList, which builds dateDatas from the device date,
 * before presenter.dailyCheckData is called. onLoaded sets checked days in dateDatas to status -4,
 * redraws the grid and compares server time with device time. The confirm button calls
 * presenter.dailyCheckConfirm, and its result arrives in onConfirm. On success, onConfirm shows a
 * reward dialog, reloads the data and sends a broadcast.
 */
package cn.welviren.club.ui.events

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.bean.Event1908DailyCheckDataBean
import cn.welviren.club.bean.GzPair
import cn.welviren.club.bean.NationalCommonConfirmDaysBean
import cn.welviren.club.callback.GzDialogClickListener
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.my.redpacket.MySignRedpacketActivity
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.utils.dates.NationalCommonConfirmWeekUtil
import cn.welviren.club.widget.GzNorDialog
import cn.welviren.club.widget.GzTextView

import com.lzy.okgo.model.Response

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.json.JSONObject

/**
 * 签到领红包
 */
class Event1908DailyCheck : BaseActivityKotWrapper(), ITmpEventsView {

    private var norDialog: GzNorDialog? = null
    private val presenter = TmpEventPresenter()

    /**
     * Shared state: initList fills it, the grid adapter renders it by reference, and onLoaded
     * changes its status values in place. Status -2 is a day of another month, -3 a past day of
     * this month, 0 today or later, and -4 a checked day.
     */
    private val dateDatas = ArrayList<NationalCommonConfirmDaysBean>()

    private fun initList() {
        findViewById<RecyclerView>(R.id.atedc_cont_rv_calendar).also { rv ->
            rv.isNestedScrollingEnabled = false
            rv.setHasFixedSize(true)
            rv.layoutManager = GridLayoutManager(this, 7)
            rv.isFocusable = false
        }

        val calendar = NationalCommonConfirmWeekUtil.getCalendar()
        calendar.time = Date(System.currentTimeMillis())
        // Calendar.MONTH starts at zero, so one is added to match the 1-based month kept in the
        // day beans.
        val month = calendar.get(Calendar.MONTH) + 1
        val year = calendar.get(Calendar.YEAR)
        val oneDayOfMonth = NationalCommonConfirmWeekUtil.getOneDayOfMonth(false)
        val daysBeans = NationalCommonConfirmWeekUtil.getWholeMonthDay(oneDayOfMonth)
        // Clearing first stops repeated calls from appending a second copy of the month.
        if (dateDatas.isNotEmpty()) dateDatas.clear()
        dateDatas.addAll(daysBeans)

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
            this.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
        }
        val c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
        for (dateDatum in dateDatas) {
            if (dateDatum.isLastMonthDay || dateDatum.isNextMonthDay) dateDatum.status = -2
            else {
                // Only days strictly before today's day of month become -3, so today stays 0. For
                // example, on the 15th, day 14 gets -3 and day 15 gets 0.
                if (dateDatum.year == year && dateDatum.month == month && dateDatum.day < calendar.get(Calendar.DAY_OF_MONTH))
                    dateDatum.status = -3
                else dateDatum.status = 0
            }
            // The weekday is worked out in the Asia/Shanghai zone, where 1 means Sunday. A parse
            // failure is ignored and leaves week as it was.
            try {
                val date = sdf.parse(dateDatum.year.toString() + "-" + dateDatum.month + "-" + dateDatum.day)
                c.time = date
                dateDatum.week = c.get(Calendar.DAY_OF_WEEK)
            } catch (e: Exception) {
            }
        }

        // Pairs each Sunday with its index. Because the grid has seven columns, each Sunday index
        // marks where a row starts.
        val sundayPosList = ArrayList<Pair<Int, NationalCommonConfirmDaysBean>>()
        dateDatas.forEachIndexed { index, bean ->
            if (bean.week == 1) sundayPosList.add(Pair(index, bean))
        }
        //检查最后一个星期日是否是下个月
        val lastSunday = sundayPosList[sundayPosList.size - 1]
        // If the last Sunday belongs to next month, the list is cut off at that index, so a
        // trailing row made only of next-month days is dropped.
        if (lastSunday.second.isNextMonthDay) {
            // The copy is needed because a subList of dateDatas itself would be emptied by the
            // clear on the next line.
            val back = ArrayList<NationalCommonConfirmDaysBean>().apply { this.addAll(dateDatas) }
            dateDatas.clear()
            dateDatas.addAll(back.subList(0, lastSunday.first))
        }

        findViewById<RecyclerView>(R.id.atedc_cont_rv_calendar).adapter =
            object : UnicoRecyAdapter<NationalCommonConfirmDaysBean>(this, dateDatas, R.layout.item_event_1908_daily_check_cont_grid) {
                override fun convert(h: UnicoViewsHolder?, t: NationalCommonConfirmDaysBean?, pos: Int) {
                    h?.itemView?.apply {
                        // Each calendar cell gets an 18dp bottom margin, but only when its layout
                        // params support margins.
                        layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                            bottomMargin = ViewUtils.dp2px(this@Event1908DailyCheck.resources, 18f)
                        }
                    }
                    val txt = h?.getView<TextView>(R.id.item_event_1908_daily_check_cont_grid_txt)
                    val icon = h?.getView<View>(R.id.item_event_1908_daily_check_cont_grid_tag)
                    txt?.text = t?.txtDay ?: ""
                    // Today or later is orange, past or checked days are white, and days of other
                    // months are grey.
                    txt?.setTextColor(
                        if (t?.status == 0) Color.parseColor("#DF9C64")
                        else if (t?.status == -3 || t?.status == -4) Color.WHITE
                        else Color.parseColor("#CDCDCD")
                    )
                    // A checked day only shows the tag view, and its text background is left
                    // unchanged. Other statuses get a state image as background, or the
                    // transparent color resource for -2, and the tag is hidden.
                    if (t?.status == -4) {
                        icon?.visibility = View.VISIBLE
                    } else {
                        val drawable = ContextCompat.getDrawable(context, when (t?.status) {
                            0 -> R.mipmap.icon_event_1903_daily_check_day_state_0
                            -3 -> R.mipmap.icon_event_1903_daily_check_day_state_1
                            else -> R.color.transparent
                        })
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        txt?.background = drawable
                        icon?.visibility = View.GONE
                    }
                }
            }

        findViewById<RecyclerView>(R.id.atedc_rv_rules).also { rv ->
            rv.isFocusable = false
            rv.layoutManager = LinearLayoutManager(this)
            rv.isNestedScrollingEnabled = false
        }
        // The rules string array must have at least eight entries, because indexes 0 to 7 are each
        // paired with a numbered icon.
        val rulesStrs = resources.getStringArray(R.array.event_1908_daily_check_rules)
        val rules = ArrayList<GzPair<Int, String>>().apply {
            this.add(GzPair(R.mipmap.icon_event_1908_daily_check_rule_index_1, rulesStrs[0]))
            this.add(GzPair(R.mipmap.icon_event_1908_daily_check_rule_index_2, rulesStrs[1]))
            this.add(GzPair(R.mipmap.icon_event_1908_daily_check_rule_index_3, rulesStrs[2]))
            this.add(GzPair(R.mipmap.icon_event_1908_daily_check_rule_index_4, rulesStrs[3]))
            this.add(GzPair(R.mipmap.icon_event_1908_daily_check_rule_index_5, rulesStrs[4]))
            this.add(GzPair(R.mipmap.icon_event_1908_daily_check_rule_index_6, rulesStrs[5]))
            this.add(GzPair(R.mipmap.icon_event_1908_daily_check_rule_index_7, rulesStrs[6]))
            this.add(GzPair(R.mipmap.icon_event_1908_daily_check_rule_index_8, rulesStrs[7]))
        }
        findViewById<RecyclerView>(R.id.atedc_rv_rules).adapter =
            object : UnicoRecyAdapter<GzPair<Int, String>>(this, rules, R.layout.item_event_1908_daily_check_rules) {
                override fun convert(h: UnicoViewsHolder?, t: GzPair<Int, String>?, pos: Int) {
                    h?.itemView?.apply {
                        layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                            bottomMargin = ViewUtils.dp2px(this@Event1908DailyCheck.resources, 13f)
                        }
                    }
                    val txt = h?.getView<GzTextView>(R.id.item_event_1908_daily_check_rules_txt)
                    val img = h?.getView<ImageView>(R.id.item_event_1908_daily_check_rules_icon)
                    txt?.text = t?.second ?: ""
                    // The icon is only set when the pair holds a non-zero resource id.
                    if (t?.first != 0) img?.setImageResource(t?.first ?: 0)
                }
            }
    }

    private fun initView() {
        findViewById<TextView>(R.id.layout_title_btn_right).setOnClickListener {
            startActivity(Intent(this, MySignRedpacketActivity::class.java))
        }
        findViewById<TextView>(R.id.atedc_btn_confirm).setOnClickListener {
            // Clicks on a disabled button are ignored, so no confirm request goes out.
            if (!it.isEnabled) return@setOnClickListener
            presenter.dailyCheckConfirm()
        }
        val tvTitleDate = findViewById<TextView>(R.id.atedc_cont_tv_current_month)
        // The span runs from the space to the end, so only the month text after the title is
        // orange.
        val titleDateSp = SpannableString("签到日历 " + GzCharTool.currentMonth(false))
        titleDateSp.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF761E")),
            titleDateSp.indexOf(" "),
            titleDateSp.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvTitleDate.text = titleDateSp

        //幸运红包余额提醒
        val reminder = findViewById<TextView>(R.id.atedc_tv_redpacket_reminder)
        // Shows a zero balance until onLoaded replaces it. The color span starts at ": " and the
        // larger text size starts at "¥".
        val reminderSp = SpannableString("幸运红包余额: ¥0.0")
        reminderSp.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFF279")),
            reminderSp.indexOf(": "),
            reminderSp.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        reminderSp.setSpan(
            AbsoluteSizeSpan(ViewUtils.sp2px(this, 18f)),
            reminderSp.indexOf("¥"),
            reminderSp.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        reminder.text = reminderSp
    }

    override fun layoutResId(): Int = R.layout.activity_tmp_event_1908_daily_check

    /**
     * presenter.attach runs before any request so that results have a view to return to. initList
     * runs before dailyCheckData so that dateDatas exists when onLoaded marks checked days.
     */
    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)
        presenter.attach(this)
        norDialog = GzNorDialog.attach(this)

        findViewById<ImageView>(R.id.layout_title_btn_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.layout_title_tv_title).text = "签到领红包"
        findViewById<TextView>(R.id.layout_title_btn_right).text = "查看明细"
        findViewById<FrameLayout>(R.id.layout_title_root).background = ColorDrawable(resColor(R.color.color_white))
        // View elevation exists only from API 21, so the shadow is removed only on those versions.
        if (Build.VERSION.SDK_INT >= 21) findViewById<FrameLayout>(R.id.layout_title_root).elevation = 0f

        initView()
        initList()
        presenter.dailyCheckData()
    }

    override fun onLoaded(response: Response<String>?) {
        // The body is parsed with Gson. Status 0 updates the screen, and any other status shows
        // the server's msg as a toast.
        val bean = com.google.gson.Gson().fromJson(response?.body(), Event1908DailyCheckDataBean::class.java)
        if (bean.status == 0) {
            //设置幸运红包余额
            val reminder = findViewById<TextView>(R.id.atedc_tv_redpacket_reminder)
            // The balance is bean.gymFund, formatted by GzCharTool.formatNum4SportRecord with
            // argument 2, and gets the same spans as the placeholder in initView.
            val reminderSp = SpannableString("幸运红包余额: ¥" + GzCharTool.formatNum4SportRecord(bean.gymFund, 2))
            reminderSp.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFF279")),
                reminderSp.indexOf(": "),
                reminderSp.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            reminderSp.setSpan(
                AbsoluteSizeSpan(ViewUtils.sp2px(this, 18f)),
                reminderSp.indexOf("¥"),
                reminderSp.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            reminder.text = reminderSp
            val btnConfirm = findViewById<TextView>(R.id.atedc_btn_confirm)
            btnConfirm.setTextColor(Color.parseColor("#2D2D2D"))
            findViewById<TextView>(R.id.atedc_btn_confirm).text = "签到领福利"
            //先设置签到时间
            bean.list?.let { ls ->
                if (ls.isNotEmpty()) {
                    val calendar = NationalCommonConfirmWeekUtil.getCalendar()
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply { this.timeZone = TimeZone.getTimeZone("Asia/Shanghai") }
                    // Each record with a createTime containing "-" is read as yyyy-MM-dd in
                    // Shanghai time. Every grid day with the same year, 1-based month and day
                    // becomes -4, so duplicate records simply set it again.
                    bean.list?.forEach { bean ->
                        if (!TextUtils.isEmpty(bean.createTime) && bean.createTime?.contains("-") == true) {
                            val dateTime = sdf.parse(bean.createTime)
                            calendar.time = dateTime
                            val month = calendar.get(Calendar.MONTH) + 1
                            val day = calendar.get(Calendar.DAY_OF_MONTH)
                            dateDatas.forEach {
                                if (it.year == calendar.get(Calendar.YEAR) && it.month == month && it.day == day) {
                                    it.status = -4
                                }
                            }
                        }
                    }
                    val recyDate = findViewById<RecyclerView>(R.id.atedc_cont_rv_calendar)
                    // The adapter holds dateDatas by reference, so notifying it is enough to
                    // redraw the new statuses.
                    recyDate.adapter?.notifyDataSetChanged()
                }
            }
            // Server time and device time are compared as calendar dates in Shanghai time, so any
            // day difference triggers the prompt. A null bean.time is treated as 0.
            try {
                // 如果本地时间被修改, 提示
                Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai")).let { c ->
                    c.timeInMillis = bean.time ?: 0L
                    val year = c.get(Calendar.YEAR)
                    val month = c.get(Calendar.MONTH) + 1
                    val day = c.get(Calendar.DATE)
                    c.timeInMillis = System.currentTimeMillis()
                    val year1 = c.get(Calendar.YEAR)
                    val month1 = c.get(Calendar.MONTH) + 1
                    val day1 = c.get(Calendar.DATE)
                    // No dialog is attached to an activity that is already being destroyed.
                    if (isDestory()) return@let
                    if (year != year1 || month != month1 || day != day1) {
                        // The dialog cannot be cancelled, and its only button closes this
                        // activity.
                        GzNorDialog.attach(this)
                            .msg("本地时间已被修改 请更改为正确时间!")
                            .cancelable(false)
                            .btnCancel("", null)
                            .btnOk(resString(R.string.dialog_btn_ok), object : GzDialogClickListener {
                                override fun onClick(dialog: Dialog?, v: View?) {
                                    dialog?.dismiss()
                                    finish()
                                }
                            })
                            .play()
                    }
                }
            } catch (e: Exception) {
            }
        } else GzToastTool.instance(this).show(bean.msg)
    }

    /**
     * Shows a generic load-failure toast, whichever request failed.
     */
    override fun onFailed() {
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    /**
     * On a non-zero status, the server message is shown in the shared norDialog. Status 500 also
     * reloads the data and sends the broadcast, and the method returns early. On success, name and
     * bonus are read from the raw JSON, a reward dialog is shown, and the data is reloaded and
     * broadcast.
     */
    override fun onConfirm(response: Response<String>?) {
        val res = com.google.gson.Gson().fromJson(response?.body(), BaseRespose::class.java)
        if (res.status != 0) {
            norDialog?.msg(res.msg)?.btnCancel("", null)?.btnOk(resString(R.string.dialog_btn_ok), null)?.play()
            if (res.status == 500) {
                presenter.dailyCheckData()
                sendBroadcast(Intent("sunpig.tmpaction_1908_daily_check"))
            }
            return
        }
        try {
            // A null body becomes "", which JSONObject rejects. That error, like missing name or
            // bonus keys, is caught, so nothing is shown or reloaded.
            val json = JSONObject(response?.body() ?: "")
            val name = json.getString("name")
            val bonus = GzCharTool.formatNum4SportRecord(json.getDouble("bonus"), 2)
            val dialog = DialogEvent1908DailyCheck.with(name, bonus)
            dialog.show(supportFragmentManager)
            presenter.dailyCheckData()
            sendBroadcast(Intent("sunpig.tmpaction_1908_daily_check"))
        } catch (e: Exception) {
        }
    }
}
