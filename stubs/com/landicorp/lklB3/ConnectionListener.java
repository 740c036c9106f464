/*
 * Stand-in for the Landi LKL B3 band library's connection listener, which no registry serves:
 * the band reports (onConnectResult) whether a connection came up, and an error code.
 */
package com.landicorp.lklB3;

public interface ConnectionListener {
    void onConnectResult(boolean isOk, int err);
}
