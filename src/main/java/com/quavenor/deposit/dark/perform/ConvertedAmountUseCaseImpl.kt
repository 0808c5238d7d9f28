/*
 * Holds the converted counterpart of the deposit amount and keeps the selection view model
 * informed of it. Conversions enter a processor through publishConvertedAmount, which uses the
 * currency's minor units, or through updateCryptoAmount, which uses eight decimals. From init on,
 * every change to the amount, the conversion or the billing state is sent to
 * onConvertedAmountChanged. FiatAmount writes a fiat value back as the amount to deposit.
 */
package com.quavenor.deposit.dark.perform

import android.util.Log
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.rx.filterPresent
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.Optional
import com.quavenor.deposit.DepositSelectionViewModel
import common.CommonUtils
import conversion.ConversionData
import depositperform.ConvertedAmount
import deposit.warning.ResourceProvider
import billing.DepositServices
import base.BaseViewModel
import io.reactivex.Flowable
import io.reactivex.functions.Function3
import java.util.Locale

class ConvertedAmountUseCaseImpl(
    val resources: ResourceProvider,
    val selectionViewModel: DepositSelectionViewModel
) : BaseViewModel() {
    /**
     * It starts with an empty Optional, so the combine in init has a conversion value before any
     * conversion has been published.
     */
    private val convertedAmountProcessor = IQBehaviorProcessor.create(Optional.empty<ConvertedAmount>())

    var amountType = AmountType.FIAT

    /** The conversions published, in turn (the empty start is not passed on). */
    val convertedAmount: Flowable<ConvertedAmount>
        get() = convertedAmountProcessor.filterPresent()

    init {
        // All three sources go through distinctUntilChanged, so only real changes reach the view
        // model. The subscription is added to the view model's disposables, and errors are only
        // logged under TAG.
        addDisposable(Flowable.combineLatest(
            selectionViewModel.amountProcessor.distinctUntilChanged(),
            convertedAmountProcessor.distinctUntilChanged(),
            selectionViewModel.billingStateProcessor.distinctUntilChanged(),
            Function3 { amount: Optional<Double>, result: Optional<ConvertedAmount>, billingState: DepositServices ->
                Triple(amount, result, billingState)
            }
        ).subscribe(
            { (amount, result, billingState) ->
                selectionViewModel.onConvertedAmountChanged(amount, result, billingState)
            },
            { Log.w(TAG, it) }
        ))
    }

    /**
     * The text uses the currency's minor units as its digit count and Locale.US.
     */
    fun publishConvertedAmount(anotherRepresentation: Double, services: DepositServices) {
        convertedAmountProcessor.onNext(
            Optional.of(ConvertedAmount(
                anotherRepresentation,
                AmountFormatter.format(
                    anotherRepresentation,
                    services.currency.getMinorUnits(),
                    null,
                    true,
                    false,
                    false,
                    null,
                    Locale.US,
                    486
                )
            ))
        )
    }

    /** The fiat amount: [FiatAmount.update] sets it as the selection's amount. */
    val fiatAmount = FiatAmount(selectionViewModel)

    /**
     * Shows [amount], the crypto worth of the fiat amount at [conversion]'s rate, as the converted
     * amount (up to 8 decimals, Locale-free).
     */
    fun updateCryptoAmount(amount: Double, conversion: ConversionData) {
        // With setScale(8) the value 0.123456789 becomes 0.12345679. stripTrailingZeros then turns
        // 1.50000000 into 1.5, and toPlainString writes 1E-7 as 0.0000001.
        val text = java.math.BigDecimal.valueOf(amount)
            .setScale(8, java.math.RoundingMode.HALF_DOWN)
            .stripTrailingZeros()
            .toPlainString()
        convertedAmountProcessor.onNext(Optional.of(ConvertedAmount(amount, text)))
    }

    /** The fiat amount of [selection]. */
    class FiatAmount(private val selection: DepositSelectionViewModel) {
        /** Sets [amount] (fiat, as converted from crypto) as the amount to deposit. */
        fun update(amount: Double) = selection.setAmount(amount)
    }

    companion object {
        val TAG = CommonUtils.getLogTag(ConvertedAmountUseCaseImpl::class)
    }
}
