/*
 * Builds the settings screen as a list of labelled rows followed by one footer row with the
 * version text and a login or logout button. Each row is identified only by its label: binding and
 * clicking both compare the row's text with string resources to decide what to show and what to
 * do. The feedback row, the footer button and the logout confirmation all end in toLogin. That
 * method clears the push alias, the stored band device list, a live band connection, preferences
 * and cache, then closes the settings activities and starts the login flow.
 */
package cn.welviren.club.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.JPushInterface;
import cn.welviren.club.GzConfig;
import cn.welviren.club.R;
import cn.welviren.club.bean.FmSelfListBean;
import cn.welviren.club.bean.band.BandDeviceListBean;
import cn.welviren.club.ui.moments.block_list.MomentsBlockList;
import cn.welviren.club.ui.my.band.tool.SunpigBandController;
import cn.welviren.club.ui.settings.SettingLaboratoryActivity;
import cn.welviren.club.ui.settings.UserFeedbackActivity;
import cn.welviren.club.ui.web.HtmlActivity;
import cn.welviren.club.utils.ActsUtils;
import cn.welviren.club.utils.GzDb;
import cn.welviren.club.utils.GzJAnalysisHelper;
import cn.welviren.club.utils.GzLog;
import cn.welviren.club.utils.GzSpUtil;
import cn.welviren.club.utils.GzToastTool;
import cn.welviren.club.utils.OneKeyOxSdkAdapter;
import cn.welviren.club.utils.SysUtils;
import cn.welviren.club.utils.ViewUtils;
import cn.welviren.club.widget.GzNorDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 设置列表项适配器
 */
public class SettingsAdapter extends RecyclerView.Adapter {

    /**
     * Used for resources, dialogs and starting activities. It must be assigned before initData
     * runs, because resTxt reads strings through it.
     */
    private Context context;
    /**
     * Rows in display order. Only the label is set; the first bean argument is always null here.
     */
    private List<FmSelfListBean> data;
    private LayoutInflater inflater;

    private static final String TAG = "SettingsAdapter";

    /**
     * View type for the labelled rows, which are positions 0 to data.size() - 1.
     */
    private static final int LAYOUT_TYPE_CONN = 0;
    /**
     * View type for the single footer row that follows the last labelled row.
     */
    private static final int LAYOUT_TYPE_BTM = 1;

    /**
     * Parsed once in the constructor and reused by the check-upgrade row and the footer text.
     */
    private String version;

    public SettingsAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
        // Must come after the context assignment, since initData resolves labels through resTxt.
        initData();
        inflater = LayoutInflater.from(context);
        version = SysUtils.versionParse(context);
    }


    /**
     * Adds four rows in a fixed order. The click handler also recognises the laboratory and
     * check-upgrade labels, but rows for those labels appear only if they are added here.
     */
    private void initData() {
        data.add(new FmSelfListBean(null, resTxt(R.string.self_feedback)));
        data.add(new FmSelfListBean(null, resTxt(R.string.self_moment_blacklist)));
        data.add(new FmSelfListBean(null, resTxt(R.string.self_serve_agreement)));
        data.add(new FmSelfListBean(null, resTxt(R.string.self_clear_cache)));
    }


    @Override
    public int getItemCount() {
        // One extra item for the footer. With the four rows from initData this gives 5 items:
        // positions 0 to 3 are rows and position 4 is the footer.
        return (data == null ? 0 : data.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer position equals data.size(). For example, with 4 rows, position 4 gets
        // LAYOUT_TYPE_BTM.
        return position == data.size() ? LAYOUT_TYPE_BTM : LAYOUT_TYPE_CONN;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VhConn) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // Only the first row gets a 5dp top gap. Other rows are explicitly reset to 0, because
            // a recycled view may still carry the first row's margin.
            lp.topMargin = position == 0 ? ViewUtils.dp2px(context, 5.0F) : 0;
            holder.itemView.setLayoutParams(lp);
            FmSelfListBean bean = data.get(position);
            // Labels are resolved from resources on every bind and compared by value, so row text
            // doubles as the row's key.
            boolean isClear = bean.name.equals(resTxt(R.string.self_clear_cache));
            boolean isCheckUpdate = bean.name.equals(resTxt(R.string.self_check_upgrade));

            VhConn vhConn = (VhConn) holder;

            vhConn.tvName.setText(bean.name);
            // The divider is hidden under the clear-cache row, which is the last row added by
            // initData.
            vhConn.line.setVisibility(isClear ? View.GONE : View.VISIBLE);

            vhConn.tvMore.setTextColor(context.getResources().getColor(R.color.color_grey_500));
            Drawable draMore = context.getResources().getDrawable(R.mipmap.icon_more);
            draMore.setBounds(0, 0, draMore.getMinimumWidth(), draMore.getMinimumHeight());
            // setCompoundDrawables draws nothing without bounds, so the arrow's bounds are set
            // first. The check-upgrade row shows no arrow.
            vhConn.tvMore.setCompoundDrawables(null, null, isCheckUpdate ? null : draMore, null);

            // The cache size is computed on every bind. If that throws, the error is only logged
            // and the label keeps whatever text the view already had.
            if (isClear) {
                try {
                    ((VhConn) holder).tvMore.setText(SysUtils.getTotalCacheSize(context));
                } catch (Exception e) {
                    GzLog.e(TAG, "onClick: 清除缓存异常\n" + e.getMessage());
                }
            } else if (isCheckUpdate) {
                vhConn.tvMore.setText("v" + version);
            } else {
                vhConn.tvMore.setText("");
            }

            // The listener is replaced on each bind, so a recycled view acts on the bean of its
            // current position. It dispatches by comparing the label again.
            holder.itemView.setOnClickListener(v -> {
                if (bean.name.equals(resTxt(R.string.self_feedback))) {
                    //意见反馈
                    GzJAnalysisHelper.eventCount(context, "设置_区域_意见反馈");
                    // When userState() is -1, feedback goes through toLogin instead, which also
                    // wipes local session data before opening login.
                    if (GzSpUtil.instance().userState() == -1) {
                        toLogin();
                    } else {
                        context.startActivity(new Intent(context, UserFeedbackActivity.class));
                    }
                } else if (bean.name.equals(resTxt(R.string.self_moment_blacklist))) {
                    //动态黑名单
                    Intent intent = new Intent();
                    intent.setClass(context, MomentsBlockList.class);
                    context.startActivity(intent);
                } else if (bean.name.equals(resTxt(R.string.self_serve_agreement))) {
                    //服务协议
                    context.startActivity(new Intent(context, HtmlActivity.class)
                            .putExtra("adsTitle", "服务协议")
                            .putExtra("adsUrl", "http://h5.club.example/service/service_member.html"));
                } else if (bean.name.equals(resTxt(R.string.self_laboratory))) {
                    //实验室
                    context.startActivity(new Intent(context, SettingLaboratoryActivity.class));
                } else if (bean.name.equals(resTxt(R.string.self_check_upgrade))) {
                    //检测更新
                } else if (bean.name.equals(resTxt(R.string.self_clear_cache))) {
                    //清除缓存
                    dialogClearCache((VhConn) holder);
                    // Counted right after the toast or dialog is shown, so the event is recorded
                    // whether or not the user confirms the clearing.
                    GzJAnalysisHelper.eventCount(context, "设置_区域_清除缓存");
                }
            });
        } else if (holder instanceof VhBtm) {
            VhBtm btm = (VhBtm) holder;
            btm.tvVer.setText("版本号: v" + version);
            // The text is chosen at bind time, but the click listener re-reads userState() when
            // tapped, so the action follows the current state even if the text is stale.
            if (GzSpUtil.instance().userState() == -1) btm.tvLogout.setText("立即登录");
            else btm.tvLogout.setText("退出登录");
            btm.tvLogout.setOnClickListener(v -> {
                if (GzSpUtil.instance().userState() == -1) {
                    // At -1 the button logs in at once; in any other state it first asks for
                    // confirmation through signOutDialog.
                    toLogin();
                } else {
                    GzJAnalysisHelper.eventCount(context, "设置_按钮_退出登录");
                    signOutDialog();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the two constants yields null.
        if (viewType == LAYOUT_TYPE_CONN)
            return new VhConn(inflater.inflate(R.layout.item_fm_self_list, parent, false));
        else if (viewType == LAYOUT_TYPE_BTM)
            return new VhBtm(inflater.inflate(R.layout.bottom_layout_settings_logout, parent, false));
        else
            return null;
    }

    /**
     * Holder for a labelled row: the name, the right-hand detail text with its arrow, and the
     * divider line.
     */
    class VhConn extends RecyclerView.ViewHolder {
        TextView tvName, tvMore;
        View line;

        VhConn(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.item_fm_self_tv_name);
            tvMore = (TextView) itemView.findViewById(R.id.item_fm_self_tv_more);
            line = itemView.findViewById(R.id.item_fm_self_split_line);
        }
    }

    /**
     * Holder for the footer: the version label and the login/logout button.
     */
    class VhBtm extends RecyclerView.ViewHolder {
        TextView tvVer, tvLogout;

        VhBtm(View itemView) {
            super(itemView);
            tvVer = (TextView) itemView.findViewById(R.id.bottom_layout_settings_tv_ver);
            tvLogout = (TextView) itemView.findViewById(R.id.bottom_layout_settings_btn_logout);
        }
    }

    /**
     * Used both for display and as the key that maps a row to its action, so the label and its
     * handler branch must use the same resource.
     */
    String resTxt(int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Takes the row's holder so the size text can be refreshed after clearing. It uses the shown
     * text as the emptiness test: when it reads "0K" only a toast appears and no dialog opens.
     */
    private void dialogClearCache(VhConn holder1) {
        if (holder1.tvMore.getText().toString().trim().equals("0K")) {
            GzToastTool.instance(context).show("缓存现在干干净净, 无需清理啦! ^_^");
        } else {
            GzNorDialog.attach(context)
                    .msg("清除缓存?")
                    .btnOk("确定", (dialog, btn) -> {
                        dialog.dismiss();
                        // After clearing, the size is read again so the row shows the new total
                        // without waiting for a rebind.
                        SysUtils.clearAllCache(context);
                        try {
                            holder1.tvMore.setText(SysUtils.getTotalCacheSize(context));
                        } catch (Exception e) {
                            GzLog.e(TAG, "onClick: 清除缓存异常\n" + e.getMessage());
                        }
                    })
                    .btnCancel("取消", null)
                    .play();
        }
    }


    /**
     * Only the OK button proceeds to toLogin; cancel just closes the dialog.
     */
    void signOutDialog() {
        GzNorDialog.attach(context)
                .msg("确定登出该账号吗?")
                .btnCancel("取消", null)
                .btnOk("确定", (dialog, btn) -> {
                    dialog.dismiss();
                    toLogin();
                })
                .play();
    }

    /**
     * Order matters: the push alias and band data are removed, then isSettingIn is set, then
     * preferences and cache are wiped, settings activities are closed, and finally login is
     * started.
     */
    void toLogin() {
        JPushInterface.deleteAlias(context, GzConfig.JPUSH_SEQUENCE_FLAG);
        // Drops the stored band device list so the next account does not see the previous
        // account's devices.
        GzDb.instance().drop(BandDeviceListBean.class);
        //手环解除连接
        if (GzConfig.instance().bleGattState
                && SunpigBandController.instance() != null)
            SunpigBandController.instance().disconnect();
        //退出登录时记录, 删除
        OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(context).isSettingIn = true;
        // After this reset, userState() reflects the cleared preferences rather than the previous
        // account.
        GzSpUtil.instance().reset();
        SysUtils.clearAllCache(context);
        //清空所有活动,进入登录页
        ActsUtils.instance().exitSettingActList();
        // The last step, run after local state is gone and the settings activities are closed.
        OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(context).loginAccount(context);
    }
}
