package Oe

import com.quavenor.instrument.quantitytools.QuantityManagerImpl

/**
 * Tests a key against a kept value; [kind] picks the test. Kind 1: whether the kept saved
 * quantities belong to the user id asked for.
 */
class SwitchFunction(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        else -> (p2 as QuantityManagerImpl.UserPrefs).userId == p1 as Long
    }
}
