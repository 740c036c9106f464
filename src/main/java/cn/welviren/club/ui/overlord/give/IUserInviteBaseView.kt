/*
 * Common failure callback for the gift-card views; the presenter calls onFailed whenever a request
 * errors.
 */
package cn.welviren.club.ui.overlord.give

interface IUserInviteBaseView {

    fun onFailed()

}
