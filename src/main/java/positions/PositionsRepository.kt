package positions

import com.quavenor.portfolio.position.Position
import features.FeaturesProvider
import io.reactivex.Flowable
import providers.InstanceProvider

/** The user's positions, from the position source and the profits provider. */
class PositionsRepository(
    val features: FeaturesProvider,
    val positionSource: InstanceProvider<PositionSource>,
    val profits: InstanceProvider<ProfitsProvider>,
) {

    /** The open positions, the whole list again on each change. */
    fun observePositions(): Flowable<List<Position>> = positionSource.get().observePositions()
}
