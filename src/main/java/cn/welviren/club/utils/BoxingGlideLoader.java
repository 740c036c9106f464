/*
 * Declares an empty class with no fields or methods.
 */
package cn.welviren.club.utils;

public class BoxingGlideLoader {


}
