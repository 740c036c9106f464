/*
 * Adds to BaseRespose a public picture list whose element type E is chosen by the code that
 * declares the response.
 */
package cn.welviren.club.bean;

import java.util.List;

public class PicUrlListRespose<E> extends BaseRespose {

    public List<E> picUrl;

    public List<E> getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(List<E> picUrl) {
        this.picUrl = picUrl;
    }
}
