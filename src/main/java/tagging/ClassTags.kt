package tagging

import kotlin.reflect.KClass

object ClassTags {
    /** A log tag: the class's simple name. */
    @JvmStatic
    fun tagOf(type: KClass<*>): String = type.java.simpleName
}
