/*
 * When case is 0, it shows a LazyString as a message on a RegistrationFragment; otherwise it
 * applies a Boolean to a CheckBox's checked state. Null input is ignored.
 */
package app.binding

import android.widget.CheckBox
import com.quavenor.core.LazyString
import com.quavenor.core.showMessage
import com.quavenor.welcome.register.email.RegistrationFragment
import kotlin.jvm.functions.Function1

class TextCheckboxCallback(
    val target: Any?,
    val case: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (case) {

            0 -> {
                val text = p1 as LazyString? ?: return
                (target as RegistrationFragment).showMessage(text)
            }

            else -> {
                val checked = p1 as Boolean? ?: return
                val checkBox = target as CheckBox
                // Assigning isChecked fires any checked-change listener when the state changes.
                checkBox.isChecked = checked
            }
        }
    }
}
