package app.withdraw

import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod

/** What the withdraw screens tell about a payout method from its cashbox data. */
object WithdrawMethodUtils {
    /** Whether [method] pays out to a bank card: its cashbox code names a card. */
    @JvmStatic
    fun isCardMethod(method: CommonBaseWithdrawMethod): Boolean = method.code.contains("card", ignoreCase = true)
}
