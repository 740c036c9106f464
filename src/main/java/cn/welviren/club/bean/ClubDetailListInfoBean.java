/*
 * Describes a club's static details: address, description, two area values, department name, city,
 * a picture list, and two lists of tag beans. The two nested tag types share one shape, a tagId
 * and tagName pair, and implement Android's Parcelable so single tags can travel through a Parcel.
 * The outer class itself is not Parcelable. Each nested type writes its two strings in the same
 * order its Parcel constructor reads them back.
 */
package cn.welviren.club.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ClubDetailListInfoBean extends BaseRespose {

    private String address;
    private String description;
    /**
     * gymArea and coachArea are kept as Strings, so any unit or numeric meaning is left to whoever
     * displays them.
     */
    private String gymArea;
    private String coachArea;
    private String departmentName;
    private List<ConvenienceServiceBean> convenienceService;
    private List<InstrumentBean> instrument;
    private List<String> picList;
    private String city;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCoachArea() {
        return coachArea;
    }

    public List<ConvenienceServiceBean> getConvenienceService() {
        return convenienceService;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDescription() {
        return description;
    }

    public String getGymArea() {
        return gymArea;
    }

    public List<InstrumentBean> getInstrument() {
        return instrument;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoachArea(String coachArea) {
        this.coachArea = coachArea;
    }

    public void setConvenienceService(List<ConvenienceServiceBean> convenienceService) {
        this.convenienceService = convenienceService;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGymArea(String gymArea) {
        this.gymArea = gymArea;
    }

    public void setInstrument(List<InstrumentBean> instrument) {
        this.instrument = instrument;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    /**
     * A tag pair in the convenienceService list. Its only declared constructor takes a Parcel and
     * is protected, so outside this package and subclasses new instances come from
     * CREATOR.createFromParcel.
     */
    public static class ConvenienceServiceBean implements Parcelable {

        private String tagId;
        private String tagName;

        /**
         * Reads tagId before tagName; this must mirror the write order in writeToParcel, or the
         * two values would come back swapped.
         */
        protected ConvenienceServiceBean(Parcel in) {
            tagId = in.readString();
            tagName = in.readString();
        }

        public String getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        @Override
        public int describeContents() {
            // Returns 0 because only two strings are written, with no file descriptors among them.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes tagId first and tagName second, matching the read order in the Parcel
            // constructor.
            parcel.writeString(tagId);
            parcel.writeString(tagName);
        }

        /**
         * Android's Parcelable contract looks up a public static field named CREATOR;
         * createFromParcel delegates to the protected Parcel constructor.
         */
        public static final Creator<ConvenienceServiceBean> CREATOR = new Creator<ConvenienceServiceBean>() {
            @Override
            public ConvenienceServiceBean createFromParcel(Parcel in) {
                return new ConvenienceServiceBean(in);
            }

            @Override
            public ConvenienceServiceBean[] newArray(int size) {
                // Returns an array of the requested size whose slots are all null; filling them is
                // left to the caller.
                return new ConvenienceServiceBean[size];
            }
        };
    }


    /**
     * Same two-string layout and Parcel order as ConvenienceServiceBean, but a separate type, so
     * the two cannot stand in for each other.
     */
    public static class InstrumentBean implements Parcelable {

        private String tagId;
        private String tagName;

        /**
         * Reads tagId then tagName, in the same order writeToParcel writes them.
         */
        protected InstrumentBean(Parcel in) {
            tagId = in.readString();
            tagName = in.readString();
        }

        public String getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order, tagId then tagName, must stay in step with the Parcel constructor
            // above.
            dest.writeString(tagId);
            dest.writeString(tagName);
        }

        public static final Creator<InstrumentBean> CREATOR = new Creator<InstrumentBean>() {
            @Override
            public InstrumentBean createFromParcel(Parcel in) {
                return new InstrumentBean(in);
            }

            @Override
            public InstrumentBean[] newArray(int size) {
                return new InstrumentBean[size];
            }
        };
    }


}
