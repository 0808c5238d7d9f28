/*
 * Builds the deposit-waiting line about automatic approval time, resolved only when resources are
 * supplied. The pay method's processing time, or the instant value when it has none, is converted
 * and formatted by the view model's formatter, then placed into a string resource.
 */
package app.functional

import android.content.res.Resources
import com.quavenor.core.LazyString
import com.quavenor.core.microservices.billing.response.deposit.ProcessingTimeV5
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PayMethod
import com.quavenor.deposit.waiting.DepositWaitingViewModel

class ProcessingTimeText(val viewModel: DepositWaitingViewModel, val cashboxItem: CashboxItem?): LazyString {
    override fun resolve(resources: Resources): CharSequence {
        val processingTime =
            viewModel.processingTimeFormatter.formatProcessingTime(resources, ((this.cashboxItem!! as PayMethod).processingTime
                ?: ProcessingTimeV5.PROCESSING_INSTANT)
                .toCommonProcessingTime())
        // A blank formatted time gives an empty text rather than the sentence with an empty
        // placeholder.
        return if (processingTime.isBlank()) "" else resources.getString(
            R.string.auto_approving_transactions_within_time,
            processingTime
        )
    }
}
