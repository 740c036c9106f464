/*
 * Maps the response that carries reviews: BaseRespose plus appraiseLevel kept as text, an int
 * appraiseNum and the LDReviewBean list. The sample shows the list empty while the count is 1, so
 * neither value can be derived from the other.
 */
package cn.welviren.club.bean;

import java.util.List;

/**
 * Description
 *    拉取评论列表
 * */
public class CommentsDetailListResp extends BaseRespose
{

    /**
     * appraiseLevel : 0
     * appraiseList : []
     * appraiseNum : 1
     */

    private String appraiseLevel;
    private int appraiseNum;
    private List<LDReviewBean> appraiseList;

    public String getAppraiseLevel()
    {
        return appraiseLevel;
    }

    public List<LDReviewBean> getAppraiseList()
    {
        return appraiseList;
    }

    public int getAppraiseNum()
    {
        return appraiseNum;
    }

    public void setAppraiseLevel(String appraiseLevel)
    {
        this.appraiseLevel = appraiseLevel;
    }

    public void setAppraiseList(List<LDReviewBean> appraiseList)
    {
        this.appraiseList = appraiseList;
    }

    public void setAppraiseNum(int appraiseNum)
    {
        this.appraiseNum = appraiseNum;
    }


}
