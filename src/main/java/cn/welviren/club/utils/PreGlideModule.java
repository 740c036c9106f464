/*
 * An AppGlideModule subclass overriding no methods, so every hook keeps AppGlideModule's
 * behaviour.
 */
package cn.welviren.club.utils;

import com.bumptech.glide.module.AppGlideModule;

public class PreGlideModule extends AppGlideModule
{
}
