/*
 * Screen for putting a membership card on leave. `init` attaches a `BuyProductPresenter` and
 * requests the card list; `onDataLoaded` fills a horizontal snapping list and preselects the first
 * card. Snapping to another card, the date picker and the day stepper each update shared fields:
 * `orderId`, `vacationRemind`, `endDate`, `startDate` and `duration`. Tapping `tv_leave` submits
 * those fields through the presenter, and `onLoadLeaveSuccess` either shows a closing dialog or
 * reloads the list.
 */
package cn.welviren.club.ui.home.club_detail

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.GzConfig
import cn.welviren.club.R
import cn.welviren.club.adapter.HomeLeaveAdapter
import cn.welviren.club.bean.BaseListWithDataResponse
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.bean.LeaveCardBean
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.home.buy.BuyProductPresenter
import cn.welviren.club.ui.home.buy.IBuyProductView
import cn.welviren.club.utils.GzLoadingDialog
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.widget.GzNorDialog
import cn.welviren.club.widget.datepicker.CustomDatePicker
import cn.welviren.club.widget.snaphelp.GravitySnapHelper
import cn.welviren.club.widget.snappingstepper.listener.SnappingStepperValueChangeListener

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.activity_club_leave.*

/**
 * 请假页
 */
class ClubLeaveActivity : BaseActivityKotWrapper(), View.OnClickListener,
        IBuyProductView, SnappingStepperValueChangeListener {

    private val TAG = ClubLeaveActivity::class.java.simpleName!!
    // The same list instance is handed to `HomeLeaveAdapter` and indexed by snap position, so it
    // is cleared and refilled in place rather than reassigned.
    private var datas = ArrayList<LeaveCardBean>()
    private var clubId = ""
    // Id of the currently selected card; it is sent with the leave request and cleared when no
    // cards exist.
    private var orderId = ""
    // Holds the first 10 characters of the picker's result; empty means no date has been chosen
    // yet.
    private var startDate = ""
    // Holds the stepper value as text; empty means no day count has been chosen, and it is only
    // set in `onValueChange`.
    private var duration = ""
    // Serves as the upper bound of the date picker; it is replaced by the selected card's
    // formatted expiry date.
    private var endDate = GzConfig.datePickerCurrentFormat()
    private var okPresenter: BuyProductPresenter? = null
    private var homeLeaveAdapter: HomeLeaveAdapter? = null
    private var loadingDialog: GzLoadingDialog? = null
    private var norDialog: GzNorDialog? = null
    // Remaining vacation days of the selected card, used as the stepper maximum.
    private var vacationRemind: Int = 0

    // The presenter must be attached and the adapter built before `getLeaveList`, because
    // `onDataLoaded` dereferences both with `!!`.
    override fun init() {
        clubId = GzSpUtil.instance().brandId()
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this, true)
        okPresenter = BuyProductPresenter().apply { attach(this@ClubLeaveActivity) }

        layout_title_btn_back.apply {
            setImageResource(R.mipmap.icon_title_back)
            setOnClickListener {
                finish()
            }
        }

        layout_title_tv_title.text = resources.getString(R.string.club_leave_title)
        layout_title.setBackgroundColor(Color.parseColor("#FFFFFF"))
        item_leave_time.setOnClickListener(this)
        tv_leave.setOnClickListener(this)

        initDialog()
        initAdapter()
        getLeaveList()
    }

    override fun layoutResId(): Int {
        return R.layout.activity_club_leave
    }

    /**
     * 获取请假列表
     */
    private fun getLeaveList() {
        okPresenter!!.getLeaveList(clubId)
    }

    private fun initAdapter() {
        frl_card_list.setSnapListener(object : GravitySnapHelper.SnapListener {

            // Clears the date and day selections so values picked for the previous card are not
            // submitted with the new `orderId`; `!!` throws if the bean lacks an id or remaining
            // days.
            override fun onSnap(position: Int) {
                duration = ""
                startDate = ""

                orderId = datas[position].id!!
                vacationRemind = datas[position].vacationRemind!!
                endDate = datas[position].getExpiredDateFormat()
                item_leave_range_time.setMaxValue(vacationRemind)
                item_leave_time.setRightTitle(resString(R.string.leave_date_select))
                // Here the controls are enabled only when at least one vacation day remains.
                setNoRemindVacation(vacationRemind > 0)
            }
        })
        frl_card_list.apply {
            clipChildren = false
        }
        frl_card_list.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        homeLeaveAdapter = HomeLeaveAdapter(this, datas)
        frl_card_list.adapter = homeLeaveAdapter
    }

    // The selectable range runs from `GzConfig.getNextDate()` to `endDate`, and the picker opens
    // on that next date.
    private fun initDatePicker() {
        GzLog.e(TAG, "next：${GzConfig.getNextDate()}，endDate：$endDate")
        val datePicker = CustomDatePicker(this, GzConfig.getNextDate(), endDate).apply {
            setPickerTextColor(resColor(R.color.color_grey_900))
            showSpecificTime(false)
            setTitle(resString(R.string.leave_date_select))
            setIsLoop(true)
            // Both the label and `startDate` get the same first 10 characters of the picker's
            // timestamp.
            setSelectedResultListener { timestamp ->
                item_leave_time.setRightTitle(timestamp.substring(0, 10))
                startDate = timestamp.substring(0, 10)
            }
        }
        datePicker.show(GzConfig.getNextDate())
    }

    private fun initDialog() {
        loadingDialog = GzLoadingDialog(this)
        norDialog = GzNorDialog.attach(this)
        // Registering here is what makes `onValueChange` feed `duration`.
        item_leave_range_time.setOnValueChangeListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_leave_time -> {
                initDatePicker()
            }

            R.id.tv_leave -> {
                // The date is checked before the day count, and the loading dialog only starts
                // once both pass.
                if (startDate.isEmpty()) {
                    GzToastTool.instance(this).show(resString(R.string.leave_date_select))
                    return
                }

                if (duration.isEmpty()) {
                    GzToastTool.instance(this).show("请选择请假天数")
                    return
                }
                loadingDialog!!.start()
                okLeave()
            }
        }
    }

    private fun okLeave() {
        okPresenter!!.okLeave(clubId, orderId, startDate, duration)
    }

    //  获取请假列表
    override fun onDataLoaded(response: Response<String>) {
        // The response body is parsed straight into the generic list wrapper, and the `TypeToken`
        // keeps the `LeaveCardBean` element type.
        val leaveData = Gson()
                .fromJson<BaseListWithDataResponse<LeaveCardBean>>(
                        response.body(),
                        object : TypeToken<BaseListWithDataResponse<LeaveCardBean>>() {}.type)

        // A non-zero `errorCode` shows the server message and leaves every field and the list
        // unchanged.
        if (leaveData.errorCode != 0) {
            GzToastTool.instance(this).show(leaveData.message)
            return
        }
        // Every successful load resets the selections, including the reload that follows a failed
        // leave request.
        duration = ""
        startDate = ""
        item_leave_time.setRightTitle(resString(R.string.leave_date_select))
        if (leaveData.list.isNotEmpty()) {
            datas.clear()
            datas.addAll(leaveData.list)
            homeLeaveAdapter!!.refreshUI(datas)
            // The first card is preselected here because loading does not trigger `onSnap`.
            orderId = datas[0].id!!
            vacationRemind = datas[0].vacationRemind!!
            setNoRemindVacation(vacationRemind > 0)
            item_leave_range_time.setMaxValue(vacationRemind)
            endDate = datas[0].getExpiredDateFormat()
        } else {
            // With no cards, a single placeholder bean built from -1 is shown; orderId is cleared,
            // vacationRemind and endDate keep their earlier values.
            datas.clear()
            orderId = ""
            datas.add(LeaveCardBean(-1))
            homeLeaveAdapter!!.refreshUI(datas)
        }

        // Runs after the branch above, so the leave button and stepper end up enabled only when the
        // list has a card with remaining vacation.
        setNoRemindVacation(leaveData.list.isNotEmpty() && vacationRemind > 0)
    }

    // The loading dialog is cancelled here as well, so a failed leave request does not leave it
    // spinning.
    override fun onLoadFailed(message: String?) {
        GzToastTool.instance(this).show(R.string.loading_data_failed)
        loadingDialog!!.cancel()
    }

    //  确认请假
    override fun onLoadLeaveSuccess(response: BaseRespose) {
        loadingDialog!!.cancel()

        // Code 10101 gets its own message and any other non-zero code a generic one. Both paths
        // reload the list, which clears `startDate` and `duration`.
        if (response.errorCode != 0) {
            when (response.errorCode) {
                10101 -> {
                    GzToastTool.instance(this).show("您今天已进店，无法选择当前时间，请调整请假日期。")
                }
                else -> {
                    GzToastTool.instance(this).show("请假失败，请您重试")
                }
            }
            getLeaveList()
            return
        }

        // The dialog offers only an OK button, which dismisses it and closes the screen.
        norDialog!!.msg("您已成功请假${duration}天，假期结束后会自动恢复" +
                "正常状态，请到时候记得来锻炼哟~以免浪费时间")
                .btnCancel("", null)
                .btnOk("确定") { diag, _ ->
                    diag.dismiss()
                    finish()
                }
                .play()
    }

    // Only the integer `value` is kept; `stringValue` is not used.
    override fun onValueChange(stepper: View, value: Int, stringValue: Float) {
        duration = "$value"
    }

    // When `true`, it shows the leave button and enables the stepper; when `false`, it removes the
    // button from the layout and disables the stepper.
    fun setNoRemindVacation(isLeave: Boolean) {
        tv_leave.visibility = if (isLeave) View.VISIBLE else View.GONE
        item_leave_range_time.apply {
            setViewEnable(isLeave)
        }
    }
}
