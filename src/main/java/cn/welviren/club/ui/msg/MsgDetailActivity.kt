/*
 * Shows one type of message as a paged list, with a long-press delete for each row. The list reads
 * straight from temp, which is the only place rows are held. init reads the type, sets the title,
 * attaches the presenter and sets up the list. onResume then calls onRefresh, and XRecyclerView
 * calls onRefresh or onLoadMore to ask the presenter for a page. The presenter answers through
 * onLoaded, onFailed and onDeleted, which change temp and notify the adapter. Back calls
 * presenter.update before finish.
 */
package cn.welviren.club.ui.msg

import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.welviren.club.R
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.bean.MsgDetailReviewListBean
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.widget.x_rv.XRecyclerView
import com.lzy.okgo.model.Response
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.ViewGroup
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzBadgeView
import cn.welviren.club.widget.GzNorDialog
import kotlinx.android.synthetic.main.activity_msg_detail.*

class MsgDetailActivity : BaseActivityKotWrapper(), XRecyclerView.LoadingListener, IMsgDetailView {

    private val TAG = MsgDetailActivity::class.java.simpleName

    private var msgType: Int = 0

    // Backs the adapter directly. With no data it holds exactly one placeholder whose flagEmpty is
    // -1, and that placeholder is removed again before real rows are merged in.
    private val temp = ArrayList<MsgDetailReviewListBean>()

    // This page number is 1-based. onRefresh resets it, onLoadMore pre-increments it, and onLoaded
    // checks it against 1 to choose between replacing the rows and appending to them.
    private var page = 1

    internal val presenter = MsgDetailPresenter()

    override fun layoutResId(): Int {
        return R.layout.activity_msg_detail
    }

    private fun initList() {
        amd_recycler_view.layoutManager = LinearLayoutManager(this)
        amd_recycler_view.setHasFixedSize(true)
        amd_recycler_view.adapter = object : UnicoRecyListEmptyAdapter<MsgDetailReviewListBean>(this, temp, R.layout.item_msg_detail_list) {

            override fun emptyView(context: Context): FrameLayout {
                return ViewUtils.addListEmptyView(
                        context,
                        R.mipmap.icon_place_holder_failed,
                        context.resources.getString(R.string.sunpig_tip_list_empty))
            }

            // The row's flagEmpty is the view type, so the -1 placeholder gets a different type
            // from the data rows.
            override fun itemViewType(i: Int): Int {
                return list[i].flagEmpty
            }

            override fun convert(holder: UnicoViewsHolder?, bean: MsgDetailReviewListBean?, i: Int, list: MutableList<Any>?) {

                holder?.setTvTxt(R.id.item_msg_detail_tv_date,
                        GzCharTool.formatNormalDateWithPattern("yyyy-MM-dd HH:mm", bean?.regDate))

                // An empty or null content falls back to the fixed text, so the non-null assertion
                // is reached only when content has text.
                holder?.setTvTxt(R.id.item_msg_detail_tv_content,
                        if (TextUtils.isEmpty(bean?.content)) "暂无消息内容" else bean!!.content)

                val tvTitle = holder?.getView<GzBadgeView>(R.id.item_msg_detail_tv_title)
                //update text width
                val textSize = ViewUtils.sp2px(resources, 17f).toFloat()
                val paint = Paint()
                paint.textSize = textSize
                val lpSrc = tvTitle?.layoutParams
                val lpMargin = if (lpSrc is ViewGroup.MarginLayoutParams) lpSrc else null
                // Sets the title width to the title measured at 17sp (the same size later passed
                // to setContTxt) plus 8dp. A null title is measured as an empty string.
                lpMargin?.width = paint.measureText(bean?.title ?: "").toInt() + ViewUtils.dp2px(resources, 8f)
                tvTitle?.layoutParams = lpMargin
                //update badge view
                tvTitle?.setFlagIsDrawBadge(bean != null && bean.isRead == 0)
                tvTitle?.setBadgeMode(GzBadgeView.MODE_TEXT)
                tvTitle?.setContTxt(bean?.title ?: "", textSize)
                tvTitle?.setIsOnlyDrawDot(true, ViewUtils.dp2px(resources, 4f).toFloat())
                tvTitle?.invalidate()

                //delete item
                holder?.itemView?.setOnLongClickListener {
                    GzNorDialog
                            .attach(this@MsgDetailActivity)
                            .msg(resString(R.string.msg_box_module_detail_del_item))
                            .btnOk(resString(R.string.msg_box_dialog_confirm)) { dialog, _ ->
                                dialog.dismiss()
                                // Passes i back as pos to onDeleted, which removes temp[pos] if
                                // the server answers with status 0.
                                presenter.msgDelete(bean?.messageId, i)
                            }
                            .btnCancel(resString(R.string.msg_box_dialog_cancel)) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .play()
                    // Returning false leaves the long press unconsumed.
                    false
                }
            }
        }
    }

    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)

        // Holds -1 when the extra is missing. Any value other than 5, 3 or 4 gets the "other"
        // title.
        msgType = intent.getIntExtra("sunpig_msg_type", -1)
        layout_title_root.setBackgroundColor(resColor(R.color.color_white))
        layout_title_tv_title.text = resString(when (msgType) {
            5 -> R.string.msg_box_module_order
            3 -> R.string.msg_box_module_system
            4 -> R.string.msg_box_module_coach
            else -> R.string.msg_box_module_other
        })
        // Sends the title back button through onKeyDown, so it runs the same presenter.update and
        // finish as the hardware back key.
        layout_title_btn_back.setOnClickListener { onKeyDown(KeyEvent.KEYCODE_BACK, null) }

        presenter.attach(this)
        initList()
        amd_recycler_view.setLoadingListener(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Type 3 sends 0 and every other type sends 1, the same flag that onRefresh and
            // onLoadMore send.
            presenter.update(if (msgType == 3) 0 else 1, msgType)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRefresh() {
        page = 1
        // Always asks for page 1 with an empty position string.
        presenter.detail(
                1,
                msgType,
                if (msgType == 3) 0 else 1,
                "")
    }

    override fun onLoadMore() {
        // page is incremented before the request. The last row's regDate is sent as the position
        // to continue from, or "" when there are no rows or only the placeholder row.
        presenter.detail(
                (++page),
                msgType,
                if (msgType == 3) 0 else 1,
                if (temp.isNotEmpty() && temp[temp.size - 1].flagEmpty != -1) temp[temp.size - 1].regDate else "")
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 each time the screen comes to the foreground, including the first
        // time it is shown after init.
        onRefresh()
    }

    //--------------------------------
    override fun onLoaded(response: Response<String>) {
        // Ends the refresh or load-more state before parsing, so it ends even when status reports
        // an error.
        actionRefreshCompleted(page, amd_recycler_view)
        val bean = com.google.gson.Gson().fromJson<BaseListRespose<MsgDetailReviewListBean>>(response.body(), object : com.google.gson.reflect.TypeToken<BaseListRespose<MsgDetailReviewListBean>>() {}.type)
        // On a non-zero status, shows the server message and leaves temp unchanged.
        if (bean.status != 0) {
            GzToastTool.instance(this).show(bean.msg)
            return
        }

        val listTemp = bean.list
        // A missing list also leaves temp unchanged.
        listTemp ?: return
        // Example: temp is [placeholder] and page 2 returns 3 rows. The placeholder is dropped and
        // temp becomes those 3 rows.
        if (page == 1) temp.clear() else temp.removeAll { it.flagEmpty == -1 }
        temp.addAll(listTemp)

        // If temp is still empty after the merge, one placeholder is added and setNoMore is
        // skipped.
        if (temp.isEmpty()) {
            val empty = MsgDetailReviewListBean()
            empty.flagEmpty = -1
            temp.add(empty)
        } else {
            // Only the size of this response's list is passed, not the total in temp.
            amd_recycler_view.setNoMore(listTemp.size)
        }

        amd_recycler_view.adapter?.notifyDataSetChanged()
    }

    override fun onLoadedDDMall(response: Response<String>) {
    }

    // Ends the loading state the same way onLoaded does, but keeps the rows already shown.
    override fun onFailed() {
        actionRefreshCompleted(page, amd_recycler_view)
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    override fun onDeleted(response: Response<String>, pos: Int) {
        val bean = com.google.gson.Gson().fromJson(response.body(), BaseRespose::class.java)
        if (bean.status != 0) {
            GzToastTool.instance(this).show(bean.msg)
            return
        }
        temp.removeAt(pos)
        amd_recycler_view.adapter?.notifyItemRemoved(pos + 1)      //adapter 有 header
        // Rebinds the rows from the removed slot onwards, so their long-click handlers capture their
        // new indices.
        amd_recycler_view.adapter?.notifyItemRangeChanged(pos + 1, temp.size - pos)      //adapter 有 header
    }
}
