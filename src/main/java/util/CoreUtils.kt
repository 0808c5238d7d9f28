package util

import kotlin.reflect.KClass

/** Small helpers that screens share. */
object CoreUtils {
    /** The log and fragment tag of [cls]: its simple name. */
    @JvmStatic
    fun tagOf(cls: KClass<*>): String = cls.java.simpleName
}
