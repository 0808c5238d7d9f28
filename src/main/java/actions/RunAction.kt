package actions

/** A task of a screen's flow, run once when its step comes. */
fun interface RunAction {
    fun run()
}
