package cn.welviren.club.bean;

import java.util.List;

/**
 * 团操卡充值: the current balance and the cards on offer (price and card id each).
 */
public class MyTkcardBean extends BaseRespose {

    private double balance;
    private List<ListBean> list;

    public double getBalance() {
        return balance;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String groupcardId;
        private double price;

        public String getGroupcardId() {
            return groupcardId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
