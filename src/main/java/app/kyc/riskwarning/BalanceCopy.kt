package app.kyc.riskwarning

import com.quavenor.core.microservices.internalbilling.response.Balance
import java.math.BigDecimal

/**
 * [Balance] (a Java class) with the values given here in place of its own, in the named form of a
 * data class's copy that the balance-update mapping of this package calls; [balanceId] is its id.
 */
internal fun Balance.copy(
    amount: BigDecimal? = this.amount,
    comment: String? = this.comment,
    type: Int = this.type,
    balanceId: Long = this.id,
    index: Long = this.index,
): Balance = Balance(balanceId, type, amount, currency, verifyRestriction, extraAmount(), comment, index)
