package com.quavenor.launcher

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity

/**
 * The app's entry activity (the manifest's launcher). It goes on ([proceed]) to the first screen,
 * the welcome and onboarding activity, which takes a signed-in user on into the app.
 */
class LauncherActivity : AppCompatActivity() {

    /** Turns margin trading on after a registration, when the app asks for it. */
    val enableMarginUseCase by lazy {
        com.quavenor.core.microservices.internalbilling.EnableMarginAfterRegistrationUseCase(com.quavenor.core.CoreServices.features())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            proceed()
        }
    }

    /** Opens the first screen and closes the launcher. */
    fun proceed() {
        startActivity(WelcomeOnboardingActivity.createIntent(this))
        finish()
    }

    fun reportError(message: String) {
        Log.e(TAG, message)
    }

    /** The API configuration could not be had: the app can't go on, so the launcher closes. */
    fun onConfigError() {
        finish()
    }

    companion object {
        private const val TAG = "com.quavenor.launcher.LauncherActivity"

        /** Read by callbacks only to have this class initialized first. */
        @JvmField
        val `$r8$clinit`: Int = 0

        /** Read by callbacks only to have this class initialized first. */
        @JvmField
        val initFlag: Int = 0
    }
}
