package cn.welviren.club.bean;

import java.util.ArrayList;
import java.util.List;

import cn.welviren.club.bean.band.SimpleThreePBean;

/**
 * One bar of the sport data charts (a day, a week or a month) as the data detail lists send it:
 * totals for the period, the period's dates and its single records in resultList.
 * Distances are kilometres, weights kilograms, times minutes unless named otherwise.
 */
public class ExpendUserDataDetailBean {

    public String regdate;          //日期 yyyy-MM-dd (日)
    public String startDate;        //周/月 开始日期
    public String endDate;          //周/月 结束日期
    public String sDate;            //周 开始 M/d
    public String eDate;            //周 结束 M/d
    public String date;             //x 轴显示日期
    public String add_time;         //无氧 日期
    public String calorie;          //消耗 kcal
    public int min;                 //时长 分钟
    public String long_time;        //团课时长 分钟
    public String times;            //上课次数
    public String fat;              //燃脂 克
    public int curriCount;          //团课节数
    public String playPeoples;      //同课人数
    public String timeLength;       //时长 秒
    public String averageMin;       //平均时长
    public String duration_min;
    public String duration_sec;
    public String totalDistance;    //日 里程
    public String distancekm;       //周/月 里程
    public String totalWeight;      //重量
    public String kgCount;          //无氧 累计重量
    public String kgTimes;          //无氧 累计次数
    public String countTime;
    public String maxKg;
    public String allCalorie;       //运动记录 总消耗
    public String allMin;
    public String allSec;
    public SubData aerobicData;
    public SubData anaerobicData;
    public SubData curriculumData;
    public SubData coachData;
    public List<ResultListBean> resultList;
    public List<ResultListBean.ListBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCalorie() {
        return calorie;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getsDate() {
        return sDate;
    }

    public String geteDate() {
        return eDate;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    /**
     * 运动记录中某一类运动的汇总
     */
    public static class SubData {
        public String calorie;
        public int min;
        public int sec;
    }

    /**
     * 单条运动记录 (一节课、一次器械使用、一次有氧)
     */
    public static class ResultListBean {
        public int flag_empty;          // -1: 无数据占位
        public String startDate;
        public String endDate;
        public String time;
        public String regdate;          //团课日期
        public String productName;      //团课名
        public long longTime;           //团课时长 分钟
        public String name;             //课程名
        public String coachName;
        public String chnname;          //教练名
        public String pic;              //教练头像
        public String appraiseLevel;    //评分
        public String calorie;
        public long min;
        public String times;
        public String fat;
        public int curriCount;
        public String timeLength;       //秒
        public String totalDistance;
        public String totalWeight;
        public String averageVelocity;  //平均配速
        public String averageSpeed;     //平均速度
        public String apparatusName;    //器械名
        public String deviceNo;
        public String add_time;
        public String groupTime;        //组数
        public String countTime;        //次数
        public String kgCount;
        public String kgTimes;
        public int totalCount;
        public int totalKgCount;
        public boolean isShow;
        public ArrayList<SimpleThreePBean<String, String, String>> groupDetailList = new ArrayList<>();
        public List<ListBean> list;

        public String getTime() {
            return time;
        }

        public String getName() {
            return name;
        }

        public String getCoachName() {
            return coachName;
        }

        public String getCalorie() {
            return calorie;
        }

        public String getTimeLength() {
            return timeLength;
        }

        public String getTotalDistance() {
            return totalDistance;
        }

        public String getTotalWeight() {
            return totalWeight;
        }

        public String getAverageVelocity() {
            return averageVelocity;
        }

        public String getAverageSpeed() {
            return averageSpeed;
        }

        public String getApparatusName() {
            return apparatusName;
        }

        public String getDeviceNo() {
            return deviceNo;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalKgCount() {
            return totalKgCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一组: 重量与次数; 团课的课程名
         */
        public static class ListBean {
            public String kgCount;
            public String kgCountNum;
            public String productName;

            public String getKgCount() {
                return kgCount;
            }

            public String getKgCountNum() {
                return kgCountNum;
            }
        }
    }
}
