/*
 * Shows the details of one red packet coupon. init takes the list bean passed in the Intent and
 * renders it at once through a copied MyRedpacketDetailBean, then asks FmRedpacketPresenter for
 * the full detail. The reply arrives in onLoaded or onFailed. A zero status renders the same views
 * again through initDetail. Any other status shows the message and disables both action buttons.
 * Both buttons open further screens keyed by the coupon id of the Intent bean.
 */
package cn.welviren.club.ui.my.redpacket

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import android.widget.TextView
import cn.welviren.club.R
import cn.welviren.club.bean.MyRedpacketDetailBean
import cn.welviren.club.bean.MyRedpacketListBean
import cn.welviren.club.fragment.self.redpacket.FmRedpacketPresenter
import cn.welviren.club.fragment.self.redpacket.FmRedpacketView
import cn.welviren.club.ui.BaseActivityWrapper
import cn.welviren.club.ui.buy.desc.GzDescDetail
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import com.google.gson.Gson
import com.lzy.okgo.model.Response
import java.util.Locale

class MyRedpacketDetailActivity : BaseActivityWrapper(), FmRedpacketView
{

    private val presenter = FmRedpacketPresenter()
    // Assigned in init from the "red_packet_detail" extra; the click listeners read couponsId from
    // it when tapped.
    private lateinit var redPacketBean: MyRedpacketListBean

    override fun layoutResId(): Int
    {
        return R.layout.activity_my_redpacket_detail
    }

    private fun initDetail(datas: MyRedpacketDetailBean?)
    {
        // Name and category go on separate lines; toString turns a missing value into the literal
        // text "null".
        val shareDesc = "${datas?.couponName.toString()}\n${datas?.couponCategory.toString()}"
        val ss = SpannableString(shareDesc)
        val idx = shareDesc.indexOf("\n")
        // The template always inserts a newline, so idx is found and only the first line, the
        // coupon name, is scaled to 1.89 times.
        ss.setSpan(RelativeSizeSpan(1.89f), 0, idx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.amrd_tv_title)?.text = ss

        // When the helper accepts the start and end times with the argument 20, the coupon is
        // shown as permanently valid; otherwise the start-to-end range is printed.
        if (GzCharTool.compareDateAndDateByDefPattern(datas?.starttime, datas?.endtime, 20))
            findViewById<TextView>(R.id.amrd_tv_valid_date)?.text = "永久有效"
        else
        {
            findViewById<TextView>(R.id.amrd_tv_valid_date)?.text = String.format(Locale.CHINESE,
                    "有效期 %s 至 %s", datas?.starttime, datas?.endtime)
        }
        findViewById<TextView>(R.id.amrd_tv_desc)?.text = String.format(Locale.CHINESE, "适用产品: %s", datas?.products)

        // initDetail runs once with the cached data and again after the server reply, so these
        // listeners are set twice; the later one replaces the earlier.
        findViewById<TextView>(R.id.amrd_btn_using_attention)?.apply {
            setOnClickListener {
                startActivity(
                        Intent(this@MyRedpacketDetailActivity, GzDescDetail::class.java)
                                .putExtra("sunpig_desc_type", 3)
                                .putExtra("redpacket_coupon_id", redPacketBean.couponsId)
                )
            }
        }
        findViewById<TextView>(R.id.amrd_btn_apply_club)?.apply {
            setOnClickListener {
                startActivity(
                        Intent(this@MyRedpacketDetailActivity, MyRedpacketApplyClubListActivity::class.java)
                                .putExtra("redpacket_coupon_id", redPacketBean.couponsId)
                )
            }
        }
    }

    override fun init()
    {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this, false)
        GzSlidr.init(this)
        findViewById<TextView>(R.id.layout_title_tv_title).setTextColor(resColor(R.color.color_white))
        findViewById<TextView>(R.id.layout_title_tv_title).text = "详情"
        findViewById<ImageView>(R.id.layout_title_btn_back).setImageResource(R.mipmap.icon_title_back_white)
        findViewById<ImageView>(R.id.layout_title_btn_back).setOnClickListener { finish() }

        presenter.attach(this)
        redPacketBean = intent.getParcelableExtra("red_packet_detail")
        //先用已有数据显示
        val details = MyRedpacketDetailBean()
        details.copyOf(redPacketBean)
        initDetail(details)

        // The detail request is keyed by both the grant id and the coupon id of the passed bean.
        presenter.redpacketDetail(redPacketBean.grantId, redPacketBean.couponsId)

    }

    override fun onFailed()
    {
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    override fun onLoaded(resp: Response<String>?)
    {
        val details = Gson().fromJson(resp?.body() ?: "", MyRedpacketDetailBean::class.java!!)
        // Only status 0 counts as success; the server values then overwrite the cached display.
        if (details.status == 0)
        {
            initDetail(details)
        } else
        {
            GzToastTool.instance(this).show(details.msg)
            // On a server-side error the follow-up actions are blocked, while the cached data
            // stays visible.
            findViewById<TextView>(R.id.amrd_btn_apply_club)?.isEnabled = false
            findViewById<TextView>(R.id.amrd_btn_using_attention)?.isEnabled = false
        }
    }
}
