package app.milalor

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

/**
 * The context the type deserializer of kotlin-reflect works in: its private field `c`, read
 * through java.lang.reflect as the compiled lambda read it directly.
 */
val TypeDeserializer.a: DeserializationContext
    get() = TypeDeserializer::class.java.getDeclaredField("c").also { it.isAccessible = true }.get(this) as DeserializationContext
