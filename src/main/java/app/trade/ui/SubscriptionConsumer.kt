/*
 * A consumer whose kind decides how the value is handled: kind 0 logs a fixed message about a
 * failed subscription, kind 1 pushes the value into CandleMapper.events, and any other kind passes
 * a map to ChartLibrary.update.
 */
package app.trade.ui

import com.quavenor.zenmerio.CandleMapper
import com.quavenor.zenmerio.KeyboardUtils
import com.quavenor.core.gl.ChartLibrary
import log.Logger2
import rx.Consumer2

class SubscriptionConsumer(
        private val kind: Int
) : Consumer2 {

    override fun accept(param: Any?) {
        when (kind) {
            0 -> {
                val throwable = param as Throwable
                Logger2.i("error subscribing on getBuyOneClickStream")
            }
            1 -> {
                CandleMapper.events.onNext(param as KeyboardUtils)
            }
            else -> {
                ChartLibrary.update(param as Map<*, *>)
            }
        }
    }

}
