/*
 * copy() and equals() work as a pair. copy() duplicates the nine profile fields plus status and
 * msg, while equals and hashCode look only at the nine. Two objects that differ only in status or
 * msg therefore count as equal. phone has no setter, so an edit cannot change it through this
 * class.
 */
package cn.welviren.club.bean;

import java.util.Objects;

/**
 * 用户资料 (编辑页): the profile fields come at the top level of the answer, beside status/msg.
 * copy() makes the snapshot the edit page compares against to find what changed.
 */
public class UserProfileBean extends BaseRespose {

    private String pic;
    private String name;
    private String nickname;
    private String sex;
    private String phone;
    private String birthday;
    private int height;
    private int weight;
    private int step;

    /**
     * Field-by-field copy. The strings are shared references, and since String is immutable a
     * later setter on either object cannot change the other. A field added to equals but not here
     * would keep its default in the copy and show up as a change that never happened.
     */
    public UserProfileBean copy() {
        UserProfileBean b = new UserProfileBean();
        // status and msg come from BaseRespose; they are copied even though equals ignores them.
        b.status = status;
        b.msg = msg;
        b.pic = pic;
        b.name = name;
        b.nickname = nickname;
        b.sex = sex;
        b.phone = phone;
        b.birthday = birthday;
        b.height = height;
        b.weight = weight;
        b.step = step;
        return b;
    }

    /** 编辑页改得到的字段都相同才算相同 (MyProfileAdapter.checkNeedSave 靠它判断要不要保存). */
    @Override
    public boolean equals(Object o) {
        // The same instance returns at once, and instanceof also turns null into false.
        if (this == o) return true;
        if (!(o instanceof UserProfileBean)) return false;
        UserProfileBean b = (UserProfileBean) o;
        // Numbers compare with ==, strings with Objects.equals, so two null birthdays match while
        // null against a set value does not.
        return height == b.height && weight == b.weight && step == b.step
                && Objects.equals(pic, b.pic) && Objects.equals(name, b.name)
                && Objects.equals(nickname, b.nickname) && Objects.equals(sex, b.sex)
                && Objects.equals(phone, b.phone) && Objects.equals(birthday, b.birthday);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the nine fields that equals compares, so equal objects always give equal
        // hashes.
        return Objects.hash(pic, name, nickname, sex, phone, birthday, height, weight, step);
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
