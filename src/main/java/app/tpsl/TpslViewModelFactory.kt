package app.tpsl

import android.app.Application
import android.content.Context
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.tpsl.LimitState

/**
 * The margin TP/SL editor's factory as a value: the deal's market price source ([priceSource]),
 * the deal ([args]) and the [application] whose context the limit inputs are made in.
 */
class TpslViewModelFactory(
    override val priceSource: app.tpsl.factory.TpslViewModelFactory.PriceSource,
    override val args: app.tpsl.factory.TpslViewModelFactory.Args,
    application: Application
) : app.tpsl.factory.TpslViewModelFactory {

    override val context: Context = application

    /** The input of [limit]: the limit as it is (null when not set), with the currency and unit its value is shown in. */
    override fun limitModel(limit: LimitState?, context: Context, currency: Currency?, forex: Boolean): Any? =
        LimitModel(limit, currency, forex)

    /** What a limit's input shows: the [limit] (null when not set), in [currency], in pips when [inPips]. */
    data class LimitModel(val limit: LimitState?, val currency: Currency?, val inPips: Boolean)
}
