package cn.welviren.club.ui.moments.detail

import cn.welviren.club.bean.BaseDataRespose
import cn.welviren.club.bean.moment.MomentDetailDataBean

import e.f.a.y.a

/**
 * The type argument is fixed here; another response bean needs its own class.
 */
class MomentDetailDataTypeToken : a<BaseDataRespose<MomentDetailDataBean>>()
