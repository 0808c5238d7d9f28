/*
 * Builds analytics parameters for a PersonalData-stage screen, tagged with the given screen name.
 */
package fragment.args

import com.google.gson.JsonObject
import com.quavenor.core.util.AnalyticsParams

fun buildScreenParams(screenName: String): JsonObject {
    val params = AnalyticsParams.create()
    params.addProperty("stage_name", "PersonalData")
    params.addProperty("screen_name", screenName)
    return params
}
