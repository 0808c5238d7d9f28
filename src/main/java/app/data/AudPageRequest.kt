package app.data

import app.instruments.InstrumentTypeList
import app.positions.PositionStreams
import com.quavenor.core.microservices.portfolio.response.PositionsResponse
import io.reactivex.Flowable

/**
 * Asks for the [index]-th page ([PAGE_SIZE] positions) of the open positions of [instrumentTypes]
 * on the balance [balanceId]; a page shorter than [PAGE_SIZE] is the last one.
 */
class AudPageRequest(
    @JvmField val balanceId: Long,
    @JvmField val instrumentTypes: InstrumentTypeList,
) {
    operator fun invoke(index: Int): Flowable<PositionsResponse> =
        PositionStreams.page(instrumentTypes.instrumentTypes, balanceId, index * PAGE_SIZE, PAGE_SIZE)

    companion object {
        /** The positions asked for in one page. */
        const val PAGE_SIZE = 100
    }
}
