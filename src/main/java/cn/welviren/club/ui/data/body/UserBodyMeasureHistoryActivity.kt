/*
 * Lists the user's past body measurements, one row per test with its date and score, and opens the
 * tapped test in UserBodyMeasureActivity. init attaches the presenter and starts the first load by
 * posting a refresh to the swipe layout. Each later pull-to-refresh requests page 1 again. Results
 * arrive in onLoaded, which parses the JSON, replaces the whole list and shows or hides the empty
 * view.
 */
package cn.welviren.club.ui.data.body

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.data.UserBodyMeasureDetailDataBean
import cn.welviren.club.fragment.data.FmUserBodyMeasurePresenter
import cn.welviren.club.fragment.data.IUserBodyMeasureView
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import com.google.gson.Gson
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_user_body_measure_history.*

/**
 * 描述:
 * 体测 - 历史记录; 点击一条打开该次体测 (UserBodyMeasureActivity)
 */
class UserBodyMeasureHistoryActivity : BaseActivityKotWrapper(), IUserBodyMeasureView,
        SwipeRefreshLayout.OnRefreshListener {

    private val presenter = FmUserBodyMeasurePresenter()

    // The adapter shares this list. onLoaded clears and refills it, so the adapter has to be
    // notified after every change.
    private val history = ArrayList<UserBodyMeasureDetailDataBean>()

    override fun layoutResId(): Int = R.layout.activity_user_body_measure_history

    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this, false)
        layout_title_root.setBackgroundColor(Color.parseColor("#404250"))
        layout_title_btn_back.setImageResource(R.mipmap.icon_title_back_white)
        layout_title_btn_back.setOnClickListener { finish() }
        layout_title_tv_title.setTextColor(resColor(R.color.color_white))
        layout_title_tv_title.text = "体测记录"

        aubmh_list.layoutManager = LinearLayoutManager(this)
        aubmh_list.adapter = object : UnicoRecyAdapter<UserBodyMeasureDetailDataBean>(this, history, R.layout.item_user_body_measure_history) {
            override fun convert(holder: UnicoViewsHolder?, bean: UserBodyMeasureDetailDataBean?, position: Int) {
                holder?.getView<TextView>(R.id.item_user_body_measure_history_tv_date)?.text = bean?.date
                // A missing score is shown as "0分".
                holder?.getView<TextView>(R.id.item_user_body_measure_history_tv_score)?.text = "${bean?.score ?: "0"}分"
            }

            override fun onItemClick(view: View?, item: UserBodyMeasureDetailDataBean?, position: Int) {
                // A missing bodyId is sent as an empty string. The second extra tells the detail
                // screen it was opened from history.
                startActivity(Intent(this@UserBodyMeasureHistoryActivity, UserBodyMeasureActivity::class.java)
                        .putExtra("user_body_measure_test_id", item?.bodyId ?: "")
                        .putExtra("user_body_measure_test_from_history", true))
            }
        }

        presenter.attach(this)
        aubmh_refresh_layout.setOnRefreshListener(this)
        // Posting waits until the layout is attached, so the spinner actually appears. Setting
        // isRefreshing from code does not fire the refresh listener, which is why onRefresh is
        // called directly.
        aubmh_refresh_layout.post {
            aubmh_refresh_layout.isRefreshing = true
            onRefresh()
        }
    }

    override fun onRefresh() {
        // Always asks for page 1, so the list holds only the first page.
        presenter.bodyMeasureHistory(1)
    }

    override fun onLoaded(data: Response<String>?) {
        aubmh_refresh_layout.isRefreshing = false
        val ret: BaseListRespose<UserBodyMeasureDetailDataBean> = Gson().fromJson(data?.body(), genericType<BaseListRespose<UserBodyMeasureDetailDataBean>>())
        // A non-zero status shows the server message and keeps the records already on screen.
        if (ret.status != 0) {
            GzToastTool.instance(this).show(ret.msg)
            return
        }
        // The list is replaced rather than appended to, so repeated refreshes never duplicate
        // rows. A null list leaves it empty.
        history.clear()
        ret.list?.let { history.addAll(it) }
        aubmh_list.adapter?.notifyDataSetChanged()
        aubmh_tv_empty.visibility = if (history.isEmpty()) View.VISIBLE else View.GONE
    }

    // A failure only stops the spinner and shows a toast; the earlier rows stay.
    override fun onFailed() {
        aubmh_refresh_layout.isRefreshing = false
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }
}
