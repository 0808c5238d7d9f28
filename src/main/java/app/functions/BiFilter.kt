package app.functions

/** Checks a pair of values, such as an old and a new item that may be the same. */
interface BiFilter<A, B> {
    fun check(p0: A, p1: B): Boolean
}
