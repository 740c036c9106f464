/*
 * Callback that receives every selected tag position after each tag click.
 */
package cn.welviren.club.widget.flow_tag;

import java.util.List;

/**
 * 标签选中变化: selectedList 是此刻全部选中的位置 (升序).
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
