/*
 * Stands in for net.moyokoo.diooto.config.DiootoConfig (Diooto image preview, served by no
 * registry): the two preview types, PHOTO (pictures) and VIDEO.
 */
package net.moyokoo.diooto.config;

public class DiootoConfig {
    public static final int PHOTO = 0;
    public static final int VIDEO = 1;
}
