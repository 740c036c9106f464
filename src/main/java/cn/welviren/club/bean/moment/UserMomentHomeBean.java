package cn.welviren.club.bean.moment;

import cn.welviren.club.bean.BaseRespose;
import cn.welviren.club.bean.MomentUserIndexTopBean;

import java.util.List;

/**
 * A member's moments home (MOMENTS_USER_HOME): the header (top), the recent moments, the sport
 * record and the nearby lessons.
 */
public class UserMomentHomeBean extends BaseRespose {

    public MomentUserIndexTopBean top;
    public SportRecord sportReport;
    public List<MsgInfo> msginfoList;
    public List<Course> courseList;

    public MomentUserIndexTopBean getTop() {
        return top;
    }

    public SportRecord getSportReport() {
        return sportReport;
    }

    public List<MsgInfo> getMsginfoList() {
        return msginfoList;
    }

    public List<Course> getCourseList() {
        return courseList;
    }

    /**
     * One recent moment in the grid. type 0 shows the picture, type 1 the text.
     */
    public static class MsgInfo {
        private String msginfoId;
        private String memberId;
        private int type;
        private String pic;
        private String content;

        public String getMsginfoId() {
            return msginfoId;
        }

        public String getMemberId() {
            return memberId;
        }

        public int getType() {
            return type;
        }

        public String getPic() {
            return pic;
        }

        public String getContent() {
            return content;
        }

        //详情页只需 id，其余数值由详情接口补齐
        public MomentsMainListBean obtain() {
            MomentsMainListBean bean = new MomentsMainListBean();
            bean.obtain(memberId, msginfoId);
            return bean;
        }
    }

    /**
     * Totals of the member's sport: store visits, mileage in metres, weight lifted.
     */
    public static class SportRecord {
        private String memberShip;
        private int storeCount;
        private double totalMileage;
        private double totalWeight;

        public String getMemberShip() {
            return memberShip;
        }

        public int getStoreCount() {
            return storeCount;
        }

        public double getTotalMileage() {
            return totalMileage;
        }

        public double getTotalWeight() {
            return totalWeight;
        }
    }

    public static class Course {
        public String name;
        public String time;
    }
}
