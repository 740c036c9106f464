package cn.welviren.club.bean;

/**
 * Head of every answer from the club's servers. The main server fills status (0 = success) and
 * msg; the Saas servers fill errorCode (0 = success) and message. 40108 in either means the
 * sign-in has expired.
 */
public class BaseRespose {
    public int status;
    public String msg;
    public int errorCode;
    public String message;
    public int cardStatus;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    /**
     * Success for either kind of server: an answer that fills neither code counts as success.
     */
    public boolean isSuccessK() {
        return status == 0 && errorCode == 0;
    }
}
