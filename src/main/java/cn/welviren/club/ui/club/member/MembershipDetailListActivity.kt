/*
 * Shows a paged list of usage records for one purchased card in a RecyclerView. init reads the
 * card id, type, activation flag and group type from the Intent, attaches a
 * MemberShipListPresenter and starts a refresh. The list's refresh and load-more callbacks set
 * `page` and ask the presenter for that page, and the presenter answers through onListLoaded or
 * onLoadFailed. Page 1 replaces the shared `datas` list, later pages append to it, and a failed
 * page moves `page` back so the next load-more asks for it again.
 */
package cn.welviren.club.ui.club.member

import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager

import cn.welviren.club.R
import cn.welviren.club.adapter.club_detail.MembershipListDetailAdapter
import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.H5BuyBean
import cn.welviren.club.bean.club_detail.MembershipUsedDetailBean
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.widget.x_rv.XRecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_club_membership_detail.*

class MembershipDetailListActivity : BaseActivityKotWrapper(), XRecyclerView.LoadingListener, IMemberShipList {

    private val TAG = javaClass.simpleName
    private var presenter: MemberShipListPresenter? = null
    private var page = 1
    private var datas = ArrayList<MembershipUsedDetailBean>()
    private var buyId: String? = ""
    private var cardType: Int? = 0
    private var isActivate: Boolean? = false
    private var groupType = 0
    private var cardAdapter: MembershipListDetailAdapter? = null
    override fun layoutResId() = R.layout.activity_club_membership_detail
    override fun init() {
        buyId = intent.getStringExtra("buyId")
        cardType = intent.getIntExtra("cardType",0)
        isActivate = intent.getBooleanExtra("isActivate", false)
        groupType = intent.getIntExtra("groupType", 0)
        presenter = MemberShipListPresenter()
        // The presenter must be attached before the refresh at the end of init, because that
        // refresh goes through getMembershipDetailList.
        presenter!!.attach(this)

        StatusBarUtil.`setStatusBarDarkFont$Transparent`(this)
        layout_title.setBackgroundColor(Color.parseColor("#FFFFFF"))

        layout_title_btn_back.setImageResource(R.mipmap.icon_title_back)
        layout_title_btn_back.setOnClickListener {
            finish()
        }
        // A cardType of 1 picks the cash card title; any other value, including the default 0,
        // picks the membership card title.
        layout_title_tv_title.text = if (cardType == 1) "现金卡使用详情" else "会籍卡使用详情"

        rv_membership_card_detail_list.layoutManager = LinearLayoutManager(this)
        rv_membership_card_detail_list.setHasFixedSize(true)
        cardAdapter = MembershipListDetailAdapter(this, datas)
        cardAdapter!!.cardType = cardType
        cardAdapter!!.groupType = groupType
        rv_membership_card_detail_list.adapter = cardAdapter
        rv_membership_card_detail_list.setLoadingListener(this)

        //init loading data
        rv_membership_card_detail_list.refresh()
    }

    //read membership card datas
    private fun getMembershipDetailList() {
        presenter!!.getMembershipDetailList(page, buyId, cardType!!)
    }

    override fun onListLoaded(result: com.lzy.okgo.model.Response<String>?) {
        // The refresh or load-more state is ended first, so the list stops loading even when the
        // response is an error.
        actionRefreshCompleted(page, rv_membership_card_detail_list)
        val gson = Gson()
        val type = object : TypeToken<BaseDataRespose<H5BuyBean<MembershipUsedDetailBean>>>() {}.type
        val respose: BaseDataRespose<H5BuyBean<MembershipUsedDetailBean>> = gson.fromJson(result!!.body(), type)
        if (respose.errorCode != 0) {
            GzToastTool.instance(this).show(respose.message)
            // Moving back one page means a later load-more asks for the same page again.
            if (page > 1) page--
            return
        }
        if (respose.data != null) {
            // A refresh (page 1) throws away the old rows, while later pages add to them.
            if (page == 1) if (datas.isNotEmpty()) datas.clear()
            datas.addAll(respose.data!!.content!!)
            if (datas.isEmpty()) {
                // An empty result still leaves one entry, built with -1, in the list.
                datas.add(MembershipUsedDetailBean(-1, ""))
            } else {
                // This passes the size of the page just received, not the total row count.
                rv_membership_card_detail_list?.setNoMore(respose.data!!.content!!.size)
            }
            // With pages of 15, page 2 holding 22 rows gives 30 > 22, so on an activated card one
            // entry built with -2 is added after the rows.
            if (page * 15 > datas.size && isActivate!!) {
                datas.add(MembershipUsedDetailBean(-2, ""))
            }

            cardAdapter!!.refreshUI(datas)
        }
    }

    override fun onLoadFailed() {
        actionRefreshCompleted(page, rv_membership_card_detail_list)
        if (page > 1) page--
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    // The page number is raised before the request, and onLoadFailed or an error response lowers
    // it again.
    override fun onLoadMore() {
        page++
        getMembershipDetailList()
    }

    override fun onRefresh() {
        page = 1
        getMembershipDetailList()
    }

}
