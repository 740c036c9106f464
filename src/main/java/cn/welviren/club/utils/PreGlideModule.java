package cn.welviren.club.utils;

import com.bumptech.glide.q.a;

/**
 * Adds no members; all behaviour comes from the superclass.
 */
public class PreGlideModule extends a
{
}
