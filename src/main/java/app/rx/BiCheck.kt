package app.rx

/** A test of two values together, e.g. whether two emissions count as the same. */
interface BiCheck {
    fun check(t1: Any, t2: Any): Boolean
}
