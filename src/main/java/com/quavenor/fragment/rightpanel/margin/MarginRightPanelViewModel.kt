package com.quavenor.fragment.rightpanel.margin

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.tpsl.hor.TpslData

/**
 * The state of the margin right panel: the asset and instrument it shows, the inputs of its margin
 * calculation, its take-profit/stop-loss and its ticks.
 */
class MarginRightPanelViewModel : BaseViewModel() {

    /** The margin asset shown; the latest is kept for new subscribers. */
    val assetProcessor = IQBehaviorProcessor<Asset>(null)

    /** The inputs of the margin calculation; the latest is kept for new subscribers. */
    val marginInputs = IQBehaviorProcessor<Any>(null)

    /** Take-profit and stop-loss as set on the panel; both null after an order is placed. */
    val tpslUpdates = IQBehaviorProcessor<TpslData>(null)

    val instrumentState = MutableLiveData<InstrumentMapper>()

    val tickingData = MutableLiveData<TickingData>()

    /** True when the shown asset is a margin crypto instrument. */
    val isCrypto = MutableLiveData<Boolean>()

    val visibilityLiveData = MutableLiveData<Boolean>()

    /** The position picked in the panel's list; null while none is. */
    val selectedPosition = MutableLiveData<Int?>()

    /** The formatted high, low and current tick values of the shown asset. */
    data class TickingData(val high: String, val low: String, val value: String)

    companion object {
        const val TAG = "MarginRightPanelViewModel"
    }
}
