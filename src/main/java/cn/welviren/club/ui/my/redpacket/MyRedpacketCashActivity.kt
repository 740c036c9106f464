/*
 * Shows the lucky red-packet cash screen: a balance and a paged list of entries fetched through
 * FmRedpacketPresenter.cashs. init puts a white back icon and title on the header, colours the
 * pull-to-refresh header, attaches the presenter and calls refresh(), which reaches onRefresh with
 * page 1. onLoadMore moves to the next page. The presenter answers through onLoaded or onFailed,
 * which stop the spinner that page points to. onLoaded sets the adapter's cash from the balance
 * field and merges the list into datas, the list the adapter was built on.
 */
package cn.welviren.club.ui.my.redpacket

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.welviren.club.R
import cn.welviren.club.adapter.MyRedpacketCashListAdapter
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.MyRedpacketCashListBean
import cn.welviren.club.fragment.self.redpacket.FmRedpacketPresenter
import cn.welviren.club.fragment.self.redpacket.FmRedpacketView
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.widget.x_rv.XRecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.activity_my_redpacket_cash.*

import org.json.JSONObject

class MyRedpacketCashActivity : BaseActivityKotWrapper(), XRecyclerView.LoadingListener, FmRedpacketView {

    override fun layoutResId(): Int = R.layout.activity_my_redpacket_cash

    private lateinit var adapter: MyRedpacketCashListAdapter
    private val datas = ArrayList<MyRedpacketCashListBean>()
    /**
     * The last requested page; refreshFinishAction uses it to tell a refresh reply (1) from a
     * load-more reply.
     */
    private var page = 1
    private val presenter = FmRedpacketPresenter()

    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this, false)
        GzSlidr.init(this)

        findViewById<ImageView>(R.id.layout_title_btn_back).setImageResource(R.mipmap.icon_title_back_white)
        findViewById<ImageView>(R.id.layout_title_btn_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.layout_title_tv_title).text = "健身幸运红包"
        findViewById<TextView>(R.id.layout_title_tv_title).setTextColor(resColor(R.color.color_white))

        presenter.attach(this)

        amrc_refresh_layout.layoutManager = LinearLayoutManager(this)
        amrc_refresh_layout.setHasFixedSize(true)
        amrc_refresh_layout.setLoadingListener(this)
        amrc_refresh_layout.setHeaderBackgroudColor(Color.parseColor("#FFEA4C01"))   //设置刷新header背景色
        amrc_refresh_layout.setArrowTextColor(resColor(R.color.color_white)) //设置刷新header箭头颜色
        // Turns off the overscroll glow at the list edges.
        amrc_refresh_layout.overScrollMode = View.OVER_SCROLL_NEVER

        adapter = MyRedpacketCashListAdapter(this, datas)
        amrc_refresh_layout.adapter = adapter

        amrc_refresh_layout.refresh()
    }

    //xxxxxxxxxx 刷新完成操作 xxxxxxxxxx
    private fun refreshFinishAction() {
        if (page == 1) {
            amrc_refresh_layout?.refreshComplete()
        } else {
            amrc_refresh_layout?.loadMoreComplete()
        }
    }

    override fun onFailed() {
        GzToastTool.instance(this).show(R.string.loading_data_failed)
        refreshFinishAction()
        // Undoes the increment from onLoadMore, so a failed page 2 is asked for again next time.
        // Page 1 is never lowered.
        if (page > 1) page -= 1
    }

    override fun onLoaded(response: Response<String>?) {
        refreshFinishAction()

        // A null response becomes an empty object, so balance falls back to "0" and cash to 0.0.
        val json = response?.body() ?: "{}"
        val jo = JSONObject(json)
        // The balance is read as a string and then parsed, so "12.50" gives 12.5.
        adapter.cash = java.lang.Double.parseDouble(jo.optString("balance", "0"))

        val type = object : TypeToken<BaseListRespose<MyRedpacketCashListBean>>() {}.type
        val resp = (Gson().fromJson<BaseListRespose<MyRedpacketCashListBean>>(json, type))
        if (resp.status == 0) {
            resp.list?.run {
                // On page 1 the old rows are dropped, and later pages are appended.
                if (page == 1 && !datas.isEmpty()) datas.clear()
                datas.addAll(this)

                if (datas.isEmpty()) {
                    // A single placeholder flagged emptyFlag = -1 stands in when there are no
                    // entries at all.
                    datas.add(MyRedpacketCashListBean(emptyFlag = -1))
                } else {
                    // Receives this page's entry count (size of resp.list), not the length of
                    // datas.
                    amrc_refresh_layout?.setNoMore(size)
                }
            }
        } else GzToastTool.instance(this).show(resp.msg)
        // Runs even when the status is non-zero, so the balance set above still shows.
        adapter.notifyDataSetChanged()
    }

    override fun onLoadMore() {
        // page advances before the request, so refreshFinishAction treats the reply as load-more.
        page += 1
        presenter.cashs(page)
    }

    override fun onRefresh() {
        page = 1
        // Sends the literal 1, which matches page after the reset.
        presenter.cashs(1)
    }
}
