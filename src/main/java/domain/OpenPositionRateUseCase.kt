package domain

import androidx.lifecycle.LiveData

/** The open quote of a position and the latest exchange rate of its currencies, as text. */
interface OpenPositionRateUseCase {
    fun getLatestExchangeRate(): LiveData<String>

    fun getOpenRate(): LiveData<String>
}
