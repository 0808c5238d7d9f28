/*
 * Turns the live rate of one open position into a stream of currency conversions exposed as
 * LiveData. The position with this uid is observed and its tick rate is extracted. Every rate
 * change restarts the balance stream, and each balance is converted with that rate.
 */
package com.quavenor.portfolio.currency_conversion

import android.util.Log
import androidx.lifecycle.LiveData
import balance.BalanceMediator
import com.quavenor.core.rx.toLiveData
import com.quavenor.portfolio.CurrencyConversion
import com.quavenor.portfolio.CurrencyConversionMapper
import domain.AmountConverter
import domain.CurrencyConversionUseCase
import io.reactivex.Flowable
import app.account.PortfolioDataSource
import util.tagName

class OpenPositionCurrencyConversionUseCase(
        portfolioRepository: PortfolioDataSource,
        private val balanceMediator: BalanceMediator,
        private val positionUid: String,
        private val currencyConversionMapper: CurrencyConversionMapper
) : CurrencyConversionUseCase {
    private val currencyConversion = portfolioRepository.observePositions(setOf(positionUid))
            // Rate of this position's tick; nothing is emitted while the rate is unknown
            .flatMap({ state ->
                state.ticks.first { it.positionUid == positionUid }.rate?.let {
                    Flowable.just(it)
                } ?: Flowable.empty<Double>()
            })
            .switchMap(::createFormattedCurrencyConversionStream)
            .doOnError { Log.w(TAG, "currencyConversion_error", it) }.toLiveData()

    /**
     * Every call returns the same LiveData, built once in the constructor.
     */
    override fun getCurrencyConversion(): LiveData<CurrencyConversion> = currencyConversion

    private fun createFormattedCurrencyConversionStream(rate: Double): Flowable<CurrencyConversion> {
        return balanceMediator.balanceDataStream().map(AmountConverter(this, rate))
    }

    companion object {
        private val TAG = OpenPositionCurrencyConversionUseCase::class.tagName()
    }
}
