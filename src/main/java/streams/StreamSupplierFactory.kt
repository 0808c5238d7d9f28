package streams

import com.google.gson.annotations.SerializedName
import com.quavenor.core.CoreServices
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier

/**
 * Makes a live stream supplier on first use (the initializer of a `lazy`). Kind 2, the only kind
 * built, is the country code of the core's initial states: the answer to "get-initial-states",
 * asked once and shared.
 */
class StreamSupplierFactory(val kind: Int) : () -> RxLiveStreamSupplier<String> {

    override fun invoke(): RxLiveStreamSupplier<String> =
        RxLiveStreamSupplier.simple(
            "Initial states",
            CoreServices.requests()
                .request(InitialStates::class.java, "get-initial-states")
                .build()
                .map { it.countryCode }
                .toFlowable()
        )

    /** The answer of "get-initial-states": the country the server places the user in. */
    class InitialStates(@SerializedName("country_code") val countryCode: String = "")
}
