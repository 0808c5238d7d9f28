/*
 * Uses a fixed text in one of three ways chosen by kind. Kind 0 appends it to a formatted amount.
 * Kind 1 copies it to the clipboard using the fragment's context. Any other kind returns it, but
 * only for a Unit input.
 */
package app.functions3

import clipboard.ClipboardUtils
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.CurrencyUtils
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1

class TextFunction(private val text: String, private val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                // The first element may be any Number and is converted to Double before
                // formatting.
                val amount = ((p1 as Pair<*, *>).first as Number).toDouble()
                val currency = p1.second as Currency?
                buildString {
                    // A null currency drops the amount but keeps the space, so text "x" yields "
                    // x".
                    append(currency?.let { CurrencyUtils.formatCurrency(amount, it, true, false, 4) } ?: "")
                    append(" ")
                    append(text)
                }
            }
            1 -> {
                p1 as IQFragment
                ClipboardUtils.copyToClipboard(p1.requireContext(), text)
                Unit
            }
            else -> {
                p1 as Unit
                text
            }
        }
    }
}
