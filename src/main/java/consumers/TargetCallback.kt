package consumers

import com.quavenor.core.data.mediators.BalanceData
import io.reactivex.Single
import java.math.BigDecimal

/**
 * A check of [target], chosen by [kind], on the value it is given. Kind 6 (the one built; the
 * target is the balances.BalanceCheck that read the balance) answers whether the real balance
 * given has money on it (more than zero).
 */
class TargetCallback(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        Single.just((value as BalanceData).balance.amount > BigDecimal.ZERO)
}
