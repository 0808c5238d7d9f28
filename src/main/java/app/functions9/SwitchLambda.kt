/*
 * Provides a one-argument function whose behaviour is chosen by kind, with target holding the
 * context object each branch needs. Each branch casts p1 and target to its own types, so a kind
 * paired with the wrong objects throws ClassCastException. Branches fall into a few groups: error
 * handlers and side-effect actions that return Unit, pure lookups and checks, and builders that
 * return a new reactive chain. Kind 3 is the one stateful transform: it expands or collapses a
 * grouped position list.
 */
package app.functions9

import app.amounts.AmountRepository
import app.balance.BalanceSummaryCombiner
import app.balance.BalanceSummaryUseCase
import app.countries.CountryFilter
import app.dispatch.BalanceLambda
import app.dispatch.MappingFunction
import app.dispatch.OptionsLambda
import app.dispatch.SelectorFunction
import app.functions.FunctionWrapper
import app.limits.MarginLimitsLambda
import app.logging.Logger2
import app.mapping.MapperFunction
import app.margin.MarginUseCase
import app.market.CombineFunction
import app.market.SummarySwitchLambda
import app.market.SwitchFunction
import app.options.OptionsStateLambda
import app.portfolio.margin2.PositionRow
import app.serialization.ValueReader
import app.text.StringUtil
import app.util.ListUtils
import app.util.ReaderParsing
import app.videos.CatalogsResult
import com.quavenor.core.LazyString
import com.quavenor.core.features.toggles.TogglesAnalytics
import com.quavenor.core.features.toggles.TogglesRepository
import com.quavenor.core.manager.NewAuthProvider
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.core.microservices.auth.response.VerifyType
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.DateFormats
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.promocode.details.PromocodeDetailsViewModel
import com.quavenor.fragment.rightpanel.trailing.TrailingRightPanelViewModel
import com.quavenor.instruments.InstrumentRepository
import com.quavenor.instruments.MarginInstrument
import com.quavenor.kyc.document.upload.poa.PoaDocument
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.portfolio.hor.margin.MarginOpenListState
import com.quavenor.portfolio.hor.option.OptionOpenListState
import com.quavenor.portfolio.hor.option.OptionsUseCase
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import com.quavenor.vellarex.VideosHelper
import com.quavenor.withdraw.navigator.WithdrawNavigatorViewModel
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import java.lang.reflect.Type

class SwitchLambda(
    val target: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Serves as the candle error handler for ChartWindowListener.
                val throwable = p1 as Throwable
                val source = target as PositionTpslSource
                // Logging under the source's key prefix keeps candle warnings under the same
                // prefix as its traced lookup keys.
                val TAG = source.getKeyPrefix()
                Logger2.warn(TAG, "Error during observing candles", throwable)
                return Unit
            }
            1 -> {
                val throwable = p1 as Throwable
                val socketAnalytics = (target as TogglesRepository).analytics
                // Socket errors are reported as toggle analytics and not rethrown, so the caller's
                // stream sees Unit.
                socketAnalytics.trackError(TogglesAnalytics.Type.SOCKET, throwable)
                return Unit
            }
            2 -> {
                val event = p1 as CatalogsResult
                val impl = target as VideosHelper
                // the catalog of the helper's category must be present
                val manifest = event.catalogs.firstOrNull { catalog ->
                    catalog.category.id == impl.categoryId
                } ?: throw NullPointerException(
                    StringUtil.concat(
                        impl.categoryId,
                        "Catalog with category ID ",
                        " is not found"
                    )
                )
                // Only the first catalog with the helper's category is used; any later catalogs
                // with the same category are ignored.
                return VideosHelper.Update(manifest.videos, manifest.groups)
            }
            3 -> {
                // A group's rows sit directly after its header in items, so collapsing a group
                // removes row.positions.size entries starting one past the header.
                var openState = p1 as MarginOpenListState
                val row = target as PositionRow
                val ids = openState.items
                // tapping the expanded group collapses it
                if (row.groupId == openState.expandedId) {
                    val idIfExists = ids.indexOfFirst { validation ->
                        validation.id == row.groupId
                    }
                    // With the header at index 2 and 3 positions, withoutRange gets start 3 and
                    // count 3, and null goes where the expand path passes row.groupId.
                    if (idIfExists != -1) {
                        openState = MarginOpenListState.update(
                            openState, null, ListUtils.withoutRange(
                                idIfExists + 1, row.positions.size, ids), 3)
                    }
                    // If the header is not found, the state is returned unchanged but stays
                    // expanded.
                    return openState
                }
                val positions = ids.toMutableList()
                val expandedId = openState.expandedId
                // The old group is collapsed before the new header is searched for, because
                // removing rows shifts indexes; searching afterwards gives the right insertion
                // point.
                if (expandedId != null) {
                    // collapse the previously expanded group
                    val position = positions.indexOfFirst { parent ->
                        parent.id == expandedId
                    }
                    if (position != -1) {
                        // The count comes from the expanded header stored in the list, not from
                        // row, because that header belongs to a different group; a non-PositionRow
                        // entry is left alone.
                        val parent = positions[position] as? PositionRow
                        if (parent != null) {
                            ListUtils.removeRange(positions, position + 1, parent.positions.size)
                        }
                    }
                }
                val position = positions.indexOfFirst { item ->
                    item.id == row.groupId
                }
                if (position != -1) {
                    // With the header at 1 and 2 positions, the rows go in at indexes 2 and 3. If
                    // the header is missing, nothing is inserted but the group is still recorded
                    // as expanded.
                    positions.addAll(position + 1, row.positions)
                }
                return MarginOpenListState.update(openState, row.groupId, positions, 3)
            }
            4 -> {
                val openListState = p1 as OptionOpenListState
                val positions = target as OptionsUseCase
                val calculator = positions.calculator
                // The state object is locked while the positions for its current sort order are
                // read, so one consistent list is handed to observeGreeks.
                val fixedSortedPositions = synchronized(openListState) {
                    openListState.positionsFor(openListState.sortOrder)
                }
                val greeksRequest = calculator.observeGreeks(fixedSortedPositions)
                    .filter(MappingFunction(OptionsStateLambda(openListState, 2), 5))
                return greeksRequest.map(
                    FunctionWrapper(
                        OptionsLambda(
                            1,
                            positions, openListState
                        ), 7
                    )
                )
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val countries = p1 as List<Country>
                val countryId = target as Long?
                return countries.first { country ->
                    country.countryId == countryId }
            }
            6 -> {
                val accessToken = p1 as String
                // Only a fixed message is logged; the token itself is not.
                Logger2.debug("TAG_ACCESS_TOKEN", "Used for verify", null)
                val authRequests = target as NewAuthProvider
                // The token is verified by phone through SMS, and the call's result is returned as
                // is.
                return authRequests.authRequests.verify(
                    VerifyType.PHONE, accessToken, VerifyMethod.SMS
                )
            }
            7 -> {
                val sub = p1 as MarginInstrument
                val officialCurrency = sub.marginAsset
                val entity = target as MarginUseCase
                val regulationEntityType = entity.formats[sub.type]
                val limits = entity.repository.observeLimits(
                    sub, sub.marginAsset
                ).observeOn(RxSchedulers.computationScheduler)
                return limits.map(
                    MapperFunction(
                        MarginLimitsLambda(entity, regulationEntityType, officialCurrency, 1), 6
                    )
                )
            }
            8 -> {
                (target as TrailingRightPanelViewModel).onInstrumentChanged()
                return Unit
            }
            9 -> {
                val model = p1 as PoaDocument
                val viewModel = target as PoaDocument
                // Two documents count as the same when their keys match, whatever else differs.
                return model.key == viewModel.key
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val positions = p1 as List<Nothing>
                val viewModel = target as MicroPortfolioViewModel
                // Returns Unit after publishing the list through postValue.
                viewModel.positionsData.postValue(positions)
                return Unit
            }
            11 -> {
                val model = target as TournamentDetailsRootViewModel
                // Returns Unit after emitting a reload event.
                model.reloadEvents.emit()
                return Unit
            }
            12 -> {
                val reader = p1 as ValueReader
                val closable = target as Type
                // target is the reflective Type that the reader's value is parsed into.
                return ReaderParsing.read(
                    reader, closable
                )
            }
            13 -> {
                val throwable = p1 as Throwable
                return throwable.let { error ->
                    Logger2.error(
                        PromocodeDetailsViewModel.TAG,
                        "Error when applying promocode",
                        error
                    )
                    val applyError = (target as PromocodeDetailsViewModel).errorParser
                    // The parser's message is used when messageOf gives one; otherwise a fixed
                    // string resource is shown.
                    val description = applyError.messageOf(error)?.let { localized ->
                        LazyString.from(
                            localized
                        )
                    } ?: LazyString.from(2132085746)
                    val viewModel = target as PromocodeDetailsViewModel
                    viewModel.errorMessage.postValue(description)
                    // The let block ends with Unit, so this handler, like the other error
                    // handlers, returns Unit.
                    Unit
                }
            }
            14 -> {
                val currency = p1 as Currency
                val service = target as BalanceSummaryUseCase
                val mainScheduler = RxSchedulers.mainScheduler
                // Positions, quotes and mapped balances are moved to the main scheduler; the
                // instrument change stream is not.
                val addressTimer = service.portfolio.observePositions().observeOn(mainScheduler)
                val expirationChanged = InstrumentRepository.expirationChanged
                val provider = service.instruments.subscribeChanges(expirationChanged)
                val serviceTicker = service.balances.observeBalance().map(
                    SelectorFunction(BalanceLambda(11), 14)
                ).observeOn(mainScheduler)
                val securityRepository = service.quotes.observeOn(mainScheduler)
                val combiner = BalanceSummaryCombiner(
                    service, currency
                )
                // combineLatest emits only after all four inputs have emitted once, and then again
                // on every change to any of them.
                val plusResult = io.reactivex.Flowable.combineLatest(
                    provider, addressTimer, securityRepository, serviceTicker,
                    CombineFunction(combiner, 10)
                )
                // switchMap drops the inner stream of the previous combination whenever a new one
                // arrives.
                val switched = plusResult.switchMap(SwitchFunction(SummarySwitchLambda(4), 9))
                // Identity keys with an equals predicate suppress a summary equal to the one
                // emitted just before it.
                return FlowableDistinctUntilChanged(switched, Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate())
            }
            15 -> {
                val viewModel = target as WithdrawNavigatorViewModel
                // Returns Unit after stepping the router back.
                viewModel.router.back()
                return Unit
            }
            16 -> {
                val secondStart = p1 as Long
                val scheduleSecond = target as Asset
                // The same start time is used both to find the next schedule and as the reference
                // for formatting it.
                return DateFormats.timeToSchedule(
                    secondStart,
                    scheduleSecond.getNextSchedule(secondStart)
                )
            }
            17 -> {
                val tradingSessionTimePeriod = p1 as Double
                val cmsRepository = target as AmountRepository
                val from = cmsRepository.settings.amountLimits()
                // The value is passed to adjust on the amount limits taken from the current
                // settings.
                return from.adjust(
                    tradingSessionTimePeriod
                )
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val txTime = p1 as Map<Int, Any?>
                // A map with no entry for the instrument's asset id gives null, which is wrapped
                // as is.
                return Optional(txTime[(target as MarginInstrument).assetId])
            }
            else -> {
                var optional = p1 as Optional<*>
                // An empty Optional is returned unchanged; a present country is kept only if the
                // filter allows it.
                if (optional.isPresent()) {
                    val country = optional.get() as Country
                    if (!(target as CountryFilter).isAllowed(country)) {
                        optional = Optional.empty<Country>()
                    }
                }
                // An allowed country is returned in the same Optional instance, and a rejected one
                // is replaced by an empty Optional.
                return optional
            }
        }
    }
}
