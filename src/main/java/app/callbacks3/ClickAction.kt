/*
 * Dispatches a one-argument callback to one of 21 behaviours chosen by caseId, with target as the
 * bound receiver. Most cases cast target to a view model, store or use case and either update its
 * LiveData, navigate, or return a reactive stream built from its sources. Both value and target
 * are cast per case, so a mismatched pair throws ClassCastException. Case 18 serves as the
 * tick-to-request function for ActionHandler case 10.
 */
package app.callbacks3

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.callbacks4.CaptureFunction
import app.callbacks4.ChainedMapper
import app.cashback.CashbackPopupLauncher
import app.cashback.OneShotObserver
import app.functions.ForwardingAdapter
import app.functions.MapperFunction
import app.functions.MappingFunction
import app.functions10.PromocodeInputReducer
import app.functions10.SwitchBiFunction
import app.functions2.EventMapper
import app.functions8.ForwardingCallback
import app.functions8.InputMapper
import app.functions8.ResultMapper
import app.functions8.SwitchFunction1
import app.instrument.bind.PositionTpslMapper
import invest.history.filter.InvestFilterSource
import app.lambda.FragmentUtils
import app.lambda.ViewModelActionFunction
import app.navigation.BaseNavigatorFragment
import app.options.OptionPositionsMapper
import app.popup.observePopupSimple
import app.portfolio.ResultModel2
import app.tournaments.navigation.TournamentsNavigatorImpl
import ui.dispatch.PortfolioFilterCallbacks
import app.util.Logger2
import com.quavenor.LossLimitType
import com.quavenor.assets.horizontal.model.AssetModelImpl
import com.quavenor.assets.horizontal.model.assetcategory.AssetCategory
import com.quavenor.core.CoreServices
import com.quavenor.core.connect.ProtocolError
import com.quavenor.core.microservices.configuration.response.AssetInfo
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.kyc.response.step.CustomerStepsEvent
import com.quavenor.core.microservices.portfolio.response.InvestOrder
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.perform.promocode.details.PromocodeDetailsViewModel
import com.quavenor.fragment.rightpanel.trailing.TrailingRightPanelViewModel
import com.quavenor.instruments.TrailingSelectionHolder
import com.quavenor.invest.history.data.InvestHistoryDateFilter
import com.quavenor.kyc.document.upload.poa.KycPoaUploadDocsViewModel
import com.quavenor.kyc.profile.steps.country.KycCountryViewModel
import com.quavenor.kyc.tin.KycTinViewModel
import com.quavenor.popups_api.CashbackWelcomePopup
import com.quavenor.popups_api.TournamentsWelcomePopup
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.hor.option.OptionsUseCase
import com.quavenor.portfolio.position.Position
import com.quavenor.promocode.data.PromocodeInputState
import com.quavenor.promocode.data.analytics.PromocodeDepositAnalyticsSource
import com.quavenor.promocode.domain.PromocodeInputUseCaseImpl
import com.quavenor.security.twofactor.single.TwoFactorViewModel
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsInformation
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import placeorder.PlaceOrderRouter

// One-argument callback bound to a target object; the behaviour is selected by caseId.
class ClickAction(val target: Any?, val caseId: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (this.caseId) {
            0 -> {
                // Keeps the loss-limit type in step with whether the position has a trailing
                // level, writing only on a change of the stored flag. Example: flag false and
                // trailing 5.0 sets TRAILING_STOP and flag true; a second call with 5.0 writes
                // nothing.
                val position = value as Position
                val level = PositionTpslMapper.getTrailingLevel(position)
                // A missing level becomes -1.0, which counts as no trailing stop.
                val trailingValue = level?.value ?: -1.0
                val store = this.target as PositionTpslStore
                if (trailingValue > 0.0) {
                    // An absent flag matches neither true nor false, so the first call only
                    // records the flag and leaves the type unchanged.
                    if (store.marginal.value == false) {
                        store.lossLimitTypeState.setValue(LossLimitType.TRAILING_STOP)
                    }
                    store.marginal = Optional.of(true)
                } else {
                    if (store.marginal.value == true) {
                        store.lossLimitTypeState.setValue(LossLimitType.STOP_LOSS)
                        val stopLossLevel = PositionTpslMapper.getStopLossLevel(position)
                        // Falls back to PNL when the position has no stop-loss level.
                        store.tpslKindState.setValue(stopLossLevel?.kind() ?: TPSLKind.PNL)
                    }
                    store.marginal = Optional.of(false)
                }
                return Unit
            }
            1 -> {
                val result = value as ResultModel2?
                (this.target as PortfolioDetailsViewModel).stateLiveData.setValue(result)
                return Unit
            }
            2 -> {
                val featureEnabled = value as Boolean
                val flow: Any
                // With the promo-code feature off, the state is a single GONE; when it is on, five
                // event sources are reduced into one state stream.
                if (featureEnabled) {
                    val identity = Functions.identity<Any>()
                    val impl = this.target as PromocodeInputUseCaseImpl
                    val processor = impl.inputProcessor
                    val equality = io.reactivex.internal.functions.ObjectHelper.equalsPredicate<Any>()
                    // Consecutive identical inputs are dropped before they reach the reducer.
                    val inputs = io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(processor, identity, equality)
                        .observeOn(RxSchedulers.computationScheduler)
                    val inputStates = inputs.map(ForwardingAdapter(ResultMapper(2), 3))
                    val depositStates = impl.depositStateSource.observeState().map(ChainedMapper(SwitchFunction1(3), 4))
                    val featureStates = impl.autoDetectionUseCase.observeFeature("cashier-promo-codes")
                        .switchMap(PortfolioFilterCallbacks(ViewModelActionFunction(impl, 2), 3) as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>)
                    val promocodeStates = impl.promocodeEvents.map(ForwardingCallback(InputMapper(1), 4))
                    val resultStates = impl.resultEvents.map(MapperAdapter(ValueMapper(4), 3))
                    val schedulers = impl.schedulers
                    val merged = io.reactivex.Flowable.merge(listOf(inputStates, depositStates, featureStates, promocodeStates, resultStates))
                        .observeOn(schedulers.computation())
                    val initial = PromocodeInputState.INITIAL
                    // Each merged event is folded into the previous state, starting from INITIAL.
                    val scanned = merged.scan(initial, SwitchBiFunction(PromocodeInputReducer(0), 0) as io.reactivex.functions.BiFunction<PromocodeInputState, Any?, PromocodeInputState>)
                    // Repeated equal states are removed, then a state is only emitted once no
                    // newer one arrives within 100 ms.
                    flow = io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(scanned, identity, equality)
                        .debounce(100L, TimeUnit.MILLISECONDS, schedulers.computation())
                } else {
                    flow = io.reactivex.Flowable.just(PromocodeInputState.GONE)
                }
                return flow
            }
            3 -> {
                val pair = value as Pair<*, *>
                val currency = pair.first as Currency
                val assetIds = pair.second as Map<*, *>
                // Each positions emission is mapped together with the currency and asset-id map
                // from the pair.
                val useCase = this.target as OptionsUseCase
                return useCase.positionsRepository.observePositions()
                    .map(MapperFunction(OptionPositionsMapper(useCase, assetIds, currency), 6))
            }
            4 -> {
                val state = value as AssetModelImpl.State
                val categories = state.expandedCategories
                val categoryId = (this.target as AssetCategory).id
                val contains = categories.contains(categoryId)
                // Toggles the category in a copy of the state. Example: expanded {1, 2} with id 2
                // gives {1}; with id 3 it gives {1, 2, 3}.
                return state.copy(expandedCategories = if (contains) categories - categoryId else categories + categoryId)
            }
            5 -> {
                // A null country leaves the drop-down untouched; postValue lets this run off the
                // main thread.
                val country = value as Country?
                if (country != null) {
                    (this.target as KycCountryViewModel).dropDownCountry.postValue(country)
                }
                return Unit
            }
            6 -> {
                val fragment = value as IQFragment
                val filter = this.target as InvestHistoryDateFilter
                // The date filter is delivered as a fragment result on the navigator's fragment
                // manager, before the screen closes, so listeners there receive it.
                FragmentUtils.fragmentManagerOf(
                    FragmentUtils.findParent(fragment,
                        BaseNavigatorFragment::class.java,
                        true) as BaseNavigatorFragment
                ).setFragmentResult(
                    "DATE_FILTER_RESULT", bundleOf("DATE_FILTER" to filter)
                )
                fragment.close()
                return Unit
            }
            7 -> {
                val list = value as List<*>
                // Pairs the bound id, possibly null, with the received list.
                return Pair(this.target as Int?, list)
            }
            8 -> {
                val fragment = value as IQFragment
                val navigator = this.target as TournamentsNavigatorImpl
                observePopupSimple(navigator.popupManager, TournamentsWelcomePopup, fragment)
                return Unit
            }
            9 -> {
                val pair = value as Pair<*, *>
                val instrumentId = pair.first as String
                val holder = pair.second as TrailingSelectionHolder
                val trailingInstrument = holder.trailingInstrument
                val model = this.target as TrailingRightPanelViewModel
                // The trailing difference is set to half the instrument's step, for example 0.5
                // gives 0.25. It is skipped when there is no instrument or no step, but the
                // selection and click area are still updated.
                if (trailingInstrument != null) {
                    val step = trailingInstrument.trailingStep()
                    if (step != null) {
                        model.chartBridge.setTrailingDiff(instrumentId, step.toDouble() / 2)
                    }
                }
                model.chartBridge.setTrailingLevelSelection(instrumentId, holder.levelSelection.ordinal)
                // The extended click area is enabled only while the holder is collapsed.
                model.chartBridge.setTrailingExtendedClickArea(instrumentId, !holder.isExpanded)
                return Unit
            }
            10 -> {
                val error = value as Throwable?
                Logger2.reportTaggedError(KycPoaUploadDocsViewModel.TAG, "Unable to init document", error)
                val message = (this.target as KycPoaUploadDocsViewModel).errorResolver.resolveMessage(error)
                if (message != null) {
                    CoreServices.showToast(1, message)
                } else {
                    CoreServices.showToastRes(2132086255)
                }
                return Unit
            }
            11 -> {
                // The Optional content is ignored; any emission marks the phone as confirmed.
                value as Optional<*>?
                (this.target as TwoFactorViewModel).phoneAuthState.postValue(TwoFactorViewModel.PhoneState.CONFIRMED)
                return Unit
            }
            12 -> {
                val fragment: Fragment = value as IQFragment
                val popup = CashbackWelcomePopup
                val mapper = MappingFunction(13)
                val launcher = this.target as CashbackPopupLauncher
                val liveData = launcher.popupManager.observePopup(popup).toLiveData()
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // The popup stream is observed through LiveData tied to the fragment's view
                // lifecycle, with the observer also given the LiveData, owner and mapper.
                liveData.observe(viewLifecycleOwner, OneShotObserver(liveData, viewLifecycleOwner, mapper))
                return Unit
            }
            13 -> {
                val information = value as TournamentDetailsInformation
                (this.target as TournamentDetailsRootViewModel).information.value = information
                return Unit
            }
            14 -> {
                val pair = value as Pair<*, *>
                val orders = pair.first as List<InvestOrder>
                val assetMap = pair.second as Map<Int, AssetInfo>
                // Asset ids of the orders that are not yet in the map.
                val missingIds = orders.map { it.assetId() }.filter { !assetMap.containsKey(it) }.distinct()
                return (this.target as InvestFilterSource).getAssets(missingIds)
                    .toFlowable()
                    .map(PortfolioFilterCallbacks(CaptureFunction(3, orders, assetMap), 9))
            }
            15 -> {
                val error = value as Throwable?
                val model = this.target as KycTinViewModel
                // Loading is cleared and the keyboard hidden before the error is examined.
                model.loading.setValue(false)
                CoreServices.hideKeyboard()
                // Steps from the error through EventMapper until null and keeps the first element
                // accepted by the filter; a null error yields an empty sequence and therefore no
                // details.
                val protocolError = generateSequence(error, EventMapper(6)).filter(ProtocolErrorMapper(10))
                    .firstOrNull() as ProtocolError?
                model.tinError.setValue(com.google.common.base.Optional.fromNullable(protocolError?.details()))
                return Unit
            }
            16 -> {
                val error = value as Throwable?
                val model = this.target as PromocodeDetailsViewModel
                model.loading.postValue(false)
                val source = PromocodeDepositAnalyticsSource.DETAILS_SCREEN
                val code = model.promocode.code()
                // Success is recorded only when no error arrived; the error code is null when the
                // parser finds no error info.
                val success = error == null
                val errorCode = model.errorParser.parse(error)?.errorInfo()?.code
                model.analytics.trackApply(source, code, success, errorCode)
                return Unit
            }
            17 -> {
                val fragment = value as IQFragment
                val router = this.target as PlaceOrderRouter
                IDialogRouter.getInstance().show(fragment, router.navigation.entry(), null)
                return Unit
            }
            18 -> {
                value as Long
                // The tick value is ignored and the bound Single is returned, so each tick
                // subscribes to the same request again.
                return this.target as io.reactivex.internal.operators.single.SingleDoOnSuccess<*>
            }
            19 -> {
                val event = value as CustomerStepsEvent
                // True only when the step name equals the bound name; a null target matches only a
                // null step name.
                return event.stepName() == this.target as String?
            }
            else -> {
                // Stores the list, or null, for later reading through the shared AtomicReference.
                val list = value as List<*>?
                (this.target as AtomicReference<Any?>).set(list)
                return Unit
            }
        }
    }
}
