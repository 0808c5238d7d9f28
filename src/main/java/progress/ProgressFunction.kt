package progress

/**
 * Hands an upload's progress to its screen: kind 2, the progress of the file [extra] on the proof
 * of address screen [target] (as [app.actions.DispatchFunction] kind 2 does).
 */
class ProgressFunction(val kind: Int, val target: Any?, val extra: Any?) : (Any?) -> Any? {
    override fun invoke(progress: Any?): Any? = app.actions.DispatchFunction(kind, target, extra).invoke(progress)
}
