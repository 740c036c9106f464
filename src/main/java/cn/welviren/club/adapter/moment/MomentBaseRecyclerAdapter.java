package cn.welviren.club.adapter.moment;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Describe: 动态基类 adapter
 */
public abstract class MomentBaseRecyclerAdapter extends RecyclerView.Adapter {


}
