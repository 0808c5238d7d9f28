package ui.phonefield

import androidx.compose.runtime.Composable
import app.portfolio.order.SwitchedNavigationAction

/**
 * The phone code field of a payment form: its title [text], the [hint] under it, the chosen
 * [phoneCode], an [error] if any, and the verify affordance when [isVerifiable]. A tap runs
 * [onClick].
 */
@Composable
fun ConstructorPhoneCodeWrapperFieldContent(
    text: String,
    hint: String,
    phoneCode: String,
    enabled: Boolean,
    error: String?,
    isVerifiable: Boolean,
    onClick: SwitchedNavigationAction
) {
    Content(
        label = text,
        footer = hint,
        value = phoneCode,
        enabled = enabled,
        error = error,
        showTrailingText = isVerifiable,
        action = onClick
    )
}
