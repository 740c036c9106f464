/*
 * Hosts the body-measurement detail screen inside a dark title bar. init reads the required test
 * id and the history flag from the intent and places FmUserBodyMeasure into aubm_fm_root. The
 * fragment hands its detail data back through jumpSharePage, which this activity stores. The right
 * title button then opens UserBodyMeasureShareActivity with that data, or with an empty bean if
 * nothing has arrived yet.
 */
package cn.welviren.club.ui.data.body

import android.content.Intent
import android.graphics.Color
import cn.welviren.club.R
import cn.welviren.club.bean.data.UserBodyMeasureDetailDataBean
import cn.welviren.club.fragment.data.FmUserBodyMeasure
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.ViewUtils
import kotlinx.android.synthetic.main.activity_user_body_measure.*

/**
 * 描述:
 * 用户个人中心 - 体测
 *
 */
class UserBodyMeasureActivity : BaseActivityKotWrapper(), FmUserBodyMeasure.BodyShareDataLisener {

    private val TAG = javaClass.simpleName

    // Stays null until the fragment calls jumpSharePage; only the latest reported data is kept.
    private var measureData: UserBodyMeasureDetailDataBean? = null

    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this, false)
        layout_title_root.setBackgroundColor(Color.parseColor("#404250"))
        layout_title_btn_back.setImageResource(R.mipmap.icon_title_back_white)
        layout_title_btn_back.setOnClickListener { finish() }

        layout_title_tv_title.setTextColor(resColor(R.color.color_white))
        layout_title_tv_title.text = "体测数据"
        ViewUtils.setDrawables(this, layout_title_btn_right, 2, R.mipmap.icon_user_data_share_white)

        layout_title_btn_right.setOnClickListener {
            // The "measure_data" key must match the key UserBodyMeasureShareActivity reads; a tap
            // before any callback sends a blank bean instead of null.
            startActivity(Intent(this, UserBodyMeasureShareActivity::class.java).putParcelExtra("measure_data", measureData
                    ?: UserBodyMeasureDetailDataBean()))
        }

        //体测id
        val testId = intent.getStringExtra("user_body_measure_test_id")!!
        //是否来自历史记录
        val isFromHistory = intent.getBooleanExtra("user_body_measure_test_from_history", false)

        val trans = supportFragmentManager.beginTransaction()
        // replace leaves a single fragment in the container, so the one FmUserBodyMeasure is the
        // only source of share data.
        trans.replace(R.id.aubm_fm_root, FmUserBodyMeasure.instance(testId, isFromHistory))
        trans.commit()
    }

    override fun layoutResId(): Int = R.layout.activity_user_body_measure


    //体测分享数据回调
    override fun jumpSharePage(data: UserBodyMeasureDetailDataBean) {
        this.measureData = data
    }

}
