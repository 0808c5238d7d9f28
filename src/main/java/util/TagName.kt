package util

import kotlin.reflect.KClass

/** The log tag of a class: its simple name. */
fun KClass<*>.tagName(): String = java.simpleName
