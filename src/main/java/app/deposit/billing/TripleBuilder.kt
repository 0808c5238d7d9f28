package app.deposit.billing

import app.withdraw.ActionContext
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import kotlin.Triple

final class TripleBuilder : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return Triple(
            first = p1 as ActionContext,
            second = p2 as CashboxItem,
            third = p3 as String,
        )
    }
}
