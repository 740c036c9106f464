/*
 * Holds one response listing a club's products: two int values at the top level and a list of
 * CPBean items, each a flat record whose fields are filled through plain setters, either by a
 * mapper or by the one-argument constructor. No method computes or checks anything, and every
 * getter returns its field exactly as stored. Missing values therefore come back as null for
 * strings and lists, 0 for ints and 0.0 for price. Callers read getData and then each item's
 * getters, and must handle a null or empty list themselves.
 */
package cn.welviren.club.bean;

import cn.welviren.club.bean.ldd.HomeCoachTagListBean;

import java.util.List;

/**
 * 健身房 - 所有产品
 */

public class ClubProductsListBean
{

    /**
     * Kept as an int rather than a boolean, so whatever number the source sends passes through
     * unchanged and callers decide which values count as available.
     */
    private int isAvailableStore;
    private int type;
    /**
     * Stays null until setData runs; the list passed in is stored as given, so later changes to
     * that list show up through getData.
     */
    private List<CPBean> data;

    public int getIsAvailableStore()
    {
        return isAvailableStore;
    }

    public int getType()
    {
        return type;
    }

    public List<CPBean> getData()
    {
        return data;
    }

    public void setIsAvailableStore(int isAvailableStore)
    {
        this.isAvailableStore = isAvailableStore;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setData(List<CPBean> data)
    {
        this.data = data;
    }

    /**
     * Static nested, so items can be created without an outer ClubProductsListBean instance,
     * written as new ClubProductsListBean.CPBean().
     */
    public static class CPBean
    {

        private String appraiseLevel;
        private String coachId;
        private String coachName;
        private String headUrl;
        private String lineStatus;
        private String lockerId;
        private String membershipType;
        private String name;
        private String pic;
        /**
         * A double, so decimal amounts such as 0.21 are held only approximately; round, for
         * example to two places, before display or equality checks.
         */
        private double price;
        private String rmLessonHeader;
        private String rmLessonId;
        private String rmLessonValue;
        /**
         * This and the other counters (teachNum, count, totalTeachNum, days) are ints, so a
         * missing value reads as 0 and cannot be told apart from a real zero.
         */
        private int sellNum;
        private String sex;
        private String storeNum;
        private String styleId;
        private int teachNum;
        private String curriculumId;
        private String extendproductId;
        private int count;
        private String usedDate;
        private int totalTeachNum;
        private String startDate;
        /**
         * Stays null unless set; the list is stored as given, with no copy.
         */
        private List<HomeCoachTagListBean> tagList;
        private String groupcardId;
        /**
         * The field is spelled membershiptypeId while its accessors use MembershipTypeId, so
         * mapping by field name and mapping by bean property name see different keys.
         */
        private String membershiptypeId;
        private int days;


        /**
         * Leaves every field at its default, for code that creates the object first and sets
         * fields afterwards.
         */
        public CPBean()
        {
        }

        /**
         * 测试用的占位产品
         */
        public CPBean(String name)
        {
            // Fills only styleId, price, name, curriculumId and pic through the setters; every
            // other field keeps its default, null for strings and lists and 0 for numbers.
            setStyleId("1");
            setPrice(0.21);
            setName(name);
            setCurriculumId("11");
            setPic("http://img.example/pic/uploadImg/20171228/1514456401117.png");
        }

        public String getAppraiseLevel()
        {
            return appraiseLevel;
        }

        public String getCoachId()
        {
            return coachId;
        }

        public String getCoachName()
        {
            return coachName;
        }

        public String getHeadUrl()
        {
            return headUrl;
        }

        public String getLineStatus()
        {
            return lineStatus;
        }

        public String getLockerId()
        {
            return lockerId;
        }

        public String getMembershipType()
        {
            return membershipType;
        }

        public String getName()
        {
            return name;
        }

        public String getPic()
        {
            return pic;
        }

        public double getPrice()
        {
            return price;
        }

        public String getRmLessonHeader()
        {
            return rmLessonHeader;
        }

        public String getRmLessonId()
        {
            return rmLessonId;
        }

        public String getRmLessonValue()
        {
            return rmLessonValue;
        }

        public int getSellNum()
        {
            return sellNum;
        }

        public String getSex()
        {
            return sex;
        }

        public String getStoreNum()
        {
            return storeNum;
        }

        public String getStyleId()
        {
            return styleId;
        }

        public int getTeachNum()
        {
            return teachNum;
        }

        public String getCurriculumId()
        {
            return curriculumId;
        }

        public String getExtendproductId()
        {
            return extendproductId;
        }

        public int getCount()
        {
            return count;
        }

        public String getUsedDate()
        {
            return usedDate;
        }

        public int getTotalTeachNum()
        {
            return totalTeachNum;
        }

        public String getStartDate()
        {
            return startDate;
        }

        public List<HomeCoachTagListBean> getTagList()
        {
            return tagList;
        }

        public String getGroupcardId()
        {
            return groupcardId;
        }

        /**
         * Reads membershiptypeId even though the method name capitalizes the words differently.
         */
        public String getMembershipTypeId()
        {
            return membershiptypeId;
        }

        public int getDays()
        {
            return days;
        }

        public void setAppraiseLevel(String appraiseLevel)
        {
            this.appraiseLevel = appraiseLevel;
        }

        public void setCoachId(String coachId)
        {
            this.coachId = coachId;
        }

        public void setCoachName(String coachName)
        {
            this.coachName = coachName;
        }

        public void setHeadUrl(String headUrl)
        {
            this.headUrl = headUrl;
        }

        public void setLineStatus(String lineStatus)
        {
            this.lineStatus = lineStatus;
        }

        public void setLockerId(String lockerId)
        {
            this.lockerId = lockerId;
        }

        public void setMembershipType(String membershipType)
        {
            this.membershipType = membershipType;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public void setPic(String pic)
        {
            this.pic = pic;
        }

        public void setPrice(double price)
        {
            this.price = price;
        }

        public void setRmLessonHeader(String rmLessonHeader)
        {
            this.rmLessonHeader = rmLessonHeader;
        }

        public void setRmLessonId(String rmLessonId)
        {
            this.rmLessonId = rmLessonId;
        }

        public void setRmLessonValue(String rmLessonValue)
        {
            this.rmLessonValue = rmLessonValue;
        }

        public void setSellNum(int sellNum)
        {
            this.sellNum = sellNum;
        }

        public void setSex(String sex)
        {
            this.sex = sex;
        }

        public void setStoreNum(String storeNum)
        {
            this.storeNum = storeNum;
        }

        public void setStyleId(String styleId)
        {
            this.styleId = styleId;
        }

        public void setTeachNum(int teachNum)
        {
            this.teachNum = teachNum;
        }

        public void setCurriculumId(String curriculumId)
        {
            this.curriculumId = curriculumId;
        }

        public void setExtendproductId(String extendproductId)
        {
            this.extendproductId = extendproductId;
        }

        public void setCount(int count)
        {
            this.count = count;
        }

        public void setUsedDate(String usedDate)
        {
            this.usedDate = usedDate;
        }

        public void setTotalTeachNum(int totalTeachNum)
        {
            this.totalTeachNum = totalTeachNum;
        }

        public void setStartDate(String startDate)
        {
            this.startDate = startDate;
        }

        public void setTagList(List<HomeCoachTagListBean> tagList)
        {
            this.tagList = tagList;
        }

        public void setGroupcardId(String groupcardId)
        {
            this.groupcardId = groupcardId;
        }

        public void setMembershipTypeId(String membershiptypeId)
        {
            // Writes the lower-case field, so this setter and the getter above stay paired despite
            // the spelling gap.
            this.membershiptypeId = membershiptypeId;
        }

        public void setDays(int days)
        {
            this.days = days;
        }
    }
}
