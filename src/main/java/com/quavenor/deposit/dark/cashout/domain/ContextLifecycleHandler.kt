package com.quavenor.deposit.dark.cashout.domain

import app.aldafen.AldaFenApi
import app.deposit.currency.CurrencyState
import auth.SocketConnectionState
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.deposit_bonus.data.models.AldaFenPreset
import depositbonusdi.AldaFenDependencies
import io.reactivex.Flowable
import io.reactivex.internal.operators.flowable.FlowableMap
import ui.observers.ExtrasSupplier

/**
 * The cash-out's amount and bonus use case, as [CashoutDomainFactory] case 0 makes it: the bonus
 * presets of the cash-out's currency ([bundleReader], a [CashoutCurrencyUseCase]) come from the
 * bonus [api], and [amountState] folds them, with the amount and preset that the user sets, into
 * an [AmountBonusState] (ui.observers.ExtrasSupplier kind 1), shared on [socketState].
 */
class ContextLifecycleHandler(
    val socketState: SocketConnectionState,
    val api: AldaFenApi,
    val limitSource: CashoutLimitSource,
    val dependencies: AldaFenDependencies,
    val bundleReader: ParcelableBundleReader,
) : CashoutAmountBonusUseCase {

    val amountState = CashoutAmountState(object : CashoutAmountState.PresetSource {
        override fun observe(): Flowable<*> = (bundleReader as CashoutCurrencyUseCase).observeCurrency()
            .map { CurrencyState(it.activeCurrency as CurrencyBilling) }

        @Suppress("UNCHECKED_CAST")
        override fun observe(currencyName: String) = api.observePresets(currencyName) as Flowable<List<AldaFenPreset>>
    }, socketState)

    override fun setPreset(preset: cashoutmodels.CashoutBonusPreset) = amountState.setPreset(preset)

    override fun setAmount(amount: java.math.BigDecimal?) = amountState.setAmount(amount)

    @Suppress("UNCHECKED_CAST")
    override fun observeState(): FlowableMap<*, AmountBonusState> =
        (ExtrasSupplier(amountState, 1).invoke() as RxLiveStreamSupplier<AmountBonusState>).stream() as FlowableMap<*, AmountBonusState>
}
