package app.callbacks3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.quavenor.core.microservices.trading.response.position.TPSLKind

/**
 * Observes the (input, current value) pair of the loss limit and puts into [result] the loss limit
 * worked out from it and the latest [limitData]; the counterpart of [SecondaryLimitObserver].
 */
class SecondaryCombinedObserver(
    @JvmField val result: MediatorLiveData<Any?>,
    @JvmField val limitData: LiveData<Any?>,
    @JvmField val combined: LiveData<Any?>,
) : (Any?) -> Unit {

    override fun invoke(inputAndCurrent: Any?) {
        result.value = SecondaryLimitObserver.lossLimit(TPSLKind.PNL, limitData.value, inputAndCurrent)
    }
}
