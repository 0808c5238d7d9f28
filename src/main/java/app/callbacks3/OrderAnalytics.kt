package app.callbacks3

import androidx.compose.runtime.State
import com.quavenor.core.rx.DisposableStateHost
import io.reactivex.Flowable
import logging.Logger2

/**
 * The orders of the portfolio stream [portfolio] under the analytics key [config], followed while
 * [host] lives: [state] holds the latest value, null until the first one; errors are logged.
 */
class OrderAnalytics(
    @JvmField val config: String,
    @JvmField val portfolio: Flowable<*>,
    @JvmField val host: DisposableStateHost,
) {
    @Suppress("UNCHECKED_CAST")
    val state: State<Any?> = host.createState(portfolio as Flowable<Any?>, null) { error ->
        Logger2.error(TAG, "Orders for $config failed", error)
    }

    companion object {
        const val TAG = "OrderAnalytics"
    }
}
