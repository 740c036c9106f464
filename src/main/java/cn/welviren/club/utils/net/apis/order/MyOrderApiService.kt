/*
 * Declares a Retrofit suspend POST endpoint that sends club, user and paging values as query
 * parameters and returns a page of push orders wrapped in BaseDataRespose.
 */
package cn.welviren.club.utils.net.apis.order

import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.checkout.PushOrderListBean

import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface MyOrderApiService {

    @Headers("flagDomain: Saas")
    @POST("ldd/pushOrder/list")
    suspend fun pushOrderList(
        @Query("clubId") clubId: String,
        @Query("userId") userId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseDataRespose<List<PushOrderListBean>>
}
