package extensions

import kotlin.reflect.KClass

/** Log tag of a class: its simple name. */
fun nameOf(cls: KClass<*>): String = cls.java.simpleName

/** The log tag of [cls]: its simple name. */
fun tagOf(cls: KClass<*>): String = cls.java.simpleName
