package comparisons

/** Tells whether two values are equal ([equals]); [kind] tags the call site. */
class EqualityFunction(val kind: Int) : (Any?, Any?) -> Boolean {
    override fun invoke(first: Any?, second: Any?): Boolean = first == second
}
