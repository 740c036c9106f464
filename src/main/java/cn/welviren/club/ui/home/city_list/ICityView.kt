package cn.welviren.club.ui.home.city_list

import cn.welviren.club.bean.BaseListRespose
import cn.welviren.club.bean.MainCityBean
import cn.welviren.club.bean.club_more.ClubBean

/*
 * 切换城市
 */
interface ICityView
{
    /*
     * 返回城市列表
     */
    fun onDataLoaded(response: BaseListRespose<MainCityBean>)


    /*
     * 返回门店列表
     */
    fun onDataClubLoaded(response: BaseListRespose<ClubBean>)


    /*
     * 返回门店 (StoreBean) 列表
     */
    fun onDataClubStoreLoaded(response: BaseListRespose<ClubBean.StoreBean>)

    /*
     * 返回数据失败
     */
    fun onLoadFailed(message: String)
}
