/*
 * Answer listing the stores where the member can book group classes; data holds id/name pairs.
 * Setters let the list or any entry be rebuilt by hand.
 */
package cn.welviren.club.bean;

import java.util.List;

/**
 * Describe: 会员可预约团课的门店 (Saas answer: errorCode, message, data)
 */
public class TuankeMemberAcailableStoreBean extends BaseRespose {

    /**
     * Null when the answer has no data key, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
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
