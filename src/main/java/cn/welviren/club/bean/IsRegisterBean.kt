/*
 * Response whose null isRegister is replaced by -1 during construction.
 */
package cn.welviren.club.bean

/**
 * 是否注册后
 * -1 null
 */
data class IsRegisterBean(var isRegister: Int? = -1) : BaseRespose() {

    init {
        this.isRegister = isRegister ?: -1
    }
}
