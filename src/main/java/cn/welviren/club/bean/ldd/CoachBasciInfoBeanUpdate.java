/*
 * Holds the private coach's basic-information answer: one DataBean with the coach's fields, the
 * store the coach belongs to, the coach's tags and the gallery pictures. Every class here offers
 * getters only, so the values come from whatever reads the answer into these fields.
 */
package cn.welviren.club.bean.ldd;

import java.util.List;

/**
 * 私教基本信息 (Saas), 读作 BaseDataRespose&lt;CoachBasciInfoBeanUpdate.DataBean&gt;
 */
public class CoachBasciInfoBeanUpdate {

    /**
     * Null until the answer is read; callers should check it before reading any coach field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String avatar;
        /**
         * A primitive double, so if the answer never sets it, it stays 0.0 rather than null.
         */
        private double evaluationScore;
        /*最低价, 无价格时为 null*/
        private String lowPrice;
        private String description;
        private String honor;
        private StoreBean store;
        /**
         * Each entry carries only a tagName; the list may be null when the answer has no tags.
         */
        private List<TagListBean> tagList;
        /*画廊图片*/
        private List<String> picList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public double getEvaluationScore() {
            return evaluationScore;
        }

        public String getLowPrice() {
            return lowPrice;
        }

        public String getDescription() {
            return description;
        }

        public String getHonor() {
            return honor;
        }

        public List<String> getPicList() {
            return picList;
        }

        public StoreBean getStore() {
            return store;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        /**
         * The coach's store, reduced to its id and display name.
         */
        public static class StoreBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * One coach tag, shown by its name.
         */
        public static class TagListBean {
            private String tagName;

            public String getTagName() {
                return tagName;
            }
        }
    }
}
