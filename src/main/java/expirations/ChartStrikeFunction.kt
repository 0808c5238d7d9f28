package expirations

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.instrument.expirations.binary.BinaryExpirationChooserViewModel
import com.quavenor.instruments.binary.BinaryOption

/**
 * A callback of the expiration choosers bound to a [target] and a [captured] value; [kind] picks
 * what it does. Kind 1: the expiration it is given is chosen on the binary chooser [target] for
 * the instrument type of the binary option [captured].
 */
class ChartStrikeFunction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val captured: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            else -> (target as BinaryExpirationChooserViewModel)
                .changeExpiration(value as TradingExpiration, (captured as BinaryOption).instrumentType)
        }
        return Unit
    }
}
