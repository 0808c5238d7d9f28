package functional

/** A test of a pair of values. */
interface BiCondition<T1, T2> {
    fun matches(p0: T1, p1: T2): Boolean
}
