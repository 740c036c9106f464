/*
 * RecyclerView adapter whose getItemCount reports zero, so a RecyclerView using it lays out no
 * rows and does not call onCreateViewHolder or onBindViewHolder.
 */
package cn.welviren.club.bean.moment;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class MomentDetailLikesAdapter extends RecyclerView.Adapter {


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
