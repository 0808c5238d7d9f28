/*
 * Runs one of four callbacks chosen by `callbackType`, each using `captured` and `captured2` as
 * its context. Depending on the branch, it removes a strike option from a manager's cache and
 * announces it, moves an earnings-calendar page offset back, builds a cashback stream, or
 * registers the tournament header and body screens in a navigation graph.
 */
package app.callbacks4

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraphBuilder
import app.cashbackinfo.CashbackData
import app.compose.nav.NavGraphHelper
import app.functions2.ConditionalMapper
import app.functions4.FunctionAdapter
import app.logging.Logger2
import app.routes.TournamentRoutes
import com.quavenor.cashback.data.repository.CashbackRepositoryImpl
import com.quavenor.core.marketanalysis.LoadingDirection
import com.quavenor.core.rx.prepareFlowable
import com.quavenor.core.util.Optional
import com.quavenor.earningscalendar.EarningsCalendarViewModel
import com.quavenor.instruments.StrikeOption
import com.quavenor.instruments.StrikeOptionManager
import com.quavenor.tournaments.impl.common.di.TournamentsComponent
import com.quavenor.tournaments.impl.details.TournamentDetailsBodyContent
import com.quavenor.tournaments.impl.details.TournamentDetailsFragment
import com.quavenor.tournaments.impl.details.TournamentDetailsHeaderContent
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.UUID
import kotlin.concurrent.write

/**
 * `captured` and `captured2` must be of the types the chosen branch casts to; a mismatch only
 * shows up as ClassCastException when `invoke` runs.
 */
class ManagerCallback(
    val callbackType: Int,
    val captured: Any?,
    val captured2: Any?
) : Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? {
        return when (callbackType) {
            0 -> {
                val instrumentCache = any as StrikeOptionManager.InstrumentCache
                val uuid = captured as UUID
                // Removing the instrument and its subscription happens under the cache's write
                // lock, so no reader sees the instrument gone while its subscription is still
                // listed.
                val strikeOption = instrumentCache.lock.write {
                    val removed = instrumentCache.instrumentsById.remove(uuid) as StrikeOption?
                    if (removed != null) {
                        (instrumentCache.subscriptions.remove(uuid) as Disposable?)?.dispose()
                    }
                    // The removed option, or null if the id was absent, becomes the value of the
                    // `write` block and is handled after the lock is released.
                    removed
                }
                val strikeOptionManager = captured2 as StrikeOptionManager
                if (strikeOption != null) {
                    // The removal event is emitted outside the lock, and only when something was
                    // actually removed. A missing id logs a warning and emits nothing.
                    strikeOptionManager.updates.onNext(InstrumentRemoved(strikeOption))
                } else {
                    Logger2.warn(strikeOptionManager.loggerTag,
                        "Remove failed: instrument with id " + uuid + " was not found",
                        null)
                }
                Unit
            }
            1 -> {
                (captured as EarningsCalendarViewModel).pageState(captured2 as LoadingDirection).offset.getAndAdd(-100)
                Unit
            }
            2 -> {
                val cashbackData = any as CashbackData
                // The cashback is observed only when it is active, its status is in the captured
                // list and it has an id.
                if (cashbackData.isActive && (captured as List<*>).contains(cashbackData.status)) {
                    val id = cashbackData.id
                    if (id != null) {
                        // Returns from `invoke` at once with the prepared stream, so the empty
                        // fallback below is skipped.
                        return prepareFlowable((captured2 as CashbackRepositoryImpl).cashbackSource.observe(id)
                            .map(FunctionAdapter(ConditionalMapper(2), 7)))
                    }
                }
                // Every other case emits a single empty `Optional`.
                Flowable.just(Optional.empty<Any>())
            }
            else -> {
                val navGraphBuilder = any as NavGraphBuilder
                val tournamentsComponent = captured as TournamentsComponent
                val fragment = captured2 as TournamentDetailsFragment
                // Adds the header and body destinations to the same graph. Each is a composable
                // built from the same component and fragment and given its own fixed key.
                NavGraphHelper.destination(navGraphBuilder,
                    TournamentRoutes.HEADER,
                    composableLambdaInstance(-1774854182,
                        true,
                        TournamentDetailsHeaderContent(tournamentsComponent,
                            fragment)))
                NavGraphHelper.destination(navGraphBuilder,
                    TournamentRoutes.BODY,
                    composableLambdaInstance(-339343663,
                        true,
                        TournamentDetailsBodyContent(tournamentsComponent,
                            fragment)))
                Unit
            }
        }
    }
}
