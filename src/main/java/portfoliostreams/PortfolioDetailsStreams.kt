package portfoliostreams

import io.reactivex.Flowable
import io.reactivex.Single
import model.Body

/** The streams of one position's or order's details screen. */
interface PortfolioDetailsStreams {

    /** The body of the screen, for the close and currency conversion actions. */
    fun createCloseFlow(): Flowable<Body>

    /** The body of the screen each time the position or order changes. */
    fun createChangesFlow(): Single<Body>

    /** The custodial fee details of the position. */
    fun custodialStream(): Flowable<Any>

    /** The stop loss ([isStopLoss]) or take profit details of the position. */
    fun tpslDetails(isStopLoss: Boolean): Single<Any>

    /** Whether the take profit [takeProfit] and stop loss [stopLoss] set on the chart keep within the position's limits. */
    fun checkTpslLimits(takeProfit: Double, stopLoss: Double): Single<Boolean>

    /** Closes the position; the result is the server's answer. */
    fun closePosition(): Single<Any>
}
