package app.taskcallbacks

import com.google.android.gms.tasks.OnSuccessListener

/** Hands the task's result to [function], whatever its [kind]: the kind only named the function's concrete class. */
class SuccessListenerAdapter(@JvmField val function: Any, @JvmField val kind: Int) : OnSuccessListener<Any> {
    override fun onSuccess(result: Any?) {
        (function as (Any?) -> Any?).invoke(result)
    }
}
