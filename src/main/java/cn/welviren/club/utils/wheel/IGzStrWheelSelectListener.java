/*
 * Listener told which wheel index was selected and that item's string.
 */
package cn.welviren.club.utils.wheel;

public interface IGzStrWheelSelectListener {
    void onSelectedWheelItem(int wheel_index, String wheel_item_data);
}
