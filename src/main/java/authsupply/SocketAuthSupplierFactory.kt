package authsupply

import app.account.NamedViewModel
import app.callbacks2.SwitchFunction1
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.configuration.response.State
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import io.reactivex.Flowable

/**
 * Makes the live streams of the sign-in socket's [streams], chosen by [kind]: 1 is the user's
 * balances as [SwitchFunction1] kind 17 keeps them (the list the server gives, then each
 * "balance-changed" and "auth-balance-changed" applied to it), loaded once it is first observed and
 * again each time the connection comes back (changes told while it was lost are missed), as the
 * first commit's socket streams are (app.dispatch2.DispatchingFunction kind 6).
 * [app.account.StatesStreamSource] names its items states.
 */
class SocketAuthSupplierFactory(private val streams: NamedViewModel, private val kind: Int) : () -> RxLiveStreamSupplier<List<State>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): RxLiveStreamSupplier<List<State>> = when (kind) {
        1 -> RxLiveStreamSupplier.createLiveStreamSupplier("SocketAuthBalances", SwitchFunction1(streams, 17), Flowable.just(Unit),
            CoreServices.get().restartStream())
            as RxLiveStreamSupplier<List<State>>
        else -> throw IllegalArgumentException("No sign-in stream of kind $kind")
    }
}
