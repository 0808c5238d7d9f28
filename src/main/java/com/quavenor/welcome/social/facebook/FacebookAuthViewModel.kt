package com.quavenor.welcome.social.facebook

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The sign-in with a social network account: whether its request is running ([loading]). */
class FacebookAuthViewModel : ViewModel() {

    val loading = MutableLiveData(false)

    /** The profile of the signed-in account, once the network has given it; null before. */
    val profile = MutableLiveData<Profile?>(null)

    /** The account's profile as the network gave it, with the token and credential of the sign-in. */
    data class Profile(
        val firstName: String,
        val lastName: String,
        val id: String,
        val token: String?,
        val credential: String,
        val pictureUrl: String?,
    )

    /** Keeps the loaded profile; the request that loaded it is over. */
    fun onProfileLoaded(firstName: String, lastName: String, id: String, token: String?, credential: String, pictureUrl: String?) {
        profile.postValue(Profile(firstName, lastName, id, token, credential, pictureUrl))
        loading.postValue(false)
    }

    companion object {
        const val TAG = "FacebookAuthViewModel"
    }
}
