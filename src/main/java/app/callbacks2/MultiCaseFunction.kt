/*
 * A single Function1 that dispatches on kind to one of fifteen unrelated callbacks, casting the
 * stored target and the incoming argument to the types each case expects. Kinds 0 to 13 have their
 * own branches, and every other value falls through to the quantity-scan branch. Some cases return
 * a value (pairs, filtered lists, Rx sources, a Boolean), while the rest perform a side effect and
 * return Unit. A wrong target or argument type for the chosen kind fails with ClassCastException.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.F0_2
import app.adapters.FunctionAdapter
import app.callbacks4.InstrumentChanged
import app.flow.AssetCurrencyUtils
import app.kyc.KycRouting
import app.lambda.CoreExtensions
import app.margin.MarginFunctions
import app.mappers.ViewModelMapper
import app.onboarding.BalanceWatcher
import app.positions.PositionUpdateState
import app.rx.SamAdapter
import auth.AuthRepositoryImpl
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.zenmerio.ChartIndicator2
import com.quavenor.zenmerio.ChartIndicators
import com.quavenor.core.LazyString
import com.quavenor.core.microservices.useralerts.response.AssetAlert
import com.quavenor.core.microservices.useralerts.response.AssetAlertType
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.Optional
import com.quavenor.dto.ToastEntity
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.instrument.quantitytools.QuantityManagerImpl
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.instruments.TrailingOptionManager
import com.quavenor.instruments.TrailingSelectionHolder
import com.quavenor.kyc.KycCaller
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.options_onboarding.ui.trade.EvleLioTradeViewModel
import com.quavenor.portfolio.details.viewcontroller.body.vertical_margin_cfd.UpdatePositionUseCaseImpl
import com.quavenor.portfolio.position.Position
import com.quavenor.view.MultiAssetSpinner
import io.reactivex.internal.operators.single.SingleFlatMap
import kotlin.concurrent.read
import kotlin.concurrent.write

class MultiCaseFunction(
    val target: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Returns the incoming Optional paired with the position held as target, without
                // unwrapping either of them.
                val positionOptional = p1 as Optional<*>
                val selectedPosition = target as Position

                return Pair(positionOptional, selectedPosition)
            }
            1 -> {
                val textValue = p1 as String
                // Pushes the received text into the Compose state, so every reader of that state
                // sees the new value.
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<String>).value = textValue

                return Unit
            }
            2 -> {
                val updateMarkupTime = p1 as Long
                val instrumentsToUpdate = target as TrailingOptionManager.SelectionStore
                // `this$0` is the enclosing TrailingOptionManager, whose events subject receives
                // the change notifications below.
                val manager = instrumentsToUpdate.`this$0`

                // Scans under the read lock first and takes the write lock only when something is
                // stale. A selection is stale when its stored markup flag differs from what its
                // trailing instrument reports for updateMarkupTime; for example, markup true while
                // hasMarkup returns false. Selections with no trailing instrument are never stale.
                instrumentsToUpdate.lock.read {
                    // Selections whose markup flag no longer matches their trailing instrument
                    val selectionsToNotify = instrumentsToUpdate.selections
                        .values
                        .filterTo(ArrayList<TrailingSelectionHolder>()) { selection ->
                            val trailing = selection.trailing
                            trailing != null && selection.markup != trailing.hasMarkup(updateMarkupTime)
                        }

                    if (selectionsToNotify.isNotEmpty()) {
                        // Kotlin's write extension releases this thread's read holds before taking
                        // the write lock and restores them afterwards, so each stale entry is
                        // checked again below.
                        instrumentsToUpdate.lock.write {
                            for (staleSelection in selectionsToNotify) {
                                // Re-read under the write lock, since the map may have changed
                                // while the read lock was released.
                                val selection = instrumentsToUpdate.selections[staleSelection.id] ?: continue
                                val currentTrailing = selection.trailing
                                if (currentTrailing == null || selection.markup == currentTrailing.hasMarkup(updateMarkupTime)) continue
                                val availableInstruments = selection.trailingInstruments
                                // Picks the first trailing instrument available at
                                // updateMarkupTime. If none is available, trailing becomes null
                                // and orFalse receives a null flag, and a null trailing keeps the
                                // selection out of later scans.
                                val closestTrailing = availableInstruments?.firstOrNull { it.isAvailable(updateMarkupTime) }
                                val id = selection.id

                                val markupForTime = closestTrailing?.hasMarkup(updateMarkupTime)

                                val updatedHolder = selection.copy(
                                    markup = CoreExtensions.orFalse(markupForTime),
                                    trailing = closestTrailing
                                )
                                // The map is updated before the event is emitted, so a synchronous
                                // subscriber sees the new holder in selections.
                                instrumentsToUpdate.selections[id] = updatedHolder
                                // One InstrumentChanged event is emitted for each updated
                                // selection, from inside the write lock.
                                manager.events.onNext(InstrumentChanged(updatedHolder))
                            }
                        }
                    }
                }
                return Unit
            }

            3 -> {
                val toastTextState = p1 as LazyString
                val type = ToastEntity.GREEN_TYPE
                val tradeFragmentInstance = target as TradeFragment
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this case must run while the fragment is attached.
                val resources = tradeFragmentInstance.requireContext().resources
                TradeFragment.showToastInfo(type, toastTextState.resolve(resources), 10000L)
                return Unit
            }

            4 -> {
                val positionState = p1 as PositionUpdateState
                val oldPosition = positionState.first
                val useCase = target as UpdatePositionUseCaseImpl
                // Both update calls are made while the chain is built, but andThen subscribes to
                // the second source only after the first completes. The old position (flag true)
                // is therefore processed before the new one (flag false).
                return useCase.update(oldPosition, true).andThen(useCase.update(positionState.second, false))
            }

            // Ignores its argument and only resets the room's sending flag.
            5 -> {
                (target as RoomViewModel).isSending.set(false)
                return Unit
            }

            6 -> {
                (target as AuthRepositoryImpl).speedAnalytics.finish()
                return Unit
            }

            7 -> {
                val multiAssetSpinnerInstance = target as MultiAssetSpinner

                // The tab reference may already be cleared, in which case nothing happens.
                val activeTab = multiAssetSpinnerInstance.tabReference.get()
                if (activeTab != null) {
                    val selectedTabId = activeTab.id

                    val tabHelperInstance = TabHelper.getInstance()
                    // Refreshes only when this spinner's tab is the one TabHelper reports as
                    // selected; with no selection, the tab id is compared with -1.
                    if (selectedTabId == (if (tabHelperInstance.hasSelection) tabHelperInstance.selectedTabId else -1)) {
                        activeTab.refresh()
                    }
                }
                return Unit
            }

            8 -> {
                val chartSeriesDataList = p1 as List<*>
                val lanteRelInstance = target as ChartIndicator2

                // Choosing the series is left to ChartIndicators.select, and the result is wrapped
                // in a new ChartSeries.
                val filteredList = ChartIndicators.select(lanteRelInstance, chartSeriesDataList)

                return ChartIndicators.ChartSeries(filteredList)
            }

            9 -> {
                val positionItem = p1 as Position
                val positionInstrument = (target as TabInfo).asset

                // Predicate that is true only for a position on the tab's asset whose instrument
                // type is trailing; a matching asset with any other type gives false.
                return positionItem.assetId == positionInstrument.assetId && positionItem.instrumentType.isTrailing()
            }

            10 -> {
                val viewModelInstance = target as EvleLioTradeViewModel
                val newQuantity = p1 as Double

                // Formats the new quantity with AmountFormatter before storing it in quantityText.
                viewModelInstance.quantityText.value = AmountFormatter.format(newQuantity)

                return Unit
            }

            11 -> {
                val callerFragment = p1 as IQFragment
                val initialKycCaller = (target as KycRouting).params.caller

                // When KYC was opened with the DEPOSIT caller, this closes KYC; for any other
                // caller it opens deposit instead.
                when (initialKycCaller) {
                    KycCaller.DEPOSIT -> KycNavigatorFragment.closeKyc(callerFragment)
                    else -> KycNavigatorFragment.openDeposit(callerFragment)
                }
                return Unit
            }

            12 -> {
                val assetAlertList = p1 as List<*>
                val assetAlertTypeInstance = target as AssetAlertType

                // Keeps the alerts whose type equals the target type, in their original order, in
                // a new ArrayList. An element that is not an AssetAlert throws ClassCastException.
                return assetAlertList.filterTo(ArrayList()) { (it as AssetAlert).type == assetAlertTypeInstance }
            }

            13 -> {
                val buttonPanelViewModel = target as BalanceWatcher
                val balances = buttonPanelViewModel.balanceMediator.balances()
                // Builds a Single from the balance stream via F0_2.a, then flat-maps its value
                // through ViewModelMapper kind 10 wrapped as FunctionAdapter kind 6.
                val firstBalance = F0_2.a(balances, balances)
                val mapper = FunctionAdapter(ViewModelMapper(buttonPanelViewModel, 10), 6)

                // The cast only satisfies SingleFlatMap's generic signature. The returned Single
                // is not subscribed here.
                return SingleFlatMap(firstBalance, mapper as io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>)
            }

            else -> {
                // Fallback for every kind above 13 and for any negative kind.
                val instrumentConfigData = p1 as InstrumentMapper

                // The asset must already have a current quantity; a missing value makes !! throw
                // NullPointerException.
                val assetQuantity = (QuantityManagerImpl.instance.observeQuantity(instrumentConfigData.asset)
                    .currentValue() as Double?)!!

                // Formats the quantity with the asset's precision taken from AssetCurrencyUtils.
                val instrumentQuantityString = MarginForexConfirmationViewModel.formatQuantity(
                    assetQuantity,
                    AssetCurrencyUtils.precisionOf(instrumentConfigData.asset)
                )

                val quantityInput = MarginForexConfirmationViewModel.QuantityInput(
                    assetQuantity,
                    instrumentQuantityString,
                    instrumentConfigData.asset,
                    false
                )
                val equityChartViewModel = target as MarginForexConfirmationViewModel
                // Seeds scan with this input, so each later item on quantityProcessor is folded
                // into the previous state by MarginFunctions kind 2 behind SamAdapter kind 1.
                return equityChartViewModel.quantityProcessor.scan(quantityInput, SamAdapter(MarginFunctions(2), 1))
            }
        }
    }
}
