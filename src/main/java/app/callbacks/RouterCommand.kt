package app.callbacks

import app.callbacks4.StateHandler
import com.quavenor.core.ui.fragment.IQFragment

/**
 * A navigation command that a screen's fragment runs on itself: first-commit [StateHandler] of the same [kind] does what
 * the [router] does with [argument] (kind 2: the cash-out opens the deposit with the option selected, then closes).
 */
class RouterCommand(
    private val kind: Int,
    private val router: Any,
    private val argument: Any?
) : (IQFragment) -> Unit {

    override fun invoke(fragment: IQFragment) {
        StateHandler(kind, router, argument)(fragment)
    }
}
