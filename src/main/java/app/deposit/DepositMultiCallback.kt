/*
 * Dispatches on an integer kind to one of seven unrelated callback bodies. Each body casts the
 * captured receiver and the single argument to the types it expects. Some bodies return a value,
 * such as a Single, a Boolean or an OrdersStorage. The rest act on the receiver's processors,
 * state holders, LiveData or navigator and return Unit. If the receiver or argument has the wrong
 * type for the chosen kind, the cast throws ClassCastException, and no state is kept beyond the
 * two constructor fields.
 */
package app.deposit

import app.asset.display.AssetStreamParams
import app.asset.display.InstrumentDataProvider
import app.callbacks5.RxDispatchCallbackFour
import app.callbacks4.DispatchFunction
import app.cashback.CashbackInfo
import app.cashbacklimits.CashbackInstrumentTypes
import app.earnings.EarningsPageMapper
import app.locale.LocaleManager
import app.logging.AppLog
import app.navigation.DepositScreenFactory
import app.payment.InvoiceStateEvent
import app.redirect.RedirectArgs
import app.functions4.FunctionAdapter
import app.orders.storage.OrdersStorage
import app.text.TextUtil
import app.tradepanel.TradingPanelState

import android.text.TextUtils
import android.webkit.CookieManager

import androidx.compose.runtime.MutableState

import com.quavenor.cashback.data.models.CashbackStatus
import com.quavenor.cashback.data.repository.CashbackRepositoryImpl
import com.quavenor.config.Config
import com.quavenor.core.CoreServices
import com.quavenor.core.connect.http.SessionCookies
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.microservices.kyc.response.questionnaire.KycRiskWarning
import com.quavenor.core.microservices.risks.response.Exposure
import com.quavenor.core.util.Assert
import com.quavenor.deposit.invoice.InvoiceArguments
import com.quavenor.deposit.payment_process.DepositPaymentProcessFragment
import com.quavenor.deposit.payment_process.DepositPaymentProcessViewModel
import com.quavenor.earningscalendar.EarningsCalendarViewModel
import com.quavenor.keyboard.calculator.CalculatorViewModelImpl
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionViewModel

import okhttp3.HttpUrl.Companion.toHttpUrl

// Runs the callback body selected by [kind] against [receiver].
class DepositMultiCallback(@JvmField val receiver: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Any kind outside 0 to 5 falls to the last branch, which ignores p1 entirely.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
		0 -> {
			val p11 = p1 as EarningsCalendarViewModel.PageState
			val params = AssetStreamParams(instrumentTypes = listOf(InstrumentType.CFD_INSTRUMENT), isSpreadNeeded = true)
			val stream = InstrumentDataProvider.createInstrumentStream(params)
			// Takes the stream's first element as a Single. With a null default, it signals
			// NoSuchElementException if the stream completes empty. The mapper then turns that
			// element and the page state into the result.
			val firstItem = io.reactivex.internal.operators.flowable.FlowableElementAtSingle(stream, 0, null)
			val receiver0 = receiver as EarningsCalendarViewModel
			val mapper = EarningsPageMapper(receiver0, p11)
			io.reactivex.internal.operators.single.SingleMap(firstItem, FunctionAdapter(mapper, 1))
		}
		
		1 -> {
			val (p11, p12, p13) = p1 as Triple<CashbackInfo, Boolean, BalanceData?>
			// The result stays false unless cashback is available, its status is IN_PROGRESS and
			// the Boolean flag is true.
			var result = false
			if (p11.isAvailable) {
				if (p11.status == CashbackStatus.IN_PROGRESS && p12) {
					// The balance data must be non-null whenever cashback is in progress and the
					// flag is set, otherwise !! throws.
					val data = p13!!
					val receiver0 = receiver as CashbackRepositoryImpl
					// smallest minimal deal amount over all cashback instruments
					val minAmount = CashbackInstrumentTypes.ALL.minOf {
						receiver0.dealLimits.getLimits(it, data.currency).minDeal.amount
					}
					val amount = data.balance.getAmount()
					// This is a negated comparison, so it is true when the balance is below the
					// smallest minimum deal, and a null amount counts as 0. Example: minimums of
					// 10 and 25 give 10, so a balance of 5 yields true and a balance of 10 yields
					// false.
					if (!((amount?.toDouble() ?: 0.0) >= minAmount)) {
						result = true
					}
				}
			}
			result
		}
		
		2 -> {
			val p11 = p1 as KycRiskWarning?
			val receiver0 = receiver as KycQuestionnaireSelectionViewModel
			val processor = receiver0.riskWarningProcessor
			// The warning is published before updateState and updateNavigation run. A null
			// argument throws at !!.
			processor.onNext(p11!!)
			receiver0.updateState()
			receiver0.updateNavigation()
			Unit
		}
		
		3 -> {
			val p11 = p1 as Int?
			val stateHolder = (receiver as CalculatorViewModelImpl).stateHolder
			val value = stateHolder.value
			// Replaces the whole state value with a copy, so the holder receives a new object. A
			// null numpad value throws at !!.
			stateHolder.value = value.copy(numpadState = p11!!)
			Unit
		}
		
		4 -> {
			val p11 = p1 as InvoiceStateEvent
			val receiver0 = receiver as DepositPaymentProcessViewModel
			val status = p11.invoiceState.status
			val ordinal = status.ordinal
			val largeView = p11.largeView
			val invoiceState = p11.invoiceState
			// Branches on the enum ordinal rather than the constant, so reordering the status enum
			// changes which branch runs.
			when (ordinal) {
				0 -> {
					val url = invoiceState.redirect?.url
					// Example: with largeView false and url "", this posts true. Because the url
					// is non-null, the cookie and redirect steps below still run with the blank
					// url.
					receiver0.redirectHandledExternally.postValue(largeView || url == null || url.isBlank())
					if (url != null) {
						if (!largeView) {
							// the in-app web view gets the session cookies of the web host
							AppLog.debug(DepositPaymentProcessFragment.TAG, "addCookies", null)
							val cookieManager = CookieManager.getInstance()
							// Existing cookies are cleared before the lang, platform and ssid
							// cookies are set for the host.
							cookieManager.removeAllCookies(null)
							cookieManager.setAcceptCookie(true)
							if (!TextUtils.isEmpty(CoreServices.appConfig().baseUrl())) {
								// The leading dot makes the cookies apply to the host and its
								// subdomains.
								val host = TextUtil.concat(".", CoreServices.appConfig().baseUrl().toHttpUrl().host)
								cookieManager.setCookie(host, "lang=" + LocaleManager.Current.getLanguage())
								cookieManager.setCookie(host, "platform=" + Config.getInstance().getPlatform())
								val cookie = SessionCookies.getSsidCookie()
								cookieManager.setCookie(host, "ssid=" + cookie?.value)
							}
							// cookiesReady is posted even when the base url is empty and no cookie
							// was set, and always before redirectEvent.
							receiver0.cookiesReady.postValue(true)
						}
						val args = RedirectArgs(url, largeView)
						receiver0.redirectEvent.postValue(args)
					}
				}
				else -> {
					val navigator = receiver0.navigator
					// Each remaining ordinal maps to a fixed navigation target. Ordinal 2 does
					// nothing when a redirect exists but has no invoice id.
					when (ordinal) {
						3 -> navigator.navigateTo(DepositScreenFactory(9))
						2 -> {
							val redirect = invoiceState.redirect
							if (redirect != null) {
								val invoiceId = redirect.invoiceId
								if (invoiceId != null) {
									val args = InvoiceArguments(invoiceId.toLong(), largeView, p11.amount)
									val selection = receiver0.selectionViewModel
									selection.invoiceArguments.onNext(args)
									// The args go both to the live subject and into saved state
									// under STATE_INVOICE_ARGUMENTS.
									selection.savedState.set("STATE_INVOICE_ARGUMENTS", args)
								}
							} else {
								navigator.navigateTo(RxDispatchCallbackFour(15))
							}
						}
						1 -> navigator.navigateTo(DispatchFunction(10))
						else -> Assert.fail("Received unknown invoice status $status")
					}
				}
			}
			Unit
		}
		
		5 -> {
			val p11 = p1 as Exposure?
			val receiver0 = receiver as MutableState<TradingPanelState>
			// A null exposure is stored as is, which clears the panel's exposure.
			receiver0.value = receiver0.value.copy(exposure = p11)
			Unit
		}
		
		else -> {
			val list = receiver as List<com.quavenor.core.data.storage.IOrderStorage>?
			val state = AudListState(list!!)
			OrdersStorage(state, isInitialized = true)
		}
	}
}
