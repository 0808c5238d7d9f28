package com.quavenor.welcome.social.line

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

/** Signing in with a LINE account: whether the progress is shown while the sign-in runs ([progressVisible], the base's loading). */
class LineAuthViewModel(app: Application, welcomeState: WelcomeStateViewModel) : SocialAuthViewModel(app, welcomeState) {
    val progressVisible: MutableLiveData<Boolean>
        get() = loadingData

    override fun getSocialType(): SocialTypeId = SocialTypeId.LINE

    /** Starts LINE's sign-in from [container]; the SDK answers later, on the main thread ([process]). */
    override fun showSocialScreen(container: Fragment) {
        loadingData.value = true
        Handler(Looper.getMainLooper()).post { process() }
    }

    /** The SDK's answer: no SDK signs anyone in here, so the sign-in ends as not signed in. */
    override fun process() {
        errorMessage.value = LazyString.from("not signed in with line")
        loadingData.value = false
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) process()
    }

    companion object {
        const val TAG = "LineAuthViewModel"
        const val REQUEST_CODE = 9002
    }
}
