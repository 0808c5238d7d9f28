package lifecycle

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/** Maps each value of a stream to the completable work that [work] gives for it. */
class ContextLifecycleHandler(@JvmField val work: (Any?) -> Any?) : Function<Any, CompletableSource> {
    override fun apply(t: Any): CompletableSource = work.invoke(t) as CompletableSource
}
