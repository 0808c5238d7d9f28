package com.quavenor.mobbtech.connect.response

import app.profile.ProfileSaveDataResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/** Reads [ProfileSaveDataResponse]: a JSON object is kept as it is; anything else (null, a bare value) gives an empty one. */
class ProfileSaveDataResponseDeserializer : JsonDeserializer<ProfileSaveDataResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ProfileSaveDataResponse =
        ProfileSaveDataResponse(if (json.isJsonObject) json.asJsonObject else JsonObject())
}
