/*
 * Callback that receives a screenshot as a Bitmap.
 */
package cn.welviren.club.utils.capture;

import android.graphics.Bitmap;

public interface WebScreenShotBitmapCallback {
    void screenShot(Bitmap bitmap);
}
