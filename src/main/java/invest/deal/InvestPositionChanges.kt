package invest.deal

import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.FlowableProcessor
import navigation.NavigationEvent

/**
 * Where the invest deal finds the user's open position in the asset the panel trades: each
 * [follow] emits a [NavigationEvent] whose target is the stream of that asset's open positions;
 * the deal switches to the latest one. The latest event is kept for late subscribers.
 */
class InvestPositionChanges {

    val changes: FlowableProcessor<NavigationEvent> = BehaviorProcessor.create<NavigationEvent>().toSerialized()

    /** Follows the open positions of the asset [assetId] from now on. */
    fun follow(assetId: Int) {
        val positions: Flowable<Position> = PortfolioProvider.Default.positions
            .concatMapIterable { list -> list.filter { it.assetId == assetId && it.isOpen } }
        changes.onNext(NavigationEvent(positions))
    }

    companion object {
        /** The one the invest panel feeds; there is one invest panel at a time. */
        @JvmStatic
        val shared = InvestPositionChanges()
    }
}
