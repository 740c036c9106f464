/*
 * Runs a screen that converts an amount passed in the intent into coins through
 * SunpigCoinPresenter and shows the outcome. The progress value of the confirm
 * CircularProgressButton doubles as the screen state: 0 before a request, 50 while one runs, 100
 * after success and -1 after failure. A confirm tap sets 50 and calls convertToCoin, and the
 * presenter answers through onLoaded or onFailed. Those callbacks set the final progress and call
 * convertState to update the texts. The close icon reads the same progress to decide whether to
 * set result 7051 before finishing.
 */
package cn.welviren.club.ui.popup

import android.content.pm.ActivityInfo
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.widget.ImageView
import android.widget.TextView

import cn.welviren.club.R
import cn.welviren.club.bean.BaseRespose
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.my.coin.ISunpigCoinView
import cn.welviren.club.ui.my.coin.SunpigCoinPresenter
import cn.welviren.club.utils.GzCharTool
import cn.welviren.club.utils.GzImgVerticalCenterSpan
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.widget.button_progress.CircularProgressButton

import com.lzy.okgo.model.Response

/*
 *    desc   : 超级猪 圈币兑换界面
 */
class GzPw4ConvertIntegral : BaseActivityKotWrapper(), ISunpigCoinView
{
    private val TAG = GzPw4ConvertIntegral::class.java.simpleName

    // Attached to this view in init; convertToCoin results come back through onLoaded and
    // onFailed.
    private val presenter = SunpigCoinPresenter()

    //兑换结果
    private fun convertState(isStart: Boolean, isSucc: Boolean)
    {
        // The start state and the failure state show the same tip string; only the title differs.
        if (isStart)
        {
            findViewById<TextView>(R.id.agpci_tv_convert_state).text = "圈币兑换"
            findViewById<TextView>(R.id.agpci_tv_convert_tip).text = resString(R.string.sunpig_tip_convert_integral_dialog)
        } else
        {
            if (isSucc)
            {
                findViewById<TextView>(R.id.agpci_tv_convert_state).text = "兑换成功"
                findViewById<TextView>(R.id.agpci_tv_convert_tip).text = "您兑换了"
            } else
            {
                findViewById<TextView>(R.id.agpci_tv_convert_state).text = "兑换失败"
                findViewById<TextView>(R.id.agpci_tv_convert_tip).text = resString(R.string.sunpig_tip_convert_integral_dialog)
            }
        }

        // isSucc becomes the over flag, so only a successful result drops the original amount and
        // the arrow image and shows just the coin total.
        initConvertInfo(isSucc)
    }

    private fun initConvertInfo(over: Boolean)
    {
        // Defaults to 0.0 when the extra is absent, which gives a total of 0 coins.
        val num = intent.getDoubleExtra("sunpig_convert_num_integral", 0.0)
        //?圈币 积分
        val coin0 = Math.floor(num.times(0.01)).toInt()
        //?圈币 积分余数
        val coin_yushu = if (num % 100 > 0) 1 else 0
        // The total rounds up to the next whole coin per 100: num 250 gives floor(2.5)=2 plus 1
        // for the remainder of 50, so 3, while num 200 gives 2 plus 0, so 2.
        val str_last_convert_num = (if (!over) "${GzCharTool.formatNum4SportRecord(num, 2)} 圈币       " else "")
                .plus(coin0 + coin_yushu)
                .plus(" 圈币")
        val spannable = SpannableString(str_last_convert_num)
        // The seven-space gap exists only when the amount prefix was added. indexOf of the first
        // double space finds the start of that gap, so the image covers gap characters 2 to 4 and
        // leaves two spaces on each side.
        if (str_last_convert_num.contains("       "))
        {
            spannable.setSpan(
                    GzImgVerticalCenterSpan(this, R.mipmap.icon_pw4_convert_tocoin),
                    str_last_convert_num.indexOf("  ") + 2, str_last_convert_num.indexOf("  ") + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        findViewById<TextView>(R.id.agpci_tv_integral_to_coin).text = spannable
    }

    // Puts the confirm button into indeterminate mode and resets its progress to 0 before init
    // attaches the click listener.
    private fun initProgressBtn()
    {
        findViewById<CircularProgressButton>(R.id.agpci__progress_btn_confirm)
                .apply { setIndeterminateProgressMode(true) }
        findViewById<CircularProgressButton>(R.id.agpci__progress_btn_confirm)
                .apply { progress = 0 }
    }

    override fun init()
    {
        // Orientation is locked to portrait only below Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        StatusBarUtil.setStatusBarDarkFontAndTransparent(this, false)

        presenter.attach(this)

        findViewById<ImageView>(R.id.agpci_btn_close).setOnClickListener {
            // Progress 100 is set only by a successful onLoaded, so the 7051 result code is
            // returned only after a completed conversion.
            val state = findViewById<CircularProgressButton>(R.id.agpci__progress_btn_confirm).progress
            if (state == 100) setResult(7051)
            finish()
        }

        //button
        initProgressBtn()
        findViewById<CircularProgressButton>(R.id.agpci__progress_btn_confirm)
                .apply { progress = 0 }
                .setOnClickListener {
                    // The button's progress is the screen state, and the listener branches on it.
                    when (findViewById<CircularProgressButton>(R.id.agpci__progress_btn_confirm).progress)
                    {
                        -1 ->
                        {
                            // After a failure, resetting to 0 and clicking again re-enters this
                            // listener in the else branch, so one tap starts a new conversion.
                            findViewById<CircularProgressButton>(R.id.agpci__progress_btn_confirm).apply { progress = 0 }
                            findViewById<CircularProgressButton>(R.id.agpci__progress_btn_confirm).performClick()
                        }
                        // After success the confirm button acts like the close icon, which also
                        // sets the result.
                        100 -> findViewById<ImageView>(R.id.agpci_btn_close).performClick()
                        else ->
                        {
                            // Any other value sets 50 to mark the request as running before the
                            // presenter is called.
                            findViewById<CircularProgressButton>(R.id.agpci__progress_btn_confirm).apply { progress = 50 }
                            presenter.convertToCoin()
                        }
                    }
                }

        //初始默认
        convertState(true, false)
    }

    override fun onFailed()
    {
        // Network failure marks the button -1, so the next tap retries, and restores the failure
        // texts.
        findViewById<CircularProgressButton>(R.id.agpci__progress_btn_confirm).apply { progress = -1 }
        convertState(false, false)
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    override fun onLoaded(res: Response<String>?)
    {
        val base = com.google.gson.Gson().fromJson(res?.body(), BaseRespose::class.java)
        // A non-zero status is handled like a failure, but the toast shows the server's msg
        // instead of the generic string.
        if (base.status != 0)
        {
            findViewById<CircularProgressButton>(R.id.agpci__progress_btn_confirm).apply { progress = -1 }
            convertState(false, false)
            GzToastTool.instance(this).show(base.msg)
            return
        }

        findViewById<CircularProgressButton>(R.id.agpci__progress_btn_confirm).apply { progress = 100 }
        convertState(false, true)
    }

    override fun layoutResId() = R.layout.activity_gz_pw4_convert_integral

}
