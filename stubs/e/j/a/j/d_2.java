package e.j.a.j;

/**
 * Stand-in for OkGo's Progress (com.lzy.okgo.model.Progress, not served): bytes done and total
 * of an upload or a download.
 */
public class d_2 {
    public long currentSize;
    public long totalSize = -1;
    public float fraction;

    public d_2() {
    }

    public d_2(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
    }
}
