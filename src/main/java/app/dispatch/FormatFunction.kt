package app.dispatch

import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.util.Optional
import java.util.Locale

/**
 * Formats each quote's price (its candle's close) with [format], e.g. "%.2f" for an asset of 2
 * minor units, into an Optional, as the quote text streams emit it; [kind] only named the call site.
 */
class FormatFunction(val format: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        Optional.of(String.format(Locale.US, format, (p1 as MarkupQuote).candle.close))
}
