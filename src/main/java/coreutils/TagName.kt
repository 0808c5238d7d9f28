package coreutils

import kotlin.reflect.KClass

/** The log and fragment tag of [cls]: its simple name. */
fun tagName(cls: KClass<*>): String = cls.java.simpleName
