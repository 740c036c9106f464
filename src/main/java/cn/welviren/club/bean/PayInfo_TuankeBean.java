/*
 * Collects the fields for one pending order before it is sent, all as public fields set directly.
 * The constructor fills the user, store and brand ids from GzSpUtil.instance(), so each new
 * instance starts with the values that util returns at creation time; every other field starts as
 * null, 0 or false.
 */
package cn.welviren.club.bean;

import cn.welviren.club.utils.GzSpUtil;

/**
 * 待支付的团课信息
 */
public class PayInfo_TuankeBean {

    public String storeId;
    public String brandId;
    public String couponsId;        // 优惠券Id
    public String membershiptype;   // 订单类型
    public String pushorderType;    // 购买地点
    public String payType;          // 支付方式
    public String type;             // 支付类型
    public String chooseType;
    public String discountPrice;    // 折扣
    public String voucherId;        // 代金券Id
    public String catdMoney;        // 卡余额
    public String productId;
    public String productName;
    public String userId;           // 会员Id
    public String phone;            // 会员电话
    public String receivable;       // 实收
    public String payPrice;         // 应收
    public String coachId;          // 指定私教Id
    public String days;             // 天数
    public String grantId;          // 赠送私教Id
    public String isOriginal;       // 是否原价购买
    public String advisorId;        // 销售顾问
    public String couponPrice;      // 消耗优惠券
    public String redPacketsPrice;
    /**
     * An int count, unlike most fields here, which are strings, so it starts at 0 rather than
     * null.
     */
    public int quantity;            // 次数
    public String styleId;          //折扣id
    public int awardQuantity;

    // 购买页 (OrderPayActivity / OrderPayCard4OneActivity) 的下单字段
    public String couponId;         // 红包券 grantId
    public String redPacketPrice;   // 使用的现金红包
    public String seatId;           // 团课座位
    public String payCoachid;       // 私教
    public String tkcardType;       // 团操卡
    public boolean presentEnable;   // 赠送好友
    public String present4Msg;
    public String present4Phone;
    public boolean present4NotifyBySMSEnable;
    public boolean present4Anonymity;

    /**
     * Reads the three ids once; if the values behind GzSpUtil change later, an existing instance
     * keeps the old ones until they are assigned again.
     */
    public PayInfo_TuankeBean() {
        userId = GzSpUtil.instance().userId();
        storeId = GzSpUtil.instance().storeId();
        brandId = GzSpUtil.instance().brandId();
    }
}
