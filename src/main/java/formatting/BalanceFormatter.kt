package formatting

import com.quavenor.core.microservices.internalbilling.response.Balance

/** Writes a balance as a list shows it: its currency, then its amount when known (e.g. "USD 1250.50"). */
object BalanceFormatter {
    @JvmStatic
    fun format(balance: Balance): String {
        val amount = balance.amount ?: return balance.currency.orEmpty()
        return "${balance.currency.orEmpty()} ${amount.toPlainString()}".trim()
    }
}
