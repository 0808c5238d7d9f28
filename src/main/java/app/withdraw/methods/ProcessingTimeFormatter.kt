/*
 * Formats a withdrawal processing time into display text by delegating to the withdraw API
 * formatter from the core component, passing the context held by the injected Resourcer.
 */
package app.withdraw.methods

import app.inject.Injectable
import app.resources.Resourcer
import app.withdrawapi.getWithdrawApi
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.withdraw.response.adapter.CommonProcessingTime

@Injectable
internal class ProcessingTimeFormatter (
    val resourcer: Resourcer
) {
    fun format(processingTime: CommonProcessingTime): String {
        return CoreServices
            .component()
            .getWithdrawApi()
            .processingTimeFormatter()
            .format(resourcer.context, processingTime)
    }
}
