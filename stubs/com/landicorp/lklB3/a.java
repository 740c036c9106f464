/*
 * Stand-in for the Landi LKL B3 band library's connection listener (com.landicorp.lklB3.a), which
 * the first commit lacks: the band reports whether a connection came up, and an error code.
 */
package com.landicorp.lklB3;

public interface a {
    void a(boolean isOk, int err);
}
