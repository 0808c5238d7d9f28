package observers

import app.fragment.factory.ErrorOrWelcomeHandler
import com.quavenor.welcome.combine.WelcomeCombineFragment

/** Opens the welcome screen that a finished sign-in or sign-up leads to ([kind] 2), through the first-commit [ErrorOrWelcomeHandler]. */
class AuthResultObserver(private val fragment: WelcomeCombineFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = ErrorOrWelcomeHandler(fragment, 1)(value)
}
