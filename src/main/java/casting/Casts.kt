package casting

import io.reactivex.Flowable

/** Casts of streams whose result is checked not to be null, as the callbacks make them. */
object Casts {
    /**
     * The values of [source] that are of [type], typed as such; [what] names the cast in the
     * error when there is no stream to cast.
     */
    @JvmStatic
    fun <T : Any> checkedCast(type: Class<T>, source: Flowable<*>?, what: String): Flowable<T> =
        requireNotNull(source) { "$what must not be null" }.ofType(type)
}
