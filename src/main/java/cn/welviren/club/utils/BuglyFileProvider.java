/*
 * Extends AndroidX FileProvider unchanged, under its own class name.
 */
package cn.welviren.club.utils;

import androidx.core.content.FileProvider;


public class BuglyFileProvider extends FileProvider {
}
