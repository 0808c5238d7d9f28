package app.callbacks3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.quavenor.core.microservices.trading.response.position.TPSLKind

/**
 * Observes the (input, current value) pair of the loss limit (in percent) for [viewModel] and puts
 * into [result] the loss limit worked out from it and the latest [limitData]; the counterpart of
 * [PrimaryLimitObserver].
 */
class PrimaryCombinedObserver(
    @JvmField val result: MediatorLiveData<Any?>,
    @JvmField val limitData: LiveData<Any?>,
    @JvmField val combined: LiveData<Any?>,
    @JvmField val viewModel: LossLimitViewModel,
) : (Any?) -> Unit {

    override fun invoke(inputAndCurrent: Any?) {
        result.value = SecondaryLimitObserver.lossLimit(TPSLKind.PERCENT, limitData.value, inputAndCurrent)
    }
}
