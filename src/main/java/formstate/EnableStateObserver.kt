package formstate

import com.quavenor.welcome.combine.WelcomeCombineFragment

/** Whether the ways in may be used now: turns the form of the sign-up and login screen on or off. */
class EnableStateObserver(private val fragment: WelcomeCombineFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.setFormEnabled(value != false)
    }
}
