package com.quavenor.welcome.social.google

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.aldafen.DepositCallback
import app.aldafen.SwitchLambda
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.quavenor.core.LazyString
import com.quavenor.core.microservices.core.register.SocialTypeId
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.welcome.WelcomeStateViewModel
import io.reactivex.Single
import welcome.social.SocialAuthViewModel

/** Signing in with a Google account: whether the loading is shown while the sign-in runs ([loadingState], the base's loading). */
class GoogleAuthViewModel(app: Application, welcomeState: WelcomeStateViewModel) : SocialAuthViewModel(app, welcomeState) {
    val loadingState: MutableLiveData<Boolean>
        get() = loadingData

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

    /** Keeps the profile of the Google sign-in and logs in with it ([authorizeSocial]). */
    fun loginWithGoogle(lastName: String, firstName: String, id: String, credential: String, accessToken: String?, pictureUrl: String?) {
        profile.postValue(Profile(lastName, firstName, id, credential, accessToken, pictureUrl))
        authorizeSocial(firstName, lastName, id, credential, accessToken.orEmpty(), null)
    }

    override fun getSocialType(): SocialTypeId = SocialTypeId.GOOGLE

    /** Starts Google's sign-in from [container]; the SDK answers later, on the main thread ([process]). */
    override fun showSocialScreen(container: Fragment) {
        loadingData.value = true
        Handler(Looper.getMainLooper()).post { process() }
    }

    /**
     * The SDK's answer: a signed-in account's credential is turned into the app's access token
     * (first-commit DepositCallback kind 4) and logs in (SwitchLambda kind 2, [loginWithGoogle]); a
     * refused exchange hides the loading (SwitchFunction1 kind 4); the SDK stand-in signs no one in,
     * so the sign-in ends as not signed in.
     */
    override fun process() {
        val credential = GoogleIdTokenCredential.signedIn
        if (credential != null) {
            val login = DepositCallback(this, 4).invoke(credential) as Single<*>
            addDisposable(login.observeOn(RxSchedulers.main).subscribe({ SwitchLambda(2, this, credential.idToken).invoke(it) }, { app.functions9.SwitchFunction1(this, 4).invoke(it) }))
            return
        }
        errorMessage.value = LazyString.from("not signed in with google")
        loadingData.value = false
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) process()
    }

    companion object {
        const val TAG = "GoogleAuthViewModel"
        const val REQUEST_CODE = 9001
    }
}
