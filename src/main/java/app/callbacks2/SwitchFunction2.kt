/*
 * Holds eight numbered callbacks plus a fallback in one Function1, with kind choosing the branch
 * and target holding what that branch casts and uses. Branches 0, 2 and 6 return streams, branch 1
 * turns trailing-option state into an observable, and branch 5 and the fallback compute a value.
 * Branches 3, 4 and 7 act for side effects and return Unit. A target or input of the wrong type
 * for its kind throws ClassCastException.
 */
package app.callbacks2

import com.quavenor.assets.horizontal.AssetsViewModel
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.risks.response.markup.SpreadMarkup
import com.quavenor.core.microservices.trading.response.instrument.Strike
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.microservices.useralerts.response.AssetAlert
import com.quavenor.core.rx.asObservable
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusViewModel
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel
import com.quavenor.instrument.expirable.StrikeQuotes
import com.quavenor.instrument.expirable.StrikeQuotesProvider
import com.quavenor.instruments.ExpirableInstrument
import com.quavenor.instruments.TrailingOptionManager
import com.quavenor.portfolio.Portfolio
import com.quavenor.portfolio.PortfolioController
import com.quavenor.portfolio.position.Position
import com.quavenor.tournaments.impl.common.data.model.TournamentStatus
import com.quavenor.tournaments.impl.common.data.model.TournamentStatusInfo

import adapters.FunctionWrapper
import choices.TripleFunction
import consumers.ConsumerWrapper
import lambdas.IndexedLambda
import lambdas.StrikeFunction
import messages.ResourceMessage
import reactive.FlowStream
import rxadapters.MapFunction
import rxadapters.TransformFunction
import streams.StreamEvent
import tracking.TrackingHost

import io.reactivex.internal.functions.Functions

import java.util.UUID

import kotlin.jvm.functions.Function1

class SwitchFunction2(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val position = o as Position
                // Marginal positions take only the first mapped update (index 0) and then
                // complete, or complete empty if updates end first. Other positions get
                // MaybeNever, which neither emits nor completes.
                if (position.instrumentType.isMarginal) {
                    val updates = (target as MarginTpslDialogViewModel).positionUpdates(position)
                    val mapper = MultiFunction(position, 0)
                    io.reactivex.internal.operators.flowable.FlowableElementAtMaybe(updates.map(FunctionWrapper(mapper, 2)), 0)
                } else {
                    io.reactivex.internal.operators.maybe.MaybeNever.INSTANCE
                }
            }
            // The UUID in target selects which entry of the state is observed.
            1 -> (o as TrailingOptionManager.State).get(target as UUID).asObservable()
            2 -> {
                val instrument = o as ExpirableInstrument
                val strike: Strike? = instrument.selectedStrike()
                // Without a selected strike, the provider is not queried and a StrikeQuotes with
                // both values null is emitted.
                if (strike != null) {
                    (target as StrikeQuotesProvider).quotes(strike, instrument)
                        .map(MapFunction(StrikeFunction(strike, 1), 3))
                } else {
                    FlowStream.just(StrikeQuotes(null, null))
                }
            }
            3 -> {
                o as AssetAlert
                (target as AssetsViewModel).messages.postValue(ResourceMessage(2132082790, 0))
                Unit
            }
            4 -> {
                o as StreamEvent
                (target as TrackingHost).tracker().clear()
                Unit
            }
            5 -> {
                o as TournamentStatusInfo
                val status: TournamentStatus = o.status()
                (target as List<*>).contains(status)
            }
            6 -> {
                val (billing, optional) = o as Pair<CurrencyBilling, Optional<*>>
                val viewModel = target as ChooseBonusViewModel
                // Bonuses for the billing's currency are transformed, and each event also reaches
                // the consumer built from the view model and billing. The stream then switches to
                // a mapping that uses the view model, billing and optional together.
                viewModel.bonuses.forCurrency(billing.name)
                    .transform(TransformFunction(IndexedLambda(9), 7))
                    .doOnEvents(
                        ConsumerWrapper(PairedFunction(2, viewModel, billing), 3),
                        Functions.emptyConsumer(),
                        Functions.EMPTY_ACTION
                    )
                    .switchTo(MapFunction(TripleFunction(viewModel, billing, optional, 1), 8))
            }
            7 -> {
                val closedPositions = o as List<Position>?
                if (closedPositions != null) {
                    val controller = target as PortfolioController
                    val portfolio: Portfolio = controller.portfolio
                    // The closed list is replaced, the snapshot cleared and the portfolio rebuilt
                    // from its current positions before any listener is called. This way listeners
                    // see the rebuilt state.
                    portfolio.closedPositions = closedPositions
                    portfolio.closedSnapshot = null
                    portfolio.rebuild(portfolio.positions)
                    for (listener in controller.listeners) {
                        listener.onClosedPositionsChanged()
                    }
                }
                Unit
            }
            else -> {
                // The list must be non-null. When no instrument matches, or the match has a null
                // spreadMarkup, SpreadMarkup.EMPTY is returned.
                val instruments = o as List<MarginInstrumentData>
                // Spread markup of the first instrument with the requested expiration type
                instruments.firstOrNull { ExpirationType.fromValue(it.expiration) == target as ExpirationType }
                    ?.spreadMarkup
                    ?: SpreadMarkup.EMPTY
            }
        }
    }
}
