/*
 * Dispatches on caseIndex to one of twenty numbered branches or a final default. Each branch casts
 * context to the object it acts on and result to the value it receives. Some branches return a
 * stream, such as cached option quotes, a scanned list, merged tournament updates or mapped
 * custodial fees. Some compute a plain value, such as a reselected pay method list or a filtered
 * card list. The rest push the input into a view model or view and return Unit. A context or
 * result of the wrong type for the chosen index fails with a ClassCastException only when invoke
 * runs.
 */
package app.dispatch

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.round
import androidx.databinding.ViewDataBinding
import app.callbacks4.CombiningFunction
import app.dispatch4.ActionFunction2
import app.dispatch4.BinaryFunctionAdapter
import app.functions.ForwardingFunction
import app.keyboard.FunctionAdapter
import cashbox.PayMethodItem
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.bririlix.repository.VerifyStatus
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.Core
import com.quavenor.core.analytics.entry_source.DepositOpenedSource
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.model.Sign
import com.quavenor.core.microservices.chat.event.ChatTypingInfo
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.rx.OptionalMappers
import com.quavenor.core.ui.PressEffect
import com.quavenor.core.ui.compose.dialog.ComposeTransitionProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit.preset.DepositPresetsViewModel
import com.quavenor.dialogs.custodial.CustodialFeeViewModel
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginAssetConfirmationViewModel
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.keyboard.PresetUseCaseImpl
import com.quavenor.kyc.document.dvs.requests.PoiAction
import com.quavenor.phoneconfirmation.confirm.OtpStatus
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import com.quavenor.portfolio.fragment.MicroPortfolioClickListener
import com.quavenor.portfolio.fragment.MicroPortfolioDelegate
import com.quavenor.portfolio.hor.option.OptionsUseCase
import com.quavenor.staking.common.ui.navigation.StakingNavigation
import com.quavenor.tournaments.impl.common.data.model.TournamentsInfoResponse
import com.quavenor.tournaments.impl.common.data.repository.TournamentRepositoryImpl
import com.quavenor.lanterel.LanteRelViewModel
import comparison.ListComparer
import documentcheck.PoiNavigation
import documentcheck.PoiRequestViewModel
import injection.AppComponent
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import io.reactivex.internal.operators.flowable.FlowableMap
import loading.LoadingViewModel
import options.OptionsTickFunction
import phoneconfirmation.PhoneConfirmationViewModel
import reactive.EventFlow
import reactive.SingleValue
import reducers.InfoMergeFunction
import reducers.ReducerAdapter

/**
 * Runs one of several callbacks, chosen by [caseIndex], on the object held in [context].
 */
class SwitchFunction(val context: Any?, val caseIndex: Int) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The quote key arrives as the input, while the manager supplying the cache and
                // schedulers arrives as the context.
                val key = result as QuotesManagerImpl.InstrumentQuoteKey
                val manager = context as QuotesManagerImpl
                val factory = QuotesFunction(0, manager, key)
                val streams = manager.streamCache
                // The cache entry name comes from the key's string form, so equal keys ask
                // streamCache for the same name.
                val name = "Option Quotes: $key"
                val schedulers = manager.schedulers
                streams.getOrCreate(name, factory, schedulers.subscribeScheduler(), schedulers.observeScheduler())
            }
            1 -> {
                val fragment = result as IQFragment
                (context as StakingNavigation).depositNavigator.openDeposit(fragment, DepositOpenedSource.STAKING, null)
                Unit
            }
            2 -> {
                val asset = result as MarginAsset
                // Assets that are not margin forex get an immediate empty Optional, and the
                // currency repository is never queried. For margin forex, the left currency is
                // looked up and wrapped so both paths emit an Optional.
                if (asset.assetType.toInstrumentType() != InstrumentType.MARGIN_FOREX_INSTRUMENT) {
                    SingleValue.of(Optional.empty<Any>())
                } else {
                    (context as PresetUseCaseImpl).currencyRepository.getCurrency(asset.currencyLeft)
                        .map(OptionalMappers.toOptional)
                }
            }
            3 -> {
                (context as PortfolioDetailsFragment).balanceListener.invoke(result as Double)
                Unit
            }
            4 -> {
                val initialValue = result as List<*>
                // The scan starts from the list given as input and folds each upstream item in
                // with CombiningFunction.
                val accumulator = BinaryFunctionAdapter(CombiningFunction(1), 0)
                val scanned = (context as FlowableMap<*, Any>).scan(initialValue, accumulator)
                // The identity key selector with ListComparer suppresses an emission when the
                // newly accumulated list compares equal to the previous one.
                FlowableDistinctUntilChanged(scanned, Functions.identity(), ListComparer)
            }
            // The input is ignored, and the transition is read from the provider held as context.
            5 -> (context as ComposeTransitionProvider).transition()
            6 -> {
                val action = result as PoiAction?
                val model = context as PoiRequestViewModel
                // Loading is cleared before acting on the outcome, so it is reset on every branch,
                // NONE included.
                model.isLoading.value = false
                val navigation = model.navigation
                when (action) {
                    PoiAction.UPLOAD -> navigation.events.postValue((navigation.screens as PoiNavigation).uploadScreen())
                    PoiAction.CAMERA -> navigation.events.postValue((navigation.screens as PoiNavigation).cameraScreen())
                    PoiAction.CLOSE -> model.closeEvents.publish(true)
                    PoiAction.NONE -> {}
                    // A null action leaves the loading flag cleared and then throws
                    // NoWhenBranchMatchedException.
                    null -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            7 -> {
                // Only the first element of the pair is used; the second is ignored.
                val currency = (result as Pair<*, *>).component1() as Currency
                val useCase = context as OptionsUseCase
                val ticks = useCase.tickRepository.observeTicks(AssetGroupTick.Type.INSTRUMENT_TYPE)
                val mapper = OptionsTickFunction(0, useCase, currency)
                // Each instrument-type tick is mapped through OptionsTickFunction bound to this
                // use case and the chosen currency.
                ticks.map(ForwardingFunction(mapper, 6))
            }
            8 -> {
                val info = result as ChatTypingInfo?
                (context as RoomViewModel).onTypingInfo(info!!)
                Unit
            }
            9 -> {
                val response = result as TournamentsInfoResponse
                val repository = context as TournamentRepositoryImpl
                val streams = repository.streams
                val statuses = TournamentRepositoryImpl.TRACKED_STATUSES
                val statusChanges = streams.observeStatuses(statuses)
                // Status, participant, leaderboard, result and balance updates are merged into one
                // stream. The same tracked status set filters the status, leaderboard and result
                // streams.
                val merged = EventFlow.merge(
                    listOf(
                        statusChanges,
                        streams.observeParticipants(),
                        streams.observeLeaderboards(statuses),
                        streams.observeResults(statuses),
                        streams.observeBalances()
                    )
                )
                // The scan is seeded with the entries built from the initial response. Each merged
                // update is then folded into the running state through InfoMergeFunction.
                merged.scan(response.buildEntries(), ReducerAdapter(InfoMergeFunction(1), 1))
            }
            10 -> {
                val coordinates = result as LayoutCoordinates
                (context as MutableState<IntOffset>).value = coordinates.positionInParent().round()
                Unit
            }
            11 -> {
                val list = result as List<PayMethodItem>
                val selected = context as PayMethodItem
                // Every item is rebuilt with its flag set only when its id matches the selected
                // item. For ids 1, 2 and 3 with 2 selected, this gives false, true, false; items
                // sharing an id are all flagged.
                list.map { PayMethodItem(it.id == selected.id, it.payMethod) }
            }
            12 -> {
                (context as MarginAssetConfirmationViewModel).quantityProcessor.onNext(result as Double)
                Unit
            }
            13 -> {
                val binding = result as ViewDataBinding
                val root = binding.root
                // The root view gets the press effect before the click listener, so taps on the
                // whole row reach the delegate.
                PressEffect.attach(root, 0.5f, 0.95f)
                root.setOnClickListener(MicroPortfolioClickListener(context as MicroPortfolioDelegate))
                Unit
            }
            14 -> {
                val model = context as PhoneConfirmationViewModel
                // The input is ignored. Both the entered code and the OTP status are reset to
                // their starting values.
                model.codeLiveData.postValue("")
                model.otpStatus.postValue(OtpStatus.DEFAULT)
                Unit
            }
            15 -> {
                val currency = (result as BalanceData).currency
                Core.instance as IQHorApplication
                val repository = (IQHorApplication.componentHolder.component as AppComponent).custodialFeeRepository()
                val model = context as CustodialFeeViewModel
                val fees = repository.observeFees(model.arguments.instrumentType)
                // Each fee emission is mapped through an ActionFunction2 bound to the view model
                // and the balance's currency, so the result depends on both.
                fees.map(FunctionAdapter(ActionFunction2(1, model, currency), 16))
            }
            16 -> {
                (context as LoadingViewModel).loadingEvents.onNext(true)
                Unit
            }
            17 -> {
                (context as ForexConfirmationViewModel).confirmationData.postValue(result as Pair<Long, Long>)
                Unit
            }
            18 -> {
                val pair = result as Pair<*, *>
                val statuses = pair.component1() as List<VerifyStatus>
                val cards: List<VerifyCard>? = pair.component2() as List<VerifyCard>
                if (cards == null) {
                    emptyList<VerifyCard>()
                } else {
                    // associateBy keeps the last status for a repeated card id, so a duplicate
                    // entry replaces an earlier one.
                    val statusById = statuses.associateBy { it.cardId }
                    // keeps cards whose reported status differs from their own and is worth highlighting
                    cards.filter { card ->
                        val status = statusById[card.id]?.status
                        // A card with no matching status entry is dropped. A card whose own status
                        // is outside the highlighted set is also dropped, even if its reported
                        // status differs.
                        status != null && status != card.status &&
                            LanteRelViewModel.HIGHLIGHTED_STATUSES.contains(card.status)
                    }
                }
            }
            19 -> {
                val change = (result as TopAsset).dailyChange
                // A missing daily change posts nothing, so the previously shown difference stays
                // as it is.
                if (change != null) {
                    // The same numeric value feeds both the formatted text and the sign, so the
                    // two always agree.
                    val value = change.toDouble()
                    (context as MarginForexConfirmationViewModel).dailyDiffData.postValue(
                        MarginForexConfirmationViewModel.DailyDiff(
                            MarginForexConfirmationViewModel.formatDailyDiff(value),
                            Sign.of(value)
                        )
                    )
                }
                Unit
            }
            else -> {
                // Every index above 19 lands here. An empty Optional or a null amount publishes
                // nothing.
                val amount = (result as Optional<*>).value as Double?
                if (amount != null) {
                    (context as DepositPresetsViewModel).selectedAmount.publish(amount)
                }
                Unit
            }
        }
    }
}
