package predicates

import com.quavenor.core.microservices.risks.response.commission.CommissionAdapter
import com.quavenor.core.microservices.risks.response.commission.CommissionValue

/**
 * Tests a commission change by [kind]. Kind 19: the change is a binary option's commission
 * ([CommissionValue.BinaryCommission]), the only kind the binary options settings hold.
 */
class CommissionChangePredicate(private val kind: Int) : io.reactivex.functions.Predicate<Any?> {
    override fun test(change: Any?): Boolean = when (kind) {
        19 -> (change as CommissionAdapter).value is CommissionValue.BinaryCommission
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
