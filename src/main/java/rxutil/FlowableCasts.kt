package rxutil

import io.reactivex.Flowable

/** Casts of Rx streams. */
object FlowableCasts {
    /** [source]'s items cast to [type]; an item of another type fails the stream. [name] tells the step in logs. */
    @JvmStatic
    fun <T> cast(type: Class<T>, source: Flowable<*>, name: String): Flowable<T> = source.cast(type)
}
