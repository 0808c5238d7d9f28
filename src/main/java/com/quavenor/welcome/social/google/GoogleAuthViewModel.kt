package com.quavenor.welcome.social.google

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/** Signing in with a Google account: whether the loading is shown while the sign-in runs. */
class GoogleAuthViewModel : BaseViewModel() {
    val loadingState = MutableLiveData(false)

    /** The profile of the signed-in Google account, once the sign-in has given it; null before. */
    val profile = MutableLiveData<Profile?>(null)

    /** The sign-in service's requests. */
    val authRequests = authrequests.AuthTermsMapper()

    /** Turns a Google sign-in into the app's access token. */
    val googleLogin = GoogleLogin()

    /** The app's side of a Google sign-in. */
    class GoogleLogin {
        /** The app's access token for the Google account whose sign-in gave [idToken]. */
        fun login(requests: authrequests.AuthTermsMapper, idToken: String?): io.reactivex.Single<com.quavenor.core.microservices.auth.response.AccessTokenResponse> =
            requests.exchangeGoogleToken(idToken)
    }

    /** The account's profile as Google gave it, with the credential and access token of the sign-in. */
    data class Profile(
        val lastName: String,
        val firstName: String,
        val id: String,
        val credential: String,
        val accessToken: String?,
        val pictureUrl: String?,
    )

    /** Keeps the profile of the Google sign-in for the app's login; the sign-in request is over. */
    fun loginWithGoogle(lastName: String, firstName: String, id: String, credential: String, accessToken: String?, pictureUrl: String?) {
        profile.postValue(Profile(lastName, firstName, id, credential, accessToken, pictureUrl))
        loadingState.postValue(false)
    }

    companion object {
        const val TAG = "GoogleAuthViewModel"
    }
}
