package callbacks

/** Runs [action] whatever value it is handed; the [kind] only named the action's place. */
class ActionCallback(@JvmField val action: () -> Unit, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        action()
        return Unit
    }
}
