package cn.welviren.club.callback;

/**
 * The club-response callback under the name the city, contacts and exercise-detail screens use:
 * {@link GzStringCallback}'s handling, with its availability flag read as isValid / checkResponse.
 */
public abstract class ResponseCallback extends GzStringCallback {

    /**
     * 请求成功且数据可用
     */
    public boolean isValid() {
        return isDataAvailable();
    }

    public boolean checkResponse() {
        return isDataAvailable();
    }
}
