/*
 * Holds the edit button's label resource, whether edit mode is on, and whether the button is
 * visible.
 */
package app.withdraw.methods

import androidx.annotation.StringRes

internal data class EditButtonState(
    @StringRes val text: Int = 0,
    val isEditMode: Boolean = false,
    val isVisible: Boolean = false
)
