/*
 * Carries the fields of an advertisement record on top of what BaseRespose supplies, with a getter
 * and a setter per field and no other logic.
 */
package cn.welviren.club.bean;

public class AdsIndexBean extends BaseRespose {

    /**
     * advertisHours and allowSkip are Strings like the rest, so a caller that needs a number or a
     * flag must parse them itself and handle null or non-numeric text.
     */
    private String advertisHours;
    private String advertisementUrl;
    private String allowSkip;
    private String imageUrl;
    private String title;

    public String getAdvertisHours() {
        return advertisHours;
    }

    public String getAdvertisementUrl() {
        return advertisementUrl;
    }

    public String getAllowSkip() {
        return allowSkip;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setAdvertisHours(String advertisHours) {
        this.advertisHours = advertisHours;
    }

    public void setAdvertisementUrl(String advertisementUrl) {
        this.advertisementUrl = advertisementUrl;
    }

    public void setAllowSkip(String allowSkip) {
        this.allowSkip = allowSkip;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
