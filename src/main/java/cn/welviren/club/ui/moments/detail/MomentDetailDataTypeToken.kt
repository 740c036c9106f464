/*
 * Captures BaseDataRespose<MomentDetailDataBean> as a full generic type for Gson deserialization.
 */
package cn.welviren.club.ui.moments.detail

import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.moment.MomentDetailDataBean

import com.google.gson.reflect.TypeToken

class MomentDetailDataTypeToken : TypeToken<BaseDataRespose<MomentDetailDataBean>>()
