package u4

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem

/** The deposit cashbox as the deposit screens get it: its payment methods ([items]). */
interface CashboxData {
    /** The cashbox's payment methods, in the order they are listed. */
    fun items(): List<CashboxItem>
}
