/*
 * Shows a store's detail screen: an optional description, flow layouts of equipment and
 * convenience-service tags taken from intent extras, and a list of places near the store. init
 * sets up the title bar and calls initInfoList, which puts a single row into datas, starts an
 * asynchronous geocode of the store address within its city, fills the tag sections through
 * setInfoTitle and binds the RecyclerView. The geocode reply arrives in onGeocodeSearched, which
 * passes the first coordinate found to findPoiAtCurClub. That method runs five nearby-place
 * searches in the background, folds their results into the child list of datas[0] and then
 * refreshes the adapter. destroy disposes every subscription the searches created.
 */
package cn.welviren.club.ui.home.club_detail

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.R
import cn.welviren.club.adapter.GeneralAdapter
import cn.welviren.club.adapter.UnicoViewsHolder
import cn.welviren.club.adapter.ViewsHolder
import cn.welviren.club.adapter.moment.UnicoRecyKolAdapter
import cn.welviren.club.bean.ClubDetailListInfoBean.ConvenienceServiceBean
import cn.welviren.club.bean.ClubDetailListInfoBean.InstrumentBean
import cn.welviren.club.bean.GzPair
import cn.welviren.club.bean.band.SimpleThreePBean
import cn.welviren.club.ui.BaseActivityKotWrapper
import cn.welviren.club.utils.GzLog
import cn.welviren.club.utils.GzSlidr
import cn.welviren.club.utils.StatusBarUtil
import cn.welviren.club.utils.ViewUtils
import cn.welviren.club.widget.GzRefreshLayout
import cn.welviren.club.widget.flow_tag.FlowTagLayout

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeAddress
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Describe:门店详情
 *
 */
class ClubMoreInfoActivity : BaseActivityKotWrapper(), GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Log tag used by every GzLog call in this activity.
     */
    val TAG: String = ClubMoreInfoActivity::class.java.simpleName

    override fun layoutResId(): Int = R.layout.activity_club_more_infos

    /**
     * Entry point called by the base activity; initInfoList must run here so that datas[0] exists
     * before any search result can arrive.
     */
    override fun init() {
        StatusBarUtil.setStatusBarDarkFontAndTransparent(this)
        GzSlidr.init(this)
        findViewById<FrameLayout>(R.id.layout_title_root).setBackgroundColor(resColor(R.color.color_white))
        findViewById<ImageView>(R.id.layout_title_btn_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.layout_title_tv_title).text = "门店详情"
        initInfoList()
    }

    /**
     * Holds the outer subscription that hands out the five per-category searches.
     */
    private var disposable: Disposable? = null

    /**
     * Collects the subscriptions to each category search so that destroy can cancel searches that
     * are still running.
     */
    private val innerDisposables = CompositeDisposable()

    override fun destroy() {
        super.destroy()
        disposable?.dispose()
        innerDisposables.dispose()
    }

    /**
     * Rows of the outer list: a is a drawable id, b is the row title and c is the child list. Only
     * one row is ever added, and index 0 receives every nearby-place entry.
     */
    private val datas = ArrayList<SimpleThreePBean<Int, String, List<Any>>>()

    //地点搜索
    private fun createPoiresult(type: String, des: String, store_city: String, llp: LatLonPoint): Observable<GzPair<PoiResult, String>> {
        // Nothing runs until subscription; the search then runs on the subscribing thread and
        // emits one pair of the raw result and the label des.
        return Observable.create(ObservableOnSubscribe<GzPair<PoiResult, String>> { obs ->
            val poiQuery = PoiSearch.Query("", type, store_city)
            // Page size 2 caps each category at two places per search.
            poiQuery.pageSize = 2
            poiQuery.pageNum = 0
            val poiSearch = PoiSearch(this@ClubMoreInfoActivity, poiQuery)
            // Limits the search to a 1500 m radius around the geocoded store point instead of the
            // whole city.
            poiSearch.bound = PoiSearch.SearchBound(llp, 1500)
            // searchPOI blocks until the reply arrives, which is why the caller subscribes on the
            // io scheduler. If it throws, Observable.create turns the exception into onError, and
            // that reaches the error Consumer in findPoiAtCurClub.
            obs.onNext(GzPair.create(poiSearch.searchPOI(), des))
        })
    }

    //查询门店周边的公交、地铁、商场、楼宇和停车场
    private fun findPoiAtCurClub(store_city: String, store_address: String, llp: LatLonPoint) {
        // Counts the category observables handed to the subscriber so far. It is incremented when
        // a search is started, not when its result comes back.
        var counter = 0
        // Without both a city and an address no search is made, so the nearby list stays empty.
        if (TextUtils.isEmpty(store_address) || TextUtils.isEmpty(store_city))
            return
        // The outer subscription and the inner per-category ones are all disposed in destroy().
        disposable = Observable.just(
                createPoiresult("150700", "公交车站", store_city, llp),
                createPoiresult("150501", "地铁站", store_city, llp),
                createPoiresult("060101", "商场", store_city, llp),
                createPoiresult("120201", "楼宇", store_city, llp),
                createPoiresult("150900", "停车场", store_city, llp)
        ).map { pair -> pair.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { obs ->
                    counter++
                    innerDisposables.add(obs.subscribe(Consumer { res ->
                        val pois = res?.first?.pois ?: ArrayList<PoiItem>()
                        // A null result or an empty page adds no row for that category; the miss
                        // is only logged.
                        if (pois.isEmpty()) {
                            GzLog.d(TAG, "findPoiAtCurClub: pois is Empty\n${res?.first?.query?.category}")
                            return@Consumer
                        }
                        // Each page of results arrives in one callback, so the places of one
                        // category are processed one after another and end up merged into a single
                        // row.
                        pois.forEach { item ->
                            GzLog.d(TAG,
                                    "onPoiSearched: " +
                                            "\ntitle:          ${item.title}" +
                                            "\ncategory:       ${res!!.first.query.category}" +
                                            "\ntypeDes:        ${item.typeDes}" +
                                            "\ncounter:        $counter" +
                                            "\ndistance:       ${item.distance}" +
                                            "\nlat,lng:        ${item.latLonPoint.latitude},${item.latLonPoint.longitude}")

                            // The label given to createPoiresult, for example the bus-stop label,
                            // is the grouping key for the row.
                            val key = res.second
                            // Relies on initInfoList having added this row before the geocode
                            // request was started.
                            val listKey = datas[0]
                            // The cast works because c was created as an empty ArrayList in
                            // initInfoList and is only ever filled here with Pair<String, String>.
                            val listValue = listKey.c as ArrayList<Pair<String, String>>
                            if (listValue.size > 0) {
                                val lastItem = listValue[listValue.size - 1]
                                // If the last row has the same label, its text is extended instead
                                // of adding a new row. Example: "A,120" followed by B at 300
                                // becomes one pair with second "A,120\nB,300".
                                if (lastItem.first == key) {
                                    //同一类型，合并
                                    listValue.add(Pair(key, lastItem.second + "\n" + item.title + "," + item.distance))
                                    // After the merged pair is appended, the now out-of-date
                                    // previous pair sits second from the end and is removed, which
                                    // leaves one row per label.
                                    listValue.removeAt(listValue.size - 2)
                                } else
                                    listValue.add(Pair(key, item.title + "," + item.distance))
                            } else
                                listValue.add(Pair(key, item.title + "," + item.distance))

                            //刷新列表
                            if (counter == 5) {
                                // Rebinding the outer row builds a new child adapter over the same
                                // list, so all merged rows become visible.
                                val lvInfo = findViewById<GzRefreshLayout>(R.id.acmi_info_list)
                                lvInfo.adapter?.notifyDataSetChanged()
                            }
                        }
                    }, Consumer { err -> GzLog.e(TAG, "findPoiAtCurClub: Error !!\n$err"); }))
                }
    }

    //信息列表：主要显示公交交通情况
    private fun initInfoList() {
        // Single header row whose empty child list is filled later by findPoiAtCurClub.
        datas.add(SimpleThreePBean(R.mipmap.club_more_info_bg_title_jiaotong, "", ArrayList()))

        //公交交通列表：主要显示公交情况
        val store_city = intent.getStringExtra("club_more_info_store_city")
        // The address and city extras feed the geocode query; the description and tag extras are
        // read separately in setInfoTitle.
        val store_address = intent.getStringExtra("club_more_info_store_addr")

        //搜索地址为门店所在城市
        val geocoderSearch = GeocodeSearch(this)
        // The result comes back through onGeocodeSearched on this activity, which continues the
        // chain into the nearby-place searches.
        geocoderSearch.setOnGeocodeSearchListener(this)
        val query = GeocodeQuery(store_address, store_city)// 第一个参数表示地址，第二个参数表示查询城市
        geocoderSearch.getFromLocationNameAsyn(query)// 发起异步地理编码请求
        // The header sections are filled right away and do not wait for the geocode reply.
        setInfoTitle()

        // The list is filled once from local data, so pull-to-refresh and load-more are turned
        // off.
        findViewById<GzRefreshLayout>(R.id.acmi_info_list).setLoadingMoreEnabled(false)
        findViewById<GzRefreshLayout>(R.id.acmi_info_list).setPullRefreshEnabled(false)
        findViewById<GzRefreshLayout>(R.id.acmi_info_list).layoutManager = LinearLayoutManager(this)
        findViewById<GzRefreshLayout>(R.id.acmi_info_list).setHasFixedSize(true)
        findViewById<GzRefreshLayout>(R.id.acmi_info_list).adapter = object : UnicoRecyKolAdapter<SimpleThreePBean<Int, String, List<Any>>>(
                this, datas, R.layout.layout_club_deatail_content) {

            // Binds the single outer row: the title bar and the more button are hidden, and the
            // row's child list is shown in a nested RecyclerView.
            override fun convert(holder: UnicoViewsHolder?, t: SimpleThreePBean<Int, String, List<Any>>?, position: Int, payloads: MutableList<Any>?) {
                val data = t
                val tv_type = holder?.getView<TextView>(R.id.layout_club_detail_content_tv_type)
                val tv_more = holder?.getView<TextView>(R.id.layout_club_detail_content_btn_more)
                val layout_title_root = holder?.getView<FrameLayout>(R.id.fl_club_deatil_content_title)
                val rv = holder?.getView<RecyclerView?>(R.id.layout_club_detail_content_recycler)
                tv_more?.visibility = View.GONE
                layout_title_root?.visibility = View.GONE
                tv_type?.textSize = 15f
                tv_type?.text = data?.b

                tv_type?.compoundDrawablePadding = ViewUtils.dp2px(resources, 10f)
                // A one-column grid gives every child row the full width.
                rv?.layoutManager = GridLayoutManager(context, 1)
                rv?.layoutParams = (rv?.layoutParams as ViewGroup.MarginLayoutParams)
                // The child adapter is built over data.c, the same list instance that
                // findPoiAtCurClub edits, so every rebind of the outer row shows the current
                // entries.
                val child_adapter: UnicoRecyKolAdapter<Any?> = object : UnicoRecyKolAdapter<Any?>(
                        context, data?.c, R.layout.item_child_layout_club_more_info_1) {
                    override fun convert(holder: UnicoViewsHolder?, t: Any?, position: Int, payloads: MutableList<Any>?) {
                        val tv_tag = holder?.getView<TextView>(R.id.item_child_layout_club_more_info_tv_0)
                        val tv_content = holder?.getView<TextView>(R.id.item_child_layout_club_more_info_tv_1)
                        val tv_distance = holder?.getView<TextView>(R.id.item_child_layout_club_more_info_tv_2)
                        val line = holder?.getView<View>(R.id.item_child_layout_club_more_info_line)
                        val icon = holder?.getView<ImageView>(R.id.iv_vlub_more_info_1)
                        // Only Pair entries are drawn; any other item shows only the divider
                        // logic.
                        if (t is Pair<*, *>) {
                            tv_content?.text = t.first.toString()
                            val strs = t.second.toString()
                            var tag = ""
                            var distance = ""
                            if (!TextUtils.isEmpty(strs)) {
                                val tags = ArrayList<String>()
                                // second holds one "title,distance" chunk per place, separated by
                                // newlines, as built in findPoiAtCurClub.
                                if (strs.contains("\n"))
                                    tags += strs.split("\n")
                                else
                                    tags.add(strs)

                                if (!tags.isEmpty()) {
                                    tags.forEachIndexed { index, s ->
                                        if (s.contains(",")) {
                                            // The chunk is split on every comma and only the first
                                            // two pieces are used, so a title that contains a
                                            // comma is cut at that comma.
                                            val pair = s.split(",")
                                            if (pair.size >= 2) {
                                                // Example: "A,120\nB,300" gives the tag "A\nB" and
                                                // the distance "120m\n300m"; no newline follows the
                                                // last chunk.
                                                tag += pair[0] + if (index == tags.size - 1) "" else "\n"
                                                distance += pair[1] + "m" + if (index == tags.size - 1) "" else "\n"
                                            }
                                        }
                                    }
                                }
                            }
                            tv_tag?.text = tag
                            tv_distance?.text = distance

                            val content = t.first.toString()
                            // The icon is picked by a substring of the category label; the first
                            // match wins, and a label that matches none leaves the icon unchanged.
                            when {
                                content.contains("地铁") -> icon?.setImageResource(R.mipmap.icon_more_info_ditie_1)
                                content.contains("商场") -> icon?.setImageResource(R.mipmap.icon_more_info_shangchang_1)
                                content.contains("公交") -> icon?.setImageResource(R.mipmap.icon_more_info_gongjiao_1)
                                content.contains("楼宇") -> icon?.setImageResource(R.mipmap.icon_more_info_louyu_1)
                                content.contains("停车") -> icon?.setImageResource(R.mipmap.icon_more_info_tingche)
                            }
                        }
                        // Hides the divider under the last child row only.
                        line?.visibility = if (position == list?.size!! - 1) View.GONE else View.VISIBLE
                    }
                }
                rv?.adapter = child_adapter
            }
        }
    }

    //门店介绍
    private fun setInfoTitle() {
        // All header content comes from intent extras; the tag lists are Parcelable ArrayLists of
        // the bean types.
        val club_description = intent.getStringExtra("club_more_info_store_desc")
        val list_tag_service = intent.getParcelableArrayListExtra<ConvenienceServiceBean>("club_more_info_list_service")
        val list_tag_instrument = intent.getParcelableArrayListExtra<InstrumentBean>("club_more_info_list_instrument")

        // The description block is shown only when there is text and is hidden otherwise.
        if (!TextUtils.isEmpty(club_description)) {
            findViewById<LinearLayout>(R.id.ll_club_more_info_store).visibility = View.VISIBLE
            findViewById<TextView>(R.id.header_club_detail_info_tv_intro).text = club_description
        } else {
            findViewById<LinearLayout>(R.id.ll_club_more_info_store).visibility = View.GONE
        }

        //器械设施
        if (list_tag_instrument.size != 0) {
            // The equipment adapter is set only when there are tags; this branch does not change
            // the section's visibility.
            val mInstrumentTagView = object : GeneralAdapter<InstrumentBean>(this, list_tag_instrument, R.layout.layout_tag_fm_home_detail_header_layout) {
                override fun convert(holder: ViewsHolder, item: InstrumentBean, position: Int) {
                    val fl_child = holder.getView<FrameLayout>(R.id.fl_layout_tag_header)
                    val mTagText: TextView = holder.getView<TextView>(R.id.layout_tag_fm_home_text_name)
                    val mTagImage: ImageView = holder.getView<ImageView>(R.id.image_tag_fm_home_icon)
                    (fl_child.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // 9 dp of right and bottom margin keeps the tags apart as FlowTagLayout
                        // wraps them.
                        rightMargin = ViewUtils.dp2px(context, 9f)
                        bottomMargin = ViewUtils.dp2px(context, 9f)
                        fl_child.layoutParams = this
                    }
                    mTagText.text = "${item.tagName}"
                    when {
                        // The icon is picked by a substring of tagId; the first matching branch
                        // wins, and an unknown tag keeps the image the view already has.
                        item.tagId.contains("huaban") -> mTagImage.setImageResource(R.mipmap.icon_tag_liliang)
                        item.tagId.contains("youyongchi") -> mTagImage.setImageResource(R.mipmap.icon_tag_youyongchi)
                        item.tagId.contains("donggandanche") -> mTagImage.setImageResource(R.mipmap.icon_tag_youyangshebei)
                        item.tagId.contains("pangqiu") -> mTagImage.setImageResource(R.mipmap.icon_tag_pingpangqiu)
                        item.tagId.contains("yumaoqiu") -> mTagImage.setImageResource(R.mipmap.icon_tag_yumaoqiu)
                    }
                }

            }
            // Attaching the adapter and then notifying makes FlowTagLayout build its tag views.
            findViewById<FlowTagLayout>(R.id.fl_tag_layout_instrument).apply {
                adapter = mInstrumentTagView
                mInstrumentTagView.notifyDataSetChanged()
            }
        }


        //便利服务
        if (list_tag_service.size != 0) {
            // Unlike the equipment block, this section is shown or hidden explicitly depending on
            // whether there are service tags.
            findViewById<LinearLayout>(R.id.ll_tag_layout_service).visibility = View.VISIBLE
            val mServiceTagView = object : GeneralAdapter<ConvenienceServiceBean>(this, list_tag_service, R.layout.layout_tag_fm_home_detail_header_layout) {
                override fun convert(holder: ViewsHolder, item: ConvenienceServiceBean, position: Int) {
                    val fl_child = holder.getView<FrameLayout>(R.id.fl_layout_tag_header)
                    val mTagText: TextView = holder.getView<TextView>(R.id.layout_tag_fm_home_text_name)
                    val mTagImage: ImageView = holder.getView<ImageView>(R.id.image_tag_fm_home_icon)
                    (fl_child.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        rightMargin = ViewUtils.dp2px(context, 9f)
                        bottomMargin = ViewUtils.dp2px(context, 9f)
                        fl_child.layoutParams = this
                    }
                    mTagText.text = "${item.tagName}"
                    when {
                        // Same substring rule as for equipment: the first matching tagId branch
                        // sets the icon.
                        item.tagId.contains("wifi") -> mTagImage.setImageResource(R.mipmap.icon_tag_wifi)
                        item.tagId.contains("tingche") -> mTagImage.setImageResource(R.mipmap.icon_tag_tingche)
                        item.tagId.contains("maojin") -> mTagImage.setImageResource(R.mipmap.icon_tag_maojin)
                        item.tagId.contains("linyu") -> mTagImage.setImageResource(R.mipmap.icon_tag_linyu)
                        item.tagId.contains("yinyongshui") -> mTagImage.setImageResource(R.mipmap.icon_tag_yinyongshui)
                        item.tagId.contains("kongqijinghua") -> mTagImage.setImageResource(R.mipmap.icon_tag_kongqijinghua)
                        item.tagId.contains("chuwugui") -> mTagImage.setImageResource(R.mipmap.icon_tag_chuwugui)
                    }
                }
            }
            findViewById<FlowTagLayout>(R.id.fl_tag_layout_service).apply {
                adapter = mServiceTagView
                mServiceTagView.notifyDataSetChanged()
            }
        } else
            findViewById<LinearLayout>(R.id.ll_tag_layout_service).visibility = View.GONE
    }

    /**
     * Left empty because only forward geocoding is requested.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
    }

    /**
     * Callback for the request started in initInfoList. The first branch only logs the first
     * coordinate; the search chain is started by the success check below.
     */
    override fun onGeocodeSearched(res: GeocodeResult?, code: Int) {
        if (res != null && !res.geocodeAddressList.isNullOrEmpty()) {
            GzLog.d(TAG, "onGeocodeSearched: 地理编码\ncode=$code  latitude=${res.geocodeAddressList[0].latLonPoint?.latitude}  longitude=${res.geocodeAddressList[0].latLonPoint?.longitude}")
        }
        // Any other result code ends the flow here, so the nearby list stays empty.
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            val addrs = res?.geocodeAddressList ?:
                        ArrayList<GeocodeAddress>()
            if (addrs.size > 0) {
                val first = addrs[0]
                // The city and address are read back from the query in the result, which are the
                // intent values sent in initInfoList.
                val city = res?.geocodeQuery?.city ?: ""
                val address = res?.geocodeQuery?.locationName ?: ""
                val storeLatlng = first.latLonPoint

                // Only the first geocoded address is used as the search centre.
                findPoiAtCurClub(city, address, storeLatlng)
            }
        }
    }
}
