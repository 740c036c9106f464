/*
 * Declares an empty type with no members or behavior.
 */
package cn.welviren.club;

public class GzAppLike {
}
