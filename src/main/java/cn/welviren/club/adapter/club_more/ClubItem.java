/*
 * Shows one brand as an expandable group row in a tree list, whose children are store rows built
 * from the brand's clubStores list. A click toggles expansion. When the click would expand a brand
 * whose stores are still null, it first hands the brand and the row's adapter position to the
 * registered callback, so the caller can load them. Each bind picks the arrow icon from the
 * current expanded flag.
 */
package cn.welviren.club.adapter.club_more;

import android.graphics.Rect;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.welviren.club.GzApp;
import cn.welviren.club.R;
import cn.welviren.club.bean.club_more.ClubBean;
import cn.welviren.club.utils.ViewUtils;

import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;

import java.util.List;

public class ClubItem extends TreeItemGroup<ClubBean> {
    private static final String TAG = "ClubItem";
    ICallBackClubData iCallBackClubData;

    @Override
    public int getLayoutId() {
        return R.layout.item_home_club;
    }


    @Override
    public boolean isCanExpand() {
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, RecyclerView.LayoutParams parent, int itemPosition) {
        super.getItemOffsets(outRect, parent, itemPosition);
        // Leaves a 1-pixel gap under each brand row, which acts as a divider.
        outRect.bottom = 1;
    }


    public interface ICallBackClubData {
        void callClubData(ClubBean data, int holdPos);
    }


    @Override
    public void onBindViewHolder(com.baozi.treerecyclerview.base.ViewHolder holder) {
        TextView tvName = (TextView) holder.getView(R.id.item_home_club_name);
        tvName.setText(data.brandName);
        ViewUtils.setDrawables(GzApp.context, tvName, 2, isExpand() ? R.mipmap.icon_home_arrow_up : R.mipmap.icon_home_arrow_down);
    }

    @Override
    public void onClick(com.baozi.treerecyclerview.base.ViewHolder holder) {
        //加载门店列表
        if (!(iCallBackClubData == null) && !isExpand()) {
            // Stores are requested only while the list is null, so a loaded but empty list does
            // not trigger a reload. This check runs before setExpand, so it sees the collapsed
            // state.
            if (((ClubBean) getData()).clubStores == null) {
                iCallBackClubData.callClubData(getData(), holder.getAdapterPosition());
            }
        }
        setExpand(!isExpand());
    }

    public void setiCallBackClubData(ICallBackClubData iCallBackClubData) {
        this.iCallBackClubData = iCallBackClubData;
    }

    @Override
    public List<TreeItem> initChild(ClubBean bean) {
        // Builds one ClubStoreItem per store with this group as parent; the store rows read
        // brandId through that parent.
        return com.baozi.treerecyclerview.factory.ItemHelperFactory.createTreeItemList(bean.clubStores, ClubStoreItem.class, this);
    }
}
