package com.quavenor.welcome

import android.os.Bundle
import java.io.Serializable

/**
 * One screen of the welcome flow, shown by [WelcomeFragment]: the fragment class that shows it
 * (null when the flow has no fragment of its own for it) and the fragment's arguments.
 */
abstract class WelcomeScreen(val fragmentClassName: String?) : Serializable {
    open fun arguments(): Bundle? = null
}

/** Sign-up and login on one screen; [isRegistration] picks the page shown first. */
data class CombineScreen(val isRegistration: Boolean) : WelcomeScreen("com.quavenor.welcome.combine.WelcomeCombineFragment") {
    override fun arguments(): Bundle = Bundle().apply { putBoolean("ARG_IS_REGISTRATION", isRegistration) }
}

/** Password recovery, opened from the login page. */
object PasswordRecoveryScreen : WelcomeScreen(null) {
    private fun readResolve(): Any = PasswordRecoveryScreen
}
