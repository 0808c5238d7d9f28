package app.core

import kotlin.reflect.KClass

/** Small helpers of the core module. */
object CoreExt {

    @JvmStatic
    fun orZero(value: Double?): Double = value ?: 0.0

    /** Log tag of a class: its simple name. */
    @JvmStatic
    fun tagOf(type: KClass<*>): String = type.java.simpleName
}
