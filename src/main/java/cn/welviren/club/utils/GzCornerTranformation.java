package cn.welviren.club.utils;

import g.a.a.a.c;

import java.security.MessageDigest;

public class GzCornerTranformation extends c
{
    public GzCornerTranformation(int cornerRadius, int cornerType)
    {
        super(cornerRadius, cornerType);
    }

    private static String STRING_CHARSET_NAME = "UTF-8";

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest)
    {
    }
}
