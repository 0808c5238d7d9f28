package app.lambda

import kotlin.reflect.KClass

/** Small shared helpers. */
object CoreExtensions {
    /** The class's simple name, for log tags. */
    @JvmStatic fun logTag(cls: KClass<*>): String = cls.java.simpleName

    @JvmStatic fun orFalse(value: Boolean?): Boolean = value ?: false
}
