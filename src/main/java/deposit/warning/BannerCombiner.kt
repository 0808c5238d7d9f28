/*
 * Merges the current cashback banner with the amount-limit state into one MediatorLiveData value.
 * Whenever either source emits, it re-reads both sources' latest values and ignores its own
 * argument.
 */
package deposit.warning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.quavenor.deposit.dark.perform.CashbackDepositPerformBanner

internal class BannerCombiner(
    private val result: MediatorLiveData<CashbackDepositPerformBanner>,
    private val bannerSource: LiveData<out CashbackDepositPerformBanner?>,
    private val errorSource: LiveData<out AmountLimitData?>
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        var banner = bannerSource.value
        val error = errorSource.value

        // An error text switches an existing banner to its limit-error form; with no banner there
        // is nothing to switch.
        if (error?.errorText != null) {
            banner = banner?.let { CashbackDepositPerformBanner.withLimitError(it) }
        }

        // A null banner is published as GONE, so observers of result never get null.
        result.value = banner ?: CashbackDepositPerformBanner.GONE
    }
}
