/*
 * Adds the classroom name to the generic list answer, so one object carries both the room title
 * and its seat rows as items of type E.
 */
package cn.welviren.club.bean;

/**
 * 团课座位表: 教室名称与各排座位 (list)
 */
public class SeatSelectDetailBean<E> extends BaseListRespose<E> {

    private String classRoomName;

    public String getClassRoomName() {
        return classRoomName;
    }

    public void setClassRoomName(String classRoomName) {
        this.classRoomName = classRoomName;
    }
}
