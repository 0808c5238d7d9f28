package previewui

import app.dispatch.SwitchAction
import com.quavenor.welcome.combine.WelcomeCombineFragment

/**
 * The app preview of the sign-up and login screen: first-commit [SwitchAction] of this [kind] (3)
 * hides it while the value is true, and otherwise shows it with its click listener.
 */
class PreviewVisibilityObserver(private val fragment: WelcomeCombineFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        SwitchAction(fragment, kind).invoke(value)
    }
}
