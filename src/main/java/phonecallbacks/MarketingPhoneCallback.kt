package phonecallbacks

import com.quavenor.welcome.combine.WelcomeCombineFragment

/** The phone for offers changed: [kind] 11 rechecks the submit button of the sign-up page. */
class MarketingPhoneCallback(private val fragment: WelcomeCombineFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.updateButtonState()
    }
}
