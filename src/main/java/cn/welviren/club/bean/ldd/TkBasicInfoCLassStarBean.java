/*
 * Reads the group-class intensity answer as a list. Each ListBean names one class and rates it on
 * six single-digit scores.
 */
package cn.welviren.club.bean.ldd;

import cn.welviren.club.bean.BaseListRespose;

/**
 * 团课课程强度: 每项 0-9 一位数 (协调、强度、心肺、消耗、柔韧、力量)
 */
public class TkBasicInfoCLassStarBean extends BaseListRespose<TkBasicInfoCLassStarBean.ListBean> {

    /**
     * One class's six ratings; each is an int expected in 0-9, and an unset rating stays 0.
     */
    public static class ListBean {
        private String name;
        private int harmony;
        private int strength;
        private int heartLung;
        private int consume;
        private int flexible;
        private int power;

        public String getName() {
            return name;
        }

        public int getHarmony() {
            return harmony;
        }

        public int getStrength() {
            return strength;
        }

        public int getHeartLung() {
            return heartLung;
        }

        public int getConsume() {
            return consume;
        }

        public int getFlexible() {
            return flexible;
        }

        public int getPower() {
            return power;
        }
    }
}
