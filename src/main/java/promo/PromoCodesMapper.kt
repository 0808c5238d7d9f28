package promo

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.Optional
import com.quavenor.deposit.R
import com.quavenor.deposit.dark.perform.AmountLimitHelperText
import com.quavenor.deposit.dark.perform.AmountLimitHelperTextUseCaseImpl
import com.quavenor.deposit_bonus.data.models.AldaFenPreset
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * Maps the "promo-codes" flag to the stream that follows it, by [kind] (the work is done on
 * [target]):
 * - 5: the deposit amount helper text of an [AmountLimitHelperTextUseCaseImpl]. With the flag off
 *   it is [AmountLimitHelperText.EMPTY]; with it on, for each chosen currency the bonus presets of
 *   that currency are read, and while the entered amount is below the smallest minimum deposit of
 *   the presets the text asks for that minimum. No presets, no text.
 */
class PromoCodesMapper(
    private val target: Any,
    private val kind: Int
) : Function<Boolean, Publisher<AmountLimitHelperText>> {

    override fun apply(enabled: Boolean): Publisher<AmountLimitHelperText> = when (kind) {
        5 -> if (enabled) {
            val useCase = target as AmountLimitHelperTextUseCaseImpl
            useCase.currencyUseCase.getCurrencyBillingStream()
                .observeOn(RxSchedulers.background)
                .switchMap { currency -> presetsText(useCase, currency) }
        } else {
            Flowable.just(AmountLimitHelperText.EMPTY)
        }
        else -> throw IllegalArgumentException("unknown mapper kind $kind")
    }

    private fun presetsText(
        useCase: AmountLimitHelperTextUseCaseImpl,
        currency: CurrencyBilling
    ): Flowable<AmountLimitHelperText> =
        useCase.repository.observePresets(currency.name).switchMap { presets ->
            val minDeposit = (presets as List<*>).filterIsInstance<AldaFenPreset>()
                .minOfOrNull { it.minDeposit.value }
            if (minDeposit == null) {
                Flowable.just(AmountLimitHelperText.EMPTY)
            } else {
                useCase.amountUseCase.getLimitFlow().map { amount -> hint(useCase, amount, minDeposit, currency) }
            }
        }

    /** An empty amount counts as zero; an amount equal to the minimum needs no hint. */
    private fun hint(
        useCase: AmountLimitHelperTextUseCaseImpl,
        amount: Optional<Double>,
        minDeposit: Double,
        currency: CurrencyBilling
    ): AmountLimitHelperText = if ((amount.value ?: 0.0) < minDeposit) {
        val formatted = AmountFormatter.formatAmount(minDeposit, currency, true)
        AmountLimitHelperText(useCase.resources.context.getString(R.string.min_deposit_hint, formatted))
    } else {
        AmountLimitHelperText(null)
    }
}
