package socialcallbacks

import com.quavenor.welcome.combine.WelcomeCombineFragment

/** A social network's button was pressed: sign-in with it starts ([kind] 11). */
class SocialClickCallback(private val fragment: WelcomeCombineFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(network: String) {
        val model = fragment.viewModel
        val flow = when (network) {
            model.facebookAuth.network -> model.facebookAuth
            model.googleAuth.network -> model.googleAuth
            model.lineAuth.network -> model.lineAuth
            else -> return
        }
        flow.signIn(fragment)
    }
}
