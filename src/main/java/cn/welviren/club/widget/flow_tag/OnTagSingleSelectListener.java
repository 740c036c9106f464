package cn.welviren.club.widget.flow_tag;

/**
 * 单个标签被点: position 是它的位置, selected 是点过之后它是否选中.
 */
public interface OnTagSingleSelectListener {
    void onItemSelect(FlowTagLayout parent, int position, boolean selected);
}
