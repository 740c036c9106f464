/*
 * Shows an icon above a small caption for the home title bar, both read from styled attributes,
 * and hides either part when its attribute is absent. startSwing replays a swing animation on the
 * icon every 1200 ms on the main thread until stopSwing disposes the subscription. Starting again
 * first stops the previous timer, so each view runs at most one timer. When the icon is hidden,
 * startSwing does nothing.
 */
package cn.welviren.club.widget

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.welviren.club.R
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.ViewUtils
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class GzHomeTitleActivitiesView(context: Context?, set: AttributeSet?) : LinearLayout(context, set) {


    private var iconResId = 0

    private val ivIcon = ImageView(context)
    private var txtActivities = ""
    private val tvActivities = TextView(context)

    init {
        // Index 0 is read as the icon resource and index 1 as the caption; a null context or a
        // missing attribute gives 0 or an empty string.
        val array = context?.obtainStyledAttributes(set, R.styleable.GzHomeTitleActivitiesView)

        iconResId = array?.getResourceId(0, 0) ?: 0
        txtActivities = array?.getString(1) ?: ""
        array?.recycle()

        orientation = VERTICAL
        gravity = Gravity.CENTER

        val fullLp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        val wrapLp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        tvActivities.layoutParams = fullLp
        ivIcon.layoutParams = wrapLp

        // The cast holds because LinearLayout.LayoutParams extends MarginLayoutParams; the margin
        // puts a 3 dp gap between the icon and the caption.
        val lp = tvActivities.layoutParams as MarginLayoutParams
        lp.topMargin = ViewUtils.dp2px(resources, 3F)
        tvActivities.layoutParams = lp

        tvActivities.textSize = 7F
        tvActivities.setTextColor(resources.getColor(R.color.color_grey_900))

        addView(ivIcon)
        addView(tvActivities)

        // A resource id of 0 means no icon was given.
        if (iconResId == 0) {
            ivIcon.visibility = View.GONE
        } else {
            ivIcon.visibility = View.VISIBLE
            ivIcon.setImageResource(iconResId)
        }

        if (TextUtils.isEmpty(txtActivities)) {
            tvActivities.visibility = View.GONE
        } else {
            tvActivities.visibility = View.VISIBLE
            tvActivities.text = txtActivities
        }
    }

    private var disposable: Disposable? = null
    private val TAG = GzHomeTitleActivitiesView::class.java.simpleName

    fun startSwing() {
        GzLog.e(TAG, "startSwing: \n")
        if (ivIcon.visibility == View.VISIBLE) {
            stopSwing()
            // With an initial delay of 0 the first swing plays at once. After that one plays every
            // 1200 ms, and each lasts 600 ms, so the icon rests for about 600 ms between swings.
            disposable = Observable.interval(0, 1200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<Long> {
                        override fun accept(tick: Long) {
                            YoYo.with(Techniques.Swing)
                                    .duration(600)
                                    .repeat(0)
                                    .repeatMode(ValueAnimator.RESTART)
                                    .playOn(ivIcon)
                        }
                    })
        }
    }

    fun stopSwing() {
        // Only stops further swings; the field keeps the disposed subscription until startSwing
        // replaces it.
        disposable?.dispose()
    }

}
