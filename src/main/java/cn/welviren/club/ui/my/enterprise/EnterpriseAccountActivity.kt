/*
 * Shows the enterprise account screen: a header with company details, a paged list of the
 * company's prepaid count cards, and a bottom button that opens the account settings screen. init
 * sets up the list and calls onRefresh. The presenter requests a page and answers through onLoaded
 * or onFailed, which rebuild the shared header text and the datas list and then redraw the
 * adapter. page is the only paging state: onRefresh resets it to 1, onLoadMore increments it, and
 * onFailed rolls back a failed load-more. A result from the settings screen either reloads the
 * list or closes this screen.
 */
package cn.welviren.club.ui.my.enterprise

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.EnterpriseAccountListBean
import cn.welviren.club.bean.EnterpriseIndexBaseBean
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzAvatarView
import cn.welviren.club.widget.x_rv.XRecyclerView
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_enterprise_account.*
import java.util.Locale

class EnterpriseAccountActivity : BaseActivityKotWrapper(),
        XRecyclerView.LoadingListener,
        IEnterpriseView {

    /**
     * Backing list for the adapter. Row i of the RecyclerView shows datas[i - 1] because position
     * 0 is the header. After a successful load that brings no rows, it holds a single placeholder
     * bean with flag_empty = -1.
     */
    private val datas = mutableListOf<EnterpriseAccountListBean>()
    private val presenter = EnterpriseAccountPresenter()
    /**
     * Page number of the latest request, starting at 1. onLoaded reads it to decide whether to
     * replace or append rows.
     */
    private var page = 1

    /**
     * Header text, rebuilt in onLoaded on every successful response and bound by reference in the
     * header holder. A new value therefore shows only after the next adapter refresh.
     */
    private val sbListHeaderInfo: StringBuilder = StringBuilder()

    override fun layoutResId(): Int {
        return R.layout.activity_enterprise_account
    }

    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)

        this.layout_title_root.setBackgroundColor(resColor(R.color.color_white))
        this.layout_title_btn_back.setOnClickListener { finish() }
        this.layout_title_tv_title.text = "企业账户"
        this.layout_title_btn_right.setTextColor(resColor(R.color.color_theme_enterprise_account))
        this.layout_title_btn_right.text = "使用记录"
        this.layout_title_btn_right.setOnClickListener {
            startActivity(Intent(this, EnterpriseAccountUsingHistoryActivity::class.java))
        }

        // Initial visibility comes from the stored user state. onLoaded later overrides it from
        // the server's membershipState.
        this.aea_bottom_btn_membercard_setting_root.visibility = if (GzSpUtil.instance().userState() == 1) View.VISIBLE else View.GONE

        // The elevation property exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            this.aea_bottom_btn_membercard_setting_root.elevation = ViewUtils.dp2px(resources, 10f).toFloat()
        }

        this.aea_content_refresh_layout.layoutManager = LinearLayoutManager(this)
        this.aea_content_refresh_layout.setHasFixedSize(true)
        this.aea_content_refresh_layout.setLoadingListener(this)

        // The presenter is attached first so its callbacks reach this view. The adapter is set
        // before the first request so onLoaded has a list to notify.
        presenter.attach(this)
        initList()   //init list
        onRefresh()  //request
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 7010 is the request code used when onLoaded opens the settings screen. Result 7011
        // reloads from page 1, 7012 closes this screen as well, and other codes are ignored.
        if (requestCode == 7010) {

            if (resultCode == 7011) {
                onRefresh()
            }
            if (resultCode == 7012) {
                finish()
            }
        }
    }

    /*init lists*/
    private fun initList() {
        this.aea_content_refresh_layout.adapter =
                object : UnicoRecyListEmptyAdapter<EnterpriseAccountListBean>(
                        this, datas, R.layout.item_enterprise_account_list) {

                    override fun emptyView(context: Context): FrameLayout {
                        return ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无产品")
                    }

                    override fun getItemCount(): Int {
                        // One extra row for the header at position 0.
                        return list.size + 1
                    }

                    override fun itemViewType(position: Int): Int {
                        // Position 0 is the header with type 1. Other rows use the bean's
                        // flag_empty as their view type, so the placeholder bean's -1 reaches the
                        // base adapter's holder creation.
                        return if (position == 0) 1 else list[position - 1].flag_empty
                    }

                    // Only type 1 builds the header holder here; every other type is left to the
                    // base adapter.
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                        when (viewType) {
                            1 -> {
                                val vhHeader = LayoutInflater.from(context).inflate(R.layout.header_enter_prise_account, parent, false)
                                return VhHeader(vhHeader)
                            }
                            else -> {
                                return super.onCreateViewHolder(parent, viewType)
                            }
                        }
                    }

                    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                        when (holder) {
                            is VhHeader -> {
                                holder.info.text = sbListHeaderInfo
                                holder.avatar.setImage(GzSpUtil.instance().userHeader())
                            }

                            is UnicoViewsHolder -> {
                                // Shifted by one because the header occupies position 0.
                                val bean = list[position - 1]
                                val root = holder.getView(R.id.item_enterprise_account_list_root) as FrameLayout
                                val tvName = holder.getView(R.id.item_enterprise_account_list_tv_name) as TextView
                                val tvBuyDate = holder.getView(R.id.item_enterprise_account_list_tv_buy_date) as TextView
                                val tvRemain = holder.getView(R.id.item_enterprise_account_list_tv_remain) as TextView
                                val tagExpired = holder.getView(R.id.item_enterprise_account_list_tag_expired) as ImageView
                                val tvValidityDate = holder.getView(R.id.item_enterprise_account_list_tv_validity_date) as TextView

                                // overdue 1 gives the type-specific card background: type 1 gets
                                // member, any other type gets shower. 0, any other value, or a
                                // null bean gives the expired background.
                                when (bean?.overdue) {
                                    1 -> {
                                        val bgId = when (bean.type) {
                                            1 -> R.mipmap.bg_enterprise_accout_list_member
                                            else -> R.mipmap.bg_enterprise_accout_list_shower
                                        }
                                        root.setBackgroundResource(bgId)
                                    }
                                    else -> root.setBackgroundResource(R.mipmap.bg_enterprise_accout_list_expired)
                                }

                                tvName.text = when (bean?.type) {
                                    1 -> "企业会籍·次卡"
                                    2 -> "企业淋浴·次卡"
                                    else -> "其他"
                                }
                                tvBuyDate.text = String.format(Locale.CHINESE, "购买日期: %s", bean?.buyDate)

                                // Enlarges only the number between 余 and 次. For "剩余5次" the span
                                // runs from index 2 to 3, making "5" 3.181 times the text size.
                                StringBuilder().append("剩余").append(bean?.count).append('次').toString().let {
                                    val ss = SpannableString(it)
                                    ss.setSpan(
                                            RelativeSizeSpan(3.181f),
                                            it.indexOf("余") + 1,
                                            it.indexOf("次"),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    tvRemain.text = ss
                                }

                                // The tag is hidden for overdue 1. Otherwise it shows the not-used
                                // icon for 0 and the expired icon for any other value.
                                tagExpired.visibility = if (bean?.overdue == 1) View.GONE else View.VISIBLE
                                if (tagExpired.visibility == View.VISIBLE) {
                                    val expiredId = when (bean?.overdue) {
                                        0 -> R.mipmap.icon_enterprise_account_nouse
                                        else -> R.mipmap.icon_enterprise_account_expired
                                    }
                                    tagExpired.setImageResource(expiredId)
                                }

                                // Only type 1 cards show usage time and validity dates. Other
                                // types get empty text, which also clears text left in a recycled
                                // holder.
                                val datesb = StringBuilder()
                                if (bean?.type == 1) {
                                    datesb.append("使用时间: 全天\n")
                                    datesb.append("有效期:").append(bean.startDate).append("至").append(bean.endDate)
                                }
                                tvValidityDate.text = datesb
                            }
                        }
                    }

                    // Binding is done in the onBindViewHolder override above, so nothing is done
                    // here.
                    override fun convert(holder: UnicoViewsHolder?, bean: EnterpriseAccountListBean?, position: Int, payloads: MutableList<Any>?) {
                    }

                    // Holder for the type 1 header row. The avatar comes from the stored user
                    // header and the company text from sbListHeaderInfo.
                    inner class VhHeader(v: View) : RecyclerView.ViewHolder(v) {
                        val avatar = v.findViewById<GzAvatarView>(R.id.header_enterprise_account_avatar)
                        val info = v.findViewById<TextView>(R.id.header_enterprise_account_info)
                    }
                }
    }

    /**
     * Rolls back the increment from onLoadMore so the same page is requested again. A failed load
     * of page 3 leaves page at 2, and the next onLoadMore asks for 3 again. Page 1 stays 1.
     */
    override fun onFailed() {
        actionRefreshCompleted(page, this.aea_content_refresh_layout)
        if (page > 1) page--
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    /*load more*/
    override fun onLoadMore() {
        page++
        presenter.indexList(page)
    }

    override fun onLoaded(response: Response<String>?) {
        actionRefreshCompleted(page, this.aea_content_refresh_layout)
        // Parses the raw body with a TypeToken so Gson keeps the generic element type
        // EnterpriseAccountListBean.
        val base = com.google.gson.Gson().fromJson<EnterpriseIndexBaseBean<EnterpriseAccountListBean>>(
                response?.body(), object : com.google.gson.reflect.TypeToken<EnterpriseIndexBaseBean<EnterpriseAccountListBean>>() {}.type)
        when (base.status) {
            0 -> {
                // Cleared before appending so repeated loads replace the header text instead of
                // stacking it.
                if (sbListHeaderInfo.isNotEmpty()) sbListHeaderInfo.delete(0, sbListHeaderInfo.length)
                sbListHeaderInfo.append("企业名称: ").append(base.company).append("\n")
                        .append("加入时间: ").append(base.joinDate).append("\n")
                        .append("企业负责人: ").append(base.leading).append(" ").append(GzCharTool.formatPhoneForIgnore(base.phone))

                // The button is visible unless membershipState is 1. The listener captures this
                // response's base, so clicks use the state from the latest successful load.
                this.aea_bottom_btn_membercard_setting_root.visibility = if (base.membershipState != 1) View.VISIBLE else View.GONE
                this.aea_bottom_btn_membercard_setting_root.setOnClickListener {
                    // State 3 blocks the settings screen and shows a toast. Any other state opens
                    // it, passing the state as an extra, with request code 7010 handled in
                    // onActivityResult.
                    if (base.membershipState != 3) {
                        val intent = Intent(this, EnterpriseAccountSettingsActivity::class.java).apply {
                            putExtra("enterprise_account_state", base.membershipState)
                        }
                        startActivityForResult(intent, 7010)
                    } else {
                        GzToastTool.instance(this).show("您已选择企业会籍卡, 在其过期之前不能恢复")
                    }
                }

                // A null list leaves datas unchanged. Page 1 replaces rows and later pages append.
                // If the result is still empty, the placeholder row is added; otherwise setNoMore
                // receives the size of this page's list.
                base.list?.let {
                    if (page == 1 && datas.isNotEmpty()) datas.clear()
                    datas.addAll(it)
                    if (datas.isEmpty()) {
                        datas.add(EnterpriseAccountListBean().apply {
                            flag_empty = -1
                        })
                    } else {
                        this.aea_content_refresh_layout?.setNoMore(it.size)
                    }
                }
            }

            else -> {
                // A non-zero status shows the server message and returns before
                // notifyDataSetChanged, so the list and header keep their previous contents.
                GzToastTool.instance(this).show(base.msg)
                return
            }
        }
        // One full redraw covers both the rebuilt header and the changed rows.
        this.aea_content_refresh_layout?.adapter?.notifyDataSetChanged()
    }

    /**
     * Pull-to-refresh and result 7011 both land here and restart from page 1; onLoaded then clears
     * the old rows.
     */
    override fun onRefresh() {
        page = 1
        presenter.indexList(page)
    }
}
