package withdraw

import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId
import payout.PayoutMethod

/** What the withdrawal screen is loaded from: the cashbox's methods and what decides which may be used. */
interface WithdrawRawData {
    /** The methods of the payout cashbox. */
    val methods: List<PayoutMethod>

    /** The methods the user has withdrawn with before; they are listed before [methods]. */
    val savedMethods: List<PayoutMethod>

    /** The method chosen at first, when the cashbox names one. */
    val defaultMethod: PayoutMethod?

    /** The restrictions that keep the user from withdrawing with any method. */
    val restrictionsConfig: Set<RestrictionId>
}
