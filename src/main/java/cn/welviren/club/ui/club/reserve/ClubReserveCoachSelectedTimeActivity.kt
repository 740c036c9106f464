/*
 * Lets the user pick a time slot for a private coach lesson and submit the booking. Coach and
 * lesson data come in as an Intent extra. Each date chosen in the horizontal date bar, starting
 * with today, asks the presenter for that date's bookable slots. `onListLoaded` feeds those slots
 * to the grid adapter, which reports a checked start and finish through `onCheckedTime`. The
 * reserve button opens a confirm dialog, then `onCoachReserve` handles the server's answer.
 * `selectedDate` and `selectedTimeWithDate` carry the user's choice between these callbacks, and
 * both are cleared whenever the date changes or a booking succeeds.
 */
package cn.welviren.club.ui.club.reserve

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import cn.welviren.club.R
import cn.welviren.club.adapter.FmReserveCoachTimePeriodAdapter
import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.bean.GzPair
import cn.welviren.club.bean.ReserveCoachDateDataBean
import cn.welviren.club.bean.ReserveCoachListBean
import cn.welviren.club.bean.ReserveCoachSelectedTimeBean
import cn.welviren.club.callback.GzDialogClickListener
import cn.welviren.club.callback.GzNorDialogMsgViewListener
import cn.welviren.club.fragment.club.reserve.FmClubReservePresenter
import cn.welviren.club.fragment.club.reserve.IFmReserveView
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzErrorCodeParseUtil
import cn.welviren.club.utils.GzLoadingDialog
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.GzTipUnreviewLessonDialog
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzHorDateRecyclerView
import cn.welviren.club.widget.GzNorDialog

import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_club_reserve_coach_selected_tim.*

import java.util.Locale

/**
 *```
 * @desp 预约课程(私教) - 选择预约时间
 *```
 */
class ClubReserveCoachSelectedTimeActivity : BaseActivityKotWrapper(),
        GzHorDateRecyclerView.ISelectedHorDateListener,
        FmReserveCoachTimePeriodAdapter.OnCheckedTimePeriodListener,
        IFmReserveView {
    companion object {
        /**
         * Builds the launch Intent; `init` reads the bean back under the same "coach_lesson_info"
         * key, so both strings must stay equal.
         */
        fun obtain(context: Context, coachBean: ReserveCoachListBean): Intent {
            return Intent(context, ClubReserveCoachSelectedTimeActivity::class.java)
                    .putExtra("coach_lesson_info", coachBean)
        }
    }

    /**
     * 预约的教练课程信息
     */
    private var coachInfo: ReserveCoachListBean? = null

    /**
     * Results of its requests come back through the `IFmReserveView` callbacks below, once `init`
     * has called `attach(this)`.
     */
    private val presenter = FmClubReservePresenter()

    private var adapterTimePeriod: FmReserveCoachTimePeriodAdapter? = null
    /**
     * `first` holds the chosen start time and `second` the finish time; both are null when nothing
     * is chosen, and submitting needs both to be non-empty.
     */
    private var selectedTimeWithDate = GzPair<String, String>()
    /**
     * Date string last reported by the date bar; it is joined with the start time when a booking
     * is sent.
     */
    private var selectedDate = ""

    /**
     * Both dialogs are null until `init` attaches them, so they are only used through safe calls.
     */
    private var norDialog: GzNorDialog? = null
    private var loadingDialog: GzLoadingDialog? = null

    override fun layoutResId(): Int = R.layout.activity_club_reserve_coach_selected_tim

    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layout_title_root.elevation = 0f
        }
        layout_title_btn_back.setOnClickListener(View.OnClickListener { finish() })
        layout_title_tv_title.text = "预约时间"

        layout_reserve_coach_hor_date.isNestedScrollingEnabled = false
        layout_reserve_coach_hor_date.setSelectedHorDateListener(this)

        adapterTimePeriod = FmReserveCoachTimePeriodAdapter(this)
        adapterTimePeriod?.setOnCheckedTimePeriodListener(this)
        // Starts on today; `onSelectedHorDate` at the end of `init` sets it again together with
        // the slot query.
        adapterTimePeriod?.setSelectedDate(GzCharTool.formatDate4CurSecond())

        // Slots are laid out four per row.
        acrcst_cont_time_period_list.layoutManager = GridLayoutManager(this, 4)
        acrcst_cont_time_period_list.isNestedScrollingEnabled = false
        acrcst_cont_time_period_list.setHasFixedSize(true)
        acrcst_cont_time_period_list.adapter = adapterTimePeriod

        //拿到 预约教练 信息
        //解析课程时间
        coachInfo = intent.getParcelableExtra<Parcelable>("coach_lesson_info") as? ReserveCoachListBean
        // The lesson duration, as a whole number, sets how long a slot selection must span; null,
        // zero or negative values leave the adapter's own setting as it is.
        coachInfo?.product?.duration?.toInt()?.let {
            if (it > 0) {
                adapterTimePeriod?.setPeriodStartToEnd(it)
            }
        }


        // The presenter must be attached before the `onSelectedHorDate` call at the end of `init`,
        // because that call sends the first slot query.
        loadingDialog = GzLoadingDialog.attach(this)
        norDialog = GzNorDialog.attach(this)
        presenter.attach(this)

        //点击下方按钮 预约
        acrcst_btn_reserve_now.setOnClickListener(View.OnClickListener {
            // Ignores a second tap that comes too soon, so the confirm dialog does not open twice.
            if (SysUtils.isFastDoubleClick())
                return@OnClickListener
            //预约
            submitCoachReserve()
        })
        //需在这里解析课程时间数据
        acrcst_header_iv_coach_avatar.setImage(coachInfo?.coachImage)
        acrcst_header_tv_lesson_name.text = coachInfo?.name ?: ""
        // Lessons left are the paid count plus the gift count, with null taken as 0; for example 3
        // paid and 1 gift shows "余4节".
        acrcst_header_tv_lesson_count.text = "余${(coachInfo?.quantity ?: 0) + (coachInfo?.giftQuantity ?: 0)}节"
        // When the day offset from today to the start date is 1 or less, the text shows days left
        // from today to expiry; otherwise it shows the full span from start date to expiry.
        val validityText: String =
                if ((GzCharTool.calculateBothDateOffset("yyyy-MM-dd", GzCharTool.formatDate4CurSecond(), coachInfo?.startDate) - 1) <= 0) { //对于开始日期在今天之前，有效期的时间需要计算剩余时间 -- start
                    "有效期剩余:${GzCharTool.calculateBothDateOffset("yyyy-MM-dd", GzCharTool.formatDate4CurSecond(), coachInfo?.expiredDate)}天"
                } else {
                    "课程有效期:${GzCharTool.calculateBothDateOffset("yyyy-MM-dd", coachInfo?.startDate, coachInfo?.expiredDate)}天"
                }
        acrcst_header_tv_lesson_info.text = SpannableString("教练: ${coachInfo?.coachName ?: ""}\n$validityText")

        // Acts as if today were picked in the date bar, so the first slot list loads without user
        // input.
        onSelectedHorDate(GzCharTool.formatDate4CurSecond(), 0)
    }

    /**
     * 重置选择的时间
     */
    @SuppressLint("SetTextI18n")
    private fun resetSelectedTime() {
        // Clears both the label and the stored pair, so `submitCoachReserve` refuses to send until
        // a new slot is checked.
        acrcst_tv_selected_date.text = "时间"
        selectedTimeWithDate.first = null
        selectedTimeWithDate.second = null
    }

    /**
     * 提交预约请求
     */
    private fun submitCoachReserve() {
        // Stops here with a toast while no complete slot is stored.
        if (TextUtils.isEmpty(selectedTimeWithDate.first) || TextUtils.isEmpty(selectedTimeWithDate.second)) {
            GzToastTool.instance(this).show("预约课程请先选择时间哟~")
            return
        }
        norDialog
                ?.title("请确认预约信息")
                ?.msg(convertSubmitDialogMsg(), object : GzNorDialogMsgViewListener {
                    override fun onMsg(msgView: TextView) {
                        msgView.gravity = Gravity.START
                        msgView.setLineSpacing(ViewUtils.dp2px(resources, 10f).toFloat(), 1f)
                    }
                })
                ?.btnOk("确定", object : GzDialogClickListener {
                    override fun onClick(dialog: Dialog, view: View) {
                        dialog.dismiss()
                        loadingDialog?.start()
                        // The request carries only `selectedDate`, a space and the start time; the
                        // finish time is used for display only.
                        val concatDateTime = "$selectedDate ${selectedTimeWithDate.first}"
                        // A missing coach or order id is sent as an empty string rather than
                        // stopping the request.
                        presenter.submitReserveCoach(
                                coachInfo?.coachId ?: "",
                                concatDateTime,
                                coachInfo?.orderId ?: ""
                        )
                    }
                })
                ?.btnCancel("取消", null)
                ?.play()
    }

    /**
     * 弹窗消息内容
     */
    private fun convertSubmitDialogMsg(): SpannableString {
        // Builds four labelled lines (coach, lesson, time, store). Each span covers characters 0
        // to 3, which is the two-character label plus its colon, so only the label turns grey.
        val spb = SpannableStringBuilder()
        spb.append(
                SpannableString("教练: ${coachInfo?.coachName ?: ""}").apply {
                    setSpan(ForegroundColorSpan(resColor(R.color.color_grey_500)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
                .append("\n")
                .append(
                        SpannableString("课程: ${coachInfo?.name ?: ""}").apply {
                            setSpan(ForegroundColorSpan(resColor(R.color.color_grey_500)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        })
                .append("\n")
                .append(
                        SpannableString("时间: ${GzCharTool.convertReserveCoachTime(selectedDate, selectedTimeWithDate.first, selectedTimeWithDate.second)}").apply {
                            setSpan(ForegroundColorSpan(resColor(R.color.color_grey_500)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        })
                .append("\n")
                .append(
                        SpannableString("门店: ${coachInfo?.storeName ?: ""}").apply {
                            setSpan(ForegroundColorSpan(resColor(R.color.color_grey_500)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        })

        return SpannableString(spb)
    }

    override fun onSelectedHorDate(dateStr: String, dateInt: Int) {
        // Runs for taps in the date bar, once from `init`, and again after a successful booking to
        // reload the same date.
        selectedDate = dateStr

        adapterTimePeriod?.setSelectedDate(selectedDate)
        // Clears the adapter's highlighted slot, so a choice made on the previous date is not
        // shown on the new one.
        adapterTimePeriod?.resetSelectedPos()
        adapterTimePeriod?.notifyDataSetChanged()//时间周期列表
        // The slots arrive later in `onListLoaded`, and the stored time is cleared right after
        // this call.
        presenter.queryReservableLessonDate(
                selectedDate,
                coachInfo?.coachId ?: ""
        )

        //数据重置
        resetSelectedTime()
    }


    @SuppressLint("SetTextI18n")
    override fun onCheckedTime(startTime: String?, finishTime: String?) {
        // The adapter reports "-1" for both ends when the picked range cannot fit the lesson
        // length; with a duration of 60 the toast reads "此课程需要60分钟，请重新选择".
        if (startTime == "-1" && finishTime == "-1") {
            GzToastTool
                    .instance(this)
                    .show("此课程需要${coachInfo?.product?.duration?.toInt() ?: 0}分钟，请重新选择")
            resetSelectedTime()
            return
        }
        selectedTimeWithDate.first = startTime
        selectedTimeWithDate.second = finishTime

        // Shows the choice as "已选时间 start-finish" using the two stored strings.
        acrcst_tv_selected_date.text = String.format(Locale.getDefault(), "已选时间 %s-%s", selectedTimeWithDate.first, selectedTimeWithDate.second)
    }

    override fun onLoadFailed(message: String?) {
        // Hides the loading dialog, which only the confirm button starts.
        loadingDialog?.cancel()
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    override fun onListLoaded(response: com.lzy.okgo.model.Response<String>?) {
        // The body is read as a data response whose data is a list of slot beans, each with
        // `minimum` and `maximum` date-time strings.
        val lcbResp = com.google.gson.Gson().fromJson<BaseDataRespose<ArrayList<ReserveCoachSelectedTimeBean>>>(
                response?.body(), object : TypeToken<BaseDataRespose<ArrayList<ReserveCoachSelectedTimeBean>>>() {}.type
        )
        // On a non-zero errorCode the server message is shown and every slot is disabled, as the
        // list still holds the previous date's state.
        if (lcbResp.errorCode != 0) {
            GzToastTool.instance(this).show(lcbResp.message)
            adapterTimePeriod?.setData(null, selectedDate)
            adapterTimePeriod?.notifyDataSetChanged()
            return
        }

        var timeBeanList: ArrayList<ReserveCoachDateDataBean.TimeBean> = ArrayList()
        lcbResp.data?.let { arr ->
            arr.forEach { cs ->
                timeBeanList.add(
                        ReserveCoachDateDataBean.TimeBean().apply {
                            // Keeps only the text after the first space, so "yyyy-MM-dd HH:mm"
                            // becomes "HH:mm"; with no space, `indexOf` gives -1 and the whole
                            // string is kept; an empty value becomes "".
                            startTime = if (TextUtils.isEmpty(cs.minimum)) "" else cs.minimum?.substring(cs.minimum!!.indexOf(" ") + 1)
                            endTime = if (TextUtils.isEmpty(cs.maximum)) "" else cs.maximum?.substring(cs.maximum!!.indexOf(" ") + 1)
                        }
                )
            }
            // The adapter is only updated when the response has a data list.
            adapterTimePeriod?.setData(timeBeanList, selectedDate)
        }
    }

    override fun onTuankeReserve(response: com.lzy.okgo.model.Response<String>?) {
    }

    @SuppressLint("SetTextI18n")
    override fun onCoachReserve(response: com.lzy.okgo.model.Response<String>?) {
        loadingDialog?.cancel()

        // The booking answer is read only for its error code and message.
        val resp = com.google.gson.Gson().fromJson(response?.body(), BaseRespose::class.java)
        if (resp.errorCode != 0) {
            // Code 30104 opens a dialog with no cancel text and a single "知道了" button before any
            // other code is looked at.
            if (resp.errorCode == 30104)
                GzNorDialog.attach(this).title("暂时无法预约该门店课程").msg("您当前无预约权限,具体详情,请联系门店.").btnCancel("", null).btnOk("知道了", null).play()
            else {
                // Turns the code and the server message into the text used by the toasts below.
                val msgErrorCode = GzErrorCodeParseUtil.convertErrorCodeWhenCoachReserved(resp.errorCode, resp.message)
                when (resp?.errorCode) {
                    20107 -> {
                        GzToastTool.instance(this).show(msgErrorCode)
                        // Code 20107 returns 20107 as the result code to the caller and closes the
                        // screen.
                        setResult(20107)
                        finish()
                    }
                    //未评价课程
                    20106 -> {
                        // Code 20106 opens the dialog about lessons that still need a review.
                        GzTipUnreviewLessonDialog.instance().go(this)
                    }
                    30104 -> {
                        //当前无预约权限,具体详情,请联系门店.  弹窗
                        GzNorDialog.attach(this).title("暂时无法预约该门店课程").msg("您当前无预约权限,具体详情,请联系门店.").btnCancel("", null).btnOk("知道了", null).play()
                    }
                    else -> { //预约失败
                        GzToastTool.instance(this).show(msgErrorCode)
                    }
                }
            }
            return
        }

        // On success, the broadcast asks the club home screen to reload, and the same date is
        // queried again so the slot list shows the booking.
        GzToastTool.instance(this).show("预约成功")
        //发送通知,需要刷新首页状态
        sendBroadcast(Intent("sunpig.action_club_main_reload"))
        //重置选择的选择,课程可以继续预约
        onSelectedHorDate(selectedDate, 0)
        resetSelectedTime()
    }

    override fun onHomeListLoaded(response: com.lzy.okgo.model.Response<String>?) {
        TODO("not implemented")
    }

    override fun onAvailableStore(response: com.lzy.okgo.model.Response<String>?) {
        TODO("not implemented")
    }
}
