package app.withdrawapi

import android.content.Context
import com.quavenor.core.CoreComponent
import com.quavenor.core.microservices.withdraw.response.adapter.CommonProcessingTime
import com.quavenor.core.util.ProcessingTimeFormatter

/** The withdraw feature's services, taken from the app's component. */
class WithdrawApi(private val component: CoreComponent) {
    fun processingTimeFormatter(): WithdrawProcessingTimeFormatter =
        WithdrawProcessingTimeFormatter(component.processingTimeFormatter())
}

/** Writes how long a payout takes ("1-3 days") with the texts of a context. */
class WithdrawProcessingTimeFormatter(private val formatter: ProcessingTimeFormatter) {
    fun format(context: Context, processingTime: CommonProcessingTime): String =
        formatter.formatProcessingTime(context.resources, processingTime)
}

/** The withdraw feature's services of this component. */
fun CoreComponent.getWithdrawApi(): WithdrawApi = WithdrawApi(this)
