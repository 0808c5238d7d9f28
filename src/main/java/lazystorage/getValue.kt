package lazystorage

import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue

/**
 * Lets a property delegate to a lazy value of a storage manager; the value is computed on first read.
 */
operator fun <T> NotNullLazyValue<out T>.getValue(thisRef: Any?, property: KProperty<*>): T = invoke()
