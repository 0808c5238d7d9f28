package suggestioncallbacks

import com.quavenor.domain_suggestions.data.ZaldaLiaScreen
import com.quavenor.welcome.combine.WelcomeCombineFragment

/**
 * The screen the e-mail's domain suggestions are shown on, as their analytics name it ([kind] 1:
 * the sign-up and login form, whose pager shows the registration first and the login second).
 */
class DomainSelectedCallback(private val fragment: WelcomeCombineFragment, private val kind: Int) : () -> ZaldaLiaScreen {
    override fun invoke(): ZaldaLiaScreen =
        if (fragment.binding.pager.currentItem == 0) ZaldaLiaScreen.REGISTRATION else ZaldaLiaScreen.LOGIN
}
