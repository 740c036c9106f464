/*
 * Holds a level's name, the current experience, the experience needed to level up and a rise
 * value, plus entries that record where experience came from. All values are plain doubles or
 * strings set and read through accessors, and nothing here checks them or computes a derived
 * number.
 */
package cn.welviren.club.bean;

import java.util.List;

/**
 * Describe: 等级明细 (健身等级 / 消费等级 / 信用积分): 当前经验, 升级经验, 经验来源
 */
public class FmLevelDetailBean {

    private String levelName;
    /**
     * experience and upExperience are kept separately, so a progress figure such as 30 of 100 must
     * be computed by the caller. An upExperience of 0 needs guarding before dividing by it.
     */
    private double experience;
    private double upExperience;
    private double riseExperience;
    private List<LevelDetailsBean> levelDetails;

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public double getExperience() {
        return experience;
    }

    public void setExperience(double experience) {
        this.experience = experience;
    }

    public double getUpExperience() {
        return upExperience;
    }

    public void setUpExperience(double upExperience) {
        this.upExperience = upExperience;
    }

    public double getRiseExperience() {
        return riseExperience;
    }

    public void setRiseExperience(double riseExperience) {
        this.riseExperience = riseExperience;
    }

    public List<LevelDetailsBean> getLevelDetails() {
        return levelDetails;
    }

    public void setLevelDetails(List<LevelDetailsBean> levelDetails) {
        this.levelDetails = levelDetails;
    }

    /**
     * Holds one experience-source record: remark text, a count, the experience it gave as a double
     * and a registration time kept as an unparsed string.
     */
    public static class LevelDetailsBean {
        private String remarks;
        private int number;
        private double experience;
        private String regTime;

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public double getExperience() {
            return experience;
        }

        public void setExperience(double experience) {
            this.experience = experience;
        }

        public String getRegTime() {
            return regTime;
        }

        public void setRegTime(String regTime) {
            this.regTime = regTime;
        }
    }
}
