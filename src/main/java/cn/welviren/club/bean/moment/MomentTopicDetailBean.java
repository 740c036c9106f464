/*
 * Paged list of MomentsMainListBean items from BaseListRespose, plus the topic they belong to,
 * held in topicMap.
 */
package cn.welviren.club.bean.moment;

import cn.welviren.club.bean.BaseListRespose;

public class MomentTopicDetailBean extends BaseListRespose<MomentsMainListBean> {

    public MomentTopicListBean topicMap;

    public MomentTopicListBean getTopicMap() {
        return topicMap;
    }

    public void setTopicMap(MomentTopicListBean topicMap) {
        this.topicMap = topicMap;
    }
}
