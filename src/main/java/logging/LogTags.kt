package logging

import kotlin.reflect.KClass

/** Log tags made from class names: the class's simple name. */
object LogTags {
    @JvmStatic fun tagOf(cls: KClass<*>): String = cls.java.simpleName
}

/** The class's simple name, for log tags. */
fun tagOf(cls: KClass<*>): String = cls.java.simpleName

/** The class's simple name, for log tags. */
fun classTag(cls: KClass<*>): String = cls.java.simpleName

/** This class's simple name, for log tags. */
fun KClass<*>.logTag(): String = java.simpleName

fun KClass<*>.toLogTag(): String = java.simpleName

fun KClass<*>.tag(): String = java.simpleName
