package cn.welviren.club.utils

import cn.jpush.android.service.JCommonService

/**
 * JCommonService implementation
 *
 */
class GzJPushCommonService : JCommonService() {

}
