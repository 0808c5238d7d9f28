package app.positions

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.portfolio.IPortfolioRequests
import com.quavenor.core.microservices.portfolio.PortfolioRequestsImpl
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.core.microservices.portfolio.response.PositionsResponse
import io.reactivex.Flowable

/** The portfolio service's streams of the user's open positions. */
object PositionStreams {

    /** The portfolio service's requests. */
    @JvmField
    val requests: IPortfolioRequests = PortfolioRequestsImpl()

    /** Each change of a position of [instrumentType] (an [InstrumentType]) of the user [userId] on the balance [balanceId]. */
    @JvmStatic
    fun observe(instrumentType: Any?, balanceId: Long, userId: Long): Flowable<PortfolioPosition> =
        requests.U(instrumentType as InstrumentType, balanceId, userId)

    /** A page of the open positions of [instrumentTypes] on the balance [balanceId]: [limit] of them from the [offset]-th on. */
    @JvmStatic
    fun page(instrumentTypes: List<InstrumentType>, balanceId: Long, offset: Int, limit: Int): Flowable<PositionsResponse> =
        requests.W(instrumentTypes, balanceId, offset, limit).toFlowable()
}
