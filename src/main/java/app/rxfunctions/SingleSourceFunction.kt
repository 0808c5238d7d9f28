package app.rxfunctions

import app.connect.RequestManager
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.commision.CommissionSettingsResult
import io.reactivex.Single

/**
 * Makes the request a value stands for; [kind] picks which. Kind 2 (and any other): the commission
 * settings of an [InstrumentType], paired with the type.
 */
class SingleSourceFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            else -> {
                val type = value as InstrumentType
                val builder = (CoreServices.requestManager() as RequestManager)
                    .request(CommissionSettingsResult::class.java, "get-commission-settings")
                builder.param(type, "instrument_type")
                return builder.build().map { result -> Pair(type, result) }
            }
        }
    }
}
