package alerts

import com.quavenor.welcome.WelcomeScreen
import com.quavenor.welcome.WelcomeViewModel
import com.quavenor.welcome.combine.WelcomeCombineFragment

/** An event of the sign-up page: a screen that sign-up leads to is opened in the welcome flow. */
class RegistrationEventObserver(private val fragment: WelcomeCombineFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value is WelcomeScreen) WelcomeViewModel.get(fragment).openScreen(value)
    }
}
