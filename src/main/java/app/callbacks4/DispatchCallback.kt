package app.callbacks4

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instrument.expirations.binary.BinaryExpirationChooserViewModel
import com.quavenor.instruments.binary.BinaryOption

/**
 * A callback bound to a [target] and a captured value; [kind] picks what it does. Kind 2: an
 * expiration picked for the binary option [captured] is chosen on the expiration chooser [target]
 * ([BinaryExpirationChooserViewModel.changeExpiration]) for the option's instrument type.
 */
class DispatchCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val captured: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            2 -> (target as BinaryExpirationChooserViewModel)
                .changeExpiration(value as TradingExpiration, (captured as BinaryOption).instrumentType)
        }
        return Unit
    }
}
