package app.profile

import com.google.gson.JsonObject

/**
 * The server's answer to saving the user's profile data. Its fields follow what was saved, so it
 * keeps the answer's JSON [data] as it came ([com.quavenor.mobbtech.connect.response.ProfileSaveDataResponseDeserializer]).
 */
class ProfileSaveDataResponse(val data: JsonObject)
