package com.quavenor.welcome.social.facebook

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.LazyString
import com.quavenor.core.microservices.core.register.SocialTypeId
import com.quavenor.welcome.WelcomeStateViewModel
import welcome.social.SocialAuthViewModel

/** The sign-in with a Facebook account: whether its request is running ([loading]). */
class FacebookAuthViewModel(app: Application, welcomeState: WelcomeStateViewModel) : SocialAuthViewModel(app, welcomeState) {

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

    override fun getSocialType(): SocialTypeId = SocialTypeId.FACEBOOK

    /** Starts Facebook's sign-in from [container]; the SDK answers later, on the main thread ([process]). */
    override fun showSocialScreen(container: Fragment) {
        loadingData.value = true
        Handler(Looper.getMainLooper()).post { process() }
    }

    /** The SDK's answer: no SDK signs anyone in here, so the sign-in ends as not signed in. */
    override fun process() {
        errorMessage.value = LazyString.from("not signed in with facebook")
        loadingData.value = false
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) process()
    }

    companion object {
        const val TAG = "FacebookAuthViewModel"
        const val REQUEST_CODE = 64206
    }
}
