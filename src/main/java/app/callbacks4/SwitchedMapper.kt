/*
 * Runs one of nineteen mappings chosen by the fixed kind, each casting the argument p1 and the
 * constructor-supplied target to the types that branch needs. Several branches build reactive
 * pipelines from target's repositories, request and event builders, or view-model sources and
 * return them. Others update view bindings or view-model fields and return Unit, a Boolean or a
 * formatted value. Branch 0 also writes the instrument and subscription maps of an
 * InstrumentsState, taking that state's read/write lock around its instrument-map access.
 */
package app.callbacks4

import Aa.EventMapper
import Aa.ResponseMapper
import Ad.BalanceMapFunction
import Ad.DetailsMapFunction
import Ad.DetailsMapper
import Ad.ErrorLogger
import B3.SingleMapFunction
import Bc.BalanceDataFunction
import Bc.InsuranceMapFunction
import Bc.MappingFunction
import Ci.BalanceDataMapper
import Ci.InsuranceMapper
import Ci.SwitchedTransform
import Ef.EventMapFunction
import Eg.Logger2
import F6.BindingResources
import F6.Views
import Fd.CallPutDelegate
import Fd.CallPutState
import Oe.PairBiFunction
import Oe.PairCombiner
import V7.AssetFormatter
import X5.ProfileController
import Y5.TooltipManager
import Yb.AnimationHolder
import android.animation.Animator
import com.quavenor.bririlix.CardsNavigatorFragment
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.zenmerio.model.indicator.ChartIndicator
import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.microservices.pricing.response.TrailingInstrumentsResponse
import com.quavenor.core.microservices.risks.response.commission.CommissionEvent
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.withdraw.response.WithdrawalInvoice
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.Optional
import com.quavenor.deposit.currency_selector.DepositCurrencySelectorV2ViewModel
import com.quavenor.dialog.tpsl.TpslViewModel
import com.quavenor.instrument.confirmation.binary.BinaryConfirmationViewModel
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.TrailingInstrument
import com.quavenor.instruments.TrailingOptionManager
import com.quavenor.instruments.dir.TrailingSelectionState
import com.quavenor.insurance.data.InsuranceResponse
import com.quavenor.insurance.data.InsuranceStatus
import com.quavenor.insurance.ui.call_put_delegate.InsuranceCallPutViewModel
import com.quavenor.menu.CombinedMenuUseCase
import com.quavenor.portfolio.details.streams.PendingDetailsStreams
import com.quavenor.portfolio.positions.PositionsRepository
import com.quavenor.profile.ProfileViewModel
import com.quavenor.promo_centre.data.PromoCentreRepositoryImpl
import com.quavenor.promocode.data.requests.models.PromoCodeType
import com.quavenor.withdrawal.data.CreatePayoutResponse
import com.quavenor.withdrawal.method.oneclick.OneClickWithdrawViewModel
import dj.MarginPositionItem
import h6.EventManager
import h6.RequestManager
import deposit.warning.AldaFenUseCase
import io.reactivex.internal.operators.maybe.MaybeEmpty
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.subscribeBy
import app.instrument.bind.TradeErrorNotifier
import u4.CashboxData
import io.reactivex.Flowable
import io.reactivex.Maybe
import java.util.UUID
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Branches that use target cast it to their own type, so an instance works only with the target
 * type its kind expects.
 */
class SwitchedMapper(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Registers a trailing instrument for the asset and subscribes to its updates
                val state = p1 as TrailingOptionManager.InstrumentsState
                val asset = target as Asset
                val lock = state.lock
                // Picks a UUID that no registered instrument uses yet
                val uuid = lock.read {
                    var id: UUID
                    do {
                        id = UUID.randomUUID()
                    } while (state.instruments.containsKey(id))
                    id
                }
                val manager = state.outer
                // Status is fixed at creation from whether the asset is open at the manager's
                // current time; for example, an asset closed at that moment starts CLOSED.
                val status = if (AssetFormatter.isAssetOpen(asset, manager.timeProvider.time())) Instrument.Status.OPENED
                else Instrument.Status.CLOSED
                // The instrument starts with TrailingSelectionState.NONE, its remaining flags
                // false and its optional fields null.
                val instrument = TrailingInstrument(uuid, asset, status, false,
                        null, null, false, null, TrailingSelectionState.NONE, false, false, null, null)
                // read and write are the kotlin.concurrent helpers for ReentrantReadWriteLock, so
                // insertion holds the exclusive lock.
                lock.write {
                    state.instruments.put(uuid, instrument)
                }
                val assetId = asset.getAssetId()
                // The initial list comes from a get-instruments-list request to the
                // trailing-options microservice, filtered by the asset id passed as active_id.
                val builder = (CoreServices.requests() as RequestManager)
                        .newRequest(TrailingInstrumentsResponse::class.java, "get-instruments-list")
                builder.microserviceName = "trailing-options"
                builder.param(assetId, "active_id")
                // The single response is mapped and turned into a Flowable so it can be
                // concatenated with the event stream.
                val initial = builder.exec()
                        .map(SingleMapFunction(ResponseMapper(8), 15))
                        .toFlowable()
                val eventBuilder = (CoreServices.events() as EventManager)
                        .newEvent(TrailingInstrumentsResponse::class.java, "instrument-generated")
                eventBuilder.microservice = "trailing-options"
                eventBuilder.filter(assetId, "active_id")
                // Later instrument-generated events are filtered by the same active_id.
                val generated = eventBuilder.toFlowable().map(EventMapFunction(EventMapper(8), 6))
                // concat subscribes to the event stream only after the initial request completes,
                // so the initial list always comes first.
                val updates = Flowable.concat(initial, generated)
                // combineLatest emits nothing until both the instrument updates and
                // manager.updates have emitted, then re-emits on each item from either side.
                val combined = Flowables.combineLatest(updates, manager.updates.stream())
                // Errors are passed to ErrorLogger(2), and each combined item goes to a
                // TrailingUpdateHandler bound to this instrument's uuid.
                val subscriber = combined.subscribeBy(onError = ErrorLogger(2),
                        onNext = TrailingUpdateHandler(manager, state, 0, uuid))
                // The Disposable is stored under the same uuid as the instrument, so one key finds
                // both.
                state.subscriptions.put(uuid, subscriber)
                // The instrument is returned right away, before any response arrives.
                instrument
            }
            1 -> {
                CardsNavigatorFragment.openStatusScreen(p1 as IQFragment, target as VerifyCard)
                Unit
            }
            2 -> {
                val binding = (target as CallPutDelegate).binding
                val state = p1 as CallPutState
                val amount = state.amount
                val condition = state.condition
                // The amount colour is one of two colour resources, chosen by whether
                // state.condition accepts the amount.
                val color = BindingResources.color(binding, if (condition.test(amount)) 2131101598 else 2131101614)
                val amountText = binding.amountText
                amountText.setTextColor(color)
                amountText.setText(AmountFormatter.formatAmount(amount, state.currency(), false, false, false, 14))
                binding.expirationText.setText(state.expiration)
                // The progress bar is hidden once the expiration text has been set.
                Views.hide(binding.expirationProgressBar)
                val btnPut = binding.btnPut
                val putEnabled = state.isPutEnabled
                btnPut.setEnabled(putEnabled)
                // A disabled put button is drawn at half opacity, and the call button below
                // follows the same rule.
                btnPut.setAlpha(if (putEnabled) 1.0f else 0.5f)
                val putPrice = binding.putPrice
                val putPriceText = state.putPriceText
                // Label visibility follows whether the price text is non-null; the call price
                // below is handled the same way.
                Views.setVisible(putPrice, putPriceText != null)
                putPrice.setText(putPriceText)
                val btnCall = binding.btnCall
                val callEnabled = state.isCallEnabled
                btnCall.setEnabled(callEnabled)
                btnCall.setAlpha(if (!callEnabled) 0.5f else 1.0f)
                val callPrice = binding.callPrice
                val callPriceText = state.callPriceText
                Views.setVisible(callPrice, callPriceText != null)
                callPrice.setText(callPriceText)
                TooltipManager.refresh()
                Unit
            }
            3 -> {
                val data = p1 as PendingDetailsStreams.Data
                // Only the one position named by data.positionId is observed, and each emission is
                // mapped with a DetailsMapper holding both the streams object and data.
                val positions = PositionsRepository.observePositions(listOf(data.positionId))
                val streams = target as PendingDetailsStreams
                positions.map(DetailsMapFunction(DetailsMapper(1, streams, data), 3))
            }
            4 -> {
                val indicators = p1 as List<*>
                // The first indicator whose id equals target wins; for example, target 7 with ids
                // [3, 7, 7] picks the second element. No match gives an empty Maybe, which
                // completes without a value instead of failing.
                val indicator = indicators.firstOrNull { (it as ChartIndicator).id == target as Int? } as ChartIndicator?
                if (indicator != null) Maybe.just(indicator) else MaybeEmpty.INSTANCE
            }
            5 -> {
                val response = p1 as InsuranceResponse
                // A pipeline is built only when insurance is AVAILABLE and present; any other
                // status, or a null insurance, yields a single empty Optional.
                if (response.status() == InsuranceStatus.AVAILABLE && response.insurance() != null) {
                    val viewModel = target as InsuranceCallPutViewModel
                    val balances = viewModel.balanceMediator.observeBalance()
                            .map(BalanceDataFunction(BalanceDataMapper(2), 5))
                            .distinctUntilChanged()
                    val quotes = viewModel.quotes.observe()
                            .distinctUntilChanged(MappingFunction(SwitchedTransform(3), 3))
                    // Each latest balance and quote pair is deduplicated again and then mapped
                    // together with the response.
                    Flowable.combineLatest(balances, quotes, PairBiFunction(PairCombiner(0), 0))
                            .distinctUntilChanged()
                            .map(InsuranceMapFunction(InsuranceMapper(response, 5), 5))
                } else {
                    Flowable.just(Optional.empty<Any>())
                }
            }
            6 -> {
                val isTrial = p1 as Boolean
                if (!isTrial) {
                    val useCase = target as CombinedMenuUseCase
                    // Outside trial mode, once both the menu stream and the features stream have
                    // emitted, the menu is rebuilt whenever either of them emits.
                    Flowables.combineLatest(useCase.menuProvider.observeMenu(), useCase.featuresProvider.observeFeatures())
                            .map(MappingFunction(SwitchedTransform(6), 4))
                } else {
                    // Trial mode ignores both providers and emits the fixed TRIAL_ITEMS once.
                    Flowable.just(CombinedMenuUseCase.TRIAL_ITEMS)
                }
            }
            7 -> {
                val data = p1 as CashboxData
                // The selection is replaced by the item in the new data with the same uniqueId,
                // and the branch returns at the first match.
                for (item in data.items()) {
                    val viewModel = target as DepositCurrencySelectorV2ViewModel
                    if ((item as PaymentMethod).uniqueId == viewModel.selectedItem.uniqueId) {
                        viewModel.selectedItem = item as CashboxItem
                        return Unit
                    }
                }
                // If no item shares the selected uniqueId, the branch throws instead of keeping
                // the old selection.
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
            8 -> {
                p1 as Animator?
                val holder = target as AnimationHolder
                // The animator is not used; the root view's pivot is set to (1, 1) in pixels from
                // its top-left corner.
                holder.binding.root.setPivotX(1.0f)
                holder.binding.root.setPivotY(1.0f)
                Unit
            }
            9 -> {
                val viewModel = target as TpslViewModel
                val positions = p1 as List<*>
                // An empty list sets selectedPosition to null; otherwise the first position is
                // chosen.
                viewModel.selectedPosition = positions.firstOrNull() as MarginPositionItem?
                Unit
            }
            // The result is true only for events whose instrument type equals target.
            10 -> (p1 as CommissionEvent).getInstrumentType() == target as InstrumentType
            11 -> {
                val response = p1 as CreatePayoutResponse
                val success = response.isSuccessful()
                val viewModel = target as OneClickWithdrawViewModel
                if (success) {
                    // A successful payout emits one success invoice built from the entered amount
                    // as a Double and the current currency code.
                    Flowable.just(WithdrawalInvoice.createSuccess(viewModel.amount.value.toDouble(),
                            viewModel.currencyProvider.currencyCode()))
                } else {
                    // On failure, the branch result is whatever payoutErrors.handle returns for
                    // the error code.
                    viewModel.payoutErrors.handle(response.errorCode())
                }
            }
            12 -> {
                // The error itself is discarded, and the result is the bonus stream of target's
                // repository.
                p1 as Throwable
                (target as AldaFenUseCase).bonusRepository.observeBonus()
            }
            13 -> {
                // Any profile event, whatever its kind, triggers a reload.
                p1 as ProfileViewModel.Event
                (target as ProfileController).reload()
                Unit
            }
            14 -> {
                val error = p1 as Throwable
                Logger2.error(BinaryConfirmationViewModel.TAG, "Error buy", error)
                // After logging, the error is shown using the context of the view model's screen.
                TradeErrorNotifier.showTradeError(error, (target as BinaryConfirmationViewModel).screen().context)
                Unit
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val balanceIds = p1 as List<Number>
                val sources = balanceIds.map { number ->
                    (target as BalanceMediatorImpl).balanceRepository.observeBalance(number.toLong())
                            .map(BalanceMapFunction(BalanceMapper(12), 11))
                            .startWith(Optional(null))
                }
                // An empty id list gives combineLatest no sources, so the result completes without
                // emitting.
                Flowable.combineLatest(sources, MappingFunction(SwitchedTransform(12), 17))
            }
            16 -> {
                val state = p1 as ForexConfirmationViewModel.PriceState
                // The result comes from copy with the fixed values 0.0, an empty string and true.
                state.copy(0.0, "", true)
            }
            17 -> {
                val currencyName = p1 as String
                val repository = target as PromoCentreRepositoryImpl
                // Promo codes of type HIGHER_PAYOUTS are requested for the given currency name and
                // the locale that is current at call time.
                repository.requests.requestPromoCodes(currencyName, repository.userLocale.current(),
                        PromoCodeType.HIGHER_PAYOUTS).toFlowable()
            }
            else -> {
                val price = p1 as Double
                // Any kind not matched above, including negative ones, formats p1 with the asset's
                // precision and wraps the text in an Optional.
                val text = AmountFormatter.formatNumber(price, (target as MarginAsset).getPrecision(), null, true,
                        false, false, null, null, 1014)
                Optional.of(text)
            }
        }
    }
}
