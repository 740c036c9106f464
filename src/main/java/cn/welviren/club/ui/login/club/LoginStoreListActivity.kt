/*
 * Shows a paged list of club stores for the brand and coordinates passed in the launching intent,
 * lets the user pick one, and on confirm registers the saved user phone with the picked store. The
 * presenter field loads pages and answers through onDataLoaded or onLoadFailed, while mOxPresenter
 * sends the registration and answers through onDataMobileSuccess or onDataMobileFailed. The page
 * counter, the datas list and the selected data bean tie these paths together. On a status of 0
 * the returned user info is saved and MainActivity is started as a new task.
 */
package cn.welviren.club.ui.login.club

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.welviren.club.R
import cn.welviren.club.adapter.ClubStoreListAdapter
import cn.welviren.club.bean.LoginClubStoreBean
import cn.welviren.club.bean.LoginClubStoreListBean
import cn.welviren.club.bean.LoginUserInfoBean
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.ui.home.main.MainActivity
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.GzToastTool
import cn.welviren.club.widget.FloatingItemDecoration
import cn.welviren.club.widget.GzRefreshLayout
import cn.welviren.club.widget.x_rv.XRecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.lzy.okgo.model.Response

/**
 * 开通会员俱乐部列表页
 */

class LoginStoreListActivity : BaseActivityKotWrapper(),
        XRecyclerView.LoadingListener,
        IALoginView, IOXLoginView,
        ClubStoreListAdapter.ClubDataCallLisener {

    private val TAG = LoginStoreListActivity::class.java.simpleName
    var clubStoreAdapter: ClubStoreListAdapter? = null
    private val datas = arrayListOf<LoginClubStoreListBean>()
    /**
     * Store the confirm button sends; set by the adapter callback onLoadData or by the default
     * pick on page 1, and while null the confirm button only shows a toast.
     */
    private var data: LoginClubStoreListBean? = null
    private var presenter = LoginPresenter<IALoginView>()
    private val mOxPresenter = LoginPresenter<IOXLoginView>()
    /**
     * One-based page index; onRefresh resets it to 1, onLoadMore bumps it, and onLoadFailed steps
     * it back so the failed page is requested again.
     */
    private var page = 1
    private var brandId: String? = ""
    /**
     * The "0" defaults are overwritten in init by the intent extras, which are null when the
     * launching intent lacks them.
     */
    private var locateX: String? = "0"
    private var locateY: String? = "0"
    override fun layoutResId(): Int = R.layout.activity_login_register_club_store_list


    override fun init() {
        findViewById<FrameLayout>(R.id.layout_title_root).setBackgroundColor(resColor(R.color.color_white))
        findViewById<TextView>(R.id.layout_title_btn_right).setOnClickListener {
            if (data == null) {
                GzToastTool.instance(this@LoginStoreListActivity).show("请选择门店")
                return@setOnClickListener
            }
            // data cannot be null here because of the check above; the answer arrives in
            // onDataMobileSuccess or onDataMobileFailed.
            mOxPresenter.loginRegisterOk(GzSpUtil.instance().userPhone(), data!!.storeId)
        }
        brandId = intent.getStringExtra("brandId")
        locateX = intent.getStringExtra("locateX")
        locateY = intent.getStringExtra("locateY")
        findViewById<ImageView>(R.id.layout_title_btn_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.layout_title_tv_title).text = resources.getString(R.string.login_open_register_club_store_title)
        findViewById<TextView>(R.id.layout_title_btn_right).text = "确定"
        findViewById<GzRefreshLayout>(R.id.login_club_refresh_layout).setLayoutManager(LinearLayoutManager(this))
        findViewById<GzRefreshLayout>(R.id.login_club_refresh_layout).addItemDecoration(FloatingItemDecoration(this, Color.parseColor("#F5F5F5"), 1F, 0.5F))
        findViewById<GzRefreshLayout>(R.id.login_club_refresh_layout).setHasFixedSize(true)
        findViewById<GzRefreshLayout>(R.id.login_club_refresh_layout).setLoadingListener(this)
        presenter.attach(this)
        mOxPresenter.attach(this)
        clubStoreAdapter = ClubStoreListAdapter(this, datas)
        clubStoreAdapter!!.setClubDataLisener(this)
        findViewById<GzRefreshLayout>(R.id.login_club_refresh_layout).setAdapter(clubStoreAdapter)
        //请求俱乐部列表
        findViewById<GzRefreshLayout>(R.id.login_club_refresh_layout).refresh()
    }

    override fun onLoadData(data: LoginClubStoreListBean) {
        GzLog.e(TAG, "data:--->$data")
        this.data = data
    }

    override fun onLoadMore() {
        page++
        presenter.loginClubStoreListData(page, brandId, locateX, locateY)
    }

    override fun onRefresh() {
        page = 1
        presenter.loginClubStoreListData(page, brandId, locateX, locateY)
    }

    override fun onDataLoaded(data: Response<String>?) {
        // Ends the refresh or load-more state first, whether the response carries a success or an
        // error code.
        actionRefreshCompleted(page, findViewById<GzRefreshLayout>(R.id.login_club_refresh_layout))
        val loginClubStoreBean = Gson().fromJson<LoginClubStoreBean>(
                data?.body(),
                object : TypeToken<LoginClubStoreBean>() {}.type
        ) as LoginClubStoreBean
        // errorCode 0 is success; any other code shows the server msg and leaves the list
        // untouched.
        when (loginClubStoreBean.errorCode) {
            0 -> {
                val totalListData = loginClubStoreBean.storesList
                if (totalListData != null) {
                    // Page 1 replaces the list and later pages append, so 10 rows followed by a
                    // page of 5 gives 15.
                    if (1 == page) {
                        if (datas.isNotEmpty()) {
                            datas.clear()
                        }
                    }
                    datas.addAll(totalListData)
                    // datas can only be empty here after a page-1 reset with no stores, which
                    // leaves a single placeholder row marked flag_empty -1 for the adapter.
                    if (datas.isEmpty()) {
                        var bean = LoginClubStoreListBean()
                        bean.flag_empty = -1
                        datas.add(bean)
                    } else {
                        //无更多--空布局处理
                        findViewById<GzRefreshLayout>(R.id.login_club_refresh_layout)?.setNoMore(totalListData.size)
                    }
                    //第一次加载 默认选中一个
                    if (page == 1 && datas.size > 0) {
                        // On page 1 the first row becomes the selection, but only when its storeId
                        // is non-empty; otherwise data keeps whatever it held before.
                        clubStoreAdapter!!.defaultPosition = 1
                        if (!TextUtils.isEmpty(datas[0].storeId)) {
                            this.data = datas[0]
                            datas[0].isSelected = true
                        }
                    }
                    clubStoreAdapter!!.refreshUI(datas)
                }
            }
            else -> {
                GzToastTool.instance(this).show(loginClubStoreBean.msg)
            }
        }
    }

    override fun onLoadFailed(msg: String?) {
        actionRefreshCompleted(page, findViewById<GzRefreshLayout>(R.id.login_club_refresh_layout))
        // Never drops below 1: a failed page-1 refresh keeps page at 1, a failed page 3 returns to
        // 2.
        if (page > 1) page--
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    override fun onDataMobileFailed(msg: String?) {
        GzToastTool.instance(this).show(R.string.loading_data_failed)
    }

    override fun onDataMobileSuccess(data: Response<String>?) {
        val result = Gson().fromJson<LoginUserInfoBean>(
                data!!.body(),
                object : TypeToken<LoginUserInfoBean>() {}.type
        ) as LoginUserInfoBean
        when (result.status) {
            0 -> {
                // The saved record gets brandId from the launching intent in its branchId field.
                result.branchId = brandId
                GzSpUtil.instance().localDataAfterChangeClub(result)
                startActivity(
                        Intent(this@LoginStoreListActivity, MainActivity::class.java)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            else -> {
                GzToastTool.instance(this@LoginStoreListActivity).show(result.msg)
            }
        }
    }

}
