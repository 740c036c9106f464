package cn.welviren.club.bean.ldd;

/**
 * One tag of a coach, a store or a product (the tagList / instrument arrays of the home and club
 * lists). The lists show tagName.
 */
public class HomeCoachTagListBean {
    private String tagId;
    private String tagName;

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
