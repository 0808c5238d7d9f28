package tracking

import com.google.gson.JsonObject
import com.quavenor.core.manager.model.VerifyInfo

/** The properties the sign-in confirmation's analytics events carry. */
object VerifyAnalytics {

    /** The confirmation's method ("method"), when one is under way; no properties otherwise. */
    @JvmStatic
    fun buildParams(info: VerifyInfo?): JsonObject = JsonObject().apply {
        if (info != null) addProperty("method", info.method.name.lowercase())
    }
}
