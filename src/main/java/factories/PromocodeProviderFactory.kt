package factories

import app.cashout.factory.CashoutComponentBuilder
import com.quavenor.deposit.dark.cashout.domain.PromocodeUseCase
import com.quavenor.deposit.dark.cashout.domain.PromocodeUseCaseImpl

/** Makes the cash-out's promocode use case on each get() ([kind] 1), over the promocode repository that [module] hands out. */
class PromocodeProviderFactory(
    @JvmField val module: CashoutComponentBuilder.CashoutPromocodeModule,
    @JvmField val kind: Int
) : dagger.internal.Provider<PromocodeUseCase?> {
    override fun get(): PromocodeUseCase = PromocodeUseCaseImpl(module.get())
}
