/*
 * Supplies two display strings for an open position. The open rate is passed through from another
 * use case. The second string is the latest forward swap exchange rate for the observed asset.
 */
package com.quavenor.portfolio.currency_conversion

import android.util.Log
import androidx.lifecycle.LiveData
import com.quavenor.core.data.repository.DirConvertation
import com.quavenor.core.rx.toLiveData
import domain.OpenPositionRateUseCase
import domain.OpenRateUseCase
import domain.PositionRepository
import app.account.CurrencyConverter
import util.tagName

class OpenPositionRateUseCaseImpl(
        openRateUseCase: OpenRateUseCase,
        positionRepository : PositionRepository,
        exchangeRatesRepository: CurrencyConverter
) : OpenPositionRateUseCase {
    /**
     * getOpenRate is called on the other use case only once, so every later caller shares this
     * single LiveData.
     */
    private val openRate = openRateUseCase.getOpenRate()
    private val latestExchangeRate = positionRepository.observeAssets()
            .switchMap { asset -> exchangeRatesRepository.observeSwapConvertRate(asset, DirConvertation.FORWARD) }
            .map { it.value }
            .doOnError { Log.w(TAG, "latestExchangeRate_error", it) }
            .toLiveData()

    override fun getLatestExchangeRate(): LiveData<String> = latestExchangeRate
    override fun getOpenRate(): LiveData<String> = openRate

    companion object {
        val TAG = OpenPositionRateUseCaseImpl::class.tagName()
    }
}
