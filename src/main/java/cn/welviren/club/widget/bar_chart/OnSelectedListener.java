package cn.welviren.club.widget.bar_chart;

/**
 * 柱子被选中 (点击或滑动停在中间) 的回调, index 为柱子在图表里从左数的位置
 */
public interface OnSelectedListener {
    void onSelectedListener(int index, PartModel partModel);
}
