package functions

/** Combines six values into one (Rx combineLatest, zip). */
interface SixArgFunction : io.reactivex.functions.Function6<Any, Any, Any, Any, Any, Any, Any?>
