package app.tpsl

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.tpsl.TpslViewModel
import io.reactivex.functions.Function3
import tpsl.ui.TpslEmptyMarkupUpdater

/**
 * Combines three latest values into one; [kind] picks how. Kind 0: the amount, currency and asset
 * of a deal at a fixed price become an update of the [TpslViewModel] [target]'s state, with no quote.
 */
class TpslCombiner(@JvmField val target: Any?, @JvmField val kind: Int) : Function3<Any, Any, Any, Any> {
    override fun apply(t1: Any, t2: Any, t3: Any): Any = when (kind) {
        0 -> TpslEmptyMarkupUpdater(target as TpslViewModel, t2 as Currency, t3 as Asset, t1 as Double)
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
