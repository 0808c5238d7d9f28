// Stand-in for androidx.concurrent.futures.a_2, a class of a shrunk build whose method the app calls as
// `c(source, "ignoreElement(...)")`: the source's ignoreElement(), which must not be null.
package androidx.concurrent.futures

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

object a_2 {
    @JvmStatic
    fun c(source: Single<*>, expression: String): Completable =
        checkNotNull(source.ignoreElement()) { "$expression must not be null" }

    @JvmStatic
    fun c(source: Maybe<*>, expression: String): Completable =
        checkNotNull(source.ignoreElement()) { "$expression must not be null" }
}
