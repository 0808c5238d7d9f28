package app.callbacks3

import androidx.compose.runtime.State
import com.quavenor.core.rx.DisposableStateHost
import io.reactivex.Flowable
import logging.Logger2

/**
 * Follows the portfolio stream [portfolio] of the asset [assetName] while [host] lives: [state]
 * holds its latest value, null until the first one; errors are logged.
 */
class PopupLiveDataObserver(
    @JvmField val assetName: String,
    @JvmField val portfolio: Flowable<*>,
    @JvmField val host: DisposableStateHost,
) {
    @Suppress("UNCHECKED_CAST")
    val state: State<Any?> = host.createState(portfolio as Flowable<Any?>, null) { error ->
        Logger2.error(TAG, "Portfolio of $assetName failed", error)
    }

    companion object {
        const val TAG = "PopupLiveDataObserver"
    }
}
