/*
 * Responds to a feature check by requesting the application's cloudbridge settings over the Graph
 * API when the feature is enabled, logging the request under a shared tag. A JSONException raised
 * while building or issuing the request is caught and logged instead of propagated. The companion
 * adds small static helpers for building a path segment and joining a prefix with a value.
 */
package app.functions4

import androidx.compose.ui.graphics.vector.PathBuilder
import app.errors.ExceptionFormatter
import app.sdk.AppIdProvider
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.appevents.cloudbridge.a_2
import com.facebook.appevents.cloudbridge.b_2
import com.facebook.internal.FeatureManager
import com.facebook.internal.Logger
import com.quavenor.core.data.model.InstrumentType
import org.json.JSONException

class CloudBridgeFeatureListener : FeatureManager.Callback {

    override fun onCompleted(enabled: Boolean) {
        // Nothing is requested or logged when the feature is disabled.
        if (enabled) {
            val tag = b_2.b
            try {
                // Requests the cloudbridge settings for the configured application
                val request = GraphRequest(
                    null,
                    "${AppIdProvider.applicationId()}/cloudbridge_settings",
                    null,
                    HttpMethod.GET,
                    a_2()
                )
                Logger.log(
                    LoggingBehavior.APP_EVENTS,
                    tag as String,
                    " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                    request
                )
                request.c()
            } catch (e: JSONException) {
                Logger.log(
                    LoggingBehavior.APP_EVENTS,
                    tag as String,
                    " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                    ExceptionFormatter.format(e)
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun pathFrom(x: Float, y: Float, dx: Float, dy: Float): PathBuilder {
            // The path starts at (x, y) and the segment ends relative to it, e.g. start (1, 2)
            // with offset (3, 4) ends at (4, 6).
            val builder = PathBuilder()
            builder.moveTo(x, y)
            builder.lineToRelative(dx, dy)
            return builder
        }

        @JvmStatic
        fun appendType(type: InstrumentType?, prefix: String): String {
            // A null type appends the text null, e.g. prefix A gives Anull.
            return StringBuilder(prefix).append(type).toString()
        }

        @JvmStatic
        fun appendChar(prefix: String, c: Char): String {
            return StringBuilder(prefix).append(c).toString()
        }
    }
}
