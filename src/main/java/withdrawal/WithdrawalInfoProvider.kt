package withdrawal

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.withdraw.response.PayoutCryptoParamsV2
import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod
import com.quavenor.withdraw.priority_selector.WithdrawalPrioritySelectable

/**
 * What the withdrawal screen's amount check needs from its screen: the commission request's
 * loading flag, the method's limits as text, and the app's strings ([resources]).
 */
interface WithdrawalInfoProvider {
    /** True while the server computes a commission. */
    val commissionLoading: io.reactivex.subjects.Subject<Boolean>

    /** The app's strings. */
    val resources: CoreServices
        get() = CoreServices

    /** The limits of [method] for a payout in [currency]; empty when the method has none. */
    fun limitsText(method: CommonBaseWithdrawMethod, currency: Currency, priority: WithdrawalPrioritySelectable): CharSequence

    /** What the limits of [limitsText] mean; null when there is nothing to add. */
    fun limitsDescription(method: CommonBaseWithdrawMethod, currency: Currency, priority: WithdrawalPrioritySelectable): CharSequence?

    /** The payout of [amount] with [method], [total] with its fee, in [currency]. */
    fun buildInfo(
        method: CommonBaseWithdrawMethod,
        amount: Double,
        total: Double,
        currency: Currency,
        cryptoParams: PayoutCryptoParamsV2?,
        priority: WithdrawalPrioritySelectable,
    ): WithdrawalInfoState = WithdrawalAmountInfo(
        methodId = method.id,
        amount = amount,
        total = total,
        currency = currency.name,
        cryptoCurrency = cryptoParams?.currency,
        isFast = priority == WithdrawalPrioritySelectable.FAST,
    )
}
