package app.dispatch4

/**
 * A callback of [ActionFunction] with its [target] bound: [kind] picks the case (10: the deletion
 * status of the forget-user data [target] for the balance amount it is given; a [app.sources.SourceFunction],
 * as [app.dispatch.TaggedAdapter] tag 12 takes it).
 */
class BoundFunction(val target: Any, val kind: Int) : app.sources.SourceFunction {
    override fun invoke(value: Any?): Any? = ActionFunction(target, kind).invoke(value)
}
