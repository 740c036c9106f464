/*
 * Shows a modal dialog where the signed-in user picks which of three block options apply to
 * another user, then posts that choice to the server. Callers chain attach, then target, then
 * play: target sets the user id, styles the title and starts a status request. The three rows live
 * in datas. Each pair's first is 0 when the row is off, or the row's 1-based number when it is on,
 * and both the server reply and row taps write into it. On confirm, block joins those numbers into
 * a three-digit string, compares it with previousStatus and posts only when they differ.
 */
package cn.welviren.club.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.GzConfig
import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.bean.GzPair
import cn.welviren.club.bean.moment.UserBlockDialogContList
import cn.welviren.club.callback.GzStringCallback
import com.lzy.okgo.model.Response

/**
 * Construction builds the whole view tree and adapter, so later calls only change data and titles.
 */
class GzBlockUserDialog(val context: Context) {

    companion object {
        @JvmStatic
        fun attach(context: Context): GzBlockUserDialog {
            return GzBlockUserDialog(context)
        }
    }


    private val TAG = GzBlockUserDialog::class.java.simpleName

    private val dialogBuilder: Dialog = Dialog(context, R.style.DialogNor)

    /**
     * Empty until target is called, and both requests send it as it stands.
     */
    private var targetUserId = ""

    //原始的三种状态
    private var previousStatus = "000"

    //1, 2, 3 分别代表: 不看Ta, 禁Ta互动, 禁Ta关注
    private val datas  = ArrayList<GzPair<Int, String>>()

    private var tvTitle : TextView? = null
    private var rvCont : RecyclerView? = null

    init {
        val root = LayoutInflater.from(context)
                .inflate(R.layout.layout_dialog_block_list, null)

        tvTitle = root.findViewById(R.id.layout_dialog_nor_tv_title)
        val tvLeft = root.findViewById<TextView>(R.id.layout_dialog_nor_btn_left)
        val tvRight = root.findViewById<TextView>(R.id.layout_dialog_nor_btn_right)
        rvCont = root.findViewById(R.id.layout_dialog_nor_list)
        rvCont?.layoutManager = LinearLayoutManager(context)
        rvCont?.isNestedScrollingEnabled = false

        dialogBuilder.setContentView(root)
        // Back key and outside taps are ignored, so the dialog closes only through dismiss calls
        // from the button handlers or the block request.
        dialogBuilder.setCancelable(false)

        if(datas.isNotEmpty()) datas.clear()
        datas.add(GzPair(0, "不看Ta的动态\n圈子里不再显示Ta的动态"))
        datas.add(GzPair(0, "禁止Ta与我互动\nTa无法对我评价、赞、私信"))
        datas.add(GzPair(0, "禁止Ta关注我\n解除关注关系并禁止Ta关注我"))

        rvCont?.adapter = object : UnicoRecyAdapter<GzPair<Int, String>>(
            context, datas, R.layout.item_block_dialog_list)
        {
            override fun convert(holder: UnicoViewsHolder?, pair: GzPair<Int, String>?, position: Int) {
                var lp = holder?.itemView?.layoutParams as? ViewGroup.MarginLayoutParams
                // The first row gets no top margin and the others get 15dp, so rows at positions 1
                // and 2 sit 15dp below the row above.
                lp?.topMargin = if (position == 0) 0 else ViewUtils.dp2px(context, 15f)
                holder?.itemView?.layoutParams = lp

                val check = holder?.getView<CheckBox>(R.id.item_block_dialog_check_box)
                val tv = holder?.getView<TextView>(R.id.item_block_dialog_tv_cont)
                tv?.setTextColor(ContextCompat.getColor(context, R.color.color_black_20))
                tv?.textSize = 18f
                tv?.apply {
                    // Text after the newline, the second line, is drawn at 13sp in grey, while the
                    // first line keeps the 18sp set above.
                    val ss = SpannableString(pair?.second ?: "")
                    ss.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(context, 13f)),
                        ss.indexOf("\n"),
                        ss.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_grey_502)),
                        ss.indexOf("\n"),
                        ss.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    this.text = ss
                }
                check?.visibility = View.VISIBLE
                // Any nonzero first shows as checked.
                check?.isChecked = (pair?.first ?: 0) > 0
                // The box takes no input of its own, so taps are handled by the row and go through
                // itemClickObtain.
                check?.isEnabled = false
                check?.isClickable = false
                check?.isFocusable = false
            }

            override fun itemClickObtain(holder: UnicoViewsHolder?, view: View?, pair: GzPair<Int, String>?, position: Int) {
                pair?.apply {
                    // Toggles the row: off becomes the 1-based row number and on becomes 0. For
                    // example, tapping the second row (adapterPosition 1) stores 2.
                    if (first == 0 ) {
                        first = (holder?.adapterPosition ?: 0) + 1
                    } else {
                        first = 0
                    }
                }
                // Rebinds all rows so the check boxes pick up the new values.
                notifyDataSetChanged()
            }

        }

        // Taps that SysUtils.isFastDoubleClick rejects are ignored, on both buttons.
        tvLeft.setOnClickListener { if (SysUtils.isFastDoubleClick()) return@setOnClickListener; dialogBuilder.dismiss() }
        tvRight.setOnClickListener { if (SysUtils.isFastDoubleClick()) return@setOnClickListener; block() }

        // Cancels requests tagged with TAG, which both requests here use, so any status or block
        // request still in flight is dropped when the dialog closes.
        dialogBuilder.setOnDismissListener {
            GzOkgo.instance().cancelWithTag(TAG)
        }
    }


    private fun block(){
        // Builds one digit per row in list order. For example, the first and third rows on gives
        // "103".
        var type = ""
        datas.forEach {
            type += "${it.first}"
        }

        Log.e(TAG, "所选的屏蔽类型: $type  之前的屏蔽类型: $previousStatus")

        // Nothing changed since the server status, so the dialog closes without a request. If no
        // status reply has arrived, previousStatus is still "000".
        if (type == previousStatus) {
            dialogBuilder.dismiss()
            return
        }

        GzOkgo.instance().tips("[圈子] 添加黑名单").tag(TAG)
                .params("bl_memberId", targetUserId)
                .params("userId", GzSpUtil.instance().userId())
                .params("bl_status", type)
                .post(GzConfig.instance().MOMENTS_BLOCK_ADD, object : GzStringCallback() {
                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        GzToastTool.instance(context).show(R.string.loading_data_failed)
                    }

                    override fun onSuccess(response: Response<String>?) {
                        super.onSuccess(response)
                        if (!isDataAvailable) return
                        val resp = com.google.gson.Gson().fromJson(response?.body(), BaseRespose::class.java)
                        // A nonzero status shows the server message but leaves the dialog open for
                        // another try.
                        if (resp.status != 0) {
                            GzToastTool.instance(context).show(resp.msg)
                            return
                        }
                        GzToastTool.instance(context).show(resp.msg)
                        dialogBuilder.dismiss()
                    }
                })
    }

    private fun blockStatus() {
        GzOkgo.instance().tag(TAG).tips("对目标用户的屏蔽类型")
            .params("userId", GzSpUtil.instance().userId())
            .params("blackId", targetUserId)
            .post(GzConfig.instance().MOMENTS_OTHER_BLOCK_SETTING,
                object : GzStringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        super.onSuccess(response)
                        if (!isDataAvailable) return

                        val type = object : com.google.gson.reflect.TypeToken<BaseListRespose<UserBlockDialogContList>>() {}.type
                        val respose = com.google.gson.Gson().fromJson<BaseListRespose<UserBlockDialogContList>>(response?.body(), type)
                        if (respose.status != 0) {
                            GzLog.e(TAG, respose.msg)
                            return
                        }
                        // Expects exactly three entries, one per row. Otherwise previousStatus and
                        // the rows keep their current values.
                        val tmp = respose.list ?: return
                        if (tmp.size != 3) return
                        // Rebuilt per entry index: checkType 1 gives 0, and any other value gives
                        // the index plus one. For example, checkTypes 0, 1, 0 give "103".
                        previousStatus = ""
                        tmp.forEachIndexed{ index, it ->
                            previousStatus += if (it.checkType == 1) "0" else "${index+1}"
                            // The row is chosen by blackType, not by position. A checkType of 0
                            // sets that row to the blackType number, any other value clears it,
                            // and other blackType values are skipped.
                            when (it.blackType) {
                                "1" -> { datas[0].first = if (it.checkType == 0) it.blackType?.toInt() ?: 0 else 0}
                                "2" -> { datas[1].first = if (it.checkType == 0) it.blackType?.toInt() ?: 0 else 0}
                                "3" -> { datas[2].first = if (it.checkType == 0) it.blackType?.toInt() ?: 0 else 0}
                            }
                        }
                        // Redraws the rows with the server values, overwriting any taps made
                        // before the reply on the rows it names.
                        rvCont?.adapter?.notifyDataSetChanged()
                    }
                })
    }

    fun play() {
        // Keeps a second call from re-showing a dialog that is already open.
        if (!dialogBuilder.isShowing) {
            dialogBuilder.show()
        }
    }

    fun target(targetUserId: String, targetUserNickname: String): GzBlockUserDialog {
        this.targetUserId = targetUserId
        tvTitle?.apply {
            // The title shows @nickname on the first line and a fixed prompt on the second, which
            // is styled 13sp grey like the row text.
            val ss = SpannableString("@$targetUserNickname\n请选择屏蔽选项")
            ss.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(context, 13f)),
                ss.indexOf("\n"),
                ss.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(ForegroundColorSpan(Color.parseColor("#909090")),
                ss.indexOf("\n"),
                ss.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.text = ss
        }
        // Runs the status request each time target is called, so the checked rows follow the
        // latest reply.
        blockStatus()
        return this
    }

}
