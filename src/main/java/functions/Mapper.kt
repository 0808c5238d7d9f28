package functions

import io.reactivex.functions.Function

/** A mapping step that Rx operators can take directly. */
interface Mapper<T, R> : Function<T, R>
