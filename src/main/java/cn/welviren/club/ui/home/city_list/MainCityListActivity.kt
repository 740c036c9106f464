/*
 * Lets the user pick a city from a list and hands that choice back to the calling screen. init
 * attaches a HomeCityPresenter and a GzLocManager, asks for location permission and requests the
 * city list, which onDataLoaded puts into the adapter. onLocationChanged records the located city
 * and coordinates from the first good fix. A row tap reaches onLoadData, which saves the city and,
 * when allowed, the coordinates through GzSpUtil, then sets the result and finishes. Because
 * locCity, locateX, locateY and aMapLocation are shared by both callbacks, what gets saved depends
 * on whether a fix arrived before the tap.
 */
package cn.welviren.club.ui.home.city_list

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.welviren.club.GzConfig
import cn.welviren.club.R
import cn.welviren.club.adapter.MainCityListAdapter
import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.MainCityBean
import cn.welviren.club.bean.club_more.ClubBean
import cn.welviren.club.callback.GzDialogClickListener
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.GzLocManager
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.utils.SysUtils
import cn.welviren.club.widget.FloatingItemDecoration
import cn.welviren.club.widget.GzNorDialog

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.luck.picture.lib.permissions.RxPermissions

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_home_city_list.*

import java.util.ArrayList

/**
 * The activity acts as the presenter's view, the adapter's row callback and the location listener,
 * so presenter results, row taps and location fixes are all handled by methods of this class.
 */
class MainCityListActivity : BaseActivityKotWrapper(), ICityView, MainCityListAdapter.CityDataCallLisener, AMapLocationListener {

    private val TAG = MainCityListActivity::class.java.getSimpleName()
    private var okPresenter: HomeCityPresenter<ICityView>? = null
    /**
     * This is the list handed to the adapter, and onDataLoaded appends to it rather than replacing
     * it.
     */
    private val datas = ArrayList<MainCityBean>()
    var mainCityListAdapter: MainCityListAdapter? = null

    /**
     * It stays at 1 and is only passed to actionRefreshCompleted.
     */
    private var page = 1

    private var locManager: GzLocManager? = null
    /**
     * Longitude and latitude are kept as strings, with "0" meaning no usable coordinate;
     * onLoadData writes these values to storage.
     */
    private var locateX: String = "0"
    private var locateY: String = "0"
    private var locCity: String = ""     //定位成功后返回的城市
    /**
     * It is non-null only after a successful fix, and onLoadData uses it to decide whether
     * coordinates are saved for the located city.
     */
    private var aMapLocation: AMapLocation? = null //定位信息对象

    override fun layoutResId(): Int {
        return R.layout.activity_home_city_list
    }

    /*
     * 初始化各种定位
     */
    @SuppressLint("CheckResult")
    private fun initLoc() {
        // The permission result arrives asynchronously, so location may start after reloadData has
        // already requested the list.
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(*GzConfig.`PERMISSION_REQ_$_LOC`)
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(tPermissionBool: Boolean) {
                        if (tPermissionBool) {
                            // true 同意
                            if (SysUtils.checkGpsOpen(this@MainCityListActivity)) {
                                locManager!!.start()
                            } else {
                                GzNorDialog.attach(this@MainCityListActivity)
                                        .btnCancel("取消", null)
                                        .msg(resources.getString(R.string.login_open_register_permission_location_tip))
                                        .btnCancel("取消", null)
                                        .btnOk("设置", object : GzDialogClickListener {
                                            override fun onClick(dialog: Dialog, view: View?) {
                                                // 887 is the request code that onActivityResult
                                                // checks to restart location once the user returns
                                                // from the settings screen.
                                                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 887)
                                                dialog.dismiss()
                                            }
                                        })
                                        .play()
                            }
                        } else {
                            // false 拒绝
                            locateX = "0"
                            // locCity "0" never equals a list name with 市 appended, so any city
                            // chosen later gets zero coordinates in onLoadData.
                            locCity = "0"
                            GzToastTool.instance(this@MainCityListActivity).show("权限不足")
                        }
                    }
                })
    }

    override fun init() {
        //初始化定位
         locManager = GzLocManager.getInstance(this).attach(this)
         // Starting from the stored city lets a selection match it even when no fix arrives during
         // this visit.
         locCity = GzSpUtil.instance().userLocCity()
         okPresenter = HomeCityPresenter<ICityView>()
        okPresenter!!.attach(this)

        layout_title_root.setBackgroundColor(resColor(R.color.color_white))
        layout_title_btn_back.setOnClickListener { finish() }
        val view = layout_title_tv_title
        view.setText(resources.getString(R.string.home_city_select_title))

        /*
         * (页面)城市列表
         */
        home_city_refresh_layout.setPullRefreshEnabled(false)
        home_city_refresh_layout.setLayoutManager(LinearLayoutManager(this))
        home_city_refresh_layout.setHasFixedSize(true)
        home_city_refresh_layout.addItemDecoration(FloatingItemDecoration(this, Color.parseColor("#ECECEC"), 1f, 1f))
        mainCityListAdapter = MainCityListAdapter(this, datas)
        mainCityListAdapter!!.setClubDataLisener(this)
        home_city_refresh_layout.setAdapter(mainCityListAdapter)

        //开始定位
        initLoc()

        // The list request does not wait for location, and the two run independently.
        reloadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Location restarts whatever resultCode the settings screen returns, and the GPS check is
        // not repeated.
        if (requestCode == 887) {
            //打开服务返回，则重新进行定位
            locManager!!.start()
        } else {
            // Any other request code clears the longitude and the located city.
            locateX = "0"
            locCity = "0"
        }
    }

    override fun onDataLoaded(response: BaseListRespose<MainCityBean>) {
        //关闭刷新动画控件
        actionRefreshCompleted(page, home_city_refresh_layout)

        // A non-zero errorCode shows the server message and leaves the list unchanged; the refresh
        // animation has already been stopped above.
        if (response.errorCode != 0) {
            GzToastTool.instance(this).show(response.msg)
            return
        }
        val listItems = response.getList()
        GzLog.e(TAG, "返回数据:$listItems")
        if (listItems != null) {
            // A null list is ignored entirely, with no placeholder and no adapter refresh.
            datas.addAll(listItems)
            // An empty result becomes one placeholder entry with flag_empty -1, so zero cities
            // gives datas a size of 1.
            if (datas.isEmpty()) {
                MainCityBean().apply {
                    flag_empty = -1
                    datas.add(this)
                }
            }
            //data集合刷新给 数据适配器
            mainCityListAdapter!!.refreshUI(datas)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stops updates that may still be running if no successful fix ever came in.
        locManager!!.stop()
    }

    /*
     * 选中城市：与定位城市不同时清空经纬度，保存后返回
     */
    override fun onLoadData(bean: MainCityBean) {
        //不是定位的城市 locCity
        if (bean!!.city + "市" != locCity) {
            // When a different city is picked, its coordinates are zeroed, since the fix belongs
            // to another city.
            locateX = "0"
            locateY = "0"
        }

        GzSpUtil.instance().setLocCity(bean.city + "市")
        // Coordinates are written when the city differs (as zeros) or when a fix arrived. For
        // example, if locCity is 杭州市 from storage with no fix and the user taps 杭州, the names
        // match and aMapLocation is null, so only the city is saved.
        if (bean.city + "市" != locCity || aMapLocation != null) {
            GzSpUtil.instance().setLocXLocY(locateX, locateY)
        }
        GzLog.e(TAG, "locateX:>>>" + locateX + ",locateY:>>>" + locateY + ",locCity:" + locCity)

        // The result code tells the caller a city was chosen, and no Intent data is attached.
        setResult(GzConfig.CITY_HOME_IN_RESP)
        finish()
    }

    override fun onLoadFailed(message: String) {
        //关闭刷新动画控件
        actionRefreshCompleted(page,home_city_refresh_layout)

        // The message argument goes unused, and a fixed string resource is shown instead.
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    override fun onDataClubLoaded(response: BaseListRespose<ClubBean>) {

    }

    override fun onDataClubStoreLoaded(response: BaseListRespose<ClubBean.StoreBean>) {

    }

    /*
     * 定位结果回调
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // Location is taken once. Stopping on the first successful callback keeps later fixes from
        // overwriting the coordinates.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            // Only error code 0 stops updates, so a failed fix leaves the manager running and the
            // fields unchanged.
            locManager!!.stop()
        }
        GzLog.e(TAG, "onLocationChanged: 定位结果$aMapLocation")
        if (aMapLocation != null) {
            GzLog.e(TAG, "onLocationChanged: 定位结果\n" +
                    "city.code   -> ${aMapLocation.getCityCode()}\n" +
                    "city        -> ${aMapLocation.getCity()}\n" +
                    "latitude    -> ${aMapLocation.getLatitude()}\n" +
                    "longitude   -> ${aMapLocation.getLongitude()}\n" +
                    "error.code  -> ${aMapLocation.getErrorCode()}\n" +
                    "district    -> ${aMapLocation.getDistrict()}\n" +
                    "ad.code     -> ${aMapLocation.getAdCode()}\n" +
                    "address     -> ${aMapLocation.getAddress()}\n" +
                    "aoi.name    -> ${aMapLocation.getAoiName()}\n" +
                    "building.id -> ${aMapLocation.getBuildingId()}\n" +
                    "country     -> ${aMapLocation.getCountry()}\n" +
                    "province    -> ${aMapLocation.getProvince()}\n" +
                    "street      -> ${aMapLocation.getStreet()}\n" +
                    "street.name -> ${aMapLocation.getStreetNum()}")
            if (aMapLocation.getErrorCode() == 0) {
                this.aMapLocation = aMapLocation
                // X holds the longitude and Y the latitude, in the order they are passed to
                // setLocXLocY.
                locateX = aMapLocation.getLongitude().toString()
                locateY = aMapLocation.getLatitude().toString()
                // This overwrites the city loaded from storage in init, so later selections are
                // compared against the live location.
                locCity = aMapLocation.getCity()
            }
        }

    }

    /**
     * okPresenter must already be attached, so this can only be called after init.
     */
    fun reloadData() {
        //不需进行数据分页处理
        okPresenter!!.getHomeCity()
    }

}
