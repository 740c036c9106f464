package cn.welviren.club.bean;

/**
 * 评价标签: the server sends id and title; tag is the text shown in the flow layout and
 * tagSelect its checked state.
 */
public class FlowTagBean {

    private String id;
    private String title;
    private String tag;
    private boolean tagSelect;

    public FlowTagBean() {
    }

    public FlowTagBean(String tag, boolean tagSelect) {
        this.tag = tag;
        this.tagSelect = tagSelect;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isTagSelect() {
        return tagSelect;
    }

    public void setTagSelect(boolean tagSelect) {
        this.tagSelect = tagSelect;
    }
}
