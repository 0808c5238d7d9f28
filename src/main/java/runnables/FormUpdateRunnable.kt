package runnables

import combineui.FormTextWatcher
import com.quavenor.welcome.combine.WelcomeCombineFragment

/** Checks the form once its views are laid out ([kind] 2: the sign-up and login form). */
class FormUpdateRunnable(
    private val kind: Int,
    private val watcher: FormTextWatcher,
    private val fragment: WelcomeCombineFragment,
) : Runnable {
    override fun run() {
        if (fragment.view != null) watcher.afterTextChanged(null)
    }
}
