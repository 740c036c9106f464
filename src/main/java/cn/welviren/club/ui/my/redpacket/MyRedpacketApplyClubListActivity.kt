/*
 * Lists the stores that accept one red-packet coupon, loading them page by page through
 * FmRedpacketPresenter.clubs. init reads the coupon id from the intent, attaches this activity as
 * the presenter's view and calls refresh(), which reaches onRefresh; scrolling to the end reaches
 * onLoadMore with the next page. The presenter answers through onLoaded or onFailed. Both first
 * stop the refresh or load-more spinner, chosen by page, so page must still hold the requested
 * number when they run. onLoaded reads storeNum into the adapter's count and parses the list with
 * Gson into datas, which the adapter shares.
 */
package cn.welviren.club.ui.my.redpacket

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.welviren.club.R
import cn.welviren.club.adapter.MyRedpacketApplyClubAdapter
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.MyRedpacketApplyClubListBean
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

import kotlinx.android.synthetic.main.activity_my_redpacket_apply_club_list.*

import org.json.JSONObject

//红包券 适用门店列表
class MyRedpacketApplyClubListActivity : BaseActivityKotWrapper(), XRecyclerView.LoadingListener, FmRedpacketView {

    override fun layoutResId(): Int = R.layout.activity_my_redpacket_apply_club_list

    private lateinit var adapter: MyRedpacketApplyClubAdapter
    private val datas = ArrayList<MyRedpacketApplyClubListBean>()
    private val presenter = FmRedpacketPresenter()
    /**
     * The page last requested: 1 for a refresh, above 1 for load-more.
     */
    private var page = 1
    private lateinit var couponId: String

    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)

        findViewById<TextView>(R.id.layout_title_tv_title).text = "适用门店"
        findViewById<ImageView>(R.id.layout_title_btn_back).setOnClickListener { this.finish() }
        findViewById<FrameLayout>(R.id.layout_title_root).setBackgroundColor(resColor(R.color.color_white))

        // Attached before refresh() at the end of init, so the first result already has a view to
        // reach.
        presenter.attach(this)

        amracl_refresh_layout.layoutManager = LinearLayoutManager(this)
        amracl_refresh_layout.setHasFixedSize(true)
        amracl_refresh_layout.setLoadingListener(this)

        // Must be set before refresh() runs, because onRefresh sends couponId with the request.
        couponId = intent.getStringExtra("redpacket_coupon_id")
        adapter = MyRedpacketApplyClubAdapter(this, datas)
        amracl_refresh_layout.adapter = adapter

        amracl_refresh_layout.refresh()
    }

    //xxxxxxxxxx 刷新完成操作 xxxxxxxxxx
    private fun refreshFinishAction() {
        if (page == 1) {
            amracl_refresh_layout?.refreshComplete()
        } else {
            amracl_refresh_layout?.loadMoreComplete()
        }
    }

    override fun onFailed() {
        GzToastTool.instance(this).show(R.string.loading_data_failed)
        refreshFinishAction()
        // Rolls back the failed page so the next load-more asks for it again: if page 3 fails,
        // page drops to 2 and the next ++page requests 3. A failed page 1 stays 1.
        if (page > 1) page--
    }

    override fun onLoaded(response: Response<String>?) {
        refreshFinishAction()
        // A null response is treated as an empty object, so storeNum falls back to "0" and the
        // count becomes 0.
        val json = response?.body() ?: "{}"
        val joStr = JSONObject(json).optString("storeNum", "0")
        adapter.count = Integer.parseInt(joStr)
        val type = object : TypeToken<BaseListRespose<MyRedpacketApplyClubListBean>>() {}.type
        val resp = (Gson().fromJson<BaseListRespose<MyRedpacketApplyClubListBean>>(json, type))
        if (resp.status == 0) {
            resp.list?.run {
                // A first page replaces the old rows, and later pages append to them.
                if (page == 1 && !datas.isEmpty()) datas.clear()
                datas.addAll(this)

                if (datas.isEmpty()) {
                    // When nothing came back at all, one placeholder row flagged emptyFlag = -1 is
                    // added, so the list holds exactly one item.
                    datas.add(MyRedpacketApplyClubListBean(emptyFlag = -1))
                } else {
                    // size here is this page's list from resp.list, not the total in datas.
                    amracl_refresh_layout?.setNoMore(size)
                }
            }
        } else GzToastTool.instance(this).show(resp.msg)

        // Runs on every outcome, including a non-zero status.
        adapter.notifyDataSetChanged()
    }

    override fun onLoadMore() {
        // The increment happens before the call, so page already holds the new number when
        // refreshFinishAction runs on the reply.
        presenter.clubs(++page, couponId)
    }

    override fun onRefresh() {
        page = 1
        presenter.clubs(page, couponId)
    }
}
