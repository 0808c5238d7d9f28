package observers

import com.quavenor.welcome.WelcomeScreen
import com.quavenor.welcome.WelcomeViewModel
import com.quavenor.welcome.combine.WelcomeCombineFragment

/** Opens the welcome screen that a finished sign-in or sign-up leads to ([kind] 2). */
class AuthResultObserver(private val fragment: WelcomeCombineFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value is WelcomeScreen) WelcomeViewModel.get(fragment).openScreen(value)
    }
}
