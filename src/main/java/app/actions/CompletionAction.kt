package app.actions

/**
 * What runs when an Rx job completes; [kind] names the job. The only job (kind 1, the save of the
 * card statuses) needs nothing more once it is done, so completing does nothing.
 */
class CompletionAction(@JvmField val kind: Int) : io.reactivex.functions.Action {
    override fun run() {
    }
}
