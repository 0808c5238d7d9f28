package app.di

import com.quavenor.deposit.dark.cashout.domain.CashoutAmountBonusAdapter
import com.quavenor.deposit.dark.cashout.domain.CashoutCashboxAdapter
import com.quavenor.deposit.dark.cashout.domain.CashoutCurrencyAdapter

/**
 * The form in which the cash-out component makes its model provider ([kind] 2): on each get(),
 * the cash-out's sources as its three adapters hand them out.
 */
@Suppress("UNUSED_PARAMETER")
fun ModelProvider(
    amountBonus: javax.inject.Provider<*>,
    cashbox: javax.inject.Provider<*>,
    currency: javax.inject.Provider<*>,
    marker: javax.inject.Provider<*>,
    kind: Int,
): dagger.internal.Provider<CashoutModel?> = object : dagger.internal.Provider<CashoutModel?> {
    override fun get(): CashoutModel = CashoutModel(
        amountBonus.get() as CashoutAmountBonusAdapter,
        cashbox.get() as CashoutCashboxAdapter,
        currency.get()
    )
}

/** The cash-out's sources: its amount limits, its cashbox methods and its currency. */
class CashoutModel(
    @JvmField val limits: CashoutAmountBonusAdapter,
    @JvmField val cashbox: CashoutCashboxAdapter,
    /** The currency's source (a [CashoutCurrencyAdapter] where the currency provider makes one). */
    @JvmField val currency: Any?,
)

/**
 * The form in which the cash-out component makes its currency adapter's provider ([kind] 3): a
 * new [com.quavenor.deposit.dark.cashout.domain.CashoutCurrencyAdapter] over the currency use case
 * that [provider] hands out; any other kind is what [FactoryProvider] makes of it.
 */
fun FactoryProvider(provider: javax.inject.Provider<*>, kind: Int): dagger.internal.Provider<Any?> =
    if (kind == 3) {
        dagger.internal.Provider {
            CashoutCurrencyAdapter(provider.get() as com.quavenor.deposit.dark.cashout.domain.CashoutCurrencyUseCase)
        }
    } else {
        val factory = FactoryProvider(provider as Any, kind)
        dagger.internal.Provider { factory.get() }
    }
