package handlers

import app.callbacks5.ObservedActionHandler
import com.quavenor.welcome.sybefen.ChooseFactorViewModel

/**
 * Shows a failed request on [target]'s screen; the [kind] only named the screen. Kind 5: the
 * choice of another second-factor method ([ChooseFactorViewModel]) shows the server's refusal's
 * message, or its unknown-error text for any other failure (first-commit [ObservedActionHandler]
 * kind 5).
 */
class ErrorCallback(@JvmField val target: Any, @JvmField val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ObservedActionHandler(target, 5).invoke(error)
    }
}
