/*
 * Loads a paged list of stores from the presenter and shows it under the title "门店列表". init sets
 * up the title bar and the recycler, registers this activity as the loading listener, attaches the
 * presenter, binds the adapter to datas and requests page 1 through onRefresh. onRefresh and
 * onLoadMore send page requests; onDataLoaded replaces the rows for page 1 and appends them for
 * later pages. onLoadFailed rolls the page counter back, so the next load retries the same page.
 */
package cn.welviren.club.ui.home.club_list

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.welviren.club.R
import cn.welviren.club.adapter.HomeClubListAdapter
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.FmHome_NearListBean
import cn.welviren.club.bean.HomeClubListBean
import cn.welviren.club.bean.MainUserInfoBean
import cn.welviren.club.fragment.home.FmHome_NearPresenter
import cn.welviren.club.fragment.home.IFmHome_NearView
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.widget.x_rv.XRecyclerView

import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.activity_home_club_list.*

class HomeClubListActivity : BaseActivityKotWrapper(), XRecyclerView.LoadingListener, IFmHome_NearView {

    // One list instance is shared with the adapter and only changed in place, so the adapter's
    // reference stays valid.
    private val datas = arrayListOf<HomeClubListBean>()
    private val presenter = FmHome_NearPresenter<IFmHome_NearView>()
    // Page most recently requested; it starts at 1.
    private var page = 1
    private var scity = ""

    override fun layoutResId(): Int = R.layout.activity_home_club_list

    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)
        layout_title_root.setBackgroundColor(resColor(R.color.color_white))
        layout_title_btn_back.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
        }
        layout_title_tv_title.apply {
            text = "门店列表"
        }

        ahcl_refresh_layout.layoutManager = LinearLayoutManager(this)
        ahcl_refresh_layout.setHasFixedSize(true)
        // Pull-to-refresh and scrolling to the end now call onRefresh and onLoadMore.
        ahcl_refresh_layout.setLoadingListener(this)
        presenter.attach(this)
        scity = GzSpUtil.instance().userLocCity()

        ahcl_refresh_layout.adapter = HomeClubListAdapter(this, datas)

        // The adapter is bound before the first request, so the first reply has a target to fill.
        onRefresh()
    }

    override fun onDataLoaded(response: Response<String?>?)
    {
        // The indicator is stopped before parsing, so the error return below still ends it.
        actionRefreshCompleted(page, ahcl_refresh_layout)
        val type = object : TypeToken<BaseListRespose<HomeClubListBean>>() {}.type
        val respose: BaseListRespose<HomeClubListBean> = com.google.gson.Gson().fromJson(response?.body(), type)
        // A non-zero errorCode shows the message and leaves the current rows untouched.
        if (respose.errorCode != 0) {
            GzToastTool.instance(this).show(respose.msg)
            return
        }
        val list = respose.list
        if (list != null) {
            // A page-1 reply replaces the rows; for example, a refresh after three loaded pages
            // clears them and keeps only the new page.
            if (page == 1 && !datas.isEmpty())
                datas.clear()
            datas.addAll(list)
            // If there are no rows at all, a single item with flag_empty -1 is added as the
            // no-data row.
            if (datas.isEmpty()) {
                //无数据视图
                var empty = HomeClubListBean()
                empty.flag_empty = -1
                datas.add(empty)
            } else {
                // Passes the size of this page only, not the total row count.
                ahcl_refresh_layout?.setNoMore(list.size)
            }
            ahcl_refresh_layout?.adapter?.notifyDataSetChanged()
        }
    }

    override fun onDataLoadedInfo(response: Response<String?>?) {
    }

    override fun onUserInfoLoaded(bean: MainUserInfoBean?) {

    }

    override fun onSelectPuyMemberCard(response: Response<String?>?) {

    }

    override fun onBwkDialogInfo(response: Response<String?>?) {

    }

    override fun onDataLoadedGG(response: Response<String?>?, nothing: FmHome_NearListBean) {

    }

    override fun onDataClubList(response: Response<String?>?) {

    }

    override fun onRefresh() {
        // Reset before the request, so onDataLoaded sees page 1 and clears the old rows.
        page = 1
        presenter.homeClubMoreList(1)
    }

    override fun onLoadMore() {
        // Pre-increment sends the next page number; after page 1, this requests 2.
        presenter.homeClubMoreList(++page)
    }

    override fun onLoadFailed(failed: String?) {
        actionRefreshCompleted(page, ahcl_refresh_layout)
        // If loading page 3 fails, page goes back to 2, so the next load-more asks for 3 again; a
        // failed refresh leaves it at 1.
        if (page > 1) page--
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

}
