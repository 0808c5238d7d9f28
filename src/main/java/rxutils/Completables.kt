package rxutils

import io.reactivex.Completable

/** Helpers over several completables at once. */
object Completables {
    /** Runs all of [sources] at once; completes when all have, and fails with the first error. */
    @JvmStatic
    fun mergeAll(sources: Iterable<Completable>): Completable = Completable.merge(sources)
}
