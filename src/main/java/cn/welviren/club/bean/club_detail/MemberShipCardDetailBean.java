/*
 * Models a membership card detail response: the outer type adds a firstCard flag, and the nested
 * DataBean holds the card's fields. DataBean also turns those fields into display text: left and
 * right price spans built through a SpannableBean and GzCharTool.getSPDoubleStyle, the card name,
 * and a type badge. The store-count test isTD (storeNum above 1) chooses between two sets of
 * colours, backgrounds, icon and label. Price text passes through getParseDoublePrice, which reads
 * empty text as 0 and prints at most two decimals.
 */
package cn.welviren.club.bean.club_detail;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welviren.club.BaseGgGymRespose;
import cn.welviren.club.GzApp;
import cn.welviren.club.R;
import cn.welviren.club.bean.SpannableBean;
import cn.welviren.club.utils.GzCharTool;
import cn.welviren.club.utils.ViewUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * <b>描述:</b>会籍卡详情<br>
 */
public class MemberShipCardDetailBean extends BaseGgGymRespose
{

    /**
     * Held only through its getter and setter here.
     */
    private boolean firstCard;

    public boolean isFirstCard() {
        return firstCard;
    }

    public void setFirstCard(boolean firstCard) {
        this.firstCard = firstCard;
    }

    /**
     * Card data plus helpers that write it into views. The setters store values as given; the
     * getters for par, admission and times replace empty text with "0".
     */
    public static class DataBean {

        private boolean onlineShop;
        private String id;
        private String name;
        private String type;
        private String cardType;
        private String status;
        private String description;
        private String explanation;
        private String price;
        private String par;
        private String admission;
        private int validity;
        private String times;
        private int storeNum;
        private boolean onShop;
        private int autoStart;
        private int vacation;
        private String startDate;
        private String endDate;
        private HandlerBean handler;
        private List<?> limitList;
        private List<AvaliableStoresBean> avaliableStores;

        public boolean isOnlineShop() {
            return onlineShop;
        }

        public void setOnlineShop(boolean onlineShop) {
            this.onlineShop = onlineShop;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getExplanation() {
            return explanation;
        }

        public void setExplanation(String explanation) {
            this.explanation = explanation;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Substitutes "0" for null or empty par, so the price formatting never gets empty text
         * from here.
         */
        public String getPar() {
            return TextUtils.isEmpty(par) ? "0" : par;
        }

        public void setPar(String par) {
            this.par = par;
        }

        public String getAdmission() {
            return TextUtils.isEmpty(admission) ? "0" : admission;
        }

        public void setAdmission(String admission) {
            this.admission = admission;
        }

        public int getValidity() {
            return validity;
        }

        public void setValidity(int validity) {
            this.validity = validity;
        }

        public String getTimes() {
            return TextUtils.isEmpty(times) ? "0" : times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public int getStoreNum() {
            return storeNum;
        }

        public void setStoreNum(int storeNum) {
            this.storeNum = storeNum;
        }

        public boolean isOnShop() {
            return onShop;
        }

        public void setOnShop(boolean onShop) {
            this.onShop = onShop;
        }

        public int getAutoStart() {
            return autoStart;
        }

        public void setAutoStart(int autoStart) {
            this.autoStart = autoStart;
        }

        public int getVacation() {
            return vacation;
        }

        public void setVacation(int vacation) {
            this.vacation = vacation;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public HandlerBean getHandler() {
            return handler;
        }

        public void setHandler(HandlerBean handler) {
            this.handler = handler;
        }

        public List<?> getLimitList() {
            return limitList;
        }

        public void setLimitList(List<?> limitList) {
            this.limitList = limitList;
        }

        public List<AvaliableStoresBean> getAvaliableStores() {
            return avaliableStores;
        }

        public void setAvaliableStores(List<AvaliableStoresBean> avaliableStores) {
            this.avaliableStores = avaliableStores;
        }


        /**
         * Only cash cards show this right-hand price; a null, empty or other cardType gives empty
         * text. isEmpty runs first, so equals is never called on null.
         */
        public void setCardRightValue(TextView tv) {
            tv.setText(
                    TextUtils.isEmpty(cardType) ? "" : cardType.equals("cash") ? getCardRightValue() : ""
            );
        }

        /**
         * Unlike par, admission and times, price gets no "0" default. The parse below reads null
         * or empty text as 0; other text must be numeric, or it throws.
         */
        public SpannableStringBuilder getCardRightValue() {
            SpannableStringBuilder ssb ;

            SpannableBean bean = new SpannableBean();
            bean.context = GzApp.context;
            bean.secondT = getParseDoublePrice(getPrice());
            bean.firstT = "¥";
            bean.firstColor = bean.secondColor = getCardUsualColor();
            // Builds a small ¥ sign at size 12 in front of the price at size 24, both bold and in
            // the card's usual colour.
            bean.firstSize = 12;
            bean.secondSize = 24;
            bean.fTypeFace = Typeface.BOLD;
            bean.sTypeFace = Typeface.BOLD;
            ssb = GzCharTool.getSPDoubleStyle(bean);

            return ssb;
        }

        public void setCardLeftValue(TextView tv) {
            tv.setText(getCardLeftValue());
        }

        public void setCardName(TextView tv) {
            tv.setText(TextUtils.isEmpty(name) ? "--" : name);
        }

        public SpannableStringBuilder getCardLeftValue() {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            SpannableBean bean = new SpannableBean();

            // A switch on a String throws on null, so a null cardType is switched as "".
            // Unknown types fall to default and show just the price plus "元".
            switch (cardType == null ? "" : cardType) {
                // Part-time and full-time cards share one layout: the price large at size 36, then
                // "元/N次" at size 13. For example, price "199.50" and times "10" give "199.5" and
                // "元/10次"; an empty times prints "元/0次".
                case "partTime"://次卡
                case "fullTime"://计天卡
                    bean.context = GzApp.context;
                    bean.firstT = getParseDoublePrice(getPrice());//primary text
                    bean.secondT = getFormatText("元/%s次", getTimes());
                    bean.firstColor = bean.secondColor = getCardUsualColor();
                    bean.firstSize = 36;
                    bean.secondSize = 13;
                    bean.fTypeFace = bean.sTypeFace = Typeface.BOLD;
                    ssb = GzCharTool.getSPDoubleStyle(bean);

                    break;
                // Cash cards show face value and entry fee at size 14 each, with no bold typeface
                // set. For example, par "500" and admission "20" give "现金卡面值:500元" and "入场费:20元".
                case "cash"://现金卡
                    bean.context = GzApp.context;
                    // The trailing newline puts the entry fee on its own line below the face
                    // value.
                    bean.firstT = getFormatPrice("现金卡面值:%s元", getPar()) + "\n";//primary text
                    bean.secondT = getFormatPrice("入场费:%s元", getAdmission());
                    bean.firstColor = bean.secondColor = getCardUsualColor();
                    bean.secondSize = 14;
                    bean.firstSize = 14;
                    ssb = GzCharTool.getSPDoubleStyle(bean);
                    break;

                default:
                    bean.context = GzApp.context;
                    bean.firstT = getParseDoublePrice(getPrice());
                    bean.secondT = "元";
                    bean.firstColor = bean.secondColor = getCardUsualColor();
                    bean.firstSize = 36;
                    bean.secondSize = 13;
                    bean.fTypeFace = bean.sTypeFace = Typeface.BOLD;
                    ssb = GzCharTool.getSPDoubleStyle(bean);
                    break;
            }
            return ssb;
        }


        /**
         * Text, colour, background and icon all depend on isTD, so a card's badge always uses one
         * matching set.
         */
        public void setCardTypeStyle(TextView tv) {
            tv.setText(getCardTypeName());
            tv.setTextColor(getCardTypeColor());
            tv.setBackgroundResource(getCardTypeBg());
            ViewUtils.setDrawables(GzApp.context, tv, 0, getCardTypeIcon());
        }

        public int getCardTypeBg() {
            return isTD() ? R.drawable.shape_corner14_solid_fff0c5 : R.drawable.shape_corner14_solid_ffffdab6;
        }

        public int getCardTypeColor() {
            String color = isTD() ? "#A78241" : "#DD9878";
            return Color.parseColor(color);
        }

        public int getCardTypeIcon() {
            return isTD() ? R.mipmap.icon_tongdian_marks : R.mipmap.icon_tongdian_mark;
        }

        public String getCardTypeName() {
            return isTD() ? "通店卡" : "常规卡";
        }

        public void setCardBg(RelativeLayout rl) {
            rl.setBackgroundResource(getCardBg());
        }

        public int getCardBg() {
            return isTD() ? R.mipmap.bg_member_ship_card_deatil_tongdian : R.mipmap.bg_member_ship_card_deatil;
        }

        /**
         * Two or more stores counts as a multi-store card; 0 or 1 is regular. For example,
         * storeNum 3 gives "通店卡" with colour #A78241.
         */
        public boolean isTD() {
            return storeNum > 1;
        }

        /**
         * Colour for the price spans, separate from the badge text colour in getCardTypeColor.
         */
        public int getCardUsualColor() {
            String color = isTD() ? "#88522A" : "#7C401F";
            return Color.parseColor(color);
        }


        /**
         * Empty text is replaced by "0" before substitution into the %s slot.
         */
        private String getFormatText(String fmt, String text) {
            return String.format(fmt, TextUtils.isEmpty(text) ? "0" : text);
        }

        /**
         * Empty text becomes the literal "0.00", while other text goes through
         * getParseDoublePrice, so input "0" prints as "0". The callers here pass getPar and
         * getAdmission, which already map empty text to "0".
         */
        private String getFormatPrice(String fmt, String text) {
            String price = "0.00";

            if (!TextUtils.isEmpty(text))
                price = getParseDoublePrice(text);

            return String.format(fmt, price);
        }

        /**
         * Empty or null text reads as 0. The pattern keeps at most two fraction digits, drops
         * trailing zeros and has no grouping: "12.50" gives "12.5", "30" gives "30", and 0.5 gives
         * ".5" because no integer digit is required. Text that is not a number throws
         * NumberFormatException.
         */
        private String getParseDoublePrice(String price) {
            Double p = Double.parseDouble(TextUtils.isEmpty(price) ? "0" : price);
            return new DecimalFormat("######.##").format(p);
        }


        public static class HandlerBean {
        }

        /**
         * One entry of avaliableStores, holding an id and a name. isTD counts stores from
         * storeNum, not from this list's size.
         */
        public static class AvaliableStoresBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
