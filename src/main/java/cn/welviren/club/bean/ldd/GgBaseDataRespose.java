package cn.welviren.club.bean.ldd;

/**
 * data is a single value read as text (for example the hours before a class within which a
 * booking can no longer be cancelled).
 */
public class GgBaseDataRespose extends GgBaseRespose {

    private String data;

    public String getData() {
        return data;
    }
}
