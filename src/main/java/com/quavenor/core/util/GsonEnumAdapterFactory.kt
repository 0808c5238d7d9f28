package com.quavenor.core.util

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes enums by their [SerializedName] (else their constant name). A value that matches
 * no constant, even ignoring case, reads as null instead of failing the whole answer, so a new value
 * on the server does not break an older app.
 */
class GsonEnumAdapterFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        var raw: Class<*> = type.rawType
        if (!Enum::class.java.isAssignableFrom(raw) || raw == Enum::class.java) return null
        // A constant with a body is an anonymous subclass of its enum.
        if (!raw.isEnum) raw = raw.superclass
        @Suppress("UNCHECKED_CAST")
        return EnumAdapter(raw as Class<out Enum<*>>) as TypeAdapter<T>
    }

    private class EnumAdapter(enumClass: Class<out Enum<*>>) : TypeAdapter<Enum<*>>() {
        private val byName = LinkedHashMap<String, Enum<*>>()
        private val names = HashMap<Enum<*>, String>()

        init {
            for (constant in enumClass.enumConstants) {
                val annotation = enumClass.getField(constant.name).getAnnotation(SerializedName::class.java)
                val name = annotation?.value ?: constant.name
                names[constant] = name
                byName[name] = constant
                annotation?.alternate?.forEach { byName[it] = constant }
            }
        }

        override fun write(out: JsonWriter, value: Enum<*>?) {
            if (value == null) out.nullValue() else out.value(names[value])
        }

        override fun read(reader: JsonReader): Enum<*>? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            val value = reader.nextString()
            return byName[value] ?: byName.entries.firstOrNull { it.key.equals(value, ignoreCase = true) }?.value
        }
    }
}
