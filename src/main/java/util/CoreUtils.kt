package util

import kotlin.reflect.KClass

/** Small helpers that screens share. */
object CoreUtils {
    /** The log and fragment tag of [cls]: its simple name. */
    @JvmStatic
    fun tagOf(cls: KClass<*>): String = cls.java.simpleName

    /** A copy of [list] with [item] put in at [index]; a negative index puts it at the end. */
    @JvmStatic
    fun <T> withItem(item: T, index: Int, list: List<T>): List<T> =
        list.toMutableList().apply { if (index < 0) add(item) else add(index, item) }
}
