package cn.welviren.club.ui.product.band

import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.band.ProductBandDetailBean

/**
 * Type token for parsing the band detail response
 */
class ProductBandDetailRespType : com.google.gson.reflect.TypeToken<BaseDataRespose<ProductBandDetailBean>>()
