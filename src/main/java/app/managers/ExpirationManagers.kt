package app.managers

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import io.reactivex.Flowable
import java.util.concurrent.ConcurrentHashMap

/**
 * The expiration managers of the instrument types that have expirations, one a type, as they are
 * registered. A type with none registered has no expirations: [forInstrumentType] gives null.
 */
class ExpirationManagers private constructor() {

    /** Gives the expirations that an asset offers, now and on each change. */
    fun interface ExpirationManager {
        fun observeExpirations(asset: Asset): Flowable<*>
    }

    private val managers = ConcurrentHashMap<InstrumentType, ExpirationManager>()

    /** Makes [manager] the one of [type], in place of any earlier one. */
    fun register(type: InstrumentType, manager: ExpirationManager) {
        managers[type] = manager
    }

    /** The manager of [type]; null when none is registered. */
    fun forInstrumentType(type: InstrumentType): ExpirationManager? = managers[type]

    companion object {
        private val instance = ExpirationManagers()

        @JvmStatic
        fun getInstance(): ExpirationManagers = instance
    }
}
