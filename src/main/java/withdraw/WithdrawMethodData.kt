package withdraw

import com.quavenor.core.microservices.withdraw.response.PayoutCommissionsV2

/**
 * A withdrawal method that the user may choose: its [id], the [fee] the method itself states (0
 * when none) and its [commissions], which decide whether the commission must be asked for.
 */
interface WithdrawMethodData {
    val id: Long
    val fee: Double
    val commissions: PayoutCommissionsV2?
}
