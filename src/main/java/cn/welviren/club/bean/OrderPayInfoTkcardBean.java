/*
 * Holds payment details for a group card product: its name, product and style ids, price, a red
 * packet amount and a usable red packet value. All fields are private with plain getters and
 * setters and no logic.
 */
package cn.welviren.club.bean;

public class OrderPayInfoTkcardBean extends BaseRespose {

    /**
     * An int here while the red packet amount is a double, so this field cannot hold a fractional
     * value.
     */
    private int canUseRedpacket;


    private String groupcardName;


    private double price;

    private String productId;


    private double redPacket;

    private String styleId;

    public int getCanUseRedpacket() {
        return canUseRedpacket;
    }


    public String getGroupcardName() {
        return groupcardName;
    }


    public double getPrice() {
        return price;
    }


    public String getProductId() {
        return productId;
    }

    public double getRedPacket() {
        return redPacket;
    }


    public String getStyleId() {
        return styleId;
    }


    public void setCanUseRedpacket(int canUseRedpacket) {
        this.canUseRedpacket = canUseRedpacket;
    }


    public void setGroupcardName(String groupcardName) {
        this.groupcardName = groupcardName;
    }


    public void setPrice(double price) {
        this.price = price;
    }


    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRedPacket(double redPacket) {
        this.redPacket = redPacket;
    }


    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

}
