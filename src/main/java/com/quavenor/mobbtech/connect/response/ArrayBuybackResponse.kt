package com.quavenor.mobbtech.connect.response

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.quavenor.core.microservices.binaryoptions.response.BuyBackResponse
import java.lang.reflect.Type

/** The broker's answer to selling several options back at once: one [BuyBackResponse] per option, in the order asked. */
class ArrayBuybackResponse(val results: List<BuyBackResponse>) {

    /** Reads the answer from a JSON array; a single object reads as a one-item answer, JSON null as an empty one. */
    class BuybackResponseDeserializer : JsonDeserializer<ArrayBuybackResponse> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ArrayBuybackResponse {
            val items = when {
                json.isJsonArray -> json.asJsonArray.map { context.deserialize<BuyBackResponse>(it, BuyBackResponse::class.java) }
                json.isJsonNull -> emptyList()
                else -> listOf(context.deserialize<BuyBackResponse>(json, BuyBackResponse::class.java))
            }
            return ArrayBuybackResponse(items)
        }
    }
}
