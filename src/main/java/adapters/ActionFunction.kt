package adapters

import ui.composables.ActionViewModel

/**
 * Maps a value to the step that [kind] picks on [target]. Kind 7: the [ActionViewModel] applies the
 * change it is given ([ActionViewModel.applyChange]) and the result is that completable.
 */
class ActionFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        7 -> (target as ActionViewModel).applyChange(value)
        else -> throw IllegalArgumentException("No step of kind $kind")
    }
}
