package app.chat.passcode

import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.portfolio.position.Position
import com.quavenor.portfolio.provider.open.OpenPositionSource
import io.reactivex.Flowable

/** The state of the source's list of open positions ([OpenPositionSource.positionsState]), as a confirmation's status reads it. */
val OpenPositionSource.status: Flowable<AudListState<Position>>
    get() = positionsState
