package refresh

import org.reactivestreams.Publisher

/** On each update, loads again: it gives [source] anew, whatever the update; [kind] only named the caller's case. */
class RefreshFunction(val source: Publisher<*>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = source
}
