package app.trade

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.commision.CommissionSettingsResult
import io.reactivex.functions.Consumer

/** Keeps the commission settings loaded for the trade screen's [type] in [CommissionSettingsStore]. */
class CommissionConsumer(@JvmField val presenter: TradePresenter, @JvmField val type: InstrumentType) :
    Consumer<CommissionSettingsResult> {
    override fun accept(result: CommissionSettingsResult) {
        CommissionSettingsStore.put(type, result)
    }
}
