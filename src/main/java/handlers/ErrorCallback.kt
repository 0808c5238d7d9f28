package handlers

import com.quavenor.core.LazyString
import com.quavenor.welcome.sybefen.ChooseFactorViewModel

/**
 * Shows a failed request on [target]'s screen; the [kind] only named the screen. Kind 5: the
 * choice of another second-factor method shows the error's message, or its unknown-error text
 * when the error has none.
 */
class ErrorCallback(@JvmField val target: Any, @JvmField val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val viewModel = target as ChooseFactorViewModel
        viewModel.errorMessage.postValue(LazyString.orNull(error.message) ?: viewModel.strings.unknownError)
    }
}
