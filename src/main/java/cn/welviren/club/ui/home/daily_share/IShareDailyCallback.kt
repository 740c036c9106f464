/*
 * Lets the host receive the rendered card view and its background bitmap.
 */
package cn.welviren.club.ui.home.daily_share

import android.graphics.Bitmap
import android.view.View

interface IShareDailyCallback {
    fun onShareDailyBlurBitmap(blurBitmap: Bitmap?)
    fun onShareDailyView(view: View?)
}
