/*
 * Holds the data for one moment's detail view: the moment itself as a MomentsMainListBean, its
 * list of comments, and the members who liked it, each like carrying an image and a member id;
 * every field stays null until its setter is called.
 */
package cn.welviren.club.bean.moment;

import java.util.LinkedList;
import java.util.List;

public class MomentDetailDataBean {

    private List<MomentsReviewListBean> commentList;
    private MomentsMainListBean detail;
    /**
     * Typed as LinkedList rather than List, so a caller of setLikes must pass that concrete type.
     */
    private LinkedList<MomentDetailLikeBean> likes;

    public List<MomentsReviewListBean> getCommentList() {
        return commentList;
    }

    public MomentsMainListBean getDetail() {
        return detail;
    }

    public LinkedList<MomentDetailLikeBean> getLikes() {
        return likes;
    }

    public void setCommentList(List<MomentsReviewListBean> commentList) {
        this.commentList = commentList;
    }

    public void setDetail(MomentsMainListBean detail) {
        this.detail = detail;
    }

    public void setLikes(LinkedList<MomentDetailLikeBean> likes) {
        this.likes = likes;
    }

    /**
     * One like entry; both strings are null until set.
     */
    public static class MomentDetailLikeBean {
        private String image;
        private String memebrId;

        public String getImage() {
            return image;
        }

        public String getMemebrId() {
            return memebrId;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setMemebrId(String memebrId) {
            this.memebrId = memebrId;
        }

        /**
         * Prints only memebrId; image is left out of the text.
         */
        @Override
        public String toString() {
            return "MomentDetailLikeBean: {memebrId=" + memebrId + "}";
        }
    }


}
