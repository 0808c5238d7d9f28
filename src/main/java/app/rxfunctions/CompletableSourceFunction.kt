package app.rxfunctions

import app.trade.CommissionSettingsStore
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.commision.CommissionSettingsResult
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Turns a value into the work done with it; [kind] picks which. Kind 3 (and any other): keeps the
 * commission settings of a (type, settings) pair in [CommissionSettingsStore].
 */
class CompletableSourceFunction(@JvmField val kind: Int) : Function<Any, CompletableSource> {
    override fun apply(value: Any): CompletableSource {
        when (kind) {
            else -> {
                val (type, result) = value as Pair<*, *>
                return Completable.fromAction {
                    CommissionSettingsStore.put(type as InstrumentType, result as CommissionSettingsResult)
                }
            }
        }
    }
}
