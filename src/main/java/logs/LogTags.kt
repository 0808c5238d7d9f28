package logs

import kotlin.reflect.KClass

/** The log tag of a class: its simple name. */
fun tagOf(cls: KClass<*>): String = cls.java.simpleName

/** The same as [tagOf]. */
fun classTag(cls: KClass<*>): String = tagOf(cls)
