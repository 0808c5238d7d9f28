package rxfunctions

import com.quavenor.core.data.mediators.BalanceData
import io.reactivex.Flowable
import java.math.BigDecimal

/**
 * Converts the amount of [balance] at each rate it is given: kind 10 (the amount calculator)
 * gives the stream of the one converted amount, the balance's amount times the rate.
 */
class BalanceFunction(@JvmField val balance: BalanceData, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(rate: Any?): Any? = when (kind) {
        else -> Flowable.just(balance.balance.amount.multiply(rate as BigDecimal))
    }
}
