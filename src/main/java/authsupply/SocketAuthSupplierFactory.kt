package authsupply

import app.account.NamedViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.configuration.ConfigurationRequests
import com.quavenor.core.microservices.configuration.response.State
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier

/**
 * Makes the live streams of the sign-in socket's [streams], chosen by [kind]: 1 is the states
 * (regions) of the signed-in user's country, asked again when the user's country changes.
 */
class SocketAuthSupplierFactory(private val streams: NamedViewModel, private val kind: Int) : () -> RxLiveStreamSupplier<List<State>> {
    override fun invoke(): RxLiveStreamSupplier<List<State>> = when (kind) {
        1 -> RxLiveStreamSupplier.simple(
            "SocketAuthStates",
            CoreServices.accountStream()
                .map { it.countryId }
                .distinctUntilChanged()
                .switchMapSingle { ConfigurationRequests.getStates(it) },
        )
        else -> throw IllegalArgumentException("No sign-in stream of kind $kind")
    }
}
