/*
 * Shows the enterprise account usage history as a paged list with pull-to-refresh and load-more.
 * onRefresh resets page to 1 and onLoadMore increments it, and each then calls presenter.history.
 * The presenter answers through onLoaded or onFailed. datas is the list the adapter draws from:
 * page 1 replaces its contents, later pages append to it, and an empty result is shown as a single
 * placeholder row.
 */
package cn.welviren.club.ui.my.enterprise

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.EnterpriseUsingHistoryListBean
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.x_rv.XRecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.activity_enterprise_account_using_history.*

import java.util.Locale

/**
 * description: 企业使用记录
 */
class EnterpriseAccountUsingHistoryActivity : BaseActivityKotWrapper(),
        XRecyclerView.LoadingListener, IEnterpriseView {
    private val datas = ArrayList<EnterpriseUsingHistoryListBean>()
    /**
     * One-based page number shared by the requests and callbacks, and also passed to
     * actionRefreshCompleted.
     */
    private var page = 1
    private val presenter = EnterpriseAccountPresenter()

    override fun layoutResId(): Int = R.layout.activity_enterprise_account_using_history
    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)

        layout_title_root.setBackgroundColor(resColor(R.color.color_white))
        layout_title_btn_back.setOnClickListener { finish() }
        layout_title_tv_title.text = "使用记录"

        aeauh_refresh_layout.layoutManager = LinearLayoutManager(this)
        aeauh_refresh_layout.setHasFixedSize(true)
        aeauh_refresh_layout.setLoadingListener(this)
        presenter.attach(this)

        aeauh_refresh_layout.adapter = object : UnicoRecyListEmptyAdapter<EnterpriseUsingHistoryListBean>(this, datas, R.layout.item_enterprise_using_history_list) {
            override fun convert(holder: UnicoViewsHolder, bean: EnterpriseUsingHistoryListBean?, position: Int, payloads: MutableList<Any>?) {
                val dateTv = holder.getView<TextView>(R.id.item_enterprise_account_using_history_tv_date)
                val stateTv = holder.getView<TextView>(R.id.item_enterprise_account_using_history_tv_state)
                val splitLine = holder.getView<View>(R.id.item_enterprise_account_using_history_split_line)
                // The divider is hidden on the last row only.
                splitLine.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE
                val date = bean?.date ?: ""
                // 只显示冒号之前的部分, 星期按完整日期计算
                val day = if (date.contains(":")) date.substring(0, date.indexOf(":")) else date
                dateTv.text = String.format(Locale.CHINESE, "%s     %s", day, GzCharTool.convertDateToWeek(date))
                stateTv.text = bean?.action
            }

            // A flag_emtpy of -1 marks the placeholder row, which makes the adapter use emptyView
            // instead of a normal item.
            override fun itemViewType(position: Int): Int = list[position].flag_emtpy
            override fun emptyView(context: Context): FrameLayout =
                    ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无记录")
        }
        // Triggers the first page load as soon as the screen is set up.
        onRefresh()
    }

    override fun onFailed() {
        actionRefreshCompleted(page, aeauh_refresh_layout)
        // Undoes the increment from onLoadMore, so the next load-more asks for the same page
        // again. Page 1 never goes lower.
        if (page > 1) page--
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    override fun onLoaded(resp: Response<String>?) {
        // Stops the refresh or load-more indicator before parsing, so it clears even when the
        // status check below returns early.
        actionRefreshCompleted(page, aeauh_refresh_layout)
        val response = Gson().fromJson<BaseListRespose<EnterpriseUsingHistoryListBean>>(
                resp?.body(),
                object : TypeToken<BaseListRespose<EnterpriseUsingHistoryListBean>>() {}.type
        )
        if (response.status != 0) {
            GzToastTool.instance(this).show(response.msg)
            return
        }
        // A null list leaves datas and the adapter untouched.
        response.list?.let {
            // On page 1 the old rows, including any placeholder, are replaced. On later pages the
            // new rows are appended.
            if (page == 1 && datas.isNotEmpty()) datas.clear()
            datas.addAll(it)
            // The placeholder is added only when the list is empty after the merge, which happens
            // when page 1 returns no rows.
            if (datas.isEmpty()) {
                val emptyFlag = EnterpriseUsingHistoryListBean()
                emptyFlag.flag_emtpy = -1
                datas.add(emptyFlag)
            } else {
                // Passes the size of the returned page so the list can decide whether more pages
                // remain.
                aeauh_refresh_layout?.setNoMore(it.size)
            }
            aeauh_refresh_layout?.adapter?.notifyDataSetChanged()
        }
    }

    override fun onRefresh() {
        page = 1
        presenter.history(page)
    }

    override fun onLoadMore() {
        // The page is incremented before the request and rolled back in onFailed if it fails.
        page++
        presenter.history(page)
    }
}
