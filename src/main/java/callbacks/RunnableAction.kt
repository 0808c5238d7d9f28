package callbacks

/**
 * A piece of work that runs with nothing in and nothing out: a plain [Runnable] that can also be
 * handed to Rx as an [io.reactivex.functions.Action] (doOnComplete, subscribe's onComplete).
 */
interface RunnableAction : Runnable, io.reactivex.functions.Action {
    override fun run()
}
