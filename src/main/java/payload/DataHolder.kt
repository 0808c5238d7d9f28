package payload

/** Holds a payload. */
interface DataHolder {
    fun data(): Any?
}
