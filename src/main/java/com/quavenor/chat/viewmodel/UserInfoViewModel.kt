package com.quavenor.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** View model of the card of a chat user. */
class UserInfoViewModel : BaseViewModel() {

    companion object {
        const val TAG = "UserInfoViewModel"
    }

    /** The card's data, once loaded. */
    val userInfo = MutableLiveData<UserInfo>()

    /**
     * Loads the card of the user [userId]: the profile and on-line status the app's user repository
     * gives (the status as the profile holds it), joined by the chat's [ChatUserInfoCombiner]; the VIP
     * mark shows whenever the profile has it. A failure is logged and leaves the card empty.
     */
    fun load(userId: Long) {
        disposeOnClear(
            app.account.UserStatusRepository.getUserAndProfile(userId).subscribe(
                { profile ->
                    val availability = com.quavenor.core.microservices.useronline.response.UserAvailability(
                        if (profile.isOnline) "online" else "offline"
                    )
                    userInfo.postValue(chat.room.messages.ChatUserInfoCombiner().invoke(profile, availability, true))
                },
                { app.dispatch2.DispatchingFunction(4).invoke(it) }
            )
        )
    }

    /**
     * What the card shows of a chat user.
     * @property registrationTime in milliseconds.
     * @property flag the country flag image that CountryFlagLoader gives.
     */
    data class UserInfo(
        val userId: Long,
        val nickname: String?,
        val avatar: String?,
        val registrationTime: Long,
        val isVip: Boolean,
        val flag: Any?,
        val countryName: String,
        val isOnline: Boolean,
    )
}
