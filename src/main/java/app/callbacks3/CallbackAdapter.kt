package app.callbacks3

/**
 * Lets a Kotlin function serve as an Rx mapping (switchMap, ...) or take the result of a task. [target] is the function (a
 * Function1); [kind] tags the call site.
 */
class CallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any?>, com.google.android.gms.tasks.OnSuccessListener<Any?> {

    override fun apply(t: Any): Any? = call(t)

    override fun onSuccess(result: Any?) {
        call(result)
    }

    @Suppress("UNCHECKED_CAST")
    private fun call(value: Any?): Any? = (target as Function1<Any?, Any?>).invoke(value)
}
