/*
 * A FileProvider subclass that adds nothing, inheriting all of FileProvider's behaviour.
 */
package cn.welviren.club.utils;

import androidx.core.content.FileProvider;

public class PictureFileProvider extends FileProvider
{
}
