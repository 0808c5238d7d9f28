/*
 * Performs the same merge: on any trigger, it reads the latest banner and limit state and
 * publishes one non-null banner to the mediator.
 */
package deposit.warning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.quavenor.deposit.dark.perform.CashbackDepositPerformBanner

internal class BannerCombinerAlt(
    private val result: MediatorLiveData<CashbackDepositPerformBanner>,
    private val bannerSource: LiveData<out CashbackDepositPerformBanner?>,
    private val errorSource: LiveData<out AmountLimitData?>
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        var banner = bannerSource.value
        val error = errorSource.value

        // Only a non-null errorText counts as an error; an AmountLimitData whose helper text alone
        // is set leaves the banner unchanged.
        if (error?.errorText != null) {
            banner = banner?.let { CashbackDepositPerformBanner.withLimitError(it) }
        }
        result.value = banner ?: CashbackDepositPerformBanner.GONE
    }
}
