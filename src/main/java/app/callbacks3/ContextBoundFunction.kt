/*
 * Runs one of eighteen numbered behaviours, or a default one, chosen by caseIndex. Each case casts
 * the stored receiver and the argument to the types it expects, so a wrong pairing fails with
 * ClassCastException at the cast. Some cases build LiveData or Flowable streams from the
 * receiver's own streams. Others return a plain value such as a Boolean, a Pair or a function
 * object. The rest perform side effects (preference writes, LiveData posts, navigation, toasts,
 * error reports) and return Unit.
 */
package app.callbacks3

import androidx.compose.ui.focus.FocusState
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.quavenor.alerts.ui.list.AlertsListViewModel
import com.quavenor.bloc.trading.RolloverBloc
import com.quavenor.bririlix.CardsNavigatorFragment
import com.quavenor.bririlix.data.CardStatus
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.core.CoreServices
import com.quavenor.core.analytics.AuthType
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.manager.model.CheckSocialAuthInfo
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.microservices.kyc.response.VerificationLevelData
import com.quavenor.core.microservices.portfolio.response.OrdersState
import com.quavenor.core.microservices.portfolio.response.Subscription
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.rx.toLiveDataObservable
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.livedata.LiveDataObservable2
import com.quavenor.core.util.Assert
import com.quavenor.deposit.DepositSelectionViewModel
import com.quavenor.dialog.trailingoption.version2.TrailingNewEducationViewModel
import com.quavenor.dto.ToastEntity
import com.quavenor.fragment.rightpanel.margin.MarginRightPanelViewModel
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.expirations.binary.BinaryExpirationChooserViewModel
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.instruments.binary.BinaryOption
import com.quavenor.kyc.document.upload.poi.PoiDocumentViewModel
import com.quavenor.kyc.document.upload.widget.UploadWidgetState
import com.quavenor.margin.calculations.MarginCalculations
import com.quavenor.margin.format.MarginFormat
import com.quavenor.popups_api.WelmeTiaHintPopup
import com.quavenor.portfolio.currency_conversion.TradeDetailUseCaseImpl
import com.quavenor.portfolio.details.viewcontroller.body.vertical_order_margin_cfd.UpdateOrderUseCaseImpl
import com.quavenor.portfolio.position.Position
import com.quavenor.service.WebSocketHandler
import com.quavenor.lanterel.LanteRelViewModel
import expirations.ChartStrikeFunction
import hints.HintPopupObserver
import hints.MultiBalanceHintPresenter
import invoices.InvoiceEvent
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import kycflow.KycFlowViewModel
import livedata.ConstantLiveData
import mappers.RxFunction
import mappers.ValueMappers
import margins.MarginValuesFunction
import app.portfolio.order.OrderState
import rxbridges.RxFunctionBridge
import rxbridges.RxMapBridge
import rxfunctions.RxFunctionWrapper
import session.AuthStateNotifier
import tradedetails.TradeDetailMappers
import transforms.StateTransforms

// One callback per case index, bound to the receiver given at construction.
class ContextBoundFunction(@JvmField val receiver: Any?, @JvmField val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                v as TPSLKind
                // PNL turns the view model's pnl stream into LiveData through a value mapper.
                // PERCENT yields a constant "%". Every other kind yields an empty string, so the
                // result is LiveData in all cases.
                val data: LiveData<*> = when (v) {
                    TPSLKind.PNL -> with(receiver as MarginTpslViewModel2) {
                        pnlStream.map(RxFunction(ValueMappers(1), 1)).toLiveData()
                    }
                    TPSLKind.PERCENT -> ConstantLiveData("%")
                    else -> ConstantLiveData("")
                }
                data
            }
            1 -> {
                v as OrdersState
                receiver as Subscription
                // Matches an order state to the receiver subscription by id, so the result is a
                // Boolean suitable as a filter predicate.
                v.subscriptionId == receiver.id
            }
            2 -> {
                v as InvoiceEvent
                // The invoice's error field carries the payment method ids to offer. When it is
                // null, the stream emits an empty list and the cashbox is never read.
                val paymentsMethodsId = v.invoice.error

                with(receiver as DepositSelectionViewModel) {
                    if (paymentsMethodsId == null) {
                        Flowable.just(emptyList<PaymentMethod>())
                    } else {
                        val paymentMethods = selectionProcessor.cashboxProcessor.value
                        // If the assert returns instead of throwing, the null check below still
                        // falls back to an empty list rather than failing.
                        Assert.isTrue(paymentMethods != null, "Cannot get alternative methods because cash box is null")

                        if (paymentMethods != null) {
                            // Keeps cashbox methods whose id is listed in the invoice, in cashbox
                            // order. For example, cashbox [A, B, C] with ids {C, A} emits [A, C].
                            Flowable.just(
                                paymentMethods.paymentMethods
                                    .filter { item -> item.id in paymentsMethodsId.paymentMethodIds }
                            )
                        } else {
                            Flowable.just(emptyList<PaymentMethod>())
                        }
                    }
                }
            }
            3 -> {
                v as IQFragment
                // The argument is the fragment to navigate from. The status is fixed to
                // VERIFY_PENDING, and the true flag is passed through unchanged.
                CardsNavigatorFragment.openScreenForStatus(v, receiver as VerifyCard, CardStatus.VERIFY_PENDING, true)
                Unit
            }
            4 -> {
                v as OrderState
                (receiver as UpdateOrderUseCaseImpl).run {
                    // Pairs every order update with the fixed order state v. combineLatest emits
                    // nothing until orderUpdates has produced its first value.
                    Flowables.combineLatest(orderUpdates, Flowable.just(v))
                }
            }
            // Returns the strike function object itself; nothing is computed until a caller
            // invokes it.
            5 -> ChartStrikeFunction(1, receiver as BinaryExpirationChooserViewModel, v as BinaryOption)
            6 -> {
                // The auth type is stored before listeners are notified, so anything reacting to
                // the notification can read the new value.
                val authType = AuthType.valueOfSocial((receiver as CheckSocialAuthInfo).socialNetwork)
                TradingPrefs.setAuthType(authType)
                AuthStateNotifier.notifyChanged()
                Unit
            }
            7 -> {
                (receiver as PoiDocumentViewModel).widgetState.postValue(UploadWidgetState.Image.Loaded)
                Unit
            }
            8 -> {
                (receiver as WebSocketHandler).handleError(Throwable("Socket not connecting"), false)
                Unit
            }
            9 -> {
                val isOneClick = v as Boolean
                val model = receiver as TrailingNewEducationViewModel
                // Each branch first marks its own education flag in prefs. The one-click branch
                // then emits a single fixed state, while the other branch keeps mapping the
                // model's ongoing education stream.
                if (isOneClick) {
                    val prefs: CrossLogoutUserPrefs = model.prefsProvider.get()
                    prefs.storage.put("IS_SHOWED_TRAILING_OPTION_ONECLICK_EDUCATION", true)
                    Flowable.just(TrailingNewEducationViewModel.State2(2132086091, true))
                } else {
                    val prefs: CrossLogoutUserPrefs = model.prefsProvider.get()
                    prefs.storage.put("IS_SHOWED_TRAILING_OPTION_EDUCATION", true)
                    model.educationStream.map(RxFunctionBridge(StateTransforms(7), 9))
                }
            }
            // Tab comes first and instrument second; consumers destructure in that order.
            10 -> Pair(receiver as TabHelper.Tab, v as Instrument)
            11 -> {
                v as VerificationLevelData
                val viewModel = receiver as KycFlowViewModel
                val stepData = v.customerStep
                // stepType is null when the customer step is absent, and the navigator still
                // receives that null to choose a destination.
                val destination = viewModel.navigator.screenFor(stepData?.stepType)
                viewModel.navigationEvents.postValue(destination)
                Unit
            }
            12 -> {
                (receiver as AlertsListViewModel).alerts.postValue(v as List<Nothing>)
                Unit
            }
            13 -> {
                val message = CoreServices.getString(v as Int)
                // The message's hashCode serves as the toast id, so identical texts share an id;
                // the duration is 2000 ms.
                val toast = ToastEntity(ToastEntity.RED_TYPE, message.hashCode(), message, duration = 2000L)
                (receiver as LanteRelViewModel).events.post(LanteRelViewModel.Event.ShowToast(toast))
                Unit
            }
            14 -> {
                val fragment: Fragment = v as IQFragment
                // The observer is registered with the fragment's viewLifecycleOwner, not the
                // fragment itself, so observation follows the view's lifecycle.
                val popupData: LiveDataObservable2<*> = (receiver as MultiBalanceHintPresenter).popupManager
                    .observePopup(WelmeTiaHintPopup.TYPE)
                    .toLiveDataObservable()
                val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
                popupData.observe(viewLifecycleOwner, HintPopupObserver(popupData, viewLifecycleOwner))
                Unit
            }
            15 -> {
                v as FocusState
                (receiver as (Boolean) -> Any?).invoke(v.isFocused)
                Unit
            }
            16 -> (receiver as RolloverBloc.Companion).rollover(v as Position)
            17 -> {
                // Expects a pair of instrument mapper and nullable leverage; a null leverage is
                // passed on as null.
                val (first, second) = v as Pair<*, *>
                val instrumentData = first as InstrumentMapper
                val leverage = second as Int?
                val asset: MarginAsset = instrumentData.asset
                // Calculation and formatting strategies are both selected by the asset's
                // instrument type.
                val calculations = MarginCalculations.get(asset.instrumentType)
                val format = MarginFormat.get(asset.instrumentType)
                val model = receiver as MarginRightPanelViewModel
                // distinctUntilChanged skips repeated equal inputs. switchMap drops the previous
                // margin computation when a new input arrives, so only values for the latest input
                // are emitted.
                model.marginInputs.distinctUntilChanged()
                    .switchMap(
                        RxFunctionWrapper(
                            MarginValuesFunction(calculations, asset, leverage, model, instrumentData, format),
                            22
                        ) as io.reactivex.functions.Function<Any, org.reactivestreams.Publisher<Any>>
                    )
            }
            else -> {
                // The default covers every index outside 0–17, including negatives.
                val position = v as Position
                val impl = receiver as TradeDetailUseCaseImpl
                // Each rates emission is mapped together with the captured position and use case.
                impl.ratesProvider.observeRates().map(RxMapBridge(TradeDetailMappers(5, impl, position), 20))
            }
        }
    }
}
