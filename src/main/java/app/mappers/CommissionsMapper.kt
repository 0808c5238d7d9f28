package app.mappers

import com.quavenor.core.microservices.withdraw.response.PayoutCommissionsV2
import com.quavenor.core.microservices.withdraw.response.adapter.CommonCommissions

/** The commission of a payout method as the method list keeps it. */
object CommissionsMapper {
    @JvmStatic
    fun map(commissions: PayoutCommissionsV2): CommonCommissions = CommonCommissions(commissions.percent, commissions.fixed)
}
