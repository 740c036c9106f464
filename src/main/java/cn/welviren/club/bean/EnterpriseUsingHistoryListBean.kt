/*
 * Holds one history entry: nullable date and action text, plus integer flag.
 */
package cn.welviren.club.bean

data class EnterpriseUsingHistoryListBean(var date: String? = "",
                                          var action: String? = "",
                                          var flag_emtpy: Int = 0)
