/*
 * Holds a third set of stream callbacks, each chosen by the constructor's caseIndex. They cover
 * deposit back-navigation, simple predicates over strikes, payment methods and popups, value
 * extraction and failure logging. Inputs are cast to the expected type, so a mismatch throws
 * ClassCastException, and branches without a return yield Unit.
 */
package app.callbacks5

import app.lambda.FragmentUtils
import app.logging.Logger2
import app.onboarding.ServerTimeSnapshot
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.microservices.popupserver.response.PopupResponse
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.payment_process.DepositPaymentProcessFragment
import com.quavenor.fragment.leftpanel.LeftPanelViewModel
import com.quavenor.keyboard.funds.AmountCalculatorFundsObserversUseCaseImpl
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.instruments.StrikeOption

class RxDispatchCallbackThree(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        // Indices 0 to 10 are matched explicitly; any other index logs the input Throwable as a
        // failure under the amount-calculator tag.
        when (caseIndex) {
            0 -> {
                Logger2.d(PortfolioDetailsViewModel.TAG, "Error during observing header", p0 as Throwable)
            }
            1 -> {
                val fragment = p0 as IQFragment
                // The first pop always happens. A second pop follows only if a
                // DepositPaymentProcessFragment is still a child of the enclosing
                // DepositNavigatorFragment, so two screens can be removed in one call.
                DepositNavigatorFragment.getNavigator(fragment).pop()
                val navigator = DepositNavigatorFragment.getNavigator(fragment)
                if (FragmentUtils.findChild(
                        FragmentUtils.findParent(
                            fragment,
                            DepositNavigatorFragment::class.java, true
                        ) as DepositNavigatorFragment?,
                        DepositPaymentProcessFragment::class.java
                    ) != null
                ) {
                    navigator.pop()
                }
            }
            
            2 -> return (p0 as ServerTimeSnapshot).time
            
            // Only checks that the input is an IQFragment, then returns Unit.
            3 -> p0 as IQFragment

            // Returns true for any input, including null, because no cast is made.
            4 -> return true

            5 -> return (p0 as BalanceData).balance
            
            6 -> Logger2.logFailure(LeftPanelViewModel.TAG, "Error during observing Sections", p0 as Throwable)
            
            7 -> {
                // Every PopupResponse maps to false; its content is not read.
                p0 as PopupResponse
                return false
            }
            
            8 -> return (p0 as StrikeOption).currentStrike != null
            
            // Cash-box items that are not a PaymentMethod give false through the safe cast and
            // elvis fallback; payment methods return isPreferred().
            9 -> return (p0 as CashboxItem).let { it as? PaymentMethod }?.isPreferred() ?: false
            
            10 -> {
                // Always false for any StrikeOption.
                p0 as StrikeOption
                return false
            }

            else -> Logger2.logFailure(AmountCalculatorFundsObserversUseCaseImpl.TAG, "Error during loading data", p0 as Throwable)
        }

        return Unit
    }
}
