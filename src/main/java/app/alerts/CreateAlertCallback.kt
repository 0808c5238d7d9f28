package app.alerts

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.fragment.rightpanel.PriceAlertViewModel

/**
 * Once the trade room shows a tab, opens the price alert form of [model] with the [price] a push
 * named for the asset [assetId] ([instrumentType]) at [time]; the value passed in is ignored.
 */
class CreateAlertCallback(
    @JvmField val model: PriceAlertViewModel,
    @JvmField val assetId: Int,
    @JvmField val instrumentType: InstrumentType,
    @JvmField val price: Double,
    @JvmField val time: Long,
) : (Any?) -> Any? {
    override fun invoke(ignored: Any?): Any? {
        model.alertProposal = price
        model.alertPrice.update(price)
        model.alertFormVisibilityState.postValue(true)
        return Unit
    }
}
