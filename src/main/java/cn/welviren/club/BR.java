/*
 * Holds the data-binding resource id table, whose only entry is _all.
 */
package cn.welviren.club;

public class BR {
  public static final int _all = 0;
}
