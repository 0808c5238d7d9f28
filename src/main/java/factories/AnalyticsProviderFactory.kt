package factories

import com.quavenor.deposit.dark.cashout.presentation.viewmodel.CashoutViewModel

/**
 * Makes the cash-out screen's analytics on each get() ([kind] 1), over the event tracker that
 * [tracker] hands out.
 */
class AnalyticsProviderFactory(
    @JvmField val tracker: javax.inject.Provider<analytics.Analytics>,
    @JvmField val kind: Int
) : dagger.internal.Provider<CashoutViewModel.Analytics?> {
    override fun get(): CashoutViewModel.Analytics = CashoutViewModel.Analytics(tracker.get())
}
