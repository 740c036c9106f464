/*
 * Inflates the club invite-code layout and wires its close button so that tapping it finishes the
 * activity.
 */
package cn.welviren.club.ui.home.invate_code

import android.widget.ImageView
import cn.welviren.club.R
import cn.welviren.club.ui.BaseActivityKotWrapper

class ClubInvateCodeActivity : BaseActivityKotWrapper() {

    private val TAG = this::class.java.simpleName

    override fun init() {

        findViewById<ImageView>(R.id.acic_btn_close).setOnClickListener { finish() }
    }

    override fun layoutResId(): Int {
        return R.layout.activity_club_invate_code
    }
}
