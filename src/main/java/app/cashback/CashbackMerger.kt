/*
 * Builds one CashbackData from a cashback response and a conditions response, as a two-argument
 * function that a stream combining step can call with the latest of each.
 */
package app.cashback

import com.quavenor.cashback.data.requests.CashbackConditionsResponse
import com.quavenor.cashback.data.requests.CashbackResponse
import models.CashbackData

class CashbackMerger : Function2<CashbackResponse, CashbackConditionsResponse, CashbackData> {
    /**
     * Arguments are positional, so their order must match the CashbackData constructor; the last
     * four fields always come from the conditions, while minDay and maxDay get no fallback.
     */
    override fun invoke(cashbackResponse: CashbackResponse, cashbackConditionsResponse: CashbackConditionsResponse): CashbackData {
        // Limits missing from the cashback response fall back to the conditions
        return CashbackData(
            cashbackResponse.id,
            cashbackResponse.level,
            cashbackResponse.amount,
            cashbackResponse.reward,
            cashbackResponse.subaccount,
            cashbackResponse.keepDecimals,
            cashbackResponse.keep_count,
            cashbackResponse.minAmount ?: cashbackConditionsResponse.minAmount,
            cashbackResponse.maxAmount ?: cashbackConditionsResponse.maxAmount,
            cashbackResponse.minDay,
            cashbackResponse.maxDay,
            cashbackConditionsResponse.keepPct,
            cashbackConditionsResponse.safeCashbackPct,
            cashbackConditionsResponse.keepAmount,
            cashbackConditionsResponse.minDigits
        )
    }
}
