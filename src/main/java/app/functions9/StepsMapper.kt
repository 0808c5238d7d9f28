package app.functions9

/** Whether any of the identity check's steps listed is in the states asked for (kind 14): the list isn't empty. */
class StepsMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(steps: Any?): Any? = (steps as List<*>).isNotEmpty()
}
