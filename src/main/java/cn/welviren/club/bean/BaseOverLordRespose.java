/*
 * Plain holder for a status code and three String values; each field is public and also has a
 * getter and setter.
 */
package cn.welviren.club.bean;

public class BaseOverLordRespose {
    /**
     * status is a primitive int, so a status that was never set reads as 0 rather than null.
     */
    public int status;
    public String times;
    public String msg;
    public String quantity;

    public String getMsg() {
        return msg;
    }

    public String getQuantity() {
        return quantity;
    }

    public int getStatus() {
        return status;
    }

    public String getTimes() {
        return times;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
