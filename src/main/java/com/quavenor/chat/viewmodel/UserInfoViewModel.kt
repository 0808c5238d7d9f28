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
