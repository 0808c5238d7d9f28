package domain

import androidx.lifecycle.LiveData

/** The quote at which a position was opened, as text. */
interface OpenRateUseCase {
    fun getOpenRate(): LiveData<String>
}
