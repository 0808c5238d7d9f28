package functions

/** Maps a value to another; Rx operators (map, switchMap, ...) take it as their function. */
interface MapFunction : io.reactivex.functions.Function<Any, Any?>
