package app.functional

/** An untyped two-value callback that Rx operators can take directly. */
interface BiConsumerAction : io.reactivex.functions.BiConsumer<Any, Any>
