package restrictionmapping

import androidx.lifecycle.MediatorLiveData
import restriction.RestrictionState

/** Writes into [result] whether the delivered [RestrictionState] restricts; [kind] 3: registration. */
class RestrictionMapper(private val result: MediatorLiveData<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        result.value = (value as RestrictionState?)?.isRestricted ?: false
    }
}
