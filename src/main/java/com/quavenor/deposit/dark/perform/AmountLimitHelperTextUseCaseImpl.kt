/*
 * Builds the amount field's helper text as LiveData from the "promo-codes" feature flag; each flag
 * value is switched to the stream that PromoCodesMapper builds from this object.
 */
package com.quavenor.deposit.dark.perform

import android.content.Context
import androidx.lifecycle.LiveData
import app.aldafen.AldaFenApi
import com.quavenor.core.rx.toLiveData
import deposit.warning.AmountLimitHelperSource
import deposit.warning.CashoutCurrencySource
import deposit.warning.LimitSource
import deposit.warning.ResourceProvider
import fallbacks.ErrorFallback
import features.FeaturesProvider
import java.util.concurrent.TimeUnit
import promo.PromoCodesMapper

class AmountLimitHelperTextUseCaseImpl(
    val resources: ResourceProvider,
    val featuresProvider: FeaturesProvider,
    val repository: AldaFenApi,
    val currencyUseCase: CashoutCurrencySource,
    val amountUseCase: LimitSource
) : AmountLimitHelperSource {

    /** The context whose resources give the helper texts. */
    val texts: Context
        get() = resources.context

    /**
     * An error becomes ErrorFallback's value and ends the stream. Repeated values are dropped, and
     * then at most one value per 100 ms goes out, with the latest one winning.
     */
    override val helperText: LiveData<AmountLimitHelperText> = featuresProvider.observeEnabled("promo-codes")
        .switchMap(PromoCodesMapper(this, 5))
        .onErrorReturn(ErrorFallback(8))
        .distinctUntilChanged()
        .throttleLatest(100, TimeUnit.MILLISECONDS)
        .toLiveData()
}
