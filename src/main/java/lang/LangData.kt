package lang

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a request for the app's translations: whether it succeeded ([success]),
 * the [translations] by key, and their [version] (null when not given).
 */
class LangData(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("translations") val translations: JsonElement? = null,
    @SerializedName("version") val version: String? = null,
)
