package util

import com.quavenor.core.CoreServices

/** Parses JSON with the app's Gson; gives null for null or empty JSON. */
object CommonJsonParser {
    @JvmStatic fun <T> fromJson(type: Class<T>, json: String?): T? =
        if (json.isNullOrEmpty()) null else CoreServices.gson().fromJson(json, type)
}
