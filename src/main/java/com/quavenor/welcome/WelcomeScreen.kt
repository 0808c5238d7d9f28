package com.quavenor.welcome

import android.os.Bundle
import com.quavenor.core.manager.model.SocialAuthInfo
import com.quavenor.core.manager.model.VerifyInfo
import com.quavenor.welcome.sybefen.VerifyAuthFragment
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
    /** For callers that pass the flag as a number: non-zero is registration. */
    constructor(isRegistration: Int) : this(isRegistration != 0)

    override fun arguments(): Bundle = Bundle().apply { putBoolean("ARG_IS_REGISTRATION", isRegistration) }
}

/** Password recovery, opened from the login page; shown by ForgotPasswordFragment. */
object PasswordRecoveryScreen : WelcomeScreen("com.quavenor.welcome.recover.ForgotPasswordFragment") {
    private fun readResolve(): Any = PasswordRecoveryScreen
}

/** The second-factor check of [info], shown by VerifyAuthFragment. */
data class VerifyAuthScreen(val info: VerifyInfo) : WelcomeScreen("com.quavenor.welcome.sybefen.VerifyAuthFragment") {
    override fun arguments(): Bundle = Bundle().apply { putParcelable(VerifyAuthFragment.ARG_VERIFY_INFO, info) }
}

/** The choice of a new password once the recovery [info] is checked; the flow has no fragment of its own for it. */
data class PasswordChangeScreen(val info: VerifyInfo) : WelcomeScreen(null)

/** The sign-up of a social account that has no account yet ([info]), shown by SocialRegistrationFragment. */
data class SocialRegistrationScreen(val info: SocialAuthInfo) : WelcomeScreen("com.quavenor.welcome.register.social.SocialRegistrationFragment") {
    override fun arguments(): Bundle = Bundle().apply { putParcelable("ARG_AUTH_INFO", info) }
}
