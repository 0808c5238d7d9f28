/*
 * Builds streams on demand by caseId: nothing for case 0, a mapped event stream for trading-volume
 * updates, or a retried HTTP country list wrapped as a live stream.
 */
package app.callbacks5

import app.events.EventBuilderFactory
import app.keyboard.CallbackAdapter2
import app.ui.callbacks2.MappingLambda
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.configuration.ConfigurationRequests
import com.quavenor.core.microservices.useractivity.TradingVolumeUpdatesTypeToken
import com.quavenor.core.rx.backoff.Backoff
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier

class RetryStreamSupplier(val caseId: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                Unit
            }
            1 -> {
                // The type token supplies the generic type passed to eventBuilder alongside the
                // event name.
                val type = TradingVolumeUpdatesTypeToken().type
                (CoreServices.events() as EventBuilderFactory)
                    .eventBuilder("trading-volume-updated", type)
                    .exec()
                    .map(CallbackAdapter2(MappingLambda(6), 5))
            }
            else -> {
                // When the request fails, retryWhen resubscribes on the schedule that Backoff
                // produces.
                val countries = ConfigurationRequests
                    .getCountriesHttp()
                    .toFlowable()
                    .retryWhen(Backoff())
                RxLiveStreamSupplier.simple("HTTP Countries", countries)
            }
        }
    }
}
