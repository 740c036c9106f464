/*
 * Shows a club list in an XRecyclerView under a white title bar whose back button finishes the
 * activity. init fills the list with five default-constructed MultiClubListBean rows and hands
 * them to MultiClubAdapter. The refresh and load-more callbacks change only the page counter.
 */
package cn.welviren.club.ui.home.multi_club

import androidx.recyclerview.widget.LinearLayoutManager
import cn.welviren.club.R
import cn.welviren.club.adapter.MultiClubAdapter
import cn.welviren.club.bean.MultiClubListBean
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.widget.x_rv.XRecyclerView
import kotlinx.android.synthetic.main.activity_multi_club.*

class MultiClubActivity : BaseActivityKotWrapper(), XRecyclerView.LoadingListener {

    private val TAG = this::class.java.simpleName
    private lateinit var adapter: MultiClubAdapter

    private val list = arrayListOf<MultiClubListBean>()
    // Page index starting at 1; onRefresh resets it and each onLoadMore adds one.
    private var page = 1

    override fun init() {

        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        layout_title_root.setBackgroundColor(resColor(R.color.color_white))
        layout_title_btn_back.setOnClickListener { finish() }
        layout_title_tv_title.text = resString(R.string.home_multi_club)

        //XRV init
        amc_refresh_layout.layoutManager = LinearLayoutManager(this)
        amc_refresh_layout.setHasFixedSize(true)
        amc_refresh_layout.setLoadingListener(this)

        // The range 0..4 is inclusive, so five rows exist before the adapter is built.
        for (i in 0..4) {
            list.add(MultiClubListBean())
        }
        adapter = MultiClubAdapter(this, list)
        amc_refresh_layout.adapter = adapter
    }

    override fun onRefresh() {
        page = 1
    }

    override fun onLoadMore() {
        page++
    }

    override fun layoutResId(): Int {
        return R.layout.activity_multi_club
    }
}
