package tuples

/** Values that travel together; callers read them by position. */
interface DataTuple {
    fun first(): Any?

    fun third(): Any?
}
