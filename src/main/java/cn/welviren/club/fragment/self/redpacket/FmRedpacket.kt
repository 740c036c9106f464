/*
 * Shows one mode's red packet coupons as a paged list, with pull-to-refresh and load-more.
 * instance stores the mode in the arguments, and initView reads it back, attaches the presenter
 * and binds the adapter to the shared datas list. data and the refresh and load-more callbacks ask
 * the presenter for a page. The presenter answers through onLoaded or onFailed, which close the
 * loading indicator, merge the parsed items into datas and redraw. initView has to run before any
 * callback, because adapter is lateinit.
 */
package cn.welviren.club.fragment.self.redpacket

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.MyRedpacketListBean
import cn.welviren.club.fragment.BaseKtLazyFragment
import cn.welviren.club.ui.my.redpacket.MyRedpacketDetailActivity
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.x_rv.XRecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.layout_fm_use_coupon.*

class FmRedpacket:BaseKtLazyFragment(),XRecyclerView.LoadingListener,FmRedpacketView
{

    // Log tag used when onLoaded dumps the response body.
    private val TAG = FmRedpacket::class.java.simpleName

    // 0: usable, 1: used, 2: expired
    var rpMode = -1
    // Set only after a list is parsed in onLoaded, so data() triggers its automatic refresh only
    // until the first successful load.
    var loadedFlag = false

    //rec adapter
    var page = 1
    // The adapter reads this same list, so changes show up only after notifyDataSetChanged. When
    // no items exist it holds one placeholder whose emptyFlag is -1.
    val datas = ArrayList<MyRedpacketListBean>()
    // Assigned in initView; onLoaded touching it earlier would throw.
    lateinit var adapter: UnicoRecyListEmptyAdapter<MyRedpacketListBean>
    val presenter = FmRedpacketPresenter()

    companion object {
        @JvmStatic
        fun instance(mode: Int): FmRedpacket {
            val oFm = FmRedpacket()
            val bun = Bundle()
            bun.putInt("fm_redpacket_mode", mode)
            oFm.arguments = bun
            return oFm
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_fm_use_coupon, container, false)
    }

    /////////////////////////////////////////////////////////////////////////
    // init
    /////////////////////////////////////////////////////////////////////////

    override fun initView() {
        // Without arguments the mode is -1, and a bundle lacking the key yields 0. With -1 the
        // card looks disabled and taps do nothing.
        this.rpMode = arguments?.getInt("fm_redpacket_mode") ?: -1
        presenter.attach(this)

        this.layout_fM_use_coupon_refresh_layout
                .apply { layoutManager = LinearLayoutManager(this@FmRedpacket.context) }
                .apply { setHasFixedSize(true) }
                .apply { setLoadingListener(this@FmRedpacket) }

        this.adapter = object : UnicoRecyListEmptyAdapter<MyRedpacketListBean>(context, datas, R.layout.item_my_coupon_2004) {
            override fun emptyView(context: Context?): FrameLayout {
                return ViewUtils.addListEmptyView(context, R.mipmap.icon_order_checkout_coupon_list_empty, "暂无红包券~")
            }

            override fun itemViewType(position: Int): Int {
                // The placeholder reports -1 here; real beans report their own emptyFlag.
                return list[position].emptyFlag
            }

            override fun convert(hd: UnicoViewsHolder?, t: MyRedpacketListBean?, position: Int, payloads: MutableList<Any>?) {
                val hdV = hd?.itemView
                val lpCell = hdV?.layoutParams as? ViewGroup.MarginLayoutParams
                // Each card gets 7dp of side margin, set again on every bind.
                lpCell?.leftMargin = ViewUtils.dp2px(resources, 7f)
                lpCell?.rightMargin = ViewUtils.dp2px(resources, 7f)
                hdV?.layoutParams = lpCell

                //region-----------item detail--------------
                val cardBg = hd?.getView(R.id.item_my_coupon_2004_type_container) as FrameLayout?
                val type = hd?.getView(R.id.item_my_coupon_2004_type_name) as TextView?
                val price = hd?.getView(R.id.item_my_coupon_2004_price) as TextView?
                val info = hd?.getView(R.id.item_my_coupon_2004_info) as TextView?
                val img = hd ?.getView(R.id.item_my_coupon_2004_right_flag) as ImageView?

                cardBg?.setBackgroundResource(if (rpMode == 0) R.mipmap.icon_coupon_2004_item_left_card_light else R.mipmap.icon_coupon_2004_item_left_card_disabled)
                // A null category becomes "0", which falls to the "其\n他" label.
                type?.text = convertClzType("${t?.category ?: 0}")

                price?.apply {
                    val originPrice = "¥${GzCharTool.formatNum4SportRecord(t?.productDetail ?: 0.0, 2)}"
                    val spanPrice = SpannableString(originPrice)
                    // Only the first character, the currency sign, is shrunk to 10sp; the amount
                    // keeps the view's own size.
                    spanPrice.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(this@FmRedpacket.resources, 10F)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Used and expired cards, and any other non-zero mode, render their price in
                    // grey.
                    if (rpMode != 0) {
                        spanPrice.setSpan(ForegroundColorSpan(Color.parseColor("#A5A5A5")), 0, spanPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    text = spanPrice
                }

                // Used and expired cards get a stamp image; every other mode gets a transparent
                // drawable, so a recycled view loses an old stamp.
                val imgDrawable = when (rpMode) {
                    1 -> resources.getDrawable(R.mipmap.icon_coupon_2004_state_used)
                    2 -> resources.getDrawable(R.mipmap.icon_coupon_2004_state_expired)
                    else -> ColorDrawable(Color.TRANSPARENT)
                }
                imgDrawable.setBounds(0, 0, imgDrawable.minimumWidth, imgDrawable.minimumHeight)
                img?.setImageDrawable(imgDrawable)

                info?.apply {
                    val infoStr = SpannableStringBuilder()
                    val title = "${t?.couponName ?: ""}\n"
                    val spanTitle = SpannableString(title)
                    spanTitle.setSpan(ForegroundColorSpan(Color.parseColor("#2D2D2D")), 0, spanTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spanTitle.setSpan(AbsoluteSizeSpan(ViewUtils.sp2px(this@FmRedpacket.resources, 16f)), 0, spanTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    infoStr.append(spanTitle)

                    // Only category 3 adds an extra "满减券" line under the title.
                    when (t?.category ?: 0) {
                        3 -> infoStr.append("满减券\n")
                    }

                    // When the helper returns true, the card reads as permanent. Otherwise both
                    // times are shown with every dash turned into a dot, and a null time prints as
                    // "null" in the template.
                    val res = if (GzCharTool.compareDateAndDateByDefPattern(t?.starttime, t?.endtime, 20))
                        "永久有效" else
                        "期限: ${if ((t?.starttime ?: "").contains("-")) t?.starttime?.replace("-", ".") else t?.starttime}-${if ((t?.endtime ?: "").contains("-")) t?.endtime?.replace("-", ".") else t?.endtime}"
                    infoStr.append(res)
                    // Greys the whole built text for modes other than 0.
                    if (rpMode != 0) {
                        infoStr.setSpan(ForegroundColorSpan(Color.parseColor("#A5A5A5")), 0, infoStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    text = SpannableString(infoStr)
                }
                //endregion
            }

            override fun itemClickObtain(view: View?, data: MyRedpacketListBean?, position: Int) {
                // Only usable cards open the detail screen, passing the tapped bean as an extra.
                if (rpMode == 0)
                    startActivity(Intent(context, MyRedpacketDetailActivity::class.java)
                            .putExtra("red_packet_detail", data))
            }
        }
        this.layout_fM_use_coupon_refresh_layout.adapter = adapter
    }

    override fun data() {
        // Calling refresh on the list view is expected to end in onRefresh, which loads page 1.
        if (!loadedFlag) this.layout_fM_use_coupon_refresh_layout.refresh()
    }

    override fun onInvisible() {
    }

    /////////////////////////////////////////////////////////////////////////
    // req
    /////////////////////////////////////////////////////////////////////////

    private fun convertClzType(clz: String): String {
        // Turns category codes 1 to 3 into vertical labels; any other value, including "0", gets
        // the two-character fallback.
        return when (clz) {
            "1" -> "直\n减\n券"
            "2" -> "抵\n用\n券"
            "3" -> "满\n减\n券"
            else -> "其\n他"
        }
    }

    override fun onLoadMore() {
        // page is raised before the request; onFailed lowers it again so a retry asks for the same
        // page.
        presenter.redpackets(++page, rpMode)
    }

    override fun onRefresh() {
        page =1
        presenter.redpackets(page, rpMode)
    }

    // page tells which indicator to close: 1 means a pull-to-refresh, anything higher means a
    // load-more.
    private fun refreshFinishAction() {
        if (page == 1) this@FmRedpacket.layout_fM_use_coupon_refresh_layout?.refreshComplete()
        else this@FmRedpacket.layout_fM_use_coupon_refresh_layout?.loadMoreComplete()
    }

    override fun onFailed() {
        refreshFinishAction()
        // For example, a failed load of page 3 sets page back to 2, so the next load-more asks for
        // 3 again.
        if (page > 1) page--
        GzToastTool.instance(context)
                .show(R.string.loading_data_failed)
    }

    override fun onLoaded(resp: Response<String>?) {
        refreshFinishAction()

        GzLog.e(TAG, "onLoaded: 我的红包 $rpMode\n${resp?.body()}")
        val ty = object : TypeToken<BaseListRespose<MyRedpacketListBean>>() {}.type
        // The body is parsed into a list response with Gson, using the TypeToken to keep the
        // generic element type.
        val listResp: BaseListRespose<MyRedpacketListBean> = Gson().fromJson(resp?.body(), ty)

        // A non-zero status shows the server message and leaves datas and loadedFlag untouched.
        if (listResp.status != 0) {
            GzToastTool.instance(context).show(listResp.msg)
            return
        }

        // A null list changes nothing, and loadedFlag stays false.
        listResp.list?.apply {
            // A first page replaces everything, including any placeholder; later pages append.
            if (page == 1 && datas.isNotEmpty())
                datas.clear()
            this@FmRedpacket.datas.addAll(this)
            // The placeholder is added only when even the first page came back empty.
            if (this@FmRedpacket.datas.isEmpty()) {
                this@FmRedpacket.datas.add(MyRedpacketListBean(emptyFlag = -1))
            } else {
                // Receives the item count of this page, not the running total.
                this@FmRedpacket.layout_fM_use_coupon_refresh_layout?.setNoMore(this.size)
            }

            adapter.notifyDataSetChanged()
            loadedFlag = true
        }
    }

}
// /@FmRedpacket
