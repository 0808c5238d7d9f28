package app.conditions

import com.quavenor.core.IQAccount

/**
 * A condition on a value, picked by [kind]. Kind 2: the account change is of a signed-in user (one
 * with a user id), which a pending screen state waits for.
 */
class ConditionFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        else -> (value as IQAccount).userId != 0L
    }
}
