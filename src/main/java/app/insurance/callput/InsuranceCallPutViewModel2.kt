package app.insurance.callput

import balance.BalanceMediator
import com.quavenor.insurance.ui.call_put_delegate.InsuranceCallPutViewModel
import dagger.internal.Provider

/** Builds a new [InsuranceCallPutViewModel] on every get, from the selected balance's mediator and [quotes]. */
class InsuranceCallPutViewModel2(
    @JvmField val balanceMediatorProvider: Provider<*>,
    @JvmField val quotes: InsuranceCallPutViewModel.Quotes,
) : Provider<InsuranceCallPutViewModel> {
    override fun get(): InsuranceCallPutViewModel =
        InsuranceCallPutViewModel(balanceMediatorProvider.get() as BalanceMediator, quotes)
}
