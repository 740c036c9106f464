package net.moyokoo.diooto.config;

/**
 * Replacement for diooto's DiootoConfig (net.moyokoo.diooto.config, not served): the preview
 * types, under the shortened names its caller uses (i: photos, j: videos).
 */
public class DiootoConfig {
    public static final int i = 1;
    public static final int j = 2;
}
