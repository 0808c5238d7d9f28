package utils

import kotlin.reflect.KClass

/** Names of classes, as tags of logs and streams. */
object KClassUtils {
    /** The simple name of [cls]. */
    @JvmStatic
    fun name(cls: KClass<*>): String = cls.java.simpleName
}
