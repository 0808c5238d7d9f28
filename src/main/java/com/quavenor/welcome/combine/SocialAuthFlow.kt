package com.quavenor.welcome.combine

import android.app.Application
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavenor.welcome.WelcomeStateViewModel
import com.quavenor.welcome.WelcomeViewModel
import welcome.social.SocialAuthViewModel

/**
 * A social sign-in button of the sign-up and login screen, as the screen's other ways in: the
 * network's [SocialAuthViewModel] ([modelClass], made by [create] for the screen) runs the sign-in,
 * its loading and error become this way's progress and error, and the screen it asks for opens.
 */
class SocialAuthFlow(
    val modelClass: Class<out SocialAuthViewModel>,
    val create: (Application, WelcomeStateViewModel) -> SocialAuthViewModel,
) : AuthFlowState() {

    private var model: SocialAuthViewModel? = null

    /** Starts the network's sign-in from [fragment] ([SocialAuthViewModel.showSocialScreen]). */
    fun login(fragment: Fragment) {
        val activity = fragment.requireActivity()
        val model = ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                create(activity.application, WelcomeStateViewModel.get(activity)) as T
        })[modelClass]
        this.model = model
        model.removeObservers(fragment)
        model.loading.observe(fragment) { loading ->
            if (loading == false && progressState.value == true) onFinished(model.errorMessage.value?.resolve(fragment.resources))
        }
        model.screen.observe(fragment) { WelcomeViewModel.get(fragment).openScreen(it) }
        onStarted()
        model.showSocialScreen(fragment)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        model?.handleActivityResult(requestCode, resultCode, data)
    }

    /** The screen of [fragment] is gone: the sign-in no longer reports to it. */
    fun detach(fragment: Fragment) {
        model?.removeObservers(fragment)
    }
}
