/*
 * Renders a phone field by reading the holder's Compose state inside AppTheme and passing it to
 * ConstructorPhoneCodeWrapperFieldContent, so changes to that state recompose the field.
 */
package ui.phonefield

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import deposit.constructor.property.PayPropertyPhone
import ui.theme.AppTheme

@SuppressLint("ViewConstructor")
class PhoneFieldView(
    private val holder: PhoneFieldHolder,
    private val property: PayPropertyPhone,
    context: Context
) : AbstractComposeView(context) {

    private val composeEnabled = mutableStateOf(true)

    @Composable
    override fun Content() {
        AppTheme {
            ConstructorPhoneCodeWrapperFieldContent(
                text = holder.text.value,
                hint = holder.hint.value,
                phoneCode = holder.getValue().formatIfNeeded(),
                enabled = composeEnabled.value,
                error = holder.error.value,
                isVerifiable = property.needVerify && holder.enabled.value,
                onClick = holder.onClick
            )
        }
    }

    /**
     * Copies the View enabled flag into Compose state, because Content reads composeEnabled rather
     * than isEnabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.composeEnabled.value = enabled
    }

    /**
     * Adds a leading plus to a non-blank code that lacks one: "7" becomes "+7", while "+7" and ""
     * stay as they are.
     */
    private fun String.formatIfNeeded(): String {
        return if (isBlank() || startsWith("+")) {
            this
        } else {
            "+${this}"
        }
    }
}
