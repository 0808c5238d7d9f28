/*
 * Combines an asset phase with an optional trading expiration into a DelegateItem.Content. The
 * delegate id comes from the view model's delegateIdProvider, which gets both inputs plus the
 * fixed asset, instrument, alert and margin state.
 */
package app.instrument.bind

import com.quavenor.core.features.marginal.MarginTradingUi
import com.quavenor.core.microservices.quotes.response.AssetPhase
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.microservices.useralerts.response.AssetAlert
import com.quavenor.core.util.Optional
import com.quavenor.instrument.InstrumentViewModel
import com.quavenor.instruments.Instrument

class PhaseExpirationCombiner<T1, T2, R>(
    @JvmField val marginState: MarginTradingUi.State,
    @JvmField val asset: Asset,
    @JvmField val alert: AssetAlert,
    @JvmField val viewModel: InstrumentViewModel,
    @JvmField val instrument: Instrument,
) : io.reactivex.functions.BiFunction<T1, T2, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2): R {
        // These casts assume the first input is an AssetPhase and the second an Optional. Any
        // other type throws ClassCastException inside the stream.
        val optional = t2 as Optional<*>
        val phase = t1 as AssetPhase
        // An empty Optional gives a null expiration, which is passed to getDelegateId as it is.
        val expiration = optional.value as TradingExpiration?
        val delegateId = viewModel.delegateIdProvider
            .getDelegateId(
                asset,
                instrument,
                alert,
                phase,
                marginState,
                expiration
            )
        return InstrumentViewModel.DelegateItem.Content(instrument, alert, asset, delegateId) as R
    }
}
