package withdrawal

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.withdraw.response.PayoutCommission
import com.quavenor.core.microservices.withdraw.response.PayoutCryptoParamsV2
import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod
import com.quavenor.withdraw.priority_selector.WithdrawalPrioritySelectable

/**
 * Turns the commission the server computed for [amount] into the payout's info: the total is the
 * amount plus the commission (none when the server names none). Lowers the provider's loading flag.
 */
class CommissionFunction(
    private val provider: WithdrawalInfoProvider,
    private val method: CommonBaseWithdrawMethod,
    private val amount: Double,
    private val currency: Currency,
    private val cryptoParams: PayoutCryptoParamsV2?,
    private val priority: WithdrawalPrioritySelectable,
) : (PayoutCommission) -> WithdrawalInfoState {
    override fun invoke(commission: PayoutCommission): WithdrawalInfoState {
        provider.commissionLoading.onNext(false)
        return provider.buildInfo(method, amount, amount + (commission.value ?: 0.0), currency, cryptoParams, priority)
    }
}
