package cn.welviren.club.utils.net.apis

/**
 * Description: ...动态路由域名,通过请求头 flagDomain 传递,用来匹配改变baseURL
 */

object GzApiDomains{
    /**
     * Values must match the flagDomain header exactly, because the comparison is case-sensitive.
     */
    const val OPS = "OPS"
    const val SAAS = "Saas"
}
