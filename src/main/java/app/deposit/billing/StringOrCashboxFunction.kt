package app.deposit.billing

import app.mapping.Mapper
import com.quavenor.core.microservices.billing.response.deposit.CashboxCounting

final class StringOrCashboxFunction(
    val function: Function1<Any?, Any?>,
    val caseIndex: Int,
) : Mapper<Any?, Any?> {

    override fun apply(p0: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                return this.function.invoke(p0) as String
            }
            else -> {
                return this.function.invoke(p0) as CashboxCounting
            }
        }
    }
}
