package app.lambda

import kotlin.reflect.KClass

object ClassUtils {
    /** The log tag of a class: its simple name. */
    @JvmStatic
    fun getTag(type: KClass<*>): String = type.java.simpleName
}
