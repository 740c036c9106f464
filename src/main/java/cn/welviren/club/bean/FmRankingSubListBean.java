package cn.welviren.club.bean;

import java.util.List;

/**
 * 排行榜: one page of a ranking. data = the signed-in member's own place (header), list = the
 * ranked members of the page.
 */
public class FmRankingSubListBean extends BaseRespose {

    private DataBean data;
    private List<ListBean> list;

    public DataBean getData() {
        return data;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** 我的排名 */
    public static class DataBean {
        private String memberName;
        private String pic;
        private String subGradeName;
        /** kcal, km or kg, as the tab says */
        private double number;
        /** my place in the store's ranking; "0" or empty = not ranked */
        private String storeNum;
        /** how many are ranked */
        private String allNum;

        public String getMemberName() {
            return memberName;
        }

        public String getPic() {
            return pic;
        }

        public String getSubGradeName() {
            return subGradeName;
        }

        public double getNumber() {
            return number;
        }

        public String getStoreNum() {
            return storeNum;
        }

        public String getAllNum() {
            return allNum;
        }

        /** Not ranked yet: no place, or place 0. */
        public boolean isRankingNumZero() {
            return storeNum == null || storeNum.trim().isEmpty() || "0".equals(storeNum.trim());
        }
    }

    /** 排名列表的一行 */
    public static class ListBean {
        private String memberId;
        private String memberName;
        private String remarkName;
        private String pic;
        private String sex;
        private String subGradeName;
        private String number;
        /** -1 = the single placeholder row of an empty ranking */
        public int flag_empty;

        public String getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getRemarkName() {
            return remarkName;
        }

        public String getPic() {
            return pic;
        }

        public String getSex() {
            return sex;
        }

        public String getSubGradeName() {
            return subGradeName;
        }

        public String getNumber() {
            return number;
        }

        public int getFlag_empty() {
            return flag_empty;
        }

        public void setFlag_empty(int flag_empty) {
            this.flag_empty = flag_empty;
        }
    }
}
