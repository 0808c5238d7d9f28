/*
 * Provides the current cashbox item, which may be null, and a Flowable of items as they change.
 */
package deposit.warning

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import io.reactivex.Flowable

interface CashboxItemSource {
    val cashboxItem: CashboxItem?
    fun observeCashboxItem(): Flowable<CashboxItem>
}
