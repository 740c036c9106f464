/*
 * Adds no members of its own and inherits everything from BaseRespose.
 */
package cn.welviren.club.bean

class BaseKtResponseWrapper : BaseRespose()
