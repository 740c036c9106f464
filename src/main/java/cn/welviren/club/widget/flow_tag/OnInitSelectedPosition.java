/*
 * Adapter hook: returning true marks a tag position as initially selected.
 */
package cn.welviren.club.widget.flow_tag;

/**
 * FlowTagLayout 的适配器实现它, 告诉哪些标签一开始就是选中的.
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
