package actions

import io.reactivex.functions.Action

/** A piece of work run once when a stream ends (the stream takes it as its [Action]). */
interface Runnable : Action {
    override fun run()
}
