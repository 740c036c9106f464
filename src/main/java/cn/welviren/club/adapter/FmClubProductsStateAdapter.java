/*
 * Renders one grid cell per product-state bean and routes taps on a cell to a detail screen, both
 * chosen by item.type. For type 0 (membership card), a tap first checks enterpriseFlag: flags 1 to
 * 4 show a message in norDialog instead of navigating, and any other flag opens the card info
 * screen. The two-argument constructor passes flag 1 and a null dialog, so with it a tap on a
 * type-0 cell shows nothing and opens nothing. convert sets 1-pixel margins on every cell so the
 * gaps between cells act as divider lines.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welviren.club.R;
import cn.welviren.club.bean.FmClubProductsStateBean;
import cn.welviren.club.ui.club.detail.MineCoachInfo4ClubActivity;
import cn.welviren.club.ui.club.detail.MineMemberCardInfo4ClubActivity;
import cn.welviren.club.ui.my.enterprise.EnterpriseAccountActivity;
import cn.welviren.club.ui.my.enterprise.EnterpriseAccountSettingsActivity;
import cn.welviren.club.widget.GzNorDialog;

import java.util.List;
import java.util.Locale;

/**
 * Description: 会所产品状态 网格展示Adapter
 */
public class FmClubProductsStateAdapter extends UnicoRecyAdapter<FmClubProductsStateBean>
{
    /**
     * Used for resource lookups and for starting activities from click handlers.
     */
    private Context context;
    /**
     * Picks the branch for type-0 taps; 1, 2, 3 and 4 each show a dialog, and every other value
     * opens the membership card screen.
     */
    private int enterpriseFlag;
    /**
     * May be null; each dialog branch checks it before use and otherwise does nothing.
     */
    private GzNorDialog norDialog;

    FmClubProductsStateAdapter(Context context, List<FmClubProductsStateBean> list)
    {
        // Defaults to enterprise flag 1 with no dialog.
        this(context, list, 1, null);
    }

    FmClubProductsStateAdapter(Context context, List<FmClubProductsStateBean> list, int enterpriseFlag, GzNorDialog norDialog)
    {
        super(context, list, R.layout.item_fm_club_my_products_grid);
        this.context = context;
        this.enterpriseFlag = enterpriseFlag;
        this.norDialog = norDialog;
    }

    @Override
    protected void itemClickObtain(View v, FmClubProductsStateBean item, int posi)
    {
        super.itemClickObtain(v, item, posi);
        //跳转
        switch (item.type)
        {
            case 0:
                //会籍卡
                switch (enterpriseFlag)
                {
                    // The settings screen receives the current flag as the
                    // "enterprise_account_state" extra, so flags 4 and 2 open the same activity
                    // with different state.
                    case 4:
                        if (null != norDialog)
                        {
                            norDialog
                                    .msg(context.getResources().getString(R.string.sunpig_tip_club_enterprise_state_4))
                                    .btnCancel("取消", null)
                                    .btnOk("去设置", (dialog, which) ->
                                    {
                                        dialog.dismiss();
                                        context.startActivity(new Intent(context, EnterpriseAccountSettingsActivity.class)
                                                        .putExtra("enterprise_account_state", enterpriseFlag)
                                        );
                                    })
                                    .play();
                        }
                        break;
                    // Information only: the cancel label is empty and the OK button has no
                    // listener, so confirming just closes the dialog.
                    case 3:
                        if (null != norDialog)
                        {
                            norDialog
                                    .msg(context.getResources().getString(R.string.sunpig_tip_club_enterprise_state_3))
                                    .btnCancel("", null)
                                    .btnOk("知道了", null)
                                    .play();
                        }
                        break;
                    case 2:
                        if (null != norDialog)
                        {
                            norDialog
                                    .msg(context.getResources().getString(R.string.sunpig_tip_club_enterprise_state_2))
                                    .btnCancel("取消", null)
                                    .btnOk("去设置", (dialog, which) ->
                                    {
                                        dialog.dismiss();
                                        context.startActivity(new Intent(context, EnterpriseAccountSettingsActivity.class)
                                                        .putExtra("enterprise_account_state", enterpriseFlag));
                                    })
                                    .play();
                        }
                        break;
                    // Goes to the enterprise account screen itself, with no extra.
                    case 1:
                        if (null != norDialog)
                        {
                            norDialog
                                    .msg(context.getResources().getString(R.string.sunpig_tip_club_enterprise_state_1))
                                    .btnCancel("取消", null)
                                    .btnOk("前往", (dialog, which) ->
                                    {
                                        dialog.dismiss();
                                        context.startActivity(new Intent(context, EnterpriseAccountActivity.class));
                                    })
                                    .play();
                        }
                        break;
                    // For example, flag 0 or 5 opens the card info in mode 0 and passes groupType
                    // along to it.
                    default:
                        MineMemberCardInfo4ClubActivity.obtain(context, 0, item.groupType);
                        break;
                }
                break;
            // Mapping of the other types: 2 opens coach info mode 1, 3 opens mode 3, 5 opens card
            // info mode 2, 10 opens coach info mode 4, and any other type (e.g. 1 or 4) opens
            // coach info mode 5.
            case 2:
                //私教课
                MineCoachInfo4ClubActivity.obtain(context, 1);
                break;
            case 3:
                //淋浴
                MineCoachInfo4ClubActivity.obtain(context, 3);
                break;
            case 5:
                //出租柜
                MineMemberCardInfo4ClubActivity.obtain(context, 2);
                break;
            case 10:
                //请假
                MineCoachInfo4ClubActivity.obtain(context, 4);
                break;
            default:
                //团操课
                MineCoachInfo4ClubActivity.obtain(context, 5);
                break;
        }
    }

    @Override
    public void convert(UnicoViewsHolder holder, FmClubProductsStateBean item, int posi)
    {
        TextView name = (TextView) holder.getView(R.id.item_fm_club_my_products_tv);
        TextView tv_right_top = (TextView) holder.getView(R.id.tv_fm_user_self_right_top_status);
        Drawable drawable = null;
        String txt = "";

        //-- 瓜分一个像素 --//
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Positions 2 and 5 (the third and sixth cells) get no right margin; every other cell,
        // including position 8 and later, keeps a 1-pixel right gap.
        layoutParams.bottomMargin = 1;
        if (posi == 2 || posi == 5)
        {
            layoutParams.rightMargin = 0;
        }
        else
        {
            layoutParams.rightMargin = 1;
        }
        holder.itemView.setLayoutParams(layoutParams);

        // Holders are recycled, so the badge is hidden first; only type 0 with rightTop == 1 turns
        // it back on.
        tv_right_top.setVisibility(View.GONE);
        //-- 根据类型配置 显示drawable和txt --//
        switch (item.type)
        {
            case 0:
                drawable = context.getResources().getDrawable(R.mipmap.icon_my_products_gird_membercard);
                // groupType 0 with value 30 gives "会籍卡/30天"; any non-zero groupType gives
                // "团体卡/30天". Because of %s, value can be of any type.
                txt = String.format(Locale.getDefault(), item.groupType != 0 ? "团体卡/%s天" : "会籍卡/%s天", item.value);
                if (item.rightTop == 1)
                {
                    tv_right_top.setVisibility(View.VISIBLE);
                }
                else
                {
                    tv_right_top.setVisibility(View.GONE);
                }
                break;

            case 2:
                drawable = context.getResources().getDrawable(R.mipmap.icon_my_products_gird_coach);
                txt = String.format(Locale.getDefault(), "私教课/%s节", item.value);
                break;

            case 3:
                drawable = context.getResources().getDrawable(R.mipmap.icon_my_products_gird_shower);
                txt = String.format(Locale.getDefault(), "淋浴/%s次", item.value);
                break;

            case 5:
                drawable = context.getResources().getDrawable(R.mipmap.icon_my_products_gird_locker);
                txt = String.format(Locale.getDefault(), "出租柜/%s天", item.value);
                break;

            case 10:
                drawable = context.getResources().getDrawable(R.mipmap.icon_my_products_gird_leave);
                txt = String.format(Locale.getDefault(), "假期/%s天", item.value);
                break;

            // Any type not listed above, such as 1 or 4, is shown as a group class with the
            // group-class icon.
            default:
                drawable = context.getResources().getDrawable(R.mipmap.icon_products_gird_tuanke);
                txt = String.format(Locale.getDefault(), "团操课/%s节", item.value);
                break;
        }

        //-- 获得到图片和txt,显示--//
        if (drawable != null)
        {
            // setCompoundDrawables draws using the drawable's own bounds, so they must be set to
            // its size first; with empty bounds the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            name.setCompoundDrawables(null, drawable, null, null);
            name.setText(txt);
        }
    }
}
