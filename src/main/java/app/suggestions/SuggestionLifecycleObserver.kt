/*
 * Ties keyboard listening to the started state. On start it registers the listener in the shared
 * KeyboardUtils list and reports the current email text, keyboard visibility and focus to the view
 * model; on stop it removes the listener.
 */
package app.suggestions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.quavenor.core.util.KeyboardUtils
import com.quavenor.domain_suggestions.ui.ZaldaLiaViewModel

class SuggestionLifecycleObserver(
    val listener: DomainTextCallback,
    val viewModel: ZaldaLiaViewModel,
    val binding: SuggestionsBinder,
    val focusState: KeyboardUtils
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        KeyboardUtils.listeners.add(this.listener)
        // Reporting on start lets the view model catch up with keyboard changes that the removed
        // listener missed while stopped.
        this.viewModel.onEmailInputChanged(
            this.binding.emailInput.text.toString(),
            this.focusState.isKeyboardVisible,
            this.binding.emailInput.isFocused
        )
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Pairs with the add in onStart; without it the shared list would keep this listener after
        // the screen stops.
        KeyboardUtils.listeners.remove(this.listener)
    }
}
