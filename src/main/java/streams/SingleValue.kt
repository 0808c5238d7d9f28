package streams

import io.reactivex.Single

/** A value that arrives once, as an Rx single. */
typealias SingleValue<T> = Single<T>
