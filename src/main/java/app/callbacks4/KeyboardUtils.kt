package app.callbacks4

/** A value that the dispatch callbacks pass on under this type: it carries flags ([hasFlag]). */
interface KeyboardUtils {
    /** True when this value has [flag] set. */
    fun hasFlag(flag: Int): Boolean
}
