package functional

/** Maps a value to another; Rx operators (map, switchMap, ...) take it as their function. */
interface Mapper<T, R> : io.reactivex.functions.Function<T, R>
