/*
 * Describes one image by URL, width and height text and a GzImgMimeType kind, and can be passed
 * between Android components as a Parcelable.
 */
package cn.welviren.club.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImgBean implements Parcelable {
    private String picUrl;
    /**
     * Width and height are kept as strings, so any caller that sizes a view has to parse them and
     * handle null.
     */
    private String picWidth;
    private String picHeight;
    private GzImgMimeType imgMimeType;

    public ImgBean() {
    }

    public GzImgMimeType getImgMimeType() {
        return imgMimeType;
    }

    public String getPicHeight() {
        return picHeight;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicWidth() {
        return picWidth;
    }

    public void setImgMimeType(GzImgMimeType imgMimeType) {
        this.imgMimeType = imgMimeType;
    }

    public void setPicHeight(String picHeight) {
        this.picHeight = picHeight;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPicWidth(String picWidth) {
        this.picWidth = picWidth;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back in this same order, picUrl, picWidth, picHeight, so
        // the two must change together.
        dest.writeString(this.picUrl);
        dest.writeString(this.picWidth);
        dest.writeString(this.picHeight);
    }

    /**
     * Only the URL is set here. Width, height and kind stay null until their setters run.
     */
    public ImgBean(String url) {
        this.picUrl = url;
    }

    protected ImgBean(Parcel in) {
        this.picUrl = in.readString();
        this.picWidth = in.readString();
        this.picHeight = in.readString();
    }

    public static final Creator<ImgBean> CREATOR = new Creator<ImgBean>() {
        @Override
        public ImgBean createFromParcel(Parcel source) {
            return new ImgBean(source);
        }

        @Override
        public ImgBean[] newArray(int size) {
            return new ImgBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
