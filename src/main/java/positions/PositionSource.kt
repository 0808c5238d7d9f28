package positions

import com.quavenor.portfolio.position.Position
import io.reactivex.Flowable
import source.SourceProvider

/** Source of the user's positions; one per app component. */
class PositionSource {

    /** The open positions of the account in use, the whole list again on each change. */
    fun observePositions(): Flowable<List<Position>> =
        SourceProvider.observeSource().switchMap { it.observeOpenPositions() }
}
