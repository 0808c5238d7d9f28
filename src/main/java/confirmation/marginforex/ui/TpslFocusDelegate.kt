/*
 * Passes focus changes from Tpsl inputs on to the fragment's keypad. Gaining focus opens the
 * keypad for that field only if it is not already shown, and losing focus closes it only if no
 * other input still has focus. Equality and hash code come from a function reference to the
 * fragment's tpslFocusChanged method, bound to that fragment, so two delegates built for the same
 * fragment compare equal.
 */
package confirmation.marginforex.ui

import android.widget.EditText
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationFragment
import com.quavenor.tpsl.TpslView
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class TpslFocusDelegate(
    private val fragment: MarginForexConfirmationFragment
) : TpslView.FocusChangeListener, FunctionAdapter {
    override fun onFocusChanged(p1: EditText, p2: Boolean) {
        when {
            p2 && !fragment.isKeypadShown -> {
                fragment.openKeypad(p1)
            }
            !p2 -> {
                if (!fragment.hasFocusedInput()) {
                    fragment.closeKeypad(null)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        other is TpslView.FocusChangeListener && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(2, fragment, MarginForexConfirmationFragment::class.java, "tpslFocusChanged", "tpslFocusChanged(Landroid/widget/EditText;Z)V", 0)

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
