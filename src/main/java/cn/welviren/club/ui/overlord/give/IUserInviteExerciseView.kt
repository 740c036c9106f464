package cn.welviren.club.ui.overlord.give

import e.j.a.j.e_2

interface IUserInviteExerciseView : IUserInviteBaseView {

    fun onLoaded(response: e_2<String>?)

    fun onLoadedInfo(response: e_2<String>?)

    fun onLoadedInfo2(response: e_2<String>?)

    /**
     * phone echoes the number sent with the confirm request that completed.
     */
    fun onConfirmCompleted(response: e_2<String>?, phone: String)

}
