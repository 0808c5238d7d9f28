package app.mappers

import com.quavenor.core.microservices.withdraw.response.PayoutFieldV2
import com.quavenor.core.microservices.withdraw.response.adapter.CommonWithdrawField

/** A payout method's field as the method list keeps it. */
object PayoutFieldMapper {
    @JvmStatic
    fun map(field: PayoutFieldV2): CommonWithdrawField =
        CommonWithdrawField(field.name, field.title, field.type, field.isRequired)
}
