package com.quavenor.welcome

import android.os.Bundle

/**
 * Sign-up, shown on the sign-up and login screen with its sign-up page first; [isTrialEnding]
 * when the practice account's time is over, which the screen tells the user.
 */
data class RegistrationScreen(val isTrialEnding: Boolean) : WelcomeScreen("com.quavenor.welcome.combine.WelcomeCombineFragment") {
    override fun arguments(): Bundle = Bundle().apply {
        putBoolean("ARG_IS_REGISTRATION", true)
        putBoolean("ARG_IS_TRIAL_ENDING", isTrialEnding)
    }
}
