package cn.welviren.club;

/**
 * Head of the answers of the Saas (gym) server: errorCode 0 is success, otherwise message says why.
 */
public class BaseGgGymRespose {
    public int errorCode;
    public String message;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
