/*
 * Contract for an order-editing view: setters push take-profit, stop-loss, price, quantity,
 * loading and enabled state in, while save enablement and the saving result are exposed as
 * LiveData.
 */
package app.portfolio.order

import androidx.lifecycle.LiveData
import com.quavenor.portfolio.details.SavingResult
import livedata.MutableLiveData2
import tpsl.TpslValue

interface OrderEditView {
    fun setTakeProfit(tpslValue: TpslValue)

    fun setStopLoss(tpsl: TpslValue)

    fun setPrice(price: Double)

    fun setQuantity(quantity: Double)

    fun setLoading(loading: Boolean)

    fun getSaveEnabled(): LiveData<Boolean>

    fun setEnabled(enabled: Boolean)

    fun getSavingResult(): MutableLiveData2<SavingResult>

    fun save()
}
