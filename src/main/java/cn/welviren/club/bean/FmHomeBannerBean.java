package cn.welviren.club.bean;

/**
 * One banner of the home page (bannerlist). type "1" is the top banner; addressUrl is the page a
 * tap opens, with title as its title.
 */
public class FmHomeBannerBean {
    private String type;
    private String imageUrl;
    private String addressUrl;
    private String title;

    public String getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAddressUrl() {
        return addressUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setAddressUrl(String addressUrl) {
        this.addressUrl = addressUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 适配 near: a banner row of the older home list, row type 9 for type "1" and 3 (ad) otherwise.
     */
    public FmHome_NearListBean copy() {
        FmHome_NearListBean b = new FmHome_NearListBean();
        b.setAdsType(getType());
        b.setImageUrl(getImageUrl());
        b.setAddressUrl(getAddressUrl());
        b.setTitle(getTitle());
        b.setType("1".equals(getType()) ? 9 : 3);
        return b;
    }
}
