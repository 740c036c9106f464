/*
 * Holds the outcome of an action as nine String fields with paired getters and setters, plus a
 * toString for logging. No method does more than read or write its own field, so every value stays
 * null until a setter, or code in the same package, assigns it.
 */
package cn.welviren.club.bean;

public class ActionResult {

    /**
     * These fields have no access modifier, so any class in the same package can read and write
     * them directly without going through the setters.
     */
    String action_type;
    String code;
    String msg;
    String tel;
    String order_tel;
    String request_id;
    String access_token;
    String verify_token;
    String verify_order_id;

    public String getAccess_token() {
        return access_token;
    }

    public String getAction_type() {
        return action_type;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrder_tel() {
        return order_tel;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getTel() {
        return tel;
    }

    public String getVerify_order_id() {
        return verify_order_id;
    }

    public String getVerify_token() {
        return verify_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrder_tel(String order_tel) {
        this.order_tel = order_tel;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setVerify_order_id(String verify_order_id) {
        this.verify_order_id = verify_order_id;
    }

    public void setVerify_token(String verify_token) {
        this.verify_token = verify_token;
    }

    /**
     * Builds a one-line summary of eight fields in declaration order. access_token is the one
     * field left out. A null field prints as the text null inside the quotes, for example
     * code='null'.
     */
    @Override
    public String toString() {
        return "ActionResult{" +
                "action_type='" + action_type + '\'' +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", tel='" + tel + '\'' +
                ", order_tel='" + order_tel + '\'' +
                ", request_id='" + request_id + '\'' +
                ", verify_token='" + verify_token + '\'' +
                ", verify_order_id='" + verify_order_id + '\'' +
                '}';
    }
}
