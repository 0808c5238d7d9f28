package com.quavenor.core.microservices.chat.response.vip

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads [ManagerContactInfo]. Its "is_active" flag may come as a boolean, a number (non-zero is
 * active) or a string ("true"/"1"); a missing flag or a non-object answer reads as not active.
 */
class VipManagerDeserializer : JsonDeserializer<ManagerContactInfo> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ManagerContactInfo {
        val flag = if (json.isJsonObject) json.asJsonObject.get("is_active") else null
        val active = when {
            flag == null || !flag.isJsonPrimitive -> false
            flag.asJsonPrimitive.isBoolean -> flag.asBoolean
            flag.asJsonPrimitive.isNumber -> flag.asDouble != 0.0
            else -> flag.asString.let { it.equals("true", ignoreCase = true) || it == "1" }
        }
        return ManagerContactInfo(active)
    }
}
