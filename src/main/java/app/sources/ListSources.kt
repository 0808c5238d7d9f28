package app.sources

import io.reactivex.Flowable

/** Two sources of one list: the dispatch callbacks follow [primary] or [secondary] as a flag says. */
interface ListSources {
    /** The source followed while the flag is set. */
    val primary: Source

    /** The source followed otherwise. */
    val secondary: Source

    /** One source of the list: [stream] emits its current items. */
    interface Source {
        val stream: Flowable<List<Any?>>
    }
}
