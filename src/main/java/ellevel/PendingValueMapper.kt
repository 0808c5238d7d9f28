/*
 * Acts as one Function1 whose behaviour is picked by kind, with receiver and argument cast to
 * whatever that kind expects.
 */
package ellevel

import com.quavenor.core.microservices.billing.response.deposit.Deposit
import com.quavenor.core.util.Optional
import com.quavenor.instruments.InstrumentMapper
import deposits.DepositFilter
import deposits.DepositPredicate

class PendingValueMapper(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?): Function1<Any?, Any?>
{
    /**
     * Kind 0 takes an Optional price, an ElleVelStateImpl receiver and an InstrumentMapper
     * argument and returns a String; any other kind takes a Deposit and returns true only when the
     * DepositFilter accepts it and then the DepositPredicate does, the predicate being skipped
     * after a rejection.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val price = value as Optional<*>
            val formattedPrice: Optional<String> = if (price.isPresent()) {
                Optional.of(
                    (receiver as ElleVelStateImpl).format.formatPrice(
                        (price.get() as Number).toDouble(),
                        (argument as InstrumentMapper).precision
                    )
                )
            } else {
                Optional.empty()
            }
            formattedPrice.value ?: ""
        }
        else -> {
            val deposit = value as Deposit
            (receiver as DepositFilter).invoke(deposit) &&
                (argument as DepositPredicate).invoke(deposit)
        }
    }
}
