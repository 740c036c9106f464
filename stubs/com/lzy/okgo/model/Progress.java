package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Progress (com.lzy.okgo.model.Progress, not served): bytes done and total
 * of an upload or a download.
 */
public class Progress {
    public long currentSize;
    public long totalSize = -1;
    public float fraction;

    public Progress() {
    }

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
    }
}
