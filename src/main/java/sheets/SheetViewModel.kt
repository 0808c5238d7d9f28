package sheets

import androidx.compose.runtime.mutableStateOf
import viewmodel.BaseViewModel

/** A bottom sheet's view model: whether the sheet is [expanded]. */
open class SheetViewModel : BaseViewModel() {

    /** Whether the sheet is expanded; starts folded. */
    val expanded = ExpandedState()

    class ExpandedState {
        private val state = mutableStateOf(false)

        val value: Boolean get() = state.value

        fun update(expanded: Boolean) {
            state.value = expanded
        }
    }
}
