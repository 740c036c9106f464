/*
 * Carries one logged network exchange, namely the request path, params and headers plus the
 * response code, headers and body. Android can pass it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order, because a Parcel is
 * read back by position.
 */
package cn.welviren.club.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GzLogcatListBean implements Parcelable {

    public String tip;
    public String path;
    public String params;
    public String reqHeader;
    public String respHeader;
    public int respCode;
    public String respBody;

    public GzLogcatListBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is tip, path, params, reqHeader, respHeader, respCode, respBody. Changing it
        // here without the same change in the Parcel constructor shifts every later value.
        dest.writeString(this.tip);
        dest.writeString(this.path);
        dest.writeString(this.params);
        dest.writeString(this.reqHeader);
        dest.writeString(this.respHeader);
        dest.writeInt(this.respCode);
        dest.writeString(this.respBody);
    }

    /**
     * reqHeader, respHeader and respBody stay null and respCode stays 0 here. The five-argument
     * form adds code and body but still leaves both headers null.
     */
    public GzLogcatListBean(String tip, String path, String params) {
        this.tip = tip;
        this.path = path;
        this.params = params;
    }

    public GzLogcatListBean(String tip, String path, String params, int respCode, String respBody) {
        this.tip = tip;
        this.path = path;
        this.params = params;
        this.respCode = respCode;
        this.respBody = respBody;
    }

    protected GzLogcatListBean(Parcel in) {
        this.tip = in.readString();
        this.path = in.readString();
        this.params = in.readString();
        this.reqHeader = in.readString();
        this.respHeader = in.readString();
        this.respCode = in.readInt();
        this.respBody = in.readString();
    }

    public static final Creator<GzLogcatListBean> CREATOR = new Creator<GzLogcatListBean>() {
        @Override
        public GzLogcatListBean createFromParcel(Parcel source) {
            return new GzLogcatListBean(source);
        }

        @Override
        public GzLogcatListBean[] newArray(int size) {
            return new GzLogcatListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
