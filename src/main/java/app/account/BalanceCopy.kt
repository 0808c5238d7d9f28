package app.account

import com.quavenor.core.microservices.internalbilling.response.Balance
import java.math.BigDecimal

/**
 * A copy of this balance with [amount] in place of its amount; its id, type, currency and
 * verification restriction stay. (Balance is a Java class, so it has no generated copy.)
 */
fun Balance.copy(amount: BigDecimal? = this.amount): Balance =
    Balance(id, type, amount, currency, verifyRestriction)
