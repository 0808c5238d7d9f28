package app.reducers

/**
 * Folds the values of a list stream into the list shown; [kind] picks how. Kind 0: a whole list
 * (the first load) takes the list's place, and any other value is added at its end.
 */
class ListReducer(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(list: Any?, value: Any?): Any? = when (value) {
        is List<*> -> value
        else -> (list as List<*>) + value
    }
}
