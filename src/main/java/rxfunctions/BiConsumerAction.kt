package rxfunctions

/** Takes two values, such as the result and the error of a Single (subscribe, doOnEvent). */
interface BiConsumerAction : io.reactivex.functions.BiConsumer<Any?, Any?>
