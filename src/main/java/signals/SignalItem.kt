/*
 * List entry for one signal, holding its display strings, level, asset and source signal.
 */
package signals

import androidx.annotation.IntRange
import com.quavenor.core.microservices.pricemovements.response.Signal
import com.quavenor.core.microservices.trading.response.asset.Asset

data class SignalItem(
    val isBull: Boolean,
    val time: String,
    val activeName: String,
    val type: String,
    val value: String,
    @IntRange(from = 1, to = 2) val level: Int,
    val asset: Asset,
    val signal: Signal
): SignalListItem() {
    /**
     * The "signal:" prefix keeps these ids apart from title entries, which use "title:".
     */
    val signalId = "signal:${signal.id}"

    override val id: String
        get() = signalId
}
