/*
 * Row holder whose view is inflated from a fixed layout with no parent, so the layout_ attributes
 * on that layout's root are not applied.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.R;

public class GzListEmptyViewHolder extends RecyclerView.ViewHolder {


    public GzListEmptyViewHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_user_leave_record_list, null));
    }

}
