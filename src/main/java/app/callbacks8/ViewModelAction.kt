/*
 * One Function1 whose kind picks among sixteen separate callbacks, each casting owner and the
 * argument to the types its branch expects. Most branches push the argument, or something derived
 * from it, into view-model state such as LiveData, an onNext target or a plain field, and return
 * Unit. Kinds 9, 11, 12, 13 and 14 instead return a value or stream built from owner and argument,
 * and the last branch turns a position snapshot into PositionInvestData display text. Branches
 * share no state, so a kind paired with the wrong owner or argument fails with ClassCastException.
 */
package app.callbacks8

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import app.account.TradeRestrictionData
import app.assetcategory.AssetCategory
import app.assetinfo.AssetPriceItem
import app.bonus.BonusStatusFunction
import app.callbacks4.SwitchedFunction2
import app.callbacks4.SwitchedMapper
import deposit.warning.AldaFenUseCase
import app.events.EventToastCallback
import app.functions3.CallbackAdapter
import app.investdata.PositionInvestData
import app.investdata.PositionSnapshot
import app.quavenor.functions.MultiFunctionAdapter
import app.lambda.DecimalConstants
import app.quotes.QuoteCache
import app.requests.RequestError
import app.requests.RequestResult
import app.router.FunctionWrapper
import app.rx.RxFlowable
import app.schedulers.AppSchedulers
import com.quavenor.analytics.Event
import com.quavenor.asset_info.main.InfoAssetMainViewModel
import com.quavenor.assets.horizontal.AssetsViewModel
import com.quavenor.balance.custom_demo_balance.ui.amount_input.CustomDemoBalanceViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.data.config.ApiConfigHosts
import com.quavenor.core.data.config.ApiConfigImpl
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.billing.response.crypto.CryptoDeposit
import com.quavenor.core.microservices.billing.response.crypto.CryptoDepositStatus
import com.quavenor.core.microservices.billing.response.crypto.CryptoDepositStatusUpdate
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.portfolio.response.CurrencyConversionModel
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.ui.compose.button.IqButtonState
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.DateFormats
import com.quavenor.core.util.NegativePnlFeature
import com.quavenor.core.util.SpannableBuilder
import com.quavenor.deposit.DepositSelectionViewModel
import com.quavenor.deposit.crypto.status.CryptoPaymentStatusViewModel
import com.quavenor.dto.ToastEntity
import com.quavenor.emailconfirmation.confirm.EmailConfirmViewModel
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.gl.NativeHandler
import com.quavenor.hor.managers.tab.TabExpirationTracker
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.confirmation.new_vertical_confirmation.pending_price.PendingPriceViewModel
import com.quavenor.instrument.expirations.binary.BinaryExpirationChooserViewModel
import com.quavenor.instrument.expirations.binary.BinaryExpirationItem
import com.quavenor.instrument.marginal.MarginalInstrumentState
import com.quavenor.instruments.Instrument
import com.quavenor.portfolio.position.Position
import com.quavenor.staking.common.data.models.StakingBalance
import com.quavenor.staking.common.domain.StakingNoticeUseCaseImpl
import com.quavenor.tradinghistory.details.PositionDetailsInvestDataUseCaseImpl
import java.util.ArrayDeque
import java.util.concurrent.TimeUnit

class ViewModelAction(@JvmField val owner: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val owner = this.owner
        return when (kind) {
            0 -> {
                val fragment = p1 as TradeFragment
                // Limit comes from the owner ScaleLimit and appears in the message as a formatted
                // interval.
                val limit = (owner as NativeHandler.ScaleLimit).limit
                // Throttle: a toast is shown at most once per 1000 ms, e.g. attempts at 0, 400 and
                // 1100 ms show toasts at 0 and 1100 only, and nothing happens when the fragment
                // has no localToast.
                if (System.currentTimeMillis() - fragment.lastScaleToastTime >= 1000L && fragment.localToast != null) {
                    // Stamped before the tab check, so an attempt with no active tab still
                    // restarts the 1000 ms window.
                    fragment.lastScaleToastTime = System.currentTimeMillis()
                    val activeTab = TabHelper.getInstance().currentTab()
                    if (activeTab != null) {
                        // Chart type 3 selects one label string and any other type the other; the
                        // label is the second argument of the message template.
                        val typeLabel: String = if (activeTab.chartConfig().chartType == 3) {
                            fragment.getString(2132082929)
                        } else {
                            fragment.getString(2132083120)
                        }
                        val resMsg = 2132083123L
                        val event = Event("popup_served", "lanterel_unable-to-scale")
                        val toast = fragment.localToast
                        if (toast != null) {
                            toast.prepare(
                                ToastEntity.RED_TYPE, resMsg,
                                fragment.getString(2132083123, DateFormats.formatInterval(limit), typeLabel), 4000L,
                                EventToastCallback(event, 1)
                            )
                            toast.show()
                        }
                    }
                }
                Unit
            }
            1 -> {
                val result = p1 as RequestResult
                val model = owner as EmailConfirmViewModel
                // Stored time of the last confirmation email request, 0 when absent; it is
                // republished on every result, success or error.
                val requestTime: Long = model.prefs.sharedPreferences.getLong("time_request_email_confirm", 0L)
                model.lastRequestTime.onNext(requestTime)
                if (result is RequestError) {
                    val message = result.message
                    // Only a RequestError with a non-empty message posts a toast message;
                    // successes and blank errors post nothing.
                    if (message != null && message.length > 0) {
                        model.toastMessage.postValue(result.message)
                    }
                }
                Unit
            }
            2 -> {
                val item = p1 as BinaryExpirationItem
                // The type is fixed to TURBO_INSTRUMENT for every item.
                val instrumentType = InstrumentType.TURBO_INSTRUMENT
                val vm = owner as BinaryExpirationChooserViewModel
                val expiration: TradingExpiration = item.expiration
                // Selection is recorded first, then the same expiration is applied with that type.
                vm.expirationSelection.select(expiration)
                vm.applyExpiration(item.expiration, instrumentType)
                Unit
            }
            3 -> {
                var old: AssetPriceItem? = null
                val price = p1 as Double
                // NaN prices are dropped. Otherwise only index 0 is touched, and only when it is
                // an AssetPriceItem; e.g. a head priced 1.10 and an incoming 1.12 give replacedAt
                // a copy priced 1.12 for index 0 of the current list.
                if (!price.isNaN()) {
                    val liveData = (owner as InfoAssetMainViewModel).items
                    val list = liveData.value as List<*>?
                    if (list != null) {
                        val head = list[0]
                        if (head is AssetPriceItem) {
                            old = head
                        }
                        if (old != null) {
                            // Assigned directly, unlike the postValue calls in other branches.
                            liveData.value = DecimalConstants.replacedAt(old.copy(price = price), 0, list)
                        }
                    }
                }
                Unit
            }
            4 -> {
                (owner as AssetsViewModel).selectedCategory.postValue(p1 as AssetCategory)
                Unit
            }
            5 -> {
                val update = p1 as CryptoDepositStatusUpdate
                val status = update.deposit.status
                // Only SUCCESS and FAILED are forwarded to the deposit selection view model; any
                // other status is dropped.
                val terminal = arrayOf(CryptoDepositStatus.SUCCESS, CryptoDepositStatus.FAILED)
                if (terminal.contains(status)) {
                    val depositVm: DepositSelectionViewModel = (owner as CryptoPaymentStatusViewModel).depositSelectionViewModel
                    val deposit: CryptoDeposit = update.deposit
                    depositVm.cryptoDepositRelay.postValue(deposit)
                }
                Unit
            }
            6 -> {
                val list = p1 as List<*>
                // An empty list posts null; only the first element is ever posted.
                val first = list.firstOrNull()
                @Suppress("UNCHECKED_CAST")
                (owner as MutableLiveData<Any?>).postValue(first)
                Unit
            }
            7 -> {
                (owner as MarginalInstrumentState).tradeRestriction = p1 as TradeRestrictionData
                Unit
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<Pair<*, *>>
                val self = owner as TabExpirationTracker
                // A fresh SparseArray from tab id to expired flag is built and assigned to
                // expiredTabs only after the loop; if two pairs share a tab id, put keeps the
                // later flag.
                val arr = SparseArray<Boolean>()
                for (pair in list) {
                    val tab = pair.component1() as TabHelper.Tab
                    val instrument = pair.component2() as Instrument
                    val key = tab.tabId()
                    val expiration = instrument.expiration
                    val expired: Boolean
                    // A tab counts as not expired when its instrument has no expiration or no
                    // asset.
                    if (expiration != null) {
                        val asset = instrument.asset
                        val from = expiration.expirationTime
                        val to = expiration.period
                        expired = if (asset != null) {
                            // Otherwise it is expired exactly when QuoteCache reports the asset
                            // unavailable for the expiration time and period.
                            !QuoteCache.getInstance().isAvailable(asset, from, to)
                        } else {
                            false
                        }
                    } else {
                        expired = false
                    }
                    arr.put(key, expired)
                }
                self.expiredTabs = arr
                Unit
            }
            9 -> {
                val initialBalance = p1 as StakingBalance
                val updates: RxFlowable<BalanceData> = (owner as StakingNoticeUseCaseImpl).balanceMediator.observeBalances()
                val mapper = SwitchedFunction2(initialBalance, 7)
                // Each update is mapped together with the initial balance, debounced 500 ms on the
                // background scheduler, and only element 0 of the debounced stream becomes the
                // returned Single.
                val timed = updates.map(CallbackAdapter(mapper, 9))
                    .debounce(500L, TimeUnit.MILLISECONDS, AppSchedulers.background)
                io.reactivex.internal.operators.flowable.FlowableElementAtSingle(timed, 0, null)
            }
            10 -> {
                (owner as CustomDemoBalanceViewModel).buttonState.setValue(IqButtonState.LOADING)
                Unit
            }
            11 -> {
                val currency = p1 as CurrencyBilling
                val useCase = owner as AldaFenUseCase
                // Observes the repository balance keyed by the currency's name.
                val cached = useCase.balanceRepository.observe(currency.name)
                val statusFunction = BonusStatusFunction(useCase, currency, 1)
                // switchMap drops the previous inner stream whenever a new balance arrives, so
                // only the latest balance's status stream is followed.
                cached.switchMap(FunctionWrapper(statusFunction, 4))
            }
            12 -> {
                val hosts = p1 as ApiConfigHosts
                // Returns the host stored under the firebase key of the fetched hosts.
                ApiConfigImpl.hostFor("firebase", hosts)
            }
            13 -> owner as String
            14 -> {
                val marginAsset = p1 as MarginAsset
                val assetStream = (owner as PendingPriceViewModel).assetStream
                val mapper = SwitchedMapper(marginAsset, 18)
                // Every asset emission is mapped with this MarginAsset captured, so a new
                // MarginAsset yields a new derived stream rather than changing an existing one.
                assetStream.map(MultiFunctionAdapter(mapper, 19))
            }
            else -> {
                val snap = p1 as PositionSnapshot
                val position: Position = snap.position
                val asset: Asset = snap.assetInfo.asset
                val self = owner as PositionDetailsInvestDataUseCaseImpl
                val instrumentType: InstrumentType = asset.instrumentType
                // hideNegative picks the label id below and decides whether the coloured
                // difference is appended.
                val hideNegative = NegativePnlFeature.shouldHideNegativePnl(self.features, instrumentType)
                val investment = position.investment()
                val currency: Currency = snap.currency
                val investmentText = AmountFormatter.format(investment, currency, false, false)
                // Both fee texts are built from the same investment, one with the commission and
                // one with the overnight fee.
                val commissionFeeText = PositionDetailsInvestDataUseCaseImpl.buildFeeText(currency, position.investment(), position.commission())
                val overnightFeeText = PositionDetailsInvestDataUseCaseImpl.buildFeeText(currency, position.investment(), position.overnightFee())
                // A string resource id, not text; which one depends on hideNegative.
                val expectedPriceFormated = if (hideNegative) 2132084797 else 2132085400
                val expectedPrice = position.investment()
                val currentPrice = position.currentAmount()

                // Current value, followed by the coloured difference to the investment unless negative P&L is hidden
                val currentPriceText = SpannableStringBuilder()
                // Spans are queued with their start offsets and applied after all text is
                // appended, so each runs from its start to the final end.
                val pendingSpans = ArrayDeque<SpannableBuilder.PendingSpan>()
                currentPriceText.append(AmountFormatter.format(currentPrice, currency, false, false))
                if (!hideNegative) {
                    currentPriceText.append(' ')
                    // E.g. current 95 against investment 100 gives diff -5, so the second colour
                    // is chosen and the suffix reads "(-", the formatted 5 and ")"; Math.abs keeps
                    // the sign from appearing twice.
                    val diff = currentPrice - expectedPrice
                    val span = ForegroundColorSpan(
                        if (diff >= 0.0) CoreServices.color(2131101610) else CoreServices.color(2131101598)
                    )
                    // The start is taken after the space, so only the bracketed difference gets
                    // the colour.
                    pendingSpans.addLast(SpannableBuilder.PendingSpan(currentPriceText.length, span))
                    currentPriceText.append(
                        "(" + (if (diff >= 0.0) "+" else "-") +
                            AmountFormatter.format(Math.abs(diff), currency, false, false) + ")"
                    )
                }
                // The queue holds at most one span here; each is applied up to the text's final
                // length.
                while (!pendingSpans.isEmpty()) {
                    val pending = pendingSpans.removeLast()
                    val span = pending.span
                    val length = currentPriceText.length
                    currentPriceText.setSpan(span, pending.start, length, 17)
                }

                val pnlText = AmountFormatter.format(position.pnl(), currency, false, true)
                val pnlColor = PositionDetailsInvestDataUseCaseImpl.amountColor(position.pnl(), currency)
                val realizedPnlText = AmountFormatter.format(position.realizedPnl(), currency, false, true)
                val count = position.count()
                val quantityLabel = snap.labels.quantityLabelRes()
                val quantityText = CoreServices.formatString(quantityLabel, snap.quantityFormatter.format(count, asset))
                val commission = position.commission()
                // Zero commission or fee gives an empty string; other values are shown negated,
                // e.g. commission 2.5 is formatted as -2.5.
                val commissionText = if (commission == 0.0) "" else AmountFormatter.format(-commission, currency, false, true)
                val fee = position.fee()
                val feeText = if (fee == 0.0) "" else AmountFormatter.format(-fee, currency, false, true)
                val closePrice = position.closePrice()
                var number: Number? = closePrice
                // A close price DecimalConstants treats as zero becomes null, so the fixed
                // placeholder string is shown instead of a formatted amount.
                if (DecimalConstants.isZero(closePrice)) {
                    number = null
                }
                val closePriceText = number?.let { AmountFormatter.format(it.toDouble(), currency, false, false) }
                    ?: CoreServices.string(2132084935)
                val spent = position.spentAmount()
                // Sell positions negate the spent amount, e.g. spent 50 on a sell is formatted as
                // -50, on a buy as 50.
                val spentText = AmountFormatter.formatValue(if (!position.isBuy()) -spent else spent, currency, false, true)
                val incomeText = AmountFormatter.formatValue(position.profit(), currency, true, true)
                val incomeColor = PositionDetailsInvestDataUseCaseImpl.amountColor(position.profit(), currency)
                val explicitConversion = position.currencyConversionModel() == CurrencyConversionModel.EXPLICIT
                // Arguments are positional, so their order must match the PositionInvestData
                // constructor.
                PositionInvestData(
                    investmentText, commissionFeeText, overnightFeeText, expectedPriceFormated, currentPriceText,
                    pnlText, pnlColor, realizedPnlText, quantityText, commissionText, feeText, closePriceText,
                    spentText, incomeText, explicitConversion, incomeColor
                )
            }
        }
    }
}
