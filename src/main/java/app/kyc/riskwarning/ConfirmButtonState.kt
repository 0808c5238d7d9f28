/*
 * Describes how the confirm button should look and behave.
 */
package app.kyc.riskwarning

import androidx.annotation.DrawableRes

data class ConfirmButtonState(
    val enabled: Boolean,
    val showProgress: Boolean,
    @DrawableRes
    val background: Int,
    val text: String
)
