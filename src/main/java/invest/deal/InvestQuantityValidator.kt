/*
 * Checks an entered investment quantity against its limits and, when the quantity falls outside
 * them, navigates to the matching warning screen. validateQuantity reads the quantity and limits
 * from a QuantityInput and returns whether the quantity may be used.
 */
package invest.deal

import com.quavenor.core.Navigator
import com.quavenor.core.data.prefs.PreferencesHolder
import com.quavenor.core.microservices.trading.InvestTradingRequests
import com.quavenor.core.microservices.trading.response.asset.InvestAsset
import com.quavenor.instrument.invest.quantity.InvestQuantityRepository
import com.quavenor.portfolio.PortfolioTradingRequests
import navigation.InvestNavigations

class InvestQuantityValidator(
    val dealStateUseCase: DealAnimationStateStore,
    val navigations: InvestNavigations,
    val stateUseCase: RightPanelStateHolder
) {

    /**
     * Chosen once, when the validator is built, from a preference read at that moment.
     */
    val tradingRequests: InvestTradingRequests =
        if (PreferencesHolder.usePortfolioTradingRequests()) PortfolioTradingRequests else InvestTradingRequests.Impl
    val quantityRepo: InvestQuantityRepository = InvestQuantityRepository.getInstance()

    interface QuantityInput {
        fun getQuantity(): Double
        fun getLimits(): InvestQuantityRepository.Limits
        fun getAsset(): InvestAsset
    }

    fun validateQuantity(data: QuantityInput, navigator: Navigator): Boolean {
        val quantity = data.getQuantity()
        val limits = data.getLimits()

        return when {
            // Both bounds are inclusive: with min 1 and max 100, a quantity of 1 or 100 passes,
            // while 0.5 shows the minimum warning with 1 and returns false.
            quantity < limits.min -> {
                navigator.navigate(
                    navigations.minQuantityWarning(limits.min)
                )
                false
            }
            quantity > limits.max -> {
                navigator.navigate(
                    navigations.maxQuantityWarning()
                )
                false
            }
            else -> true
        }
    }

}
