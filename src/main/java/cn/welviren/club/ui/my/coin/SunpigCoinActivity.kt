/*
 * Shows the coin home screen: a header with the user's coin count that links to the history
 * screen, buttons for the FAQ page, the mall page and the full task list, and a short list of
 * tasks. The activity attaches itself to a SunpigCoinPresenter and calls onRefresh at startup and
 * on every pull-to-refresh; the presenter answers through onLoaded or onFailed. onLoaded parses
 * the JSON body into a CoinIndexBean, redraws the header count, starts the shimmer once, and
 * refills tasksList in place before notifying the adapter. The header is first drawn from the
 * "fm_user_coin" intent extra, and the server value then replaces it.
 */
package cn.welviren.club.ui.my.coin

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.GzConfig
import cn.welviren.club.R
import cn.welviren.club.adapter.SunpigCoinTaskAdapter
import cn.welviren.club.bean.CoinIndexBean
import cn.welviren.club.bean.CoinTaskListBean
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.web.DuoduoMallHtmlActivity
import cn.welviren.club.ui.web.HtmlActivity
import cn.welviren.club.utils.GzImgVerticalCenterSpan
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.widget.GzShimmerLayout
import cn.welviren.club.widget.refresh.GzPullToRefresh
import cn.welviren.club.widget.refresh.PullRefreshLayout

import com.google.gson.Gson
import com.lzy.okgo.model.Response

/**
 * 赚圈币首页
 */
class SunpigCoinActivity : BaseActivityKotWrapper(), PullRefreshLayout.OnRefreshListener, ISunpigCoinView {

    private var integral: Double = 0.0
    /**
     * Set after the first successful load, so later refreshes do not restart the shimmer
     * animation.
     */
    private var isShimmerShow: Boolean = false

    /**
     * This same instance is handed to SunpigCoinTaskAdapter, and onLoaded changes it in place;
     * reassigning the field would leave the adapter showing the old list.
     */
    private val tasksList = ArrayList<CoinTaskListBean>()
    private val presenter = SunpigCoinPresenter()

    /**
     * Nested scrolling and focus are turned off, so the list does not scroll on its own inside the
     * refresh layout. The adapter's third argument is true here and false on the full task screen.
     */
    private fun initTaskList() = with(findViewById<RecyclerView>(R.id.asc_task_list)) {
        layoutManager = LinearLayoutManager(this@SunpigCoinActivity)
        setHasFixedSize(true)
        isNestedScrollingEnabled = false
        isFocusable = false
        adapter = SunpigCoinTaskAdapter(this@SunpigCoinActivity, tasksList, true)
    }

    /**
     * Builds a two-line span. The count before the newline is drawn bold at 2.133x size, the last
     * of the three trailing spaces is replaced by an icon, and everything from the newline to the
     * end is clickable and opens the history screen. For example, coin 120 gives "120\n圈币明细   ":
     * bold and size apply to 0..3, the click applies from 3 to the end, and the icon sits on the
     * final character.
     */
    private fun initTitleDetail(coin: Int) = with(findViewById<TextView>(R.id.asc_title_tv_detail)) {
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        movementMethod = LinkMovementMethod.getInstance()
        val cstr = "$coin\n圈币明细   "
        val spanableString = SpannableString(cstr)
        spanableString.setSpan(RelativeSizeSpan(2.133f), 0, cstr.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableString.setSpan(StyleSpan(Typeface.BOLD), 0, cstr.indexOf("\n"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableString.setSpan(GzImgVerticalCenterSpan(this@SunpigCoinActivity, R.mipmap.icon_more_white), cstr.lastIndexOf(" "), cstr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View?) {
                startActivity(Intent(this@SunpigCoinActivity, SunpigCoinHistoryActivity::class.java))
            }

            // Keeps the clickable part white and without an underline, instead of the default link
            // styling.
            override fun updateDrawState(ds: TextPaint?) {
                super.updateDrawState(ds)
                ds?.isUnderlineText = false
                ds?.color = resColor(R.color.color_white)
            }
        }, cstr.indexOf("\n"), cstr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.asc_title_tv_detail).text = spanableString
    }

    override fun layoutResId(): Int = R.layout.activity_sunpig_coin

    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)
        findViewById<FrameLayout>(R.id.layout_title_root).setBackgroundColor(resColor(R.color.color_white))
        findViewById<ImageView>(R.id.layout_title_btn_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.layout_title_tv_title).apply {
            text = resString(R.string.self_scoin_index_title)
        }
        findViewById<TextView>(R.id.layout_title_btn_right).setTextColor(resColor(R.color.color_main_theme_dark))
        findViewById<TextView>(R.id.layout_title_btn_right).apply {
            text = resString(R.string.self_scoin_index_faq)
        }
        // Attached before the onRefresh at the end of init calls coinIndex.
        presenter.attach(this)
        findViewById<TextView>(R.id.layout_title_btn_right).setOnClickListener {
            startActivity(
                    Intent(this, HtmlActivity::class.java)
                            .putExtra("adsTitle", resString(R.string.self_scoin_index_faq))
                            .putExtra("adsUrl", "http://static.example/club_h5/protocol/coinQuestion.html")
            )
        }
        findViewById<TextView>(R.id.asc_btn_coin_market).setOnClickListener {
            startActivity(
                    Intent(this, DuoduoMallHtmlActivity::class.java)
                            .putExtra("adsTitle", "多多商城")
                            .putExtra("adsUrl", GzConfig.getDuoDuoMall())
            )
        }
        findViewById<LinearLayout>(R.id.asc_btn_task_more).setOnClickListener {
            startActivity(Intent(this, SunpigCoinTaskActivity::class.java))
        }

        findViewById<GzPullToRefresh>(R.id.asc_refresh_layout).apply {
            disableLoadMore()
            setOnRefreshListener(this@SunpigCoinActivity)
        }
        initTaskList()
        // Until the first load finishes, the header shows the coin count passed in the starting
        // intent.
        initTitleDetail(intent.getStringExtra("fm_user_coin").toInt())


        onRefresh()
    }

    /**
     * When a screen started with request code 7050 returns result 7051 or 1010, the index is
     * reloaded and 1010 is set as this activity's own result for its caller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 7050) {
            if (resultCode == 7051 || resultCode == 1010) {
                onRefresh()
                setResult(1010)
            }
        }
    }

    override fun onLoading() {
    }

    /**
     * Page 1 is passed because this screen has no paging. The current tasks and count stay on
     * screen.
     */
    override fun onFailed() {
        actionRefreshCompleted(1, findViewById(R.id.asc_refresh_layout))
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    override fun onLoaded(resp: Response<String>?) {
        actionRefreshCompleted(1, findViewById(R.id.asc_refresh_layout))
        // If the status is non-zero, the server message is shown and the displayed data is kept as
        // it is.
        val respose = Gson().fromJson<CoinIndexBean>(resp?.body(), CoinIndexBean::class.java)
        if (respose.status != 0) {
            GzToastTool.instance(this).show(respose.msg)
            return
        }
        //更新圈币数
        initTitleDetail(respose.scorecurrency)

        //启动动画
        if (!isShimmerShow) {
            findViewById<GzShimmerLayout>(R.id.asc_title_shimmer_root)?.startShimmerAnimation()
            isShimmerShow = true
        }
        //更新任务
        val list = respose.list
        // A null list leaves the current tasks untouched. An empty list clears them.
        if (list != null) {
            if (tasksList.isNotEmpty()) {
                tasksList.clear()
            }
            tasksList.addAll(list)
            findViewById<RecyclerView>(R.id.asc_task_list)?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Stops the shimmer that onLoaded started.
     */
    override fun destroy() {
        super.destroy()
        findViewById<GzShimmerLayout>(R.id.asc_title_shimmer_root)?.stopShimmerAnimation()
    }

    /**
     * Startup, pull-to-refresh and the activity-result path all reload through this method.
     */
    override fun onRefresh() {
        presenter.coinIndex()
    }
}
