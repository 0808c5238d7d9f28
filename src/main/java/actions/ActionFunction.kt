package actions

/**
 * The callback dispatcher under the name these callers import, Kotlin and Java alike (Java can't
 * see a typealias): it runs [app.ui.callbacks.ActionFunction]'s branch [caseIndex] on [target]
 * (case 4 puts an updated tournament in place of its old entry in a list).
 */
class ActionFunction(
    @JvmField val target: Any,
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any?> {
    private val delegate = app.ui.callbacks.ActionFunction(target, caseIndex)

    override fun invoke(value: Any?): Any? = delegate.invoke(value)
}
