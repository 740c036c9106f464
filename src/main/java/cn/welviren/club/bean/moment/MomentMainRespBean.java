/*
 * Response bean built on BaseRespose that carries two lists, the moment entries and the topic
 * entries, each exposed through a plain getter and setter that hand over the same list object.
 */
package cn.welviren.club.bean.moment;

import cn.welviren.club.bean.BaseRespose;

import java.util.List;

public class MomentMainRespBean extends BaseRespose {

    private List<MomentsMainListBean> list;
    private List<MomentTopicListBean> topicList;

    public List<MomentsMainListBean> getList() {
        return list;
    }

    public List<MomentTopicListBean> getTopicList() {
        return topicList;
    }

    public void setList(List<MomentsMainListBean> list) {
        this.list = list;
    }

    public void setTopicList(List<MomentTopicListBean> topicList) {
        this.topicList = topicList;
    }
}
