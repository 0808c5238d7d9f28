package functions

/** Work run once, as the Rx streams take it (for example when a stream ends). */
interface Action : io.reactivex.functions.Action
