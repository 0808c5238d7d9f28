package ext

import kotlin.reflect.KClass

/** Class names used as fragment tags and keys. */
object ClassNames {
    /** The class's full (binary) name. */
    @JvmStatic
    fun nameOf(cls: KClass<*>): String = cls.java.name
}
