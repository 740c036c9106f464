package cn.welviren.club.utils;

/**
 * Carries one tag string. BasePresenter sets it to the view class's simple name on attach.
 */
public class BaseModel {

    private String tag;

    public void attachTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

}
