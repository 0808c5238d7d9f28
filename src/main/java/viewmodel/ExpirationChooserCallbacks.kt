package viewmodel

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instrument.expirations.binary.BinaryExpirationChooserViewModel
import com.quavenor.instruments.binary.BinaryOption

/**
 * What the binary expiration chooser ([viewModel]) does for the option [option]; [kind] picks it.
 * Kind 0 applies the expiration chosen to the option's instrument type.
 */
class ExpirationChooserCallbacks(
    @JvmField val viewModel: BinaryExpirationChooserViewModel,
    @JvmField val option: BinaryOption,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            viewModel.changeExpiration(p1 as TradingExpiration, option.instrumentType)
            Unit
        }
        else -> throw IllegalStateException("No expiration chooser callback of kind $kind")
    }
}
