package callbacks

import com.quavenor.welcome.combine.WelcomeCombineFragment

/** The identifier of the sign-up and login screen changed: [kind] 8 rechecks the submit button. */
class IdentifierChangedCallback(private val fragment: WelcomeCombineFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.updateButtonState()
    }
}
