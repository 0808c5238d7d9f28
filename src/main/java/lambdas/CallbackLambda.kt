package lambdas

/**
 * A test on the values of a stream, chosen by [kind]. Kind 15 (the one built) lets through the
 * changes of a list that carry something: no empty collection.
 */
class CallbackLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = !(value is Collection<*> && value.isEmpty())
}
