package Ml

/** The callbacks that the app's asynchronous jobs report to. */
object CallbackRegistry {
    /** Told when a job has failed. */
    interface ErrorCallback {
        fun onError(t: Throwable)
    }

    /** Told each value [T] a job has produced. */
    interface BiPredicateInterface<T> {
        fun call(it: T)
    }
}
