package history

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.transaction.Transaction

/**
 * A row of the operation history: the [transaction], the [currency] its amounts are in, and the
 * [icon] and [name] of its asset (null when neither the asset list nor the instrument infos know it).
 */
data class TransactionItem(
    val transaction: Transaction,
    val currency: Currency,
    val icon: String?,
    val name: String?,
)
