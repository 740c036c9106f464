/*
 * Success callbacks of the gift-card screen, each given one request's raw string response;
 * onConfirmCompleted also receives the phone.
 */
package cn.welviren.club.ui.overlord.give

import com.lzy.okgo.model.Response

interface IUserInviteExerciseView : IUserInviteBaseView {

    fun onLoaded(response: Response<String>?)

    fun onLoadedInfo(response: Response<String>?)

    fun onLoadedInfo2(response: Response<String>?)

    fun onConfirmCompleted(response: Response<String>?, phone: String)

}
