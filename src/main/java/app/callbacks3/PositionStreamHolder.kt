/*
 * Builds, once at construction, a stream that converts one position into ExistedTpsl values. Each
 * PortfolioManager emission is flat-mapped through a PositionLookup built from positionId. Each
 * resulting item is then mapped by DispatchFunction1 selector 0, wrapped in DispatchConsumer
 * selector 0.
 */
package app.callbacks3

import androidx.compose.runtime.internal.StabilityInferred
import callbacks.FunctionAdapter
import com.quavenor.portfolio.PortfolioManager
import io.reactivex.internal.operators.flowable.FlowableMap
import org.jetbrains.annotations.NotNull

@StabilityInferred(parameters = 0)
class PositionStreamHolder(@NotNull positionId: String, @NotNull portfolioManagerStream: io.reactivex.Flowable<PortfolioManager>) {

    @JvmField
    @NotNull
    val portfolioStream: FlowableMap<*, *>

    init {
        val lookup = PositionLookup(positionId, 0)
        val mapper = FunctionAdapter<PortfolioManager, org.reactivestreams.Publisher<Any>>(lookup, 1)
        val bufferSize = io.reactivex.Flowable.bufferSize()
        // flatMap runs without delayErrors, and it uses bufferSize for both concurrency and
        // prefetch.
        val positions = portfolioManagerStream.flatMap(mapper, false, bufferSize, bufferSize)
        val toTpsl = DispatchFunction1(0)
        // In RxJava 2, map on a Flowable returns a FlowableMap, which is what this cast expects.
        this.portfolioStream = positions.map(DispatchConsumer(toTpsl, 0)) as FlowableMap<*, *>
    }
}
