package adapters

import io.reactivex.functions.BiFunction

/** Runs [zipper] as an Rx zip function; the caller names the result type, and [kind] only names the caller. */
class PromocodesZipFunction<R>(private val zipper: (Any?, Any?) -> Any?, private val kind: Int) : BiFunction<Any?, Any?, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Any?, second: Any?): R = zipper(first, second) as R
}
