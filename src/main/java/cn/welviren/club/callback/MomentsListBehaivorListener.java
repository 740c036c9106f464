/*
 * Single callback for a follow click, passing the clicked View, its MomentsMainListBean item and
 * the row's RecyclerView holder.
 */
package cn.welviren.club.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.bean.moment.MomentsMainListBean;

public interface MomentsListBehaivorListener {

    //关注
    void onMomentsClickFollow(View v, MomentsMainListBean item, RecyclerView.ViewHolder holder);

}
