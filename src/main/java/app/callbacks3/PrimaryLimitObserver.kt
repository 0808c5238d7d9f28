package app.callbacks3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.quavenor.core.microservices.trading.response.position.TPSLKind

/**
 * Observes the loss limit that may be set (in percent) for [viewModel] and puts into [result] the
 * loss limit worked out from it and the latest (input, current value) pair in [combined].
 */
class PrimaryLimitObserver(
    @JvmField val result: MediatorLiveData<Any?>,
    @JvmField val limitData: LiveData<Any?>,
    @JvmField val combined: LiveData<Any?>,
    @JvmField val viewModel: LossLimitViewModel,
) : (Any?) -> Unit {

    override fun invoke(limit: Any?) {
        result.value = SecondaryLimitObserver.lossLimit(TPSLKind.PERCENT, limit, combined.value)
    }
}
