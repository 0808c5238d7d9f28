/*
 * Collects many small callback bodies in one class. Each kind casts the captured target and the
 * incoming arg to the types its branch expects. It then returns a derived value or a new stream,
 * or returns Unit after acting on a view model, fragment or UI state. Kinds 1, 15 and 17 build
 * reactive chains that nest further kind-selected helpers. A kind paired with the wrong argument
 * or target type fails with ClassCastException at the cast.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.assets.AssetFormatter
import auth.AuthRepository
import auth.AuthVerifyFunction
import app.callbacks6.CaseFunction
import app.dialogs.DialogNavigator
import app.errors.UserMessageException
import app.functions3.DispatchingFunction2
import app.kyc.KycJumioHandler
import app.logging.Logger2
import app.platform.FeatureFlags
import app.portfolio.schedule.AnimationHolder2
import app.settings.CancelAction
import app.settings.ConfirmAction
import app.settings.ConfirmDialogArgs
import app.account.BalanceUpdateWrapper
import app.account.PayloadWrapper
import app.account.SocketAuthStreams
import com.quavenor.zenmerio.ChartIndicator2
import com.quavenor.zenmerio.TemplateLoaded
import com.quavenor.zenmerio.TemplateMapper
import com.quavenor.zenmerio.scripts.ScriptsIndicatorRepositoryImpl
import com.quavenor.core.CoreApp
import com.quavenor.core.LazyString
import com.quavenor.core.microservices.techinstruments.response.Template
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusState
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusViewModel
import com.quavenor.dialogs.SimpleDialog
import com.quavenor.fragment.rightpanel.PriceAlertViewModel
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.generalsettings.SettingItemHolder
import com.quavenor.generalsettings.SettingType
import com.quavenor.instrument.confirmation.binary.BinaryConfirmationViewModel
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instrument.marginal.isolated.IsolatedMarginViewModel
import com.quavenor.instruments.InstrumentConfig
import com.quavenor.instruments.TradingInstrument
import com.quavenor.portfolio.position.Position
import com.quavenor.tpsl.hor.ExistedDealTpslDialogArgs
import io.reactivex.Flowable

/**
 * Single function class shared by several callbacks; [kind] selects the behaviour
 * and [target] holds the captured value.
 */
class SwitchFunction1(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            // Kind 0 combines the margin asset from arg with the position and order ids from the
            // captured dialog args.
            0 -> return MarginTpslDialogViewModel.InitialData(arg as MarginAsset, (target as ExistedDealTpslDialogArgs).positionId, (target as ExistedDealTpslDialogArgs).orderId)
            1 -> {
                val indicatorData = target as ScriptsIndicatorRepositoryImpl
                // Each emission of the stored user-script indicators is switched into the
                // publisher built by the nested dispatcher. switchMap cancels the previous inner
                // stream whenever storage emits again.
                return indicatorData.storage.observe("user-script-indicators").switchMap(DispatchingFunction2(CaseFunction(indicatorData, 1), 1) as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>)
            }
            2 -> {
                // Kind 2 gates a stream: true passes the captured Flowable through, and false
                // substitutes a single empty Optional so downstream still gets a value.
                if (arg as Boolean) {
                    return target as Flowable<*>
                }
                return Flowable.just(Optional.empty<Any>())
            }
            3 -> {
                val bool = arg as Boolean?
                val fragment = target as TradeFragment
                // The chart is updated only while the fragment is added and has a chart
                // controller; otherwise nothing happens.
                if (fragment.isAdded) {
                    val controller = fragment.chartController
                    if (controller != null) {
                        controller.chart.setBetTickerExtendedView(bool!!)
                    }
                }
                return Unit
            }
            4 -> {
                Assert.fail("Can't init jumio documents verification")
                (target as KycJumioHandler).jumioEnabled.value = false
                return Unit
            }
            5 -> {
                val holder = target as SettingItemHolder
                val listener = holder.listener
                val item = holder.settingItem
                val checked = item.isChecked
                // The setting is toggled to the opposite of its current checked state.
                val newValue = !checked
                val fragment = listener.fragment
                // Only switching buy-one-click options on goes through a confirmation dialog.
                // Turning it off, and every other setting, is applied directly through the
                // settings view model.
                if (item.type == SettingType.BUY_ONE_CLICK_OPTIONS && !checked) {
                    // The inner string, chosen by the two feature checks, is formatted into the
                    // outer message.
                    val message = CoreApp.getString(
                        2132083751,
                        CoreApp.getString(
                            if (FeatureFlags.isEnabled() && CoreApp.config().isFeatureEnabled()) 2132083753
                            else if (FeatureFlags.isEnabled()) 2132083556 else 2132085138
                        )
                    )
                    val theme = SimpleDialog.THEME_DARK
                    val confirmText = fragment.resources.getString(2132082839)
                    // ConfirmAction receives newValue, while CancelAction gets only the item.
                    val confirmAction = ConfirmAction(confirmText, fragment, item, newValue)
                    val cancelText = fragment.resources.getString(2132083110)
                    val cancelAction = CancelAction(cancelText, fragment, item)
                    val dialog = SimpleDialog.newInstance(ConfirmDialogArgs(message, cancelAction, confirmAction, theme))
                    CoreApp.ensureReady()
                    DialogNavigator.show(fragment, dialog)
                } else {
                    fragment.settingsViewModel().changeSetting(item, newValue)
                }
                return Unit
            }
            6 -> {
                arg as Throwable
                (target as AuthRepository).speedAnalytics.trackError(arg)
                return Unit
            }
            7 -> {
                target as AnimationHolder2
                // Kind 7 sets both pivot coordinates of the container to 1.0 and changes nothing
                // else.
                target.binding.container.setPivotX(1.0f)
                target.binding.container.setPivotY(1.0f)
                return Unit
            }
            8 -> {
                val t = arg as Template
                target as ChartIndicator2
                // The template is converted against the captured indicator and wrapped as a
                // TemplateLoaded result.
                return TemplateLoaded(TemplateMapper.convert(t, target))
            }
            9 -> {
                val scope = arg as ContentDrawScope
                val substitutionPending = (target as MutableState<Boolean>).value
                // When the state is false, drawContent is skipped, so the content is not drawn in
                // that pass.
                if (substitutionPending) {
                    scope.drawContent()
                }
                return Unit
            }
            // Kind 10 publishes the state with postValue, which may be called from a background
            // thread.
            10 -> {
                (target as ChooseBonusViewModel).state.postValue(arg as ChooseBonusState)
                return Unit
            }
            11 -> {
                val assets = arg as Map<Any?, Any?>
                // Only the first position in the captured list is used. An empty list, a missing
                // instrument type, a missing asset id or a null display name all yield the empty
                // string. For example, instrumentType T and assetId 7 resolve to assets[T][7] and
                // return that asset's display name.
                val selectedPosition = (target as List<*>).firstOrNull() as Position?
                if (selectedPosition != null) {
                    val assetsByType = assets[selectedPosition.instrumentType] as Map<Any?, Any?>?
                    if (assetsByType != null) {
                        val asset = assetsByType[selectedPosition.assetId] as Asset?
                        if (asset != null) {
                            return AssetFormatter.displayName(asset) ?: ""
                        }
                    }
                }
                return ""
            }
            12 -> {
                val bool = arg as Boolean
                (target as IsolatedMarginViewModel).toggleState.value = bool
                return Unit
            }
            13 -> {
                val error = arg as Throwable
                Logger2.error(PriceAlertViewModel.TAG, "Failed updating of alert", error)
                // A UserMessageException keeps its own message; any other error is shown with a
                // fixed string resource.
                val errorMessage = if (error is UserMessageException) error.message else CoreApp.getString(2132083401)
                val vm = (target as PriceAlertViewModel)
                // The message is posted paired with false to mark failure, and then the loading
                // flag is cleared.
                vm.resultMessage.postValue(Pair(errorMessage, false))
                vm.isLoading.postValue(false)
                return Unit
            }
            14 -> {
                val confData = arg as BinaryConfirmationViewModel.ConfirmationState
                (target as BinaryConfirmationViewModel).state.postValue(confData)
                return Unit
            }
            15 -> {
                val confData = arg as TradingInstrument
                val viewModel = target as DigitalConfirmationViewModel
                // Each confirmation-data update is switched into the stream that SaveCallback
                // builds around the view model and the instrument.
                return viewModel.confirmationData().updates.switchMap(SaveCallback(AuthVerifyFunction(1, viewModel, confData), 15))
            }
            16 -> {
                val confData = arg as InstrumentConfig
                (target as ForexConfirmationViewModel).itemCount.postValue(confData.items.size)
                return Unit
            }
            17 -> {
                val socketStreams2 = target as SocketAuthStreams
                val single = socketStreams2.requests.loadState()
                val requests = socketStreams2.requests
                // State changes and balance changes are each mapped and deduplicated, so equal
                // consecutive values are not re-emitted, and then merged into one stream.
                val states = requests.stateChanges().map(PayloadWrapper()).distinctUntilChanged()
                val balances = requests.authBalanceChanges().map(BalanceUpdateWrapper()).distinctUntilChanged()
                val merged = Flowable.merge(listOf(states, balances))
                // The stored state is loaded once as a Single, and on success it is flat-mapped
                // through the nested dispatcher into the merged stream. Live updates therefore
                // start only after the load emits.
                return single.flatMapPublisher(DispatchingFunction2(CaseFunction(merged, 14), 16) as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>)
            }
            else -> {
                // Any other kind shows the captured LazyString as a message on the fragment passed
                // in as arg.
                CoreApp.showMessage(arg as IQFragment, target as LazyString)
                return Unit
            }
        }
    }
}
