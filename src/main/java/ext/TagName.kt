package ext

import kotlin.reflect.KClass

/** The log and fragment tag of a class: its simple name. */
fun KClass<*>.tagName(): String = java.simpleName

/** The log tag of [cls]: its simple name. */
fun tagOf(cls: KClass<*>): String = cls.tagName()
