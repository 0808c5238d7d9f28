package Ml

/** The callbacks that the app's asynchronous jobs report to. */
object CallbackRegistry {

    /**
     * Queues [callback] in [callbacks], a screen's list of the callbacks that wait until its views
     * are up; the screen runs them then.
     */
    @JvmStatic
    fun add(callbacks: MutableList<Any>, callback: Any) {
        callbacks.add(callback)
    }
    /** Told when a job has failed. */
    interface ErrorCallback {
        fun onError(t: Throwable)
    }

    /** Told each value [T] a job has produced. */
    interface BiPredicateInterface<T> {
        fun call(it: T)
    }
}
