package app.keyboard

import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import io.reactivex.Flowable
import tournament.flow.TournamentInfoUpdater

/** The untyped call the dispatching callbacks make: [p0] must be the TournamentInfo to update. */
internal fun TournamentInfoUpdater.invoke(p0: Any): Flowable<TournamentInfo> = invoke(p0 as TournamentInfo)
