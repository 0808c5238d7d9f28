package naming

import kotlin.reflect.KClass

/** Names derived from classes. */
object ClassNames {
    /** A log tag: the class's simple name. */
    @JvmStatic
    fun tagOf(type: KClass<*>): String = type.java.simpleName
}
