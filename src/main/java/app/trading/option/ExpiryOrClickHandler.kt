/*
 * Holds one of two unrelated actions chosen by kind, with target and payload bound at
 * construction. Kind 0 treats target as the trading context and payload as a strike option. It
 * returns a copy of the incoming OptionState with only the expiration reformatted. Any other kind
 * handles a click on a dialog option.
 */
package app.trading.option

import android.view.View
import android.widget.TextView
import com.quavenor.chat.fragment.MessageOptionsDialog
import com.quavenor.instruments.StrikeOption
import app.callbacks7.OptionState

internal class ExpiryOrClickHandler(
    private val kind: Int, private val target: Any?, private val payload: Any?
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        with(target) {
            when (kind) {
                0 -> {
                    val service = this as OptionTradingContext
                    val instrument = payload as StrikeOption
                    return (o as OptionState).copy(expiration = service.formatter.formatExpiration(instrument.expiration))
                }
                else -> {
                    val view = o as View
                    val dialog = this as MessageOptionsDialog
                    val listener = dialog.listener
                    // The view's tag must be a String and the view a TextView, or the casts throw
                    // first. The dialog is closed even when no listener is set.
                    listener?.onOptionSelected(view.tag as String, (view as TextView).text.toString(), payload )
                    dialog.close()
                    return Unit
                }
            }
        }
    }

}
