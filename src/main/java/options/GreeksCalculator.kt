package options

import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable

/** Asks the server for the greeks of option positions. */
object GreeksCalculator {
    /** The greeks of [positions], in their order. */
    fun observeGreeks(positions: List<Position>): Flowable<GreeksResult> =
        ApiRequests.request(GreeksResult::class.java, "calculate-positions-greeks")
            .param(positions.map { it.positionId() }, "position_ids")
            .version("1.0")
            .build()
            .toFlowable()
}
