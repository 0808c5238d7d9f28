package app.trade

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.commision.CommissionSettingsResult
import java.util.concurrent.ConcurrentHashMap

/** Keeps the commission settings last loaded for each instrument type. */
object CommissionSettingsStore {
    private val settings = ConcurrentHashMap<InstrumentType, CommissionSettingsResult>()

    fun put(type: InstrumentType, result: CommissionSettingsResult) {
        settings[type] = result
    }

    /** The settings last loaded for [type]; null while none are. */
    fun get(type: InstrumentType): CommissionSettingsResult? = settings[type]
}
