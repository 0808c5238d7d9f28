/*
 * Turns one input into either a side effect or a derived value: kind chooses the branch, and
 * target supplies the object that branch works on. Kinds 0 to 13 each have their own branch, and
 * any other kind falls through to the pending-dialog price calculation. Every branch casts target
 * and p1 to the types it expects, so pairing a kind with the wrong target or input throws
 * ClassCastException on invoke. Branches that only post to LiveData, update toggles or touch views
 * return Unit. The others return a pair, a list or a reactive stream that the caller still has to
 * consume.
 */
package app.chat.passcode

import app.adapters.MapperAdapter
import app.currency.CurrencyTotalFunction
import app.dispatch.AssetChartRequest
import app.dispatch.QuotesSource
import app.expiration.ExpirationMapper
import invest.history.filter.CombinedInvestHistoryFilter
import invest.history.filter.HistoryFilter
import app.markups.SpreadMarkupFilter
import app.menu.ClickAction
import portfolio.support.PortfolioBiFunctionAdapter
import portfolio.support.PortfolioMergeFunction
import com.quavenor.portfolio.provider.open.OpenPositionSource
import app.spreads.SingleInterface5
import app.tickers.AssetQuoteFunction
import app.tickers.AssetQuoteMapper
import app.tpsl.TpslConfig
import app.verification.VerificationIndicatorMapper
import app.views.ViewUtils
import com.quavenor.asset.repository.AssetRepository
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.microservices.avatar.Avatar
import com.quavenor.core.microservices.billing.response.crypto.CryptoDepositRequisites
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.kyc.response.VerificationInitData
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.core.microservices.risks.response.markup.SpreadMarkupChanged
import com.quavenor.core.microservices.risks.response.markup.SpreadMarkups
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.CombineLatestFunction
import com.quavenor.core.rx.MapperFunction
import com.quavenor.core.rx.mapSafe
import com.quavenor.fragment.rightpanel.trailing.TrailingRightPanelDelegate
import com.quavenor.instrument.expirable.horizont.confirmation.HorizontConfirmationViewModel
import com.quavenor.instrument.pending.PendingDialogViewModel
import com.quavenor.instruments.Instrument
import com.quavenor.invest.history.filter.InvestHistoryFilterViewModel
import com.quavenor.menu.MenuItemType
import com.quavenor.phoneconfirmation.confirm.PhoneConfirmFragment
import com.quavenor.portfolio.hor.invest.InvestUseCase
import com.quavenor.portfolio.position.adapter.PortfolioPositionAdapter
import com.quavenor.portfolio.provider.open.PortfolioOpenPositionProvider
import com.quavenor.security.passcode.PasscodeViewModel
import com.quavenor.security.twofactor.confirm.TwoFactorConfirmViewModel
import io.reactivex.internal.operators.single.SingleMap
import java.util.concurrent.TimeUnit
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1

/** Applies the mapping selected by [kind] to the value, using [target] as its receiver. */
class StateMapper(
    val target: Any,
    val kind: Int
) : Function1<Any, Any?> {
    /**
     * Because kind is fixed at construction, one instance always runs the same branch.
     */
    override fun invoke(p1: Any): Any? = when (kind) {
        0 -> {
            // Ignores p1 and replaces the toggle state with one built from an empty map.
            val toggles = (target as ToggledFeatures).toggles
            toggles.state = toggles.createState(emptyMap())
            Unit
        }
        1 -> {
            val instrument = p1 as Instrument
            // An instrument without an expiration passes 0L as the expiration time to
            // ExpirationMapper.
            val expirationTime = instrument.expiration?.time ?: 0L
            val viewModel = target as HorizontConfirmationViewModel
            // Builds and returns the mapped result of observe(1) instead of consuming it here.
            viewModel.instrumentRepository.observe(1).map(
                AssetChartRequest(
                    ExpirationMapper(viewModel, expirationTime),
                    4
                )
            )
        }
        2 -> {
            (target as FeatureToggles).update(p1 as Map<*, *>, true)
            Unit
        }
        3 -> {
            // Pairs the requisites held as target with the incoming string.
            val mask = p1 as String
            Pair(target as CryptoDepositRequisites, mask)
        }
        4 -> {
            val (first, second) = p1 as Pair<*, *>
            val currency = first as Currency
            val assetsByType = second as Map<*, *>
            val useCase = target as InvestUseCase

            // A missing INVEST_INSTRUMENT entry gives null here, which leaves quotes as an empty
            // list.
            val assets = assetsByType[InstrumentType.INVEST_INSTRUMENT] as Map<*, *>?
            val quotes = assets?.values?.map { item ->
                val asset = item as Asset
                // Each asset gets its own quote stream, throttled with throttleLatest. The first
                // quote passes at once and the newest is emitted when the 500 ms window ends, so
                // ten ticks inside one window yield only the first and the last.
                QuotesSource.Defaults.observeQuotes(
                    useCase.quotesSource,
                    asset.assetId,
                    asset.instrumentType,
                    1,
                    null,
                    18
                ).throttleLatest(500L, TimeUnit.MILLISECONDS).map(AssetQuoteMapper(AssetQuoteFunction(asset, 4), 4))
            } ?: emptyList()

            // combineLatest emits only after every asset stream has produced a value, then
            // recomputes the currency total on each new quote. With no assets the source list is
            // empty, and RxJava completes without emitting.
            io.reactivex.Flowable.combineLatest(quotes, CombineLatestFunction(CurrencyTotalFunction(currency, 2)))
        }
        5 -> {
            val levelData = (p1 as VerificationInitData).levelData
            val stepData = levelData.customerStep
            val indicator = levelData.indicator
            // Returns a single-entry menu list. A missing customer step leaves the title null, and
            // a missing indicator leaves both icon and color null.
            listOf(
                ClickAction(
                    2131231957,
                    2132082758,
                    stepData?.title,
                    MenuItemType.VERIFICATION,
                    indicator?.let { VerificationIndicatorMapper.iconOf(it) },
                    indicator?.let { VerificationIndicatorMapper.colorOf(it) },
                    stepData
                )
            )
        }
        6 -> {
            // Anonymous accounts get a fixed string from CoreServices instead of a name, while
            // others get first and last name joined by a space. A null avatar posts a null URL.
            val avatar = p1 as Avatar?
            val name = if (CoreServices.account().isAnonymous) {
                CoreServices.getString(2132085397)
            } else {
                "${CoreServices.account().firstName} ${CoreServices.account().lastName}"
            }
            (target as PasscodeViewModel).userData.postValue(
                PasscodeViewModel.UserData(name, avatar?.url)
            )
            Unit
        }
        // Copies the source's status into the view model's LiveData and returns Unit.
        7 -> {
            (target as TwoFactorConfirmViewModel).status.postValue((p1 as OpenPositionSource).status)
            Unit
        }
        8 -> {
            // Any filter that is not a CombinedInvestHistoryFilter is replaced by a
            // default-constructed one before posting.
            val filter = p1 as HistoryFilter
            (target as InvestHistoryFilterViewModel).selectedFilter.postValue(
                filter as? CombinedInvestHistoryFilter ?: CombinedInvestHistoryFilter()
            )
            Unit
        }
        9 -> {
            val userGroupId = (p1 as IQAccount).userGroupId
            val type = target as InstrumentType

            // First fetches the current spread markups for the account's user group and the target
            // instrument type. It then listens for change events filtered by the same two keys.
            val request = CoreServices.requests().create(SpreadMarkups::class.java, "get-spread-markups")
            request.version = "1.0"
            request.param(userGroupId, "user_group_id")
            request.param(type, "instrument_type")
            val markups = SingleMap(request.exec(), MapperAdapter(SingleInterface5(5), 9)).toFlowable()
            val initial = mapSafe(markups)

            val events = CoreServices.events().create(SpreadMarkupChanged::class.java, "spread-markup-changed")
            events.version = "1.0"
            events.filter(type, "instrument_type")
            events.filter(userGroupId, "user_group_id")
            events.filter = SpreadMarkupFilter(type, -1)
            val changes = events.exec().map(MapperFunction(AssetRepository.SpreadMarkupChangeMapper()))

            // concat subscribes to the change events only after the initial request stream
            // completes. scan starts from an empty map, emitting it first and then each merge
            // result, so subscribers see an empty map before the fetched markups.
            io.reactivex.Flowable.concat(initial, changes).scan(
                emptyMap<Any, Any>(),
                PortfolioBiFunctionAdapter(PortfolioMergeFunction(3), 3)
            )
        }
        10 -> {
            val visible = p1 as Boolean
            val delegate = target as TrailingRightPanelDelegate
            if (visible) {
                ViewUtils.show(delegate.binding?.content)
            } else {
                ViewUtils.hide(delegate.binding?.content)
            }
            Unit
        }
        11 -> {
            val code = p1 as String
            val fragment = target as PhoneConfirmFragment
            fragment.viewModel.submitCode(code)
            // The code is submitted on every call. The analytics event fires at most once per
            // fragment, and only for modes that require confirmation, because the flag is set
            // before tracking.
            if (fragment.mode.requiresConfirmation() && !fragment.codeEventSent) {
                fragment.codeEventSent = true
                CoreServices.analytics().trackEvent("2step-auth-phone_code")
            }
            Unit
        }
        12 -> {
            // In this branch p1 is the previous list state and target is the new one.
            val oldState = p1 as AudListState<*>
            val newState = target as AudListState<*>
            // This is an identity check against the shared EMPTY instance, so a distinct empty
            // state takes the else path.
            if (newState === AudListState.EMPTY) {
                AudListState.empty()
            } else {
                // Adapters built from the old items, keyed by position id, are reused while the
                // position version is unchanged. For example, id 7 at version 3 in both states
                // keeps its adapter, while id 7 moving to version 4 gets a new one.
                val adapters = PortfolioOpenPositionProvider.getAdapters(oldState.items)
                val items = newState.items.map { item ->
                    val position = item as PortfolioPosition
                    var adapter = adapters[position.id]
                    if (adapter == null || adapter.position.version != position.version) {
                        adapter = PortfolioPositionAdapter(position)
                        // Storing the new adapter lets the events below reuse it for the same
                        // position.
                        adapters[position.id] = adapter
                    }
                    adapter
                }
                val events = newState.events.map { item ->
                    val event = item as AudEvent<*>
                    val position = event.value as PortfolioPosition
                    var adapter = adapters[position.id]
                    // Events look up adapters after the items have refreshed the map, but an
                    // adapter built here is not stored.
                    if (adapter == null || adapter.position.version != position.version) {
                        adapter = PortfolioPositionAdapter(position)
                    }
                    AudEvent(event.type, adapter)
                }
                AudListState(items, events)
            }
        }
        13 -> {
            val canEditTpsl = p1 as Boolean
            Pair(target as TpslConfig, canEditTpsl)
        }
        else -> {
            // Runs for every kind outside 0 to 13, including negative ones, and requires p1 to be
            // a Double price.
            val price = p1 as Double
            val viewModel = target as PendingDialogViewModel
            viewModel.amountCalculator.calculate(price, viewModel.params)
        }
    }
}
