/*
 * Holds one moments contact for an indexed, pinyin-sorted contact list. The indexer reads the
 * display text through getFieldIndexBy and stores the text and its pinyin through the two setters.
 */
package cn.welviren.club.bean.moment;

import cn.welviren.club.widget.select_city.IndexableEntity;

/**
 * 朋友圈联系人; 按备注名或昵称建立拼音索引
 */
public class MomentsContactListBean implements IndexableEntity {

    private String memberId;
    private String memberNickName;
    private String remarkName;
    private String memberPic;

    /**
     * These two are transient, so standard Java serialization skips them; they are filled only
     * through the IndexableEntity setters.
     */
    private transient String fieldIndexBy;
    private transient String fieldPinyinIndexBy;

    public String getMemberId() {
        return memberId;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getMemberPic() {
        return memberPic;
    }

    @Override
    public String getFieldIndexBy() {
        return fieldIndexBy;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.fieldIndexBy = indexField;
    }

    /**
     * The pinyin is stored but this class offers no getter for it.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.fieldPinyinIndexBy = pinyin;
    }
}
