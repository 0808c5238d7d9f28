package app.deposit.billing

import app.mapping.Mapper
import app.withdraw.GetWithdrawListResponse
import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod

final class WithdrawMethodFunction(
    val function: Function1<Any?, Any?>,
    val caseIndex: Int,
) : Mapper<Any?, Any?> {

    override fun apply(p0: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                return this.function.invoke(p0) as Boolean
            }
            1 -> {
                return this.function.invoke(p0) as CommonBaseWithdrawMethod
            }
            else -> {
                return this.function.invoke(p0) as GetWithdrawListResponse
            }
        }
    }
}
