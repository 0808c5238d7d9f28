package app.deposit.billing

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import java.util.ArrayList

final class PaymentMethodFinder(
    val `$id`: Long,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return (p1 as ArrayList<PaymentMethod>).first { paymentMethod ->
            paymentMethod.id == this.`$id`
        }
    }
}
