/*
 * Holds counts for the current club, such as coach, curriculum, locker and store numbers, on top
 * of whatever BaseGgGymRespose supplies, plus a tmType string and one nested PendingCourseBean.
 * tmType is the only field with logic around it: getGroupType turns it into 0, 1 or 2, and isGroup
 * tests whether it is non-empty, so both results follow every setTmType call. PendingCourseBean is
 * a plain holder of strings, ints and four untyped rating values, reached through
 * getPendingCourse.
 */
package cn.welviren.club.bean.ldd;

import android.text.TextUtils;

import cn.welviren.club.BaseGgGymRespose;

public class GGFmCurClubBean extends BaseGgGymRespose
{
    /**
     * These int counts default to 0, so a value that was never set and a real zero read the same.
     */
    private int coach;
    private int curriculum;
    private int extendproduct;
    private int hasOverlordcard;
    private int leaveNum;

    /**
     * The only input to getGroupType and isGroup; no other method here reads it.
     */
    private String tmType;
    private int locker;
    private int memberShip;
    /**
     * Null until set; getPendingCourse returns it as stored, so callers must check for null.
     */
    private PendingCourseBean pendingCourse;
    private int storeNum;

    public int getCoach()
    {
        return coach;
    }

    public int getCurriculum()
    {
        return curriculum;
    }

    public int getExtendproduct()
    {
        return extendproduct;
    }

    /**
     * Turns tmType into a code: "master" gives 1, "sub" gives 2, and null, empty or any other text
     * gives 0.
     */
    public int getGroupType()
    {
        // The isEmpty test runs first, so equals is never called on a null tmType. The match is
        // exact and case-sensitive, so "Master" yields 0.
        if (!TextUtils.isEmpty(tmType) && tmType.equals("master"))
            return 1;
        else if (!TextUtils.isEmpty(tmType) && tmType.equals("sub"))
            return 2;
        else
            return 0;
    }

    public int getHasOverlordcard()
    {
        return hasOverlordcard;
    }

    public int getLeaveNum()
    {
        return leaveNum;
    }

    public int getLocker()
    {
        return locker;
    }

    public int getMemberShip()
    {
        return memberShip;
    }

    public PendingCourseBean getPendingCourse()
    {
        return pendingCourse;
    }

    public int getStoreNum()
    {
        return storeNum;
    }

    public String getTmType()
    {
        return tmType;
    }

    /**
     * True for any non-empty tmType, including values that getGroupType maps to 0. For example,
     * tmType "abc" gives isGroup true and getGroupType 0.
     */
    public boolean isGroup()
    {
        return !TextUtils.isEmpty(tmType);
    }

    public void setCoach(int coach)
    {
        this.coach = coach;
    }

    public void setCurriculum(int curriculum)
    {
        this.curriculum = curriculum;
    }

    public void setExtendproduct(int extendproduct)
    {
        this.extendproduct = extendproduct;
    }

    public void setHasOverlordcard(int hasOverlordcard)
    {
        this.hasOverlordcard = hasOverlordcard;
    }

    public void setLeaveNum(int leaveNum)
    {
        this.leaveNum = leaveNum;
    }

    public void setLocker(int locker)
    {
        this.locker = locker;
    }

    public void setMemberShip(int memberShip)
    {
        this.memberShip = memberShip;
    }

    public void setPendingCourse(PendingCourseBean pendingCourse)
    {
        this.pendingCourse = pendingCourse;
    }

    public void setStoreNum(int storeNum)
    {
        this.storeNum = storeNum;
    }

    /**
     * Changing tmType changes what getGroupType and isGroup return at the same time.
     */
    public void setTmType(String tmType)
    {
        this.tmType = tmType;
    }

    /**
     * Static nested class, so it can be created without a GGFmCurClubBean instance.
     */
    public static class PendingCourseBean
    {
        private String courseId;
        private String membername;
        private int type;
        private String title;
        private String evaluate;
        private String image;
        private String appointment;
        private String coachName;
        /**
         * appointmentType, isSure and times are ints that read 0 until set, while time is held
         * separately as a String.
         */
        private int appointmentType;
        private String curriculumName;
        private int isSure;
        private String time;
        private int times;
        /**
         * The four rating fields are typed Object, so callers must check the runtime type before
         * using a value.
         */
        private Object effectLevel;    //效果
        private Object environmentLevel;    //环境
        private Object majorLevel;    //专业
        private Object serviceLeval;    //服务
        /**
         * A whole number, and no unit is given in this class.
         */
        private int price;

        private String info;
        private String phone;
        private String picUrl;

        /**
         * An int marker that stays 0 until setFlag is called.
         */
        private int flag;

        public String getAppointment()
        {
            return appointment;
        }

        public int getAppointmentType()
        {
            return appointmentType;
        }

        public String getCoachName()
        {
            return coachName;
        }

        public String getCourseId()
        {
            return courseId;
        }

        public String getCurriculumName()
        {
            return curriculumName;
        }

        /**
         * Returns the raw Object as stored; its type depends on what was passed to setEffectLevel.
         */
        public Object getEffectLevel()
        {
            return effectLevel;
        }

        public Object getEnvironmentLevel()
        {
            return environmentLevel;
        }

        public String getEvaluate()
        {
            return evaluate;
        }

        public int getFlag()
        {
            return flag;
        }

        public String getImage()
        {
            return image;
        }

        public String getInfo()
        {
            return info;
        }

        public int getIsSure()
        {
            return isSure;
        }

        public Object getMajorLevel()
        {
            return majorLevel;
        }

        public String getMembername()
        {
            return membername;
        }

        public String getPhone()
        {
            return phone;
        }

        public String getPicUrl()
        {
            return picUrl;
        }

        public int getPrice()
        {
            return price;
        }

        public Object getServiceLeval()
        {
            return serviceLeval;
        }

        public String getTime()
        {
            return time;
        }

        public int getTimes()
        {
            return times;
        }

        public String getTitle()
        {
            return title;
        }

        public int getType()
        {
            return type;
        }

        public void setAppointment(String appointment)
        {
            this.appointment = appointment;
        }

        public void setAppointmentType(int appointmentType)
        {
            this.appointmentType = appointmentType;
        }

        public void setCoachName(String coachName)
        {
            this.coachName = coachName;
        }

        public void setCourseId(String courseId)
        {
            this.courseId = courseId;
        }

        public void setCurriculumName(String curriculumName)
        {
            this.curriculumName = curriculumName;
        }

        public void setEffectLevel(Object effectLevel)
        {
            this.effectLevel = effectLevel;
        }

        public void setEnvironmentLevel(Object environmentLevel)
        {
            this.environmentLevel = environmentLevel;
        }

        public void setEvaluate(String evaluate)
        {
            this.evaluate = evaluate;
        }

        public void setFlag(int flag)
        {
            this.flag = flag;
        }

        public void setImage(String image)
        {
            this.image = image;
        }

        public void setInfo(String info)
        {
            this.info = info;
        }

        public void setIsSure(int isSure)
        {
            this.isSure = isSure;
        }

        public void setMajorLevel(Object majorLevel)
        {
            this.majorLevel = majorLevel;
        }

        public void setMembername(String membername)
        {
            this.membername = membername;
        }

        public void setPhone(String phone)
        {
            this.phone = phone;
        }

        public void setPicUrl(String picUrl)
        {
            this.picUrl = picUrl;
        }

        public void setPrice(int price)
        {
            this.price = price;
        }

        public void setServiceLeval(Object serviceLeval)
        {
            this.serviceLeval = serviceLeval;
        }

        public void setTime(String time)
        {
            this.time = time;
        }

        public void setTimes(int times)
        {
            this.times = times;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }

        public void setType(int type)
        {
            this.type = type;
        }
    }
}
