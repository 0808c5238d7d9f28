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
     * mark shows when the profile has it and the user's additional KYC blocks allow it (first-commit
     * DispatchFunction2 kind 6 over "get-kyc-additional-blocks"). A failure is logged and leaves the card empty.
     */
    fun load(userId: Long) {
        val allowShowVipBlock = com.quavenor.core.data.requests.ApiRequests.request(
            com.quavenor.core.microservices.kyc.response.KycAdditionalBlocksResponse::class.java, "get-kyc-additional-blocks"
        ).apply { isCacheable = false }.exec().map { app.callbacks4.DispatchFunction2(6).invoke(app.functions9.SwitchFunction(18).invoke(it)) as Boolean }
        disposeOnClear(
            app.account.UserStatusRepository.getUserAndProfile(userId).zipWith(allowShowVipBlock, io.reactivex.functions.BiFunction { p: profile.UserProfile, a: Boolean -> p to a }).subscribe(
                { (profile, allowShowVip) ->
                    val availability = com.quavenor.core.microservices.useronline.response.UserAvailability(
                        if (profile.isOnline) "online" else "offline"
                    )
                    userInfo.postValue(chat.room.messages.ChatUserInfoCombiner().invoke(profile, availability, allowShowVip))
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
