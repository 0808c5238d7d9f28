/*
 * Groups the fragment and email layout with a text watcher factory, a phone number formatting
 * watcher and the last validity result.
 */
package app.lambdas

import android.telephony.PhoneNumberFormattingTextWatcher
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.core.ui.fragment.IQFragment
import watchers.TextWatcherFactory

@Suppress("ktlint")
class IdentifierFieldsHolder(
    val fragment: IQFragment,
    val emailLayout: TextInputLayout,
) {
    val textWatcher = TextWatcherFactory()
    val phoneWatcher = PhoneNumberFormattingTextWatcher()
    /**
     * Starts as null, so no validity result is held at construction.
     */
    var lastValid: Boolean? = null
}
