package com.quavenor.core.util

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlin.reflect.KTypeParameter
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.javaField

/**
 * Makes Gson keep Kotlin's null-safety: Gson fills a Kotlin class's fields without calling its
 * constructor, so a property typed non-null could end up null when the answer leaves it out. For a
 * Kotlin class, a read that leaves such a property null fails with [JsonParseException] naming it.
 * Other classes are left to Gson's own adapters.
 */
class KotlinGsonAdapterFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val raw = type.rawType
        if (!raw.isAnnotationPresent(Metadata::class.java) || raw.isEnum || raw.isInterface) return null
        val delegate = gson.getDelegateAdapter(this, type)
        val nonNullFields = try {
            raw.kotlin.memberProperties
                // A property typed by a type parameter may hold null when its argument is nullable.
                .filter { !it.returnType.isMarkedNullable && it.returnType.classifier !is KTypeParameter }
                .mapNotNull { it.javaField }
                .filter { !it.type.isPrimitive }
                .onEach { it.isAccessible = true }
        } catch (e: Throwable) {
            // Classes that kotlin-reflect cannot describe (synthetic, local) are read as they are.
            return null
        }
        if (nonNullFields.isEmpty()) return null
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) = delegate.write(out, value)

            override fun read(reader: JsonReader): T {
                val value = delegate.read(reader) ?: return null as T
                for (field in nonNullFields) {
                    if (field.get(value) == null) {
                        throw JsonParseException("${raw.name}.${field.name} is null in the answer")
                    }
                }
                return value
            }
        }
    }
}
