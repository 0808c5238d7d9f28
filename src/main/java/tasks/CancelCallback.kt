package tasks

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands the result of a successful task to [target], a function of one argument. [kind] tells
 * the call sites apart; every kind forwards the result.
 */
class CancelCallback(@JvmField val target: Any?, @JvmField val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Any?).invoke(result)
    }
}
