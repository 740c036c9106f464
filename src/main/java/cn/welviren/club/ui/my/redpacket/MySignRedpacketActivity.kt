/*
 * Shows a paged ledger of "lucky red packet" entries under a header with the remaining balance.
 * init sets up the title bar, the tip dialog, the RecyclerView over the shared datas list, and a
 * pull layout with refresh off and automatic load-more on, then calls onRefresh to fetch page 1.
 * onLoading asks for the next page. onLoaded and onFailed end the loading state and roll page back
 * when a request fails. A successful reply replaces the rows for page 1 and appends them for later
 * pages. An empty result becomes a single placeholder bean with emptyFlag -1, which makes the
 * adapter show its empty view.
 */
package cn.welviren.club.ui.my.redpacket

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.MySignRedpacketBean
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.events.ITmpEventsView
import cn.welviren.club.ui.events.TmpEventPresenter
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.refresh.GzPullToRefresh
import cn.welviren.club.widget.refresh.PullRefreshLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response
import org.json.JSONObject

class MySignRedpacketActivity : BaseActivityKotWrapper(), ITmpEventsView, PullRefreshLayout.OnRefreshListener
{

    // Current page number: onRefresh sets it to 1 and onLoading raises it before each request;
    // failures lower it again, so a retry asks for the same page.
    private var page = 0
    // Backing list shared with the adapter; it is changed in place and followed by
    // notifyDataSetChanged.
    private val datas = arrayListOf<MySignRedpacketBean>()

    private val presenter = TmpEventPresenter()

    private fun createAdapter(): UnicoRecyListEmptyAdapter<MySignRedpacketBean>
    {
        return object : UnicoRecyListEmptyAdapter<MySignRedpacketBean>(this, datas, R.layout.item_my_sign_redpacket_cont_list)
        {
            override fun emptyView(context: Context): FrameLayout
            {
                return ViewUtils.addListEmptyView(context, -1, "~ 暂无红包明细 ~")
            }

            override fun itemViewType(i: Int): Int
            {
                // The bean's emptyFlag is the view type; onLoaded adds a bean with -1 to request
                // the empty view.
                return list[i].emptyFlag
            }

            override fun convert(holderz: UnicoViewsHolder?, bean: MySignRedpacketBean?, position: Int, payloads: MutableList<Any>)
            {
                holderz?.itemView?.setBackgroundColor(resColor(R.color.color_white))
                // The divider is hidden under the last row only.
                holderz?.getView<View>(R.id.item_my_redpacket_cash_split)
                        ?.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE

                val tvName = holderz?.getView<TextView>(R.id.item_my_redpacket_cash_tv_name)
                val tvData = holderz?.getView<TextView>(R.id.item_my_redpacket_cash_tv_data)
                val tvValue = holderz?.getView<TextView>(R.id.item_my_redpacket_cash_tv_value)

                // The product type is appended only when fundType is 0 or missing; the elvis binds
                // before ==, so a null fundType counts as 0.
                tvName?.text = "${bean?.fundTypeName.orEmpty()}${if (bean?.fundType ?: 0 == 0) bean?.productType else ""}"
                val ff = bean?.regDate
                // regDate is split at its first space: ye keeps the part before it, day keeps the
                // rest including that space.
                val ye: String? = ff?.substring(0, ff.indexOf(" ") ?: 0)
                val day: String? = ff?.substring(ff.indexOf(" ") ?: 0, ff?.length ?: 0)
                // Only the date part goes through the month/day formatter; the time part is
                // appended unchanged.
                tvData?.text = GzCharTool.format4ExpendMonthDay(ye) + day ?: ""

                val ccc = GzCharTool.formatDoubleValWith2Digits(bean?.usePrice ?: 0.0, 2)
                // Types 0 and 5 are shown as outgoing (a "- " prefix in dark text); every other
                // type is incoming ("+ " in gold). For example, fundType 5 with usePrice 3.5 shows
                // as "- " followed by the two-digit amount.
                var flag = if (bean?.fundType == 0 || bean?.fundType == 5) "- " else "+ "
                tvValue?.text = SpannableString("$flag$ccc")
                tvValue?.setTextColor(Color.parseColor(if (bean?.fundType == 0 || bean?.fundType == 5) "#2D2D2D" else "#F7B500"))
            }
        }
    }

    private fun createTip(): Dialog
    {
        // The dialog is built once in init and reused on each tip tap; only the close icon
        // dismisses it, because outside touches are ignored.
        val dialog = Dialog(this, R.style.DialogNor)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_my_sign_redpacket_header_tip, null, false)
        view.findViewById<View>(R.id.red_packet_dialog_icon_close)
                .setOnClickListener { dialog.dismiss() }
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    // The span starts at index 1, so only the digits grow to 48sp and the "¥" keeps the view's own
    // text size.
    private fun remaindValue(value: Double): SpannableString
    {
        val ss = SpannableString("¥${GzCharTool.formatDoubleValWith2Digits(value, 2)}")
        ss.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(this, 48f)), 1, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

    override fun layoutResId(): Int
    {
        return R.layout.activity_my_sign_redpacket
    }

    override fun init()
    {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)
        findViewById<TextView>(R.id.layout_title_tv_title).text = "幸运红包"
        findViewById<FrameLayout>(R.id.layout_title_root).background = ColorDrawable(resColor(R.color.color_white))
        if (Build.VERSION.SDK_INT >= 21) findViewById<FrameLayout>(R.id.layout_title_root).elevation = 0f
        findViewById<ImageView>(R.id.layout_title_btn_back).setOnClickListener { finish() }
        val tip = createTip()
        findViewById<ImageView>(R.id.amsr_header_btn_tip).setOnClickListener { tip.show() }

        presenter.attach(this)

        findViewById<RecyclerView>(R.id.amsr_cont_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.amsr_cont_list).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.amsr_cont_list).isFocusable = false
        findViewById<RecyclerView>(R.id.amsr_cont_list).adapter = createAdapter()

        findViewById<GzPullToRefresh>(R.id.amsr_pull_refresh_layout).setOnRefreshListener(this)
        // Pull-to-refresh is off; only automatic load-more at the end of the list calls onLoading.
        findViewById<GzPullToRefresh>(R.id.amsr_pull_refresh_layout).disableRefresh()
        findViewById<GzPullToRefresh>(R.id.amsr_pull_refresh_layout).setAutoLoadingEnable(true)
        findViewById<GzPullToRefresh>(R.id.amsr_pull_refresh_layout).setLoadMoreEnable(true)

        // The balance shows zero until the first reply supplies fundPrice.
        findViewById<TextView>(R.id.amsr_header_tv_remaind).text = remaindValue(0.00)
        onRefresh()
    }

    override fun onRefresh()
    {
        // Existing rows are not cleared here; onLoaded clears them only when the page 1 reply
        // succeeds.
        page = 1
        presenter.dailyCheckRedpacketDetail(1)
    }

    override fun onLoading()
    {
        // Pre-increment: the page advances before the request; onFailed or a non-zero status steps
        // it back.
        presenter.dailyCheckRedpacketDetail(++page)
    }


    override fun onConfirm(resp: Response<String>?)
    {

    }


    override fun onFailed()
    {
        // The loading state is ended with the page that failed, before page is stepped back.
        actionRefreshCompleted(page, findViewById<GzPullToRefresh>(R.id.amsr_pull_refresh_layout))
        if (page > 1) page--
    }

    override fun onLoaded(resp: Response<String>?)
    {
        actionRefreshCompleted(page, findViewById<GzPullToRefresh>(R.id.amsr_pull_refresh_layout))


        // A missing body becomes "{}", so both parsers below still get valid JSON.
        val body = resp?.body() ?: "{}"
        //剩余金额
        findViewById<TextView>(R.id.amsr_header_tv_remaind).text = remaindValue(try {
            JSONObject(body).getDouble("fundPrice")
        } catch (e: Exception) {
            0.00
        })

        val type = object : TypeToken<BaseListRespose<MySignRedpacketBean>>() {}.type
        val respose = Gson().fromJson<BaseListRespose<MySignRedpacketBean>>(body, type)

        // On an error status the existing rows stay, and the page increment is undone so the next
        // load retries it.
        if (respose.status != 0)
        {
            GzToastTool.instance(this).show(respose.msg)
            if (page > 1) page--
            return
        }

        // A successful page 1 replaces the list, while later pages append to it.
        if (page == 1 && !datas.isNullOrEmpty()) datas.clear()

        datas.addAll(respose.list)

        findViewById<FrameLayout>(R.id.amsr_cont_list_container).background = ColorDrawable(if (datas.isNullOrEmpty())
            resColor(R.color.color_white) else resColor(R.color.color_white))

        // A reply with fewer than 15 rows is taken as the last page, so load-more is switched off;
        // for example, 9 rows ends paging, while 15 keeps it on.
        if (datas.isNullOrEmpty()) datas.add(MySignRedpacketBean(emptyFlag = -1))
        else if (respose.list.size < 15) findViewById<GzPullToRefresh>(R.id.amsr_pull_refresh_layout).disableLoadMore()

        // The whole list is redrawn, because a refresh may have cleared it or swapped it for the
        // placeholder.
        findViewById<RecyclerView>(R.id.amsr_cont_list).adapter?.notifyDataSetChanged()
    }
}
