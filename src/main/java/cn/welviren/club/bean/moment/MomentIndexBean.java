/*
 * Paged list response of MomentsMainListBean items, inherited from BaseListRespose, plus one
 * MomentUserIndexTopBean held in top.
 */
package cn.welviren.club.bean.moment;

import cn.welviren.club.bean.BaseListRespose;
import cn.welviren.club.bean.MomentUserIndexTopBean;

public class MomentIndexBean extends BaseListRespose<MomentsMainListBean> {

    private MomentUserIndexTopBean top;

    /**
     * Stores topBean as top, the value getTop returns.
     */
    public void MomentUserIndexTopBean(MomentUserIndexTopBean topBean) {
        top = topBean;
    }

    public MomentUserIndexTopBean getTop() {
        return top;
    }
}
