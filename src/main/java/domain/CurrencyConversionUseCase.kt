package domain

import androidx.lifecycle.LiveData
import com.quavenor.portfolio.CurrencyConversion

/** The conversion of a position's amounts into the selected balance's currency, as the details screen shows it. */
interface CurrencyConversionUseCase {
    fun getCurrencyConversion(): LiveData<CurrencyConversion>
}
