/*
 * Untyped predicate that casts its argument to a list and reports whether it is empty.
 */
package app.cashback

object EmptyListPredicate : Function1<Any, Any> {
    override fun invoke(l: Any): Any {
        val list = l as List<*>
        return list.isEmpty()
    }
}
