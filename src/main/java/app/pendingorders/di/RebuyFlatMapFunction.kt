/*
 * Branch 0 requests pending orders for one balance id and instruments pair as a Single and
 * flattens it into a stream, through a mapper that also holds the repository, the id and the same
 * inputs. Any other type records a rebuy analytics event with the id and returns a Completable
 * that fails with RebuyException.
 */
package app.pendingorders.di

import com.quavenor.option_pending_orders.common.data.repository.EllaTorOrdersRepositoryImpl
import com.quavenor.tournaments.api.TournamentsDepositButtonDelegate
import com.quavenor.tournaments.impl.no_money.TournamentsNoMoneySource
import instruments.InstrumentTypeList
import io.reactivex.internal.operators.single.SingleFlatMapPublisher
import rebuy.TournamentsRebuyViewModel

/**
 * Function whose behaviour is chosen by [type]; [target] is the object the chosen branch works on.
 */
class RebuyFlatMapFunction(
    @JvmField val target: Any?,
    @JvmField val type: Int,
    @JvmField val id: Long
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val pair = p1 as Pair<*, *>
                // The pair holds the balance id first and the instruments second, as built by
                // combineLatest in PositionFormatFunction.
                val balanceId = (pair.component1() as Number).toLong()
                // A null instruments list throws at the !! below before any request is made.
                val instruments = pair.component2() as InstrumentTypeList?
                val repository = target as EllaTorOrdersRepositoryImpl
                val service = repository.service
                val pendingOrders = service.getPendingOrders(balanceId, instruments!!)
                val mapper = PendingOrdersPublisherMapper(repository, id, balanceId, instruments)
                val function = PublisherFunction(mapper, 0)
                return SingleFlatMapPublisher(pendingOrders, function)
            }
            else -> {
                val analytics = (target as TournamentsRebuyViewModel).analytics
                val source = TournamentsNoMoneySource.REBUY
                analytics.trackRebuy(id, source)
                return io.reactivex.Completable.error(TournamentsDepositButtonDelegate.RebuyException())
            }
        }
    }
}
