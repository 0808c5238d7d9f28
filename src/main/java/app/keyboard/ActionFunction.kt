/*
 * Bundles many one-argument lambdas into one class: the variant given at construction picks a
 * branch in invoke, which casts the untyped argument to the type that branch expects and returns
 * either a mapped value or Unit. Several branches only log a Throwable under some view model's
 * tag. Others map data, such as a currency symbol, the unexpired and unused promo codes, billing
 * info or a redirect check, or act on a fragment. CompositeFunction wraps instances and casts
 * their results back to concrete types, so a branch's return type must stay in step with the cast
 * used there.
 */
package app.keyboard

import com.quavenor.core.microservices.billing.response.UserBillingInfoResponse
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.portfolio.response.PortfolioOrder
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.islamic.ui.delegate_trade_room.IslamicLanteRelViewModel
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.promocode.data.requests.models.Promocode
import com.quavenor.fragment.rightpanel.trailing.TrailingViewModelTag
import app.chat.indicators.ChatStateHolder
import app.dispatch2.CapturingFunction1
import billing.BillingInfo
import logging.Logger
import logsource.LogSource
import naming.ClassNames

// One class for several small lambdas; variant picks the body that runs.
class ActionFunction(val variant: Int) : (Any?) -> Any? {
    /**
     * Each call re-reads variant; if the argument has the wrong type for the chosen branch, the
     * first cast throws ClassCastException before any side effect runs.
     */
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val it = p1 as Optional<*>
                // An empty Optional or a null currency gives the empty string, so callers always
                // get a String back.
                val currency = it.value as Currency?
                return currency?.getSymbol() ?: ""
            }
            1 -> {
                val it = p1 as List<Promocode>
                // Keeps a promo code only when both checks are false; input order is kept, and an
                // empty list gives an empty list.
                return it.filter { !it.isExpired() && !it.isUsed() }
            }
            2 -> {
                val it = p1 as IQFragment
                it.close()
                return Unit
            }
            3 -> {
                val it = p1 as UserBillingInfoResponse
                // Copies six fields, in this order, into the BillingInfo constructor, so the
                // argument order must match that constructor.
                return BillingInfo(it.getFirstName(), it.getLastName(), it.getCountry(), it.getCity(), it.getAddress(), it.getZip())
            }
            4 -> {
                val error = p1 as Throwable
                // Logs error.message, which can be null for exceptions built without a message;
                // the Throwable is passed as well.
                Logger.warn(ChatStateHolder.TAG, error.message, error)
                return Unit
            }
            5 -> {
                val it = p1 as Boolean
                // Returns one of two fixed int values, the first when the flag is true and the
                // second when it is false.
                return if (it) 2132083064 else 2132085623
            }
            6 -> {
                val it = p1 as IQFragment
                KycNavigatorFragment.openLanterel(it)
                return Unit
            }
            7 -> {
                val error: Throwable = p1 as Throwable
                Logger.error(TrailingViewModelTag.TAG, "Error observe current instrument for oneclick setting", error)
                return Unit
            }
            8 -> {
                val e = p1 as Throwable
                Logger.report("Unknown error", e)
                return Unit
            }
            9 -> {
                val error: Throwable = p1 as Throwable
                Logger.error(MicroPortfolioViewModel.TAG, "Error during observing pending positions", error)
                return Unit
            }
            10 -> {
                val error: Throwable = p1 as Throwable
                // The tag comes from LogSource's class through ClassNames rather than from a view
                // model TAG, and no message text is given.
                Logger.report(ClassNames.tagOf(LogSource::class), error)
                return Unit
            }
            11 -> {
                val item = p1 as CashboxItem
                // Any CashboxItem that is not a PaymentMethod makes the safe cast give null, and
                // == true turns that null into false.
                return (item as? PaymentMethod)?.isRedirect() == true
            }
            12 -> {
                val error: Throwable = p1 as Throwable
                Logger.warn(IslamicLanteRelViewModel.TAG, "Error get islamic account state", error)
                return Unit
            }
            13 -> {
                val error = p1 as Throwable
                Logger.warn(ForexConfirmationViewModel.TAG, "Error get commission", error)
                return Unit
            }
            14 -> {
                val error = p1 as Throwable
                Logger.warn(MarginForexConfirmationViewModel.TAG, "exception in top assets stream: ", error)
                return Unit
            }
            else -> {
                // Every variant not matched above, 15 or any other int, lands here. It expects a
                // PortfolioOrder and returns a new CapturingFunction1 built from that order and
                // 13, without invoking it.
                val held = p1 as PortfolioOrder
                return CapturingFunction1(held, 13)
            }
        }
    }
}
