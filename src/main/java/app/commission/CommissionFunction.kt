package app.commission

import com.quavenor.core.data.model.InstrumentType
import io.reactivex.Single

/**
 * Checks the commissions of [type] that a stream gives: kind 1 (the swap commission) passes the
 * map of commissions by asset id on, and fails when the type has none.
 */
class CommissionFunction(@JvmField val type: InstrumentType, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(commissions: Any?): Any? = when (kind) {
        else -> {
            val byAsset = commissions as Map<*, *>
            if (byAsset.isEmpty()) {
                Single.error<Any>(NoSuchElementException("no swap commissions for $type"))
            } else {
                Single.just<Any>(byAsset)
            }
        }
    }
}
