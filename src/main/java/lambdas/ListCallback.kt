package lambdas

/** A callback bound to a list; [kind] selects what it does with the [list]. */
class ListCallback(val list: List<*>, val kind: Int)
