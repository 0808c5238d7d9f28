package actions

import app.actions2.PromoSwitchAction
import com.quavenor.asset.model.MarkupQuote
import org.reactivestreams.Publisher

/**
 * The markup quotes of an asset for the instrument given, as an Rx switch-mapping: runs
 * [PromoSwitchAction] of the same [kind] (kind 2: [objRef] an AssetPricingProvider, [argRef] the
 * asset; the instrument's expiration picks the quotes).
 */
class MarginQuoteMapper(
    @JvmField val kind: Int,
    @JvmField val objRef: Any?,
    @JvmField val argRef: Any?,
) : io.reactivex.functions.Function<Any, Publisher<MarkupQuote>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Publisher<MarkupQuote> =
        PromoSwitchAction(kind, objRef, argRef).invoke(t) as Publisher<MarkupQuote>
}
