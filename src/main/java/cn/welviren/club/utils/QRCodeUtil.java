/*
 * Renders a string as a QR code Bitmap with zxing and can overlay a centred logo.
 * createQRCodeBitmap encodes the content into a module matrix and paints each set module from a
 * background image or a dark colour, and each unset one with a light colour. It then hands the
 * result to addLogo when a logo is given.
 */
package cn.welviren.club.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil
{
    /**
     * Returns null for a null QR bitmap and the QR bitmap itself for a null logo; a logoPercent
     * outside 0 to 1 becomes 0.2.
     */
    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logoBitmap, float logoPercent)
    {
        if (qrBitmap == null)
        {
            return null;
        }
        if (logoBitmap == null)
        {
            return qrBitmap;
        }
        if (logoPercent < 0 || logoPercent > 1)
        {
            logoPercent = 0.2f;
        }

        int qrBitmapWidth = qrBitmap.getWidth();
        int qrBitmapHeight = qrBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();

        Bitmap blankBitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(blankBitmap);
        canvas.drawBitmap(qrBitmap, 0, 0, null);
        // Separate scale factors make the logo span logoPercent of both QR width and height, so
        // its aspect ratio can change. Scaling about the centre keeps it centred: a 500×500 code,
        // 200×200 logo and 0.2 give scale 0.5, so the logo drawn at (150,150)–(350,350) lands at
        // (200,200)–(300,300).
        float sw = qrBitmapWidth * logoPercent / logoWidth;
        float sh = qrBitmapHeight * logoPercent / logoHeight;
        canvas.scale(sw, sh, qrBitmapWidth / 2, qrBitmapHeight / 2);// 设置缩放比例
        canvas.drawBitmap(logoBitmap, qrBitmapWidth / 2 - logoWidth / 2, qrBitmapHeight / 2 - logoHeight / 2, null);
        return blankBitmap;

    }

    /**
     * Returns null for empty content, a negative width or height, or a WriterException; each hint
     * is passed to zxing only when its string is non-empty.
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, String character_set, String err_correction, String space, int color_black, int color_white, Bitmap logo, float logoSize, Bitmap backgroud)
    {
        if (TextUtils.isEmpty(content))
        {
            return null;
        }

        if (widthPix >= 0 && heightPix >= 0)
        {
            try
            {
                Hashtable<EncodeHintType, String> hst = new Hashtable<>();
                if (!TextUtils.isEmpty(character_set))
                {
                    hst.put(EncodeHintType.CHARACTER_SET, character_set);
                }
                if (!TextUtils.isEmpty(err_correction))
                {
                    hst.put(EncodeHintType.ERROR_CORRECTION, err_correction);
                }
                if (!TextUtils.isEmpty(space))
                {
                    hst.put(EncodeHintType.MARGIN, space);
                }
                BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);
                int w = widthPix;
                int h = heightPix;
                //图片中的数据,用于渲染, 下面for循环时会赋值
                int[] data = new int[w * h];
                if (backgroud != null)
                {
                    //图片的像素数据, 在该使用的(二维码为黑的地方)时候会赋值回来
                    backgroud = Bitmap.createScaledBitmap(backgroud, w, h, false);
                }
                for (int y = 0; y < h; y++)
                {
                    for (int x = 0; x < w; x++)
                    {
                        // A set module takes the pixel at the same point of the background, which
                        // was scaled to w×h, or color_black when there is none.
                        if (matrix.get(x, y))
                        {
                            if (backgroud != null)
                            {
                                //背景图像素数据
                                data[y * w + x] = backgroud.getPixel(x, y);
                            } else
                            {
                                data[y * w + x] = color_black;
                            }
                        } else
                        {
                            data[y * w + x] = color_white;
                        }
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                // Stride w matches the y * w + x indexing used to fill data.
                bitmap.setPixels(data, 0, w, 0, 0, w, h);

                if (logo != null)
                {
                    return addLogo(bitmap, logo, logoSize);
                } else
                {
                    return bitmap;
                }
            } catch (WriterException e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }


}
