/*
 * Holds a reply with a code, a request id and one nested object; ObjectBean carries an order bill
 * string and a phone number string. Both types are plain holders with getters and setters.
 */
package cn.welviren.club.bean;

/**
 * Unlike most holders beside it, it does not extend BaseRespose, so it declares its own code
 * field.
 */
public class OxLoginMobileBean {


    private String code;
    private ObjectBean object;
    private String request_id;

    public String getCode() {
        return code;
    }

    public ObjectBean getObject() {
        return object;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public static class ObjectBean {

        private String order_bill;
        private String tel;

        public String getOrder_bill() {
            return order_bill;
        }

        public String getTel() {
            return tel;
        }

        public void setOrder_bill(String order_bill) {
            this.order_bill = order_bill;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }

}
