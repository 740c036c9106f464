/*
 * A Glide rounded-corner transformation that takes the radius and corner type just as its parent
 * does.
 */
package cn.welviren.club.utils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.security.MessageDigest;

public class GzCornerTranformation extends RoundedCornersTransformation
{
    public GzCornerTranformation(int cornerRadius, int cornerType)
    {
        super(cornerRadius, cornerType);
    }

    private static String STRING_CHARSET_NAME = "UTF-8";

    /**
     * Delegates unchanged, so disk cache keys match the parent's keys.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest)
    {
        super.updateDiskCacheKey(messageDigest);
    }
}
