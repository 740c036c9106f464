/*
 * Holds three public double values with no accessors, which default to 0.0, and a private message
 * behind a getter and setter.
 */
package cn.welviren.club.bean;

public class BodyUnfoldBean {
    public double processMax;
    public double processMin;
    public double processValue;
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
