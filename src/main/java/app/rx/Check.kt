package app.rx

/** A test of one value, e.g. whether a stream lets it through. */
interface Check {
    fun test(it: Any): Boolean
}
