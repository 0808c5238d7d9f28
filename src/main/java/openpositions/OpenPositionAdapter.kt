/*
 * Wraps another OpenPositionSource and hands every member straight to it, adding no filtering,
 * caching or mapping of its own.
 */
package openpositions

import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.portfolio.position.Position
import com.quavenor.portfolio.provider.open.OpenPositionSource
import io.reactivex.Flowable

/** Serves the open positions of [provider] as an [OpenPositionSource] of its own. */
class OpenPositionAdapter(private val provider: OpenPositionSource) : OpenPositionSource {

    /**
     * A getter rather than a stored value, so each read asks the provider again and never keeps an
     * earlier stream.
     */
    override val positions: Flowable<out List<Position>>
        get() = provider.positions

    override val openEvents: Flowable<AudEvent<Position>>
        get() = provider.openEvents

    override val positionsState: Flowable<AudListState<Position>>
        get() = provider.positionsState

    /**
     * The lookup by uid goes to the provider unchanged.
     */
    override fun getPosition(positionUid: String): Flowable<Position> = provider.getPosition(positionUid)
}
