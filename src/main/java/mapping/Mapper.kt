package mapping

import io.reactivex.functions.Function

/** Maps a value to another; Rx operators take it as their function. */
interface Mapper<T, R> : Function<T, R>
