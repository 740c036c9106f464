package cn.welviren.club.widget;

/**
 * 列表加载完成后的回调
 */
public interface GzLazyRvLoadFinishedCallBack {
    /**
     * 加载完成
     *
     * @param obj
     */
    void loadFinish(Object obj);
}
