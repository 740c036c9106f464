/*
 * One purchased private coach course, passed between screens as a Parcelable. The Parcel
 * constructor and writeToParcel must move all fourteen fields in the same order and with the same
 * types. The nested ProductBean is written as its own Parcelable, and CREATOR is what Android uses
 * to rebuild the object. Only flagEmpty has a setter, so every other field is fixed once the
 * object is built or unparcelled.
 */
package cn.welviren.club.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe: 可预约的私教课 (已购私教课程), 传给选择预约时间页
 * <p>
 * flagEmpty = -1 marks the placeholder row of an empty list.
 */
public class ReserveCoachListBean implements Parcelable {

    private String orderId;
    private String coachId;
    private String coachName;
    private String coachImage;
    private String name;
    private String storeName;
    private String startDate;
    private String expiredDate;
    private int quantity;
    private int giftQuantity;
    private double price;
    private int cardStoreReplace;
    private ProductBean product;
    /**
     * Defaults to 0, so a row differs from a real course only when the data or setFlagEmpty gives
     * it another value.
     */
    private int flagEmpty;

    /**
     * Leaves every field at its default: null strings and product, zero numbers.
     */
    public ReserveCoachListBean() {
    }

    /**
     * Must mirror writeToParcel read for read. Swapping two reads, or adding a field to one side
     * only, shifts every later value; for example, an extra writeInt before price would make
     * readDouble take the wrong bytes.
     */
    protected ReserveCoachListBean(Parcel in) {
        orderId = in.readString();
        coachId = in.readString();
        coachName = in.readString();
        coachImage = in.readString();
        name = in.readString();
        storeName = in.readString();
        startDate = in.readString();
        expiredDate = in.readString();
        quantity = in.readInt();
        giftQuantity = in.readInt();
        price = in.readDouble();
        cardStoreReplace = in.readInt();
        // Passes ProductBean's class loader so the nested type can be resolved; a product written
        // as null comes back as null.
        product = in.readParcelable(ProductBean.class.getClassLoader());
        flagEmpty = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(coachId);
        dest.writeString(coachName);
        dest.writeString(coachImage);
        dest.writeString(name);
        dest.writeString(storeName);
        dest.writeString(startDate);
        dest.writeString(expiredDate);
        dest.writeInt(quantity);
        dest.writeInt(giftQuantity);
        dest.writeDouble(price);
        dest.writeInt(cardStoreReplace);
        // Writes the class name and then ProductBean's own fields; readParcelable uses that name
        // to find ProductBean.CREATOR.
        dest.writeParcelable(product, flags);
        dest.writeInt(flagEmpty);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild instances, so renaming or removing it
     * breaks unparcelling.
     */
    public static final Creator<ReserveCoachListBean> CREATOR = new Creator<ReserveCoachListBean>() {
        @Override
        public ReserveCoachListBean createFromParcel(Parcel in) {
            return new ReserveCoachListBean(in);
        }

        @Override
        public ReserveCoachListBean[] newArray(int size) {
            return new ReserveCoachListBean[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public String getCoachId() {
        return coachId;
    }

    public String getCoachName() {
        return coachName;
    }

    public String getCoachImage() {
        return coachImage;
    }

    public String getName() {
        return name;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getGiftQuantity() {
        return giftQuantity;
    }

    public double getPrice() {
        return price;
    }

    public int getCardStoreReplace() {
        return cardStoreReplace;
    }

    public ProductBean getProduct() {
        return product;
    }

    public int getFlagEmpty() {
        return flagEmpty;
    }

    public void setFlagEmpty(int flagEmpty) {
        this.flagEmpty = flagEmpty;
    }

    /**
     * 课程产品: duration = 每节课分钟数
     */
    public static class ProductBean implements Parcelable {
        /**
         * Kept as the text received. It is the only value ProductBean writes to and reads from a
         * Parcel.
         */
        private String duration;

        public ProductBean() {
        }

        protected ProductBean(Parcel in) {
            duration = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(duration);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
            @Override
            public ProductBean createFromParcel(Parcel in) {
                return new ProductBean(in);
            }

            @Override
            public ProductBean[] newArray(int size) {
                return new ProductBean[size];
            }
        };

        public String getDuration() {
            return duration;
        }
    }
}
