/*
 * Stands in for net.moyokoo.diooto.config.DiootoConfig (Diooto image preview, served by no
 * registry): the two preview types under their shortened names, i = pictures, j = video.
 */
package net.moyokoo.diooto.config;

public class DiootoConfig {
    public static final int i = 0;
    public static final int j = 1;
}
