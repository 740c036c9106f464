/*
 * Pages through the user's coin history. onRefresh resets page to 1 and onLoadMore increments it,
 * and each asks the presenter for that page. onLoaded parses a BaseListRespose of
 * CoinHistoryListBean, replaces datas on page 1 or appends to it otherwise, and passes the number
 * of rows received to setNoMore. A failed load or a non-zero status steps page back, so the next
 * load-more asks for the same page again. An empty result inserts one bean with empty_flag -1,
 * which itemViewType turns into its own view type, separate from real rows.
 */
package cn.welviren.club.ui.my.coin

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.CoinHistoryListBean
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzRefreshLayout
import cn.welviren.club.widget.x_rv.XRecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response

/**
 * 赚圈币，圈币明细
 */
class SunpigCoinHistoryActivity : BaseActivityKotWrapper(), XRecyclerView.LoadingListener, ISunpigCoinView {

    private val presenter = SunpigCoinPresenter()

    /**
     * Shared by reference with the adapter built in initList, so it is only ever changed in place.
     */
    private val datas = ArrayList<CoinHistoryListBean>()
    /**
     * Starts at 1 and is changed only by onRefresh, onLoadMore and the rollbacks after a failure,
     * so it always names the last page requested.
     */
    private var page = 1


    private fun initList() = with(findViewById<GzRefreshLayout>(R.id.asch_refresh_layout)) {
        setAdapter(object : UnicoRecyListEmptyAdapter<CoinHistoryListBean>(this@SunpigCoinHistoryActivity, datas, R.layout.layout_simple_item_2) {
            override fun emptyView(context: Context): FrameLayout {
                // Row layout for the -1 placeholder that onLoaded adds when there are no records.
                return ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无记录")
            }

            // The view type is the bean's own empty_flag, so the -1 placeholder is kept apart from
            // data rows.
            override fun itemViewType(position: Int): Int {
                return list[position].empty_flag
            }

            override fun convert(holder: UnicoViewsHolder?, bean: CoinHistoryListBean?, pos: Int, payload: MutableList<Any>?) {
                val line = holder?.getView<View>(R.id.layout_simple_item_2_line) as View
                // Hides the divider under the last row and indents the others by 16dp.
                line.visibility = if (pos == list.size - 1) View.GONE else View.VISIBLE
                val lineParams = line.layoutParams as ViewGroup.MarginLayoutParams
                lineParams.leftMargin = ViewUtils.dp2px(this@SunpigCoinHistoryActivity.resources, 16f)
                line.layoutParams = lineParams
                val tv0 = holder?.getView<View>(R.id.layout_simple_item_2_tv_0) as TextView
                val tv1 = holder?.getView<View>(R.id.layout_simple_item_2_tv_1) as TextView
                tv0.textSize = 15f
                // The name goes on the first line and the date on the second, drawn grey at 0.733x
                // size from the newline onward. For example, "签到\n2020-01-01" styles only the date
                // part.
                val cstr = "${bean?.name}\n${bean?.regdate}"
                val ss = SpannableString(cstr)
                ss.setSpan(ForegroundColorSpan(resColor(R.color.color_grey_500)), cstr.indexOf("\n"), cstr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(RelativeSizeSpan(0.733f), cstr.indexOf("\n"), cstr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv0.text = ss
                // Positive amounts use the theme color and get a "+" prefix. Zero, negative or
                // missing amounts are orange and printed as they are. For example, 5 gives "+5",
                // -3 gives "-3", and a null bean gives "0".
                tv1.setTextColor(if (bean?.scorenum ?: 0 > 0) resColor(R.color.color_main_theme) else Color.parseColor("#EA6601"))
                tv1.text = "${if (bean?.scorenum ?: 0 > 0) "+" else ""}${bean?.scorenum ?: 0}"
            }
        })
    }

    override fun layoutResId(): Int = R.layout.activity_sunpig_coin_history

    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)
        findViewById<FrameLayout>(R.id.layout_title_root).setBackgroundColor(resColor(R.color.color_white))
        findViewById<TextView>(R.id.layout_title_tv_title).apply {
            text = "圈币明细"
        }
        findViewById<ImageView>(R.id.layout_title_btn_back).setOnClickListener {
            finish()
        }

        with(findViewById<GzRefreshLayout>(R.id.asch_refresh_layout)) {
            layoutManager = LinearLayoutManager(this@SunpigCoinHistoryActivity)
            setHasFixedSize(true)
            setLoadingListener(this@SunpigCoinHistoryActivity)
        }
        presenter.attach(this)
        initList()
        onRefresh()
    }

    override fun onFailed() {
        actionRefreshCompleted(page, findViewById(R.id.asch_refresh_layout))
        // Page 1 is never rolled back. Later pages step back so the next load-more retries them.
        if (page > 1) page--
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    override fun onLoaded(resp: Response<String>?) {
        actionRefreshCompleted(page, findViewById(R.id.asch_refresh_layout))
        val respose = Gson().fromJson<BaseListRespose<CoinHistoryListBean>>(resp?.body(), object : TypeToken<BaseListRespose<CoinHistoryListBean>>() {}.type)
        if (respose.status != 0) {
            GzToastTool.instance(this).show(respose.msg)
            // Same rollback as in onFailed when the server rejects the request.
            if (page > 1) page--
            return
        }
        val list = respose.list
        if (list != null) {
            // A refresh replaces the rows, and later pages append to them.
            if (page == 1 && datas.isNotEmpty()) {
                datas.clear()
            }
            datas.addAll(list)
            // This is true only when the first page came back empty, because appended pages keep
            // earlier rows.
            if (datas.isEmpty()) {
                datas.add(CoinHistoryListBean(empty_flag = -1))
            } else {
                // Receives the size of the page just loaded, not the total number of rows.
                findViewById<GzRefreshLayout>(R.id.asch_refresh_layout)?.setNoMore(list.size)
            }
            findViewById<GzRefreshLayout>(R.id.asch_refresh_layout)?.adapter?.notifyDataSetChanged()
        }
    }

    override fun onLoadMore() {
        // Incremented before the request, which is why failures step it back.
        ++page
        presenter.history(page)
    }

    override fun onRefresh() {
        // Resets paging, so onLoaded clears the old rows when this response arrives.
        page = 1
        presenter.history(page)
    }

}
