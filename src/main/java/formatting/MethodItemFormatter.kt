package formatting

import android.content.res.Resources
import app.di.providers.FeaturesProvider
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.withdraw.response.adapter.CommonProcessingTime
import com.quavenor.core.util.CommonProcessingTimeFormatter

/**
 * What the deposit method list writes its rows with: the app's [features] (which decide whether
 * the minimum deposit is shown), the processing time's text and the disabled reasons' texts.
 */
class MethodItemFormatter(
    val features: FeaturesProvider = CoreServices.features(),
) {
    val processingTimeFormatter = ProcessingTimeTextFormatter(CommonProcessingTimeFormatter())

    val reasonLocalizer = ReasonLocalizer()

    /** Writes how long a deposit takes ("1-3 days"); blank when nothing is known. */
    class ProcessingTimeTextFormatter(private val formatter: CommonProcessingTimeFormatter) {
        fun format(resources: Resources, processingTime: CommonProcessingTime): String =
            formatter.formatProcessingTime(resources, processingTime)
    }

    /**
     * Turns the server's reason for a disabled method into the user's language: a reason that
     * names one of the app's strings gives that string; any other reason is shown as it came.
     */
    class ReasonLocalizer {
        fun localize(reason: String): String {
            val context = CoreServices.appContext()
            val id = context.resources.getIdentifier(reason, "string", context.packageName)
            return if (id != 0) context.getString(id) else reason
        }
    }
}
