/*
 * Holds a payment info string, a server time as a long, and a public voucher id; only the first
 * two have getters and setters, while voucherId is read and written directly.
 */
package cn.welviren.club.bean;

public class OrderPay4AlipayBean extends BaseRespose {
    private String pay_url_info;
    private long server_time;
    public String voucherId;

    public String getPay_url_info() {
        return pay_url_info;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setPay_url_info(String pay_url_info) {
        this.pay_url_info = pay_url_info;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }
}
