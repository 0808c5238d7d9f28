package models

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** A server answer's envelope: its [result], as JSON. */
class ResponseModel(
    @SerializedName("result") val result: JsonElement? = null,
)
