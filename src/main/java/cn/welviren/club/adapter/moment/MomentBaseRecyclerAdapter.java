package cn.welviren.club.adapter.moment;

import android.support.v7.widget.RecyclerView;

/**
 * Describe: 动态基类 adapter
 */
public abstract class MomentBaseRecyclerAdapter extends RecyclerView.Adapter {


}
