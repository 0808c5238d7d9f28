/*
 * An InstanceProvider that hands out the MarginTradingUi when get is called.
 */
package flows

import app.di.CountriesLiveStreamFactory
import com.quavenor.core.features.marginal.MarginTradingUi
import providers.InstanceProvider

/** Makes the [MarginTradingUi]. */
class MarginTradingUiFactory(
    val flows: InstanceProvider<FlowSource>,
    val holder: InstanceProvider<FlowHolder>,
    val countries: CountriesLiveStreamFactory,
) : InstanceProvider<MarginTradingUi> {
    /**
     * Each call gives a new anonymous MarginTradingUi that overrides nothing of the interface.
     */
    override fun get(): MarginTradingUi = object : MarginTradingUi {}
}
