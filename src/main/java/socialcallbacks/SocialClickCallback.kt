package socialcallbacks

import app.functions9.DispatchingAdapter
import com.quavenor.core.microservices.core.register.SocialTypeId
import com.quavenor.welcome.combine.WelcomeCombineFragment

/**
 * A social network's button was pressed: the welcome form's social click listener ([DispatchingAdapter] of the
 * form, [kind] 11) starts sign-in with that network; a network with no [SocialTypeId] does nothing.
 */
class SocialClickCallback(private val fragment: WelcomeCombineFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(network: String) {
        val type = SocialTypeId.entries.firstOrNull { it.name.equals(network, ignoreCase = true) } ?: return
        DispatchingAdapter(fragment, kind).onSocialClick(type)
    }
}
