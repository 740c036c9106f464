/*
 * Shows a paged ranking list in an XRecyclerView inside a lazily loaded fragment. initView reads
 * the tab mode, builds the adapter over one shared list and header bean, and attaches the
 * presenter. data() starts the first refresh. Refresh and load-more ask the presenter for tab
 * mode, month mode and page, and results return through onLoaded or onLoadFailed. initView must
 * run first, since refresh, setRankingMonthMode and the loading callbacks use the view and the
 * presenter.
 */
package cn.welviren.club.fragment.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.welviren.club.R
import cn.welviren.club.adapter.RankingSubKalAdapter
import cn.welviren.club.bean.FmRankingSubListBean
import cn.welviren.club.fragment.BaseKtLazyFragment
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.widget.x_rv.XRecyclerView
import kotlinx.android.synthetic.main.layout_fm_ranking_sub_kcal.*

import java.util.ArrayList

class FmRankingSubKcalKt : BaseKtLazyFragment(), IFmRankingSubView, XRecyclerView.LoadingListener {

    companion object {
        private const val TAG = "FmRankingSub_kcal"

        /**
         * Stores the tab mode under "ranking_tab_mode", the key initView reads back with bundle!!,
         * so fragments built without this factory crash in initView.
         */
        fun instance(tabMode: Int): FmRankingSubKcalKt {
            val f = FmRankingSubKcalKt()
            val b = Bundle()
            b.putInt("ranking_tab_mode", tabMode)
            f.arguments = b
            return f
        }
    }

    private var headerData: FmRankingSubListBean.DataBean? = null
    private var data: MutableList<FmRankingSubListBean.ListBean>? = null

    private var ranking_tab_mode = 0
    /**
     * Starts at 1 and is sent with every request; setRankingMonthMode changes it.
     */
    private var ranking_month_mode = 1

    //加载页数
    private var page = 1

    //加载标志
    private var loadFlag = false

    private var presenter: FmRankingSubPresenter? = null
    private var adapterKcal: RankingSubKalAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_fm_ranking_sub_kcal, container, false)
    }

    override fun initView() {
        val bundle = arguments
        ranking_tab_mode = bundle!!.getInt("ranking_tab_mode")

        layout_fm_ranking_sub_recycler_view.layoutManager = LinearLayoutManager(context)
        layout_fm_ranking_sub_recycler_view.setHasFixedSize(true)
        layout_fm_ranking_sub_recycler_view.setLoadingListener(this)

        data = arrayListOf()
        headerData = FmRankingSubListBean.DataBean()
        // The adapter gets the same list instance as data, so later clear and addAll change its
        // rows before notify.
        adapterKcal = RankingSubKalAdapter(context, headerData!!, data as ArrayList<FmRankingSubListBean.ListBean>)
        adapterKcal!!.setMode(ranking_tab_mode)
        layout_fm_ranking_sub_recycler_view.adapter = adapterKcal

        presenter = FmRankingSubPresenter()
        presenter!!.attach(this)
    }

    override fun data() {
        if (!loadFlag) {
            layout_fm_ranking_sub_recycler_view.refresh()
        }
    }

    override fun onInvisible() {

    }

    fun getRankingMonthMode(): Int {
        return ranking_month_mode
    }

    fun setRankingMonthMode(month: Int) {
        ranking_month_mode = month
        // Refreshing resets page to 1 through onRefresh, so the new month replaces the list.
        layout_fm_ranking_sub_recycler_view.refresh()
    }

    override fun onDestroy() {
        // The ?. skips removeListener when the synthetic view is already gone.
        layout_fm_ranking_sub_recycler_view?.run {
            this.removeListener()
        }
        super.onDestroy()
    }

    //<editor-fold desc="IFmRankingSubView">
    override fun onLoaded(response: com.lzy.okgo.model.Response<String>) {
        layout_fm_ranking_sub_recycler_view!!.refreshComplete()
        GzLog.e(TAG, "\n     onLoaded: 排名数据\n     ${response.body()}\n     ".trimIndent())
        loadFlag = true
        val responseData = com.google.gson.Gson().fromJson(response.body(), FmRankingSubListBean::class.java)
        if (responseData.status == 0) {
            // Keeps the previous header when the response has no data block.
            headerData = responseData.data ?: headerData
            val list = responseData.list
            list?.let {
                // Page 1 replaces the rows and later pages append: a second page of 10 items grows
                // 20 rows to 30.
                if (1 == page) data!!.clear()
                data!!.addAll(it)
                // An empty result adds a single row with flag_empty -1 as an empty-state marker.
                if (data!!.isEmpty()) {
                    val bean = FmRankingSubListBean.ListBean().apply {
                        flag_empty = -1
                    }
                    data!!.add(bean)
                } else {
                    // Passes only this page's item count, not the total.
                    layout_fm_ranking_sub_recycler_view.setNoMore(it.size)
                }
                adapterKcal!!.notifyDataSetChanged()
            }
            val _headerData = headerData
            if (_headerData != null) {
                adapterKcal?.setNewData(data as ArrayList<FmRankingSubListBean.ListBean>, _headerData)
            }
        } else {
            GzToastTool.instance(context).show(responseData.msg)
        }
    }

    override fun onLoadFailed(error: String) {
        layout_fm_ranking_sub_recycler_view!!.refreshComplete()
        // Undoes the increment from onLoadMore so a retry asks for the same page: failing on page
        // 3 goes back to 2.
        if (page > 1) page--
        GzToastTool.instance(context).show(R.string.loading_data_failed)
    }
    //</editor-fold>

    //<editor-fold desc="LoadingListener">
    override fun onRefresh() {
        page = 1
        presenter!!.subList4Ranking(ranking_tab_mode, ranking_month_mode, page)
    }

    override fun onLoadMore() {
        // Incremented before the request; onLoadFailed rolls it back.
        page++
        presenter!!.subList4Ranking(ranking_tab_mode, ranking_month_mode, page)
    }
    //</editor-fold>
}
