/*
 * Stand-in for Alibaba's Sophix hot-fix SDK (com.taobao.sophix): the patch status callback.
 */
package com.taobao.sophix;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
