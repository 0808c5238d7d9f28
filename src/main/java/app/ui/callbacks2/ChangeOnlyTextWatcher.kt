/*
 * Filters text-change callbacks so subclasses see only real changes in content. afterTextChanged
 * compares the new string with the last one seen. It calls onTextValueChanged only when the text
 * differs and notification is on.
 */
package app.ui.callbacks2

import android.text.Editable
import com.quavenor.core.util.SimpleTextWatcher

abstract class ChangeOnlyTextWatcher : SimpleTextWatcher() {

    var lastText: String? = null

    var notifyOnChange = true

    /** The same flag as [notifyOnChange]. */
    var notifyOnTextChanged: Boolean
        get() = notifyOnChange
        set(value) {
            notifyOnChange = value
        }

    val strictMode = true

    final override fun afterTextChanged(s: Editable) {
        val newText = s.toString()
        if (lastText == newText) {
            return
        }
        // Stored even while notification is off, so a text typed while muted will not fire later
        // when the same text comes again.
        lastText = newText

        if(notifyOnChange) {
            onTextValueChanged(s)
        }
    }

    abstract fun onTextValueChanged(s: Editable)

}
