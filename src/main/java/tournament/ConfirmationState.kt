package tournament

import androidx.compose.runtime.MutableState

/** A value typed in to confirm an action: the [input] so far, and what runs on confirm ([onConfirm]). */
class ConfirmationState(
    val input: MutableState<String>,
    val onConfirm: (String) -> Unit,
)
