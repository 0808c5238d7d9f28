package app.markets

import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.tpsl.TpslViewModel
import io.reactivex.functions.Function4
import tpsl.ui.TpslMarkupUpdater

/**
 * Combines four latest values into one; [kind] picks how. Kind 20: the deal's amount, currency,
 * asset and quote become an update of the [TpslViewModel] [target]'s state.
 */
class CombineLambdas(@JvmField val target: Any?, @JvmField val kind: Int) : Function4<Any, Any, Any, Any, Any> {
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): Any = when (kind) {
        20 -> TpslMarkupUpdater(target as TpslViewModel, t2 as Currency, t3 as Asset, t1 as Double, t4 as MarkupQuote)
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
