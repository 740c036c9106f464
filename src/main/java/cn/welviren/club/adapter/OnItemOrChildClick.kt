/*
 * Callback contract for a list, split into clicks on a whole row and clicks on a child view.
 */
package cn.welviren.club.adapter

import androidx.recyclerview.widget.RecyclerView

interface OnItemOrChildClick<T> {

    fun onItemChildClick(position: Int, item: T)

    /**
     * Also passes the adapter, so the handler can tell which list the click came from.
     */
    fun onItemClick(adapterIns: RecyclerView.Adapter<RecyclerView.ViewHolder>, position: Int, item: T)

}
