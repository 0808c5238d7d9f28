package rxfunctions

/** Maps a value to another; Rx operators (map, switchMap, ...) take it as their function. */
interface Mapper : io.reactivex.functions.Function<Any, Any>
