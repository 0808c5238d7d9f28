/*
 * Builds the cashback banner for the deposit screen from two feature flags and the selected
 * payment method.
 */
package com.quavenor.deposit.dark.perform

import features.FeaturesProvider
import app.analytics.AnalyticsHolder
import app.cashback.CashbackSource
import com.quavenor.core.rx.toLiveData
import com.quavenor.deposit.DepositSelectionViewModel
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import androidx.lifecycle.LiveData

class CashbackDepositPerformBannerUseCaseImpl(
    private val featuresProvider: FeaturesProvider,
    val depositSelectionViewModel: DepositSelectionViewModel,
    val repository: CashbackSource,
    private val analytics: AnalyticsHolder,
) {


    /**
     * The mapper sees the feature as on only when both the "cashback" and "cashback-cashbox" flags
     * are on. switchMap drops the previous method stream whenever the flags change. Any error ends
     * the stream with EMPTY, and repeats are dropped before the LiveData.
     */
    val banner: LiveData<CashbackDepositPerformBanner> = Flowable.combineLatest(
        featuresProvider.observeEnabled("cashback"),
        featuresProvider.observeEnabled("cashback-cashbox"),
        BiFunction { t1: Boolean, t2: Boolean -> t1 to t2 })
        .switchMap { depositSelectionViewModel.selectedMergedMethod.switchMap(CashbackDepositPerformBannerMapper(it.first && it.second, repository)) }
        .onErrorReturn { CashbackDepositPerformBanner.EMPTY }
        .distinctUntilChanged()
        .toLiveData()
}
