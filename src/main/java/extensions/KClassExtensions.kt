package extensions

import kotlin.reflect.KClass

/** Names of classes, as log tags and for display. */
object KClassExtensions {
    /** The log tag of [cls]: its simple name. */
    @JvmStatic
    fun tagOf(cls: KClass<*>): String = cls.java.simpleName

    /** The simple name of [cls]. */
    @JvmStatic
    fun displayName(cls: KClass<*>): String = cls.java.simpleName
}
