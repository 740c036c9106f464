/*
 * Lists clubs fetched for the stored user phone, with paging, a brand-name search and optional
 * device location. LoginPresenter requests each page with the page number, phone, coordinates and
 * search key, and onDataLoaded or onLoadFailed keeps page in step with what actually loaded.
 * Location goes through RxPermissions and GzLocManager, and each successful fix stores new
 * coordinates and reloads page 1. Picking a club calls FmHome_NearPresenter, and a status-0 login
 * response stores the session and opens MainActivity. The title's right button logs out and clears
 * local state.
 */
package cn.welviren.club.ui.login.club

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jpush.android.api.JPushInterface
import cn.welviren.club.GzConfig
import cn.welviren.club.R
import cn.welviren.club.adapter.LoginClubListAdapter
import cn.welviren.club.bean.FmHome_NearListBean
import cn.welviren.club.bean.LoginClubBean
import cn.welviren.club.bean.LoginClubListBean
import cn.welviren.club.bean.MainUserInfoBean
import cn.welviren.club.bean.UserLoginBean
import cn.welviren.club.bean.band.BandDeviceListBean
import cn.welviren.club.callback.GzDialogClickListener
import cn.welviren.club.fragment.home.FmHome_NearPresenter
import cn.welviren.club.fragment.home.IFmHome_NearView
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.home.main.MainActivity
import cn.welviren.club.ui.my.band.tool.SunpigBandController
import cn.welviren.club.utils.ActsUtils
import cn.welviren.club.utils.GzDb
import cn.welviren.club.utils.GzLocManager
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.KeyboardktUtils
import cn.welviren.club.utils.OneKeyOxSdkAdapter
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.FloatingItemDecoration
import cn.welviren.club.widget.GzNorDialog
import cn.welviren.club.widget.x_rv.XRecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.permissions.RxPermissions
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_login_register_club_list.*

class LoginClubListActivity : BaseActivityKotWrapper(),
        XRecyclerView.LoadingListener,
        IALoginView, IFmHome_NearView,
        LoginClubListAdapter.CallClubData, AMapLocationListener {

    // Set in init before initLoc runs, which is why the later non-null assertions hold; it is
    // started in initLoc or on return from settings and stopped after each fix and in onDestroy.
    internal var locManager: GzLocManager? = null

    private val TAG = "LoginListActivity"

    private val datas = ArrayList<LoginClubListBean>()
    private val presenter = LoginPresenter<IALoginView>()

    private var okPresenter: FmHome_NearPresenter<IFmHome_NearView>? = null

    // Page sent with each list request; load-more raises it first, and failures roll it back so it
    // never drops below 1.
    private var page = 1

    private var mobile = ""
    // Coordinates are sent as strings and stay "0" until the first successful fix; X holds
    // longitude and Y holds latitude.
    private var locateX = "0"
    private var locateY = "0"
    // Search filter sent with every request; an empty string means no filter.
    private var brandName = ""
    private var isMultiClub = false
    // Read from the "isRegister" intent extra, defaulting to false; only true shows the search
    // bar.
    private var isRegister: Boolean? = false
    var loginClubListAdapter: LoginClubListAdapter? = null
    private var aMapLocation: AMapLocation? = null

    @SuppressLint("CheckResult")
    private fun initLoc() {
        val permissions = RxPermissions(this)
        // Each result of the location permission request leads to a list load, either at once or
        // after a fix arrives.
        permissions.request(*GzConfig.`PERMISSION_REQ_$_LOC`).subscribe { granted ->
            if (granted) {
                // With permission and GPS on, the list reloads later from onLocationChanged once a
                // fix arrives.
                if (SysUtils.checkGpsOpen(this)) locManager!!.start()
                else {
                    // GPS is off, so a dialog offers the location settings screen; request code
                    // 887 is matched in onActivityResult.
                    GzNorDialog.attach(this)
                            .btnCancel("取消", null)
                            .msg(resources.getString(R.string.login_open_register_permission_location_tip))
                            .btnCancel("取消", null)
                            .btnOk("设置", object : GzDialogClickListener {
                                override fun onClick(dialog: Dialog, view: View?) {
                                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                    startActivityForResult(intent, 887)
                                    dialog.dismiss()
                                }
                            })
                            .play()
                    // The list loads right away with the current coordinates instead of waiting
                    // for the user's choice in the dialog.
                    reloadData()
                }

            } else {
                reloadData()
                GzToastTool.instance(this).show("权限不足")
            }
        }
    }


    // Order matters: locManager and both presenter attachments must be in place before initLoc at
    // the end, because initLoc can start locating or call reloadData immediately.
    override fun init() {
        locManager = GzLocManager.getInstance(this).attach(this)
        val storeNum = GzSpUtil.instance().isStoreNum
        isMultiClub = storeNum

        isRegister = intent.getBooleanExtra("isRegister", false)
        layout_club_search_layout.visibility = if (isRegister!!) View.VISIBLE else View.GONE

        mobile = GzSpUtil.instance().userPhone()
        okPresenter = FmHome_NearPresenter()
        okPresenter!!.attach(this)

        layout_title_root.setBackgroundColor(resColor(R.color.color_white))

        layout_title_btn_back.visibility = View.INVISIBLE
        // Logout runs these steps in turn: delete the push alias, drop stored band devices,
        // disconnect a connected band, reset preferences, clear caches, call the one-key login
        // adapter, close the activity list, and finish.
        layout_title_btn_right.setOnClickListener {
            //清除 alias
            JPushInterface.deleteAlias(this@LoginClubListActivity, GzConfig.JPUSH_SEQUENCE_FLAG)
            //清除手环数据
            GzDb.instance().drop(BandDeviceListBean::class.java)
            //解除绑定手环
            if (GzConfig.instance().bleGattState && SunpigBandController.instance() != null) SunpigBandController.instance().disconnect()
            //清除用户
            GzSpUtil.instance().reset()
            //清除缓存
            SysUtils.clearAllCache(this@LoginClubListActivity)
            OneKeyOxSdkAdapter
                    .getOneKeyOxSdkAdapter(this)
                    .loginAccount(this)
            //清除 activity 回到入口页
            ActsUtils.instance().exitActList()

            finish()
        }

        layout_title_tv_title.text = resources.getString(R.string.login_open_register_club_title)
        layout_title_btn_right.text = resources.getString(R.string.login_open_register_exit)
        // Clears the filter and refreshes; clearing the field afterwards also fires the text
        // watcher, which refreshes a second time if the field was not already empty.
        search_btn_back.setOnClickListener {
            notifyStartSearching("")
            search_et_input.setText(null)
        }
        ViewUtils.setDrawables(this, layout_title_btn_right, 0, R.mipmap.icon_login_exit)

        login_club_refresh_layout.layoutManager =  LinearLayoutManager(this)
        login_club_refresh_layout.setHasFixedSize(true)
        login_club_refresh_layout.setLoadingListener(this)
        login_club_refresh_layout.addItemDecoration(FloatingItemDecoration(this, Color.parseColor("#F5F5F5"), 1F, 10F))
        presenter.attach(this)

        loginClubListAdapter = LoginClubListAdapter(this, datas)
        // Registering this activity as the CallClubData listener makes item selections come back
        // through callClubData.
        loginClubListAdapter!!.setIsMultiClub(isMultiClub)
        loginClubListAdapter!!.setClubLisenerData(this)
        login_club_refresh_layout.adapter = loginClubListAdapter


        search_et_input.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    // Only an emptied field matters here: it drops the filter and refreshes.
                    // Non-empty text waits for the keyboard search action.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val searchKey = search_et_input.text.toString()
                        if (TextUtils.isEmpty(searchKey)) {
                            brandName = ""
                            onRefresh()
                        }
                    }
                }
        )

        search_et_input.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returning true consumes every editor action, not only the search one.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    notifyStartSearching(search_et_input.text.toString())
                }
                return true
            }

        })
        initLoc()
    }

    //构造开始搜索
    private fun notifyStartSearching(key: String) {
        // An empty key clears the filter, so the refresh lists all results again.
        brandName = key

        //隐藏键盘
        KeyboardktUtils.hideKeyboard(search_et_input)
        //刷新列表
        onRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Coming back from the settings screen starts locating whatever the user chose there,
            // and the list reloads only when a fix arrives; any other request code reloads the
            // list directly.
            887 -> locManager!!.start()
            else -> reloadData()
        }
    }

    override fun onDataLoaded(response: Response<String>?) {
        // This runs before parsing, so it also runs when the server reports an error.
        actionRefreshCompleted(page, login_club_refresh_layout)
        val clubBean = Gson().fromJson<LoginClubBean>(response?.body(), object : TypeToken<LoginClubBean>() {

        }.type)
        if (clubBean.errorCode != 0) {
            // Rolls back a failed load-more. For example, if load-more raised page from 2 to 3 and
            // the server answers with an error, page returns to 2, so the next load-more asks for
            // 3 again.
            if (page > 1) page--
            GzToastTool.instance(this).show(clubBean.msg)
            return
        }

        val brandsList = clubBean.brandsList
        GzLog.e(TAG, "返回数据:" + brandsList)
        if (brandsList != null) {
            // Page 1 replaces the list and later pages append. A null brandsList changes neither
            // the list nor page.
            if (page == 1 && !datas.isEmpty()) datas.clear()
            datas.addAll(brandsList)
            // An empty first page becomes a single row with flag_empty = -1, and setNoMore is
            // skipped.
            if (datas.isEmpty()) {
                val clubListBean = LoginClubListBean()
                clubListBean.flag_empty = -1
                datas.add(clubListBean)
            } else {
                login_club_refresh_layout?.setNoMore(brandsList.size)
            }
            loginClubListAdapter!!.refreshUI(datas)
        }
    }

    // On status 0, the login data and department name are saved and MainActivity opens. CLEAR_TOP
    // with SINGLE_TOP reuses an existing MainActivity and removes the activities above it. Any
    // other status only logs and shows the server message.
    override fun onDataLoadedInfo(rspData: Response<String>) {
        //登录 自主 切换 成功
        val login = Gson().fromJson(rspData.body(), UserLoginBean::class.java)
        when (login.status) {
            0 -> {
                //记录登录状态
                GzSpUtil.instance().localDataAfterSignin(login)
                GzSpUtil.instance().localSignin("0")
                val intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                GzSpUtil.instance().setLocalDataStoreName(login.departmentName)
                finish()
            }
            else -> {
                GzLog.e(TAG, "onLoginSuccess: 俱樂部切換失败\n" + login.msg)
                GzToastTool.instance(this).show(login.msg)
            }
        }
    }


    //返回店铺信息
    override fun callClubData(storeId: String, userId: String) {
        // The arguments are passed as userId then storeId, the reverse of this callback's
        // parameter order.
        okPresenter!!.homeClubMoreListInfo(userId, storeId)

    }

    override fun onDestroy() {
        super.onDestroy()
        locManager!!.stop()
    }

    override fun onLoadFailed(errMsg: String?) {
        actionRefreshCompleted(page, login_club_refresh_layout)
        // Same rollback as for a server error, so a failed page is requested again on the next
        // load-more.
        if (page > 1) page--
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    override fun onLoadMore() {
        // Later pages reuse the filter and coordinates that are current at the time of the call;
        // if the coordinates changed, reloadData has already restarted from page 1.
        page++
        presenter.loginClubListData(page, mobile, locateX, locateY, brandName)
    }

    override fun onLocationChanged(loc: AMapLocation?) {
        // Locating stops after the first callback, so each start yields at most one fix; a null
        // or failed fix keeps the previous coordinates.
        locManager!!.stop()
        GzLog.e(TAG, "onLocationChanged: 定位结果" + loc)
        if (loc == null || loc.errorCode != 0) return

        GzLog.e(TAG, "onLocationChanged: 定位结果\n" +
                "city.code   -> " + loc.cityCode + "\n" +
                "city        -> " + loc.city + "\n" +
                "latitude    -> " + loc.latitude + "\n" +
                "longitude   -> " + loc.longitude + "\n" +
                "error.code  -> " + loc.errorCode + "\n" +
                "district    -> " + loc.district + "\n" +
                "ad.code     -> " + loc.adCode + "\n" +
                "address     -> " + loc.address + "\n" +
                "aoi.name    -> " + loc.aoiName + "\n" +
                "building.id -> " + loc.buildingId + "\n" +
                "country     -> " + loc.country + "\n" +
                "province    -> " + loc.province + "\n" +
                "street      -> " + loc.street + "\n" +
                "street.name -> " + loc.streetNum)
        // Coordinates are stored both here and in the adapter, then page 1 reloads. For example, a
        // fix at longitude 116.4, latitude 39.9 gives locateX "116.4" and locateY "39.9".
        aMapLocation = loc
        locateX = loc.longitude.toString()
        locateY = loc.latitude.toString()
        loginClubListAdapter!!.locateX = locateX
        loginClubListAdapter!!.locateY = locateY
        reloadData()
    }

    // A refresh asks for permission again and loads page 1 at once with the old coordinates. If
    // locating starts, the fix triggers another page-1 load. When GPS is off, initLoc also calls
    // reloadData, so one refresh can send two page-1 requests.
    override fun onRefresh() {
        initLoc()
        reloadData()
    }

    fun reloadData() {
        // This resets page to 1 and requests with the current filter and coordinates. initLoc,
        // onActivityResult and onLocationChanged also call it.
        page = 1
        presenter.loginClubListData(page, mobile, locateX, locateY, brandName)
    }

    override fun layoutResId(): Int {
        return R.layout.activity_login_register_club_list
    }


    override fun onBwkDialogInfo(response: Response<String>?) {

    }


    override fun onDataLoadedGG(respData: Response<String>?, extra: FmHome_NearListBean?) {

    }


    override fun onDataClubList(response: Response<String>?) {

    }

    override fun onUserInfoLoaded(bean: MainUserInfoBean?) {

    }

    override fun onSelectPuyMemberCard(response: Response<String>?) {

    }

}
