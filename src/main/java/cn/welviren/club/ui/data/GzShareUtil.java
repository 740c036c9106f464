/*
 * Renders a view into a screen-sized bitmap and writes it out as a JPEG, either to a
 * Pictures/Clubapp folder on external storage or to the app's private files folder.
 * savePicture2Local creates the folder if it is missing and names the file after the current time
 * in milliseconds. It reports the outcome in the log, by toast for public saves, and through its
 * return value. The last bitmap stays in a field until release recycles it.
 */
package cn.welviren.club.ui.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzToastTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class GzShareUtil {

    private static final String TAG = "GzShareUtil";

    private Bitmap bitmap;
    private Context context;

    GzShareUtil(Context context) {
        this.context = context;
    }

    /**
     * Can be called repeatedly; once the field is null, later calls do nothing.
     */
    public void release() {
        if (null != bitmap) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * @param toPublicDir 是否保存到公共图片目录
     * @param viewHolder  要绘制保存的View
     */
    public boolean savePicture2Local(boolean toPublicDir, View viewHolder) {
        File dirFile;
        if (toPublicDir) {
            dirFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "Pictures" + File.separator + "Clubapp" + File.separator);
        } else {
            dirFile = new File(context.getFilesDir().getAbsolutePath());
        }

        if (!dirFile.exists())
            dirFile.mkdirs();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Each ARGB_8888 pixel takes four bytes, so a 1080 by 1920 screen needs 8,294,400 bytes.
        // The size follows the screen, not the view being drawn.
        bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        //画出view到bitmap上，再将bitmap保存到文件
        Canvas canvas = new Canvas(bitmap);
        viewHolder.draw(canvas);

        // Names take the form <millis>.jpg, so two saves in the same millisecond map to the same
        // file.
        File filePicture = new File(dirFile.getAbsolutePath(), System.currentTimeMillis() + ".jpg");

        try {
            if (filePicture.exists()) {
                dirFile.delete();
            } else {
                filePicture.createNewFile();
            }

            // The finally block closes the stream even when compress or flush throws; the
            // exception then reaches the catch below.
            OutputStream os = new FileOutputStream(filePicture);
            try {
                if (null != bitmap)
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
            } finally {
                os.close();
            }

            GzLog.e(TAG, "savePicture2Local: 保存成功\n" + filePicture.getAbsolutePath()
                    + "   length=" + filePicture.length());

            // Only public saves show a toast; private saves report through the return value and
            // the log alone.
            if (toPublicDir) {
                GzToastTool.instance(context).show("保存成功 至 " + filePicture.getAbsolutePath());
            }
            return true;

        } catch (Exception e) {
            GzLog.e(TAG, "savePicture2Local: 写入本地Failed\n" + e.getMessage() + "\n" + filePicture.getAbsolutePath());
            if (toPublicDir) {
                GzToastTool.instance(context).show("保存失败");
            }
            return false;
        }
    }


}
