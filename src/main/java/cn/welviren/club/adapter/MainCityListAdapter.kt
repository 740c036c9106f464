/*
 * Lists cities and marks the one stored as the user's location with a check icon. flag_empty
 * serves as the view type: -1 and -2 become the empty and loading placeholders, and any other
 * value becomes a city row. A tap hands the row's MainCityBean to the CityDataCallLisener
 * registered through setClubDataLisener, and does nothing if no listener is registered.
 */
package cn.welviren.club.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.welviren.club.R
import cn.welviren.club.bean.MainCityBean
import cn.welviren.club.utils.GzSpUtil
import cn.welviren.club.utils.ViewUtils

import java.util.ArrayList

class MainCityListAdapter(val context: Context, var list: ArrayList<MainCityBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    val TAG: String = MainCityListAdapter::class.java.simpleName

    private var cityData: CityDataCallLisener? = null

    /**
     * Starts as the first city, or as an empty string for an empty list, but every bind overwrites
     * it with the stored location city. The !! throws if the first bean's city is null.
     */
    var selectedCity: String = if (list.isEmpty()) "" else list[0].city!!

    override fun getItemCount() = list.size
    override fun getItemViewType(position: Int) = list[position].flag_empty


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VhCont) {
            val data = list[position]
            holder.cityName.text = data.city
            selectedCity = GzSpUtil.instance().userLocCity()
            // The suffix 市 is appended to the bean's city before it is compared with the stored
            // city, so a bean "杭州" matches a stored "杭州市" but not a stored "杭州". A null city
            // becomes "null市" and never matches. Rows that do not match pass -1 in place of the
            // icon.
            ViewUtils.setDrawables(context, holder.cityName, 2,
                    if (data.city.plus("市") == selectedCity)
                        R.mipmap.icon_home_city_selected else -1)

            holder.itemView.setOnClickListener {
                // Passes the whole bean, so the listener gets more than just the name.
                cityData?.onLoadData(data)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -1 -> {
                val emptyView = ViewUtils.addListEmptyView(context, R.mipmap.icon_place_holder_failed, "暂无城市")
                VhEmpty(emptyView)
            }
            -2 -> {
                val loadviewH = ViewUtils.addListLoadingView(context)
                VhEmpty(loadviewH)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_home_city_lsit, parent, false)
                VhCont(view)
            }
        }
    }

    fun refreshUI(data: ArrayList<MainCityBean>) {
        this.list = data
        notifyDataSetChanged()
    }


    inner class VhHeader(val v: View) : RecyclerView.ViewHolder(v) {}

    inner class VhCont(val v: View) : RecyclerView.ViewHolder(v) {
        val cityName = v.findViewById<View>(R.id.item_home_city_name) as TextView
    }

    inner class VhEmpty(val v: View) : RecyclerView.ViewHolder(v)

    interface CityDataCallLisener {
        fun onLoadData(cityBean: MainCityBean)
    }

    fun setClubDataLisener(cityDataCallLisener: CityDataCallLisener) {
        cityData = cityDataCallLisener
    }
}
