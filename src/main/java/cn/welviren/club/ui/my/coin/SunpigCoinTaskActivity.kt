/*
 * Shows the full daily task list, with a rules link in the title bar. The activity attaches to the
 * presenter and requests tasksList at startup and on every pull-to-refresh. onLoaded parses a
 * BaseListRespose of CoinTaskListBean and refills datas, which SunpigCoinTaskAdapter holds by
 * reference, then notifies the adapter. An empty result becomes a single placeholder bean with
 * empty_flag -1. page is never changed from 1, so actionRefreshCompleted always receives 1.
 */
package cn.welviren.club.ui.my.coin

import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.welviren.club.R
import cn.welviren.club.adapter.SunpigCoinTaskAdapter
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.CoinTaskListBean
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.web.HtmlActivity
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.widget.GzRefreshLayout
import cn.welviren.club.widget.x_rv.XRecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response

/**
 * 赚圈币，每日任务详情
 */
class SunpigCoinTaskActivity : BaseActivityKotWrapper(), XRecyclerView.LoadingListener, ISunpigCoinView {

    /**
     * The adapter gets this exact list, so onLoaded clears and refills it and never replaces it.
     */
    private val datas = ArrayList<CoinTaskListBean>()
    private val presenter = SunpigCoinPresenter()

    private var page = 1

    override fun layoutResId(): Int = R.layout.activity_sunpig_coin_task

    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)
        findViewById<FrameLayout>(R.id.layout_title_root).setBackgroundColor(resColor(R.color.color_white))
        findViewById<TextView>(R.id.layout_title_tv_title).apply {
            text = "今日任务"
        }
        findViewById<TextView>(R.id.layout_title_btn_right).apply {
            text = "规则"
            setTextColor(resColor(R.color.color_main_theme_dark))
        }
        findViewById<ImageView>(R.id.layout_title_btn_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.layout_title_btn_right).setOnClickListener {
            startActivity(
                    Intent(this, HtmlActivity::class.java)
                            .putExtra("adsTitle", "规则")
                            .putExtra("adsUrl", "http://static.example/club_h5/protocol/cionRule.html")
            )
        }

        with(findViewById<GzRefreshLayout>(R.id.asct_refresh_layout)) {
            layoutManager = LinearLayoutManager(this@SunpigCoinTaskActivity)
            setHasFixedSize(true)
            setLoadingListener(this@SunpigCoinTaskActivity)
            // The false flag sets this adapter apart from the true one used on the home screen's
            // short list.
            setAdapter(SunpigCoinTaskAdapter(this@SunpigCoinTaskActivity, datas, false))
        }
        // Attached before onRefresh calls tasksList.
        presenter.attach(this)
        onRefresh()
    }

    /**
     * The rows already on screen stay. Only the indicator stops and a toast appears.
     */
    override fun onFailed() {
        actionRefreshCompleted(page, findViewById(R.id.asct_refresh_layout))
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    override fun onLoaded(resp: Response<String>?) {
        actionRefreshCompleted(page, findViewById(R.id.asct_refresh_layout))

        val respose = Gson().fromJson<BaseListRespose<CoinTaskListBean>>(resp?.body(), object : TypeToken<BaseListRespose<CoinTaskListBean>>() {}.type)
        // If the status is non-zero, the server message is shown and the current rows are kept.
        if (respose.status != 0) {
            GzToastTool.instance(this).show(respose.msg)
            return
        }
        val list = respose.list
        if (list != null) {
            // Every load replaces the whole list, since each response holds the full task set.
            if (datas.isNotEmpty()) {
                datas.clear()
            }
            datas.addAll(list)
            // An empty response shows the -1 placeholder row instead of a blank list.
            if (datas.isEmpty()) {
                datas.add(CoinTaskListBean(empty_flag = -1))
            } else {
                // Passes the received count along with 30 to decide whether more can be loaded.
                findViewById<GzRefreshLayout>(R.id.asct_refresh_layout)?.setNoMore(list.size, 30)
            }
            findViewById<GzRefreshLayout>(R.id.asct_refresh_layout)?.adapter?.notifyDataSetChanged()
        }
    }

    override fun onLoadMore() {
    }

    /**
     * Pull-to-refresh and startup both request the complete task list.
     */
    override fun onRefresh() {
        presenter.tasksList()
    }

}
