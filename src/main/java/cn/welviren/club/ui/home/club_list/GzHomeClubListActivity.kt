/*
 * Shows a list of club entries handed over by the launching screen in the "listInfo" extra. The
 * user picks one and confirms it in a dialog, and the presenter then makes a request with that
 * entry's user and store ids. onDataLoadedInfo parses the reply as a login result, stores it
 * locally and reopens MainActivity on a cleared task. A second path signs the user out: a
 * confirmation dialog leads to toLogin, which wipes push, band, preference and cache state before
 * handing over to the one-key login. init must attach the presenter and load the intent list
 * before initList builds the adapter around that list.
 */
package cn.welviren.club.ui.home.club_list

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.jpush.android.api.JPushInterface
import cn.welviren.club.GzConfig
import cn.welviren.club.R
import cn.welviren.club.adapter.UnicoRecyListEmptyAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.bean.FmHome_NearListBean
import cn.welviren.club.bean.MainUserInfoBean
import cn.welviren.club.bean.UserLoginBean
import cn.welviren.club.bean.band.BandDeviceListBean
import cn.welviren.club.bean.ldd.HomeClubListInfoBean
import cn.welviren.club.callback.GzDialogClickListener
import cn.welviren.club.fragment.home.FmHome_NearPresenter
import cn.welviren.club.fragment.home.IFmHome_NearView
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.home.main.MainActivity
import cn.welviren.club.ui.my.band.tool.SunpigBandController
import cn.welviren.club.utils.ActsUtils
import cn.welviren.club.utils.GzDb
import cn.welviren.club.utils.GzImgLoader
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.OneKeyOxSdkAdapter
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.CornerImageView
import cn.welviren.club.widget.GzNorDialog
import cn.welviren.club.widget.x_rv.XRecyclerView

import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.activity_home_club_list.*

class GzHomeClubListActivity: BaseActivityKotWrapper(),
        XRecyclerView.LoadingListener, IFmHome_NearView {

    // Tag for the log lines written in onDataLoadedInfo.
    private val TAG = "GzHomeClubListActivity"

    // Built once in init and reused for every item-click confirmation; signOutDialog builds its
    // own dialog instead.
    private var norDialog: GzNorDialog? = null
    // Replaced in init by the list from the intent; the adapter holds this same list, and item
    // clicks index into it by position.
    private var datas = arrayListOf<HomeClubListInfoBean.ListBean>()
    // attach in init registers this activity to receive the presenter's callbacks.
    val presenter = FmHome_NearPresenter<IFmHome_NearView>()
    // Stays at 1 in this class; it is passed to actionRefreshCompleted when a load fails.
    private var page = 1
    // Set in init from the stored location city.
    private var scity = ""

    /**
     * 退出登录框
     */
    private fun signOutDialog() {
        GzNorDialog.attach(this)
                .msg("确认退出该账号吗?")
                .btnCancel("取消", null)
                .btnOk("确认", object : GzDialogClickListener {
                    override fun onClick(dialog: Dialog?, view: View?) {
                        // Dismissed first, so the dialog is closed before toLogin finishes the
                        // activity.
                        dialog!!.dismiss()
                        toLogin()
                    }
                })
                .play()
    }
    // The steps run in this order: remove the push alias, drop stored band devices, disconnect the
    // band, reset preferences, clear caches, then start the one-key login and close all tracked
    // activities.
    private fun toLogin() {
        //清掉别名
        JPushInterface.deleteAlias(this, GzConfig.JPUSH_SEQUENCE_FLAG)
        //删除本地蓝牙数据
        GzDb.instance().drop(BandDeviceListBean::class.java)
        //退出登录则断开手环
        if (GzConfig.instance().bleGattState) {
            // Disconnect is attempted only while the stored GATT state flag is set and a
            // controller instance exists.
            if (SunpigBandController.instance() != null) {
                SunpigBandController.instance().disconnect()
            }
        }
        GzSpUtil.instance().reset()
        SysUtils.clearAllCache(this)
        // Runs only after all local session data is wiped, so the login flow starts from a clean
        // state.
        OneKeyOxSdkAdapter.getOneKeyOxSdkAdapter(this).loginAccount(this)
        ActsUtils.instance().exitActList()
        finish()
    }

    override fun layoutResId(): Int {
        return R.layout.activity_home_club_list
    }

    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)
        norDialog = GzNorDialog.attach(this)
        // The cast is unchecked; a missing "listInfo" extra makes the cast throw, so a caller must
        // always supply it.
        datas = intent.getSerializableExtra("listInfo") as ArrayList<HomeClubListInfoBean.ListBean>

        ahcl_refresh_layout.layoutManager = LinearLayoutManager(this)
        ahcl_refresh_layout.setHasFixedSize(true)
        presenter.attach(this)
        scity = GzSpUtil.instance().userLocCity()

        iv_out_home_club.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                signOutDialog()
            }
        })
        // Called last, because the adapter captures the datas reference assigned above.
        initList()
    }

    fun initList() {
        ahcl_refresh_layout.adapter =
                object : UnicoRecyListEmptyAdapter<HomeClubListInfoBean.ListBean>(this, datas, R.layout.item_home_club_list_cont) {

                    override fun emptyView(context: Context?): FrameLayout {
                        return ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无数据")
                    }

                    // Each item's own flag_empty value is used as its view type.
                    override fun itemViewType(position: Int): Int {
                        return list[position].flag_empty
                    }

                    override fun convert(holder: UnicoViewsHolder?, item: HomeClubListInfoBean.ListBean, position: Int, payloads: List<Any>?) {
                        // The cover view is cast to CornerImageView, so the item layout must use
                        // that widget or binding throws.
                        val iv = holder!!.getView<ImageView>(R.id.item_home_club_list_cont_iv_cover) as CornerImageView
                        val tv = holder.getView<View>(R.id.item_home_club_list_cont_tv_info) as TextView
                        tv.text = item.brandName.toString()
                        GzImgLoader.instance().displayImg(context, item.brandPic, iv, R.mipmap.icon_place_holder_rect_def)
                    }

                    override fun itemClickObtain(view: View?, item: HomeClubListInfoBean.ListBean, position: Int) {
                        // Safe calls mean a click does nothing if norDialog was never created in
                        // init.
                        norDialog?.msg("确认进去此俱乐部?")?.btnCancel("取消", null)
                                ?.btnOk("确认", object : GzDialogClickListener {
                                    override fun onClick(dialog: Dialog?, view: View?) {
                                        // Ids are read from datas at the clicked position; of this
                                        // screen's view callbacks, only onDataLoadedInfo acts on
                                        // such a reply.
                                        presenter.homeClubMoreListInfo(datas[position].userId, datas[position].storeId)
                                    }
                                })?.play()
                    }
                }
    }

    // These view callbacks are left empty; this screen acts only on onDataLoadedInfo and
    // onLoadFailed.
    override fun onUserInfoLoaded(bean: MainUserInfoBean?) {

    }

    override fun onDataLoaded(response: Response<String?>?) {

    }

    override fun onDataClubList(response: Response<String?>?) {

    }

    // A status of 0 means success. Both branches store the login data and open MainActivity. They
    // differ only in the sign-in flag: for example, userStateType 1 stores "0", and any other
    // value stores "1".
    override fun onDataLoadedInfo(response: Response<String?>?) {
        val bean = com.google.gson.Gson().fromJson(response?.body(), UserLoginBean::class.java)
        if (bean.status == 0) {
            GzLog.e(TAG, "onLoginSuccess: 多账户登录成功\n" + response?.body())

            if (bean.userStateType != 1) {
                GzSpUtil.instance().localDataAfterSignin(bean)
                GzSpUtil.instance().localSignin("1")

                val intent = Intent(this, MainActivity::class.java)
                // The flags are assigned first and then added to, so the intent carries NEW_TASK,
                // CLEAR_TOP and SINGLE_TOP together.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
                finish()
            } else {

                GzSpUtil.instance().localDataAfterSignin(bean)
                GzSpUtil.instance().localSignin("0")

                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
                finish()
            }
            // Still runs after finish(), because finish does not end this method, so the
            // department name is stored in both branches.
            GzSpUtil.instance().setLocalDataStoreName(bean.departmentName)

        } else {
            // On a non-zero status, the server's message is logged and shown as a toast.
            GzLog.e(TAG, "onLoginSuccess: 多账户登录失败\n" + bean.msg)
            GzToastTool.instance(this).show(bean.msg)
        }
    }

    override fun onSelectPuyMemberCard(response: Response<String?>?) {

    }

    override fun onBwkDialogInfo(response: Response<String?>?) {

    }

    override fun onDataLoadedGG(response: Response<String?>?, nothing: FmHome_NearListBean?) {

    }

    override fun onRefresh() {

    }

    override fun onLoadMore() {

    }

    // Ends the refresh indicator for the current page, then shows the generic failure toast.
    override fun onLoadFailed(failed: String?) {
        actionRefreshCompleted(page, ahcl_refresh_layout)
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }
}
