package portfoliostreams

import app.functions9.LambdaFunction
import app.status.ErrorStatus
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.portfolio.PositionFormat
import com.quavenor.portfolio.details.streams.PendingDetailsStreams
import io.reactivex.Flowable
import io.reactivex.Single
import model.Body

/**
 * The details screen's streams of the pending order of [pending]: its body is the order's
 * ([PendingDetailsStreams.createCloseFlow]); closing it cancels the order
 * ([PendingDetailsStreams.createCloseCompletable]), and the order's message ([LambdaFunction] kind 0) then goes to
 * [cancelled] on the main thread. An order has no custodial fee and no take profit / stop loss of a position.
 */
class PendingPortfolioDetailsStreams(val pending: PendingDetailsStreams, private val cancelled: (Any?) -> Any? = {}) : PortfolioDetailsStreams {

    override fun createCloseFlow(): Flowable<Body> = pending.createCloseFlow().map { it as Body }.toFlowable()

    override fun createChangesFlow(): Single<Body> = pending.createCloseFlow().map { it as Body }

    override fun custodialStream(): Flowable<Any> = Flowable.empty()

    override fun tpslDetails(isStopLoss: Boolean): Single<Any> =
        Single.error(IllegalStateException("A pending order has no position's take profit / stop loss"))

    /** The order's own limits are checked by its panel's model; the chart's are taken as they are. */
    override fun checkTpslLimits(takeProfit: Double, stopLoss: Double): Single<Boolean> = Single.just(true)

    override fun closePosition(): Single<Any> = pending.createCloseCompletable().andThen(pending.currentDetails())
        .map { LambdaFunction(0).invoke(it)!! }.observeOn(RxSchedulers.mainScheduler).doOnSuccess { cancelled(it) }

    /**
     * The order's panel details ([ErrorStatus]) on each of its updates: when it was made and its
     * leverage ("x5"; empty, no row, without leverage).
     */
    fun panelDetails(): Flowable<ErrorStatus> = pending.createClosePriceFlow().map { order ->
        ErrorStatus(
            order,
            PositionFormat.formatDate(order.createTime(), true),
            if (order.leverage() > 1) "x${order.leverage()}" else ""
        )
    }
}
